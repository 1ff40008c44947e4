/*
 * Nickname editor. The presenter is created first, then the clear icon and the EditText are bound
 * and AlterNickNamePresenter.init runs. After that, the right-hand icon is wired to the
 * presenter's save. The clear icon only empties the EditText, and saving happens only through
 * save.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.AlterNickNamePresenter;

/**
 * 修改昵称页
 */
public class AlterNickNameActivity extends RenveFenActivity {

    private AlterNickNamePresenter nicknamePresenter;

    public EditText nicknameEdit;

    private ImageView cleanImage;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_alter_nickname);
        nicknamePresenter = new AlterNickNamePresenter(this);
        P.setTitle(getResources().getString(MineResources.StringIds.alter_nickname_title));
        P.getIvRight().setImageDrawable(getResources().getDrawable(MineResources.Drawable2.title_right_image_selector));
        P.getIvRight().setVisibility(View.VISIBLE);
        cleanImage = (ImageView) findViewById(MineResources.Id2.image_clean);
        nicknameEdit = (EditText) findViewById(MineResources.Id2.nickname_tv);
        // Runs after nicknameEdit is bound and before either click listener is attached.
        nicknamePresenter.init();
        P.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Each tap calls save with whatever nicknameEdit holds at that moment.
               nicknamePresenter.save();
            }
        });
        cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing changes only the field; nothing is saved until the right-hand icon is
                // tapped.
                nicknameEdit.setText("");
            }
        });
    }


}
