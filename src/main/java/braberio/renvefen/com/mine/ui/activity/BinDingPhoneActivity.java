/*
 * Phone-binding form with a phone field, an SMS code field, a code text view and a finish button;
 * BindPhonePresenter.init sets up their behaviour once all views are bound. The activity itself
 * only handles focus styling: each input's surrounding layout gets the red outline while its field
 * has focus and the gray one when focus leaves. AccountActivity opens this screen when the
 * account's user name equals its system name.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.BindPhonePresenter;

/**
 * 绑定手机页面
 */
public class BinDingPhoneActivity extends RenveFenActivity {

    private BindPhonePresenter bindPhonePresenter;

    public EditText phoneEdit;

    public EditText codeEdit;

    public TextView smsCodeText;

    public Button finishButton;

    /**
     * Containers whose backgrounds follow the focus of phoneEdit and codeEdit respectively.
     */
    private View phoneLayout;

    private View codeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_binding_phone);
        P.setTitle(getResources().getString(MineResources.StringIds.binding_phone));
        bindPhonePresenter = new BindPhonePresenter(this);
        phoneEdit = (EditText) findViewById(MineResources.Id2.editText1);
        codeEdit = (EditText) findViewById(MineResources.Id2.editText2);
        smsCodeText = (TextView) findViewById(MineResources.Id2.smsCode);
        finishButton = (Button) findViewById(MineResources.Id2.finish);
        phoneLayout = findViewById(MineResources.Id2.binding_layout1);
        codeLayout = findViewById(MineResources.Id2.binding_layout2);

        // Called with all public views assigned but before the focus listeners, so focus styling
        // applies only after init.
        bindPhonePresenter.init();
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is the new focus state: gaining focus turns the outline red and losing it
                // turns it gray.
                if(b){
                    phoneLayout.setBackgroundResource(MineResources.Drawable2.shape_red_stroke_radius_40_bg);
                }else {
                    phoneLayout.setBackgroundResource(MineResources.Drawable2.shape_gray_stroke_radius_40_bg);
                }
            }
        });
        // The two layouts switch on their own, so moving focus from phone to code turns the phone
        // row gray and the code row red.
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    codeLayout.setBackgroundResource(MineResources.Drawable2.shape_red_stroke_radius_40_bg);
                }else {
                    codeLayout.setBackgroundResource(MineResources.Drawable2.shape_gray_stroke_radius_40_bg);
                }
            }
        });
    }
}
