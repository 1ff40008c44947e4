/*
 * Hosts one editor fragment for a deposit entry, chosen by the type extra. A single
 * DepositVoicePresenter is created in onCreate and passed to whichever fragment is shown,
 * including one the FragmentManager restored after recreation. The three static start overloads
 * put the extras each type uses into the Intent. initFragment reads them back, fills the
 * fragment's arguments and sets the title.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;
import braberio.renvefen.com.mine.ui.deposit.DepositHostFragment;
import braberio.renvefen.com.mine.ui.deposit.DepositTextFragment;
import braberio.renvefen.com.mine.ui.deposit.DepositVoiceFragment;

public class DepositEditActivity extends RenveFenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_deposit_edit);
        depositPresenter = new DepositVoicePresenter(this);
        initFragment();
    }

    private void initFragment() {
        // Defaults to -1 when the extra is absent, which matches no branch below, leaving fragment
        // null and titleResId 0.
        depositType = getIntent().getIntExtra("type", -1);
        // Defaults to 0 and goes into the arguments of every fragment type.
        long depositId = getIntent().getLongExtra("depositId", 0l);
        // Read for every type but passed on only to the text fragment.
        String content = getIntent().getStringExtra("content");
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putLong("depositId", depositId);
        int titleResId = 0;

        // type: 0 text, 1 image, 2 voice
        if (depositType == 0) {
            titleResId = MineResources.StringIds.mine_title_deposit_text;
            fragment = new DepositTextFragment();
            ((DepositTextFragment)fragment).setPresenter(depositPresenter);
            bundle.putString("content", content);
            fragment.setArguments(bundle);
        } else if (depositType == 1) {
            titleResId = MineResources.StringIds.mine_title_deposit_img;
            fragment = new DepositHostFragment();
            ((DepositHostFragment)fragment).setPresenter(depositPresenter);
            fragment.setArguments(bundle);
        } else if (depositType == 2) {
            titleResId = MineResources.StringIds.mine_title_deposit_voice;
            // Defaults to -1, and url is null, when the activity was started with the id-only
            // overload instead of the voice one.
            int status = getIntent().getIntExtra("status", -1);
            String url = getIntent().getStringExtra("url");
            fragment = new DepositVoiceFragment();
            ((DepositVoiceFragment)fragment).setPresenter(depositPresenter);
            bundle.putString("url", url);
            bundle.putInt("status", status);
            fragment.setArguments(bundle);
        }

        P.setTitle(titleResId);
        // After recreation the FragmentManager brings back the old fragment in the container. The
        // presenter is set through a method rather than the arguments, so the restored fragment
        // needs the new presenter attached here.
        BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentById(MineResources.Id2.deposit_edit_fl);
        if (restored instanceof DepositTextFragment) {
            ((DepositTextFragment) restored).setPresenter(depositPresenter);
        } else if (restored instanceof DepositHostFragment) {
            ((DepositHostFragment) restored).setPresenter(depositPresenter);
        } else if (restored instanceof DepositVoiceFragment) {
            ((DepositVoiceFragment) restored).setPresenter(depositPresenter);
        }
        // Only a first launch adds the fragment; after recreation the restored one is kept, and
        // the one built above is dropped so two editors never stack.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(MineResources.Id2.deposit_edit_fl, fragment)
                    .commit();
        }

    }

    /**
     * One presenter per activity instance, shared with the single hosted fragment.
     */
    private DepositVoicePresenter depositPresenter;

    private int depositType;

    /**
     * Id-only overload, as used for the image editor. Content, status and url are left unset, so
     * they read back as null, -1 and null.
     */
    public static void start(Context context, int type, long depositId) {
        Intent intent = new Intent(context, DepositEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("depositId", depositId);
        context.startActivity(intent);
    }

    /**
     * Text overload: content becomes the text fragment's content argument.
     */
    public static void start(Context context, int type, long depositId, String content) {
        Intent intent = new Intent(context, DepositEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("depositId", depositId);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Voice overload: status and url become arguments of the voice fragment.
     */
    public static void start(Context context, int type, long depositId, int status, String url) {
        Intent intent = new Intent(context, DepositEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("depositId", depositId);
        intent.putExtra("status", status);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
