/*
 * Collects feedback content and contact input and hands the screen's views to SuggestPresenter.
 * The presenter is constructed before any view is looked up. bindViews runs only after every
 * public view field has been assigned, so all of those fields are populated when the presenter
 * binds. After that, the contact field is limited to a fixed set of characters.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.presenter.SuggestPresenter;

/**
 * 用户反馈界面
 */

public class SuggetActivity extends RenveFenActivity {

    public TitleBarCommon titleBar;
    public View submitButton;
    public EditText contentEdit;
    public EditText contactEdit;
    public TextView countView;
    public TextView hintView;

    private SuggestPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_suggest);
        presenter = new SuggestPresenter(this);
        titleBar = commonTitleBar;
        submitButton = findViewById(Id2.button1);
        contentEdit = (EditText) findViewById(Id2.editText1);
        contactEdit = (EditText) findViewById(Id2.editText2);
        countView = (TextView) findViewById(Id2.textView1);
        hintView = (TextView) findViewById(Id2.textView2);

        presenter.bindViews();
        // The contact field accepts only ASCII digits, ASCII letters, '@' and '.'; the key
        // listener drops any other typed character.
        contactEdit.setKeyListener(DigitsKeyListener
                .getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@."));
    }

}
