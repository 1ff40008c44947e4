package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.FateAssistantPresenter;

/**
 * 缘分助手引导页 (route FATE_GUIDE_PAGE), shown once to a woman after login or avatar upload while
 * she has no hosted greeting: she writes the greeting the assistant sends for her, sees sample
 * greetings ("换一换" cycles them) and submits; the presenter then opens the voice recording.
 * Leaving without submitting goes home, as the recording page does in the guide flow.
 */
public class FateAssistantGuideActivity extends RenveFenActivity implements View.OnClickListener {

    public EditText summaryEditText;
    public TextView tipTextView;
    public View tipBackgroundView;
    /**
     * The sample greetings and the picture shown with each; switchTip needs three of each.
     */
    public String[] tipTexts;
    public int[] tipBackgrounds = {R.drawable.fate_tip_bg_one, R.drawable.fate_tip_bg_two, R.drawable.fate_tip_bg_three};

    private TextView countText;
    private FateAssistantPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_fate_assistant_guide);
        titleBarHelper.setTitle(getString(MineResources.StringIds.mine_msg_fate_title));
        titleBarHelper.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHome();
            }
        });
        // Built before initViews, so the presenter's constructor must not touch the view fields,
        // which are still null here.
        presenter = new FateAssistantPresenter(this);
        initViews();
    }

    private void initViews() {
        summaryEditText = (EditText) findViewById(MineResources.Id2.fate_et);
        countText = (TextView) findViewById(MineResources.Id2.fate_et_num_tv);
        tipTextView = (TextView) findViewById(MineResources.Id2.fate_user_msg_tv);
        tipBackgroundView = findViewById(MineResources.Id2.fate_user_icon);
        findViewById(MineResources.Id2.fate_change_tv).setOnClickListener(this);
        findViewById(MineResources.Id2.fate_summit_tv).setOnClickListener(this);

        // tipTexts[0] below throws if this array resource is empty; keep it the same length as
        // tipBackgrounds.
        tipTexts = getResources().getStringArray(MineResources.Array.fate_deposit_msgs);
        tipTextView.setText(tipTexts[0]);
        tipBackgroundView.setBackgroundResource(tipBackgrounds[0]);

        // 字数
        countText.setText("0");
        // Shows the length after each change, counted as String.length counts it, so a surrogate
        // pair counts two. The "0" above covers the empty start, because no change fires until
        // typing.
        summaryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                countText.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.fate_change_tv) {
            presenter.switchTip();
        } else if (v.getId() == MineResources.Id2.fate_summit_tv) {
            presenter.submit();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just pops this page; openHome finishes it instead.
        openHome();
    }

    private void openHome() {
        // Dispatches the home route first and finishes after, so back from home cannot return to
        // the guide.
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().dispatch(this, uri);
        finish();
    }
}
