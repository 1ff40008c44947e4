/*
 * Shows the signed-in account's system name and stored password from UserSession, lets a checkbox
 * switch the password between its real value and a fixed mask, and opens a password-reset flow.
 * onCreate binds the views, fills them once through showAccountInfo, and attaches the checkbox
 * listener only after that first fill. Tapping the reset row checks whether the account's user
 * name equals its system name. If it does, the user is sent to bind a phone first; otherwise a
 * reset-password URI is dispatched through UriRouter.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 账号信息页面
 */
public class AccountActivity extends RenveFenActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    public TextView accountIdText;
    /**
     * Holds either the session password or the seven-asterisk mask, depending on the checkbox
     * state.
     */
    public TextView passwordText;

    /**
     * Its background drawable is swapped between the show and hide icons in onCheckedChanged.
     */
    public CheckBox showPwdCheckBox;

    public RelativeLayout passwordLayout;

    public RelativeLayout resetPwdLayout;

    public TextView passwordsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_account);
        P.setTitle(getResources().getString(MineResources.StringIds.account_title));
        accountIdText = (TextView) findViewById(MineResources.Id2.account_id);
        passwordText = (TextView) findViewById(MineResources.Id2.account_pwd);
        showPwdCheckBox = (CheckBox) findViewById(MineResources.Id2.account_image1);
        passwordLayout = (RelativeLayout) findViewById(MineResources.Id2.account_pwd_rl);
        resetPwdLayout = (RelativeLayout) findViewById(MineResources.Id2.reset_pwd_rl);
        // Clicks on the reset row are routed to this activity's onClick.
        resetPwdLayout.setOnClickListener(this);
        passwordsText = (TextView) findViewById(MineResources.Id2.account_pwds);
        showAccountInfo();

        // Attached after showAccountInfo, so the first fill of the views does not go through the
        // toggle logic.
        showPwdCheckBox.setOnCheckedChangeListener(this);
    }
    /**
     * Each view is written only when its session value is non-blank; otherwise the layout's
     * default text stays. User info is null-checked before use, while the password is read
     * straight from the session.
     */
    public void showAccountInfo() {
        if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession
                .getInstance().getUserInfo().getSystemName())) {
            accountIdText.setText(UserSession.getInstance().getUserInfo().getSystemName());
        }

        if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getPassword())) {
            passwordText.setText(UserSession.getInstance().getPassword());
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b true reveals the session password. b false shows a fixed mask of seven asterisks
        // whatever the real length is. CompoundButton.setChecked with the state the box already
        // has does not fire this listener again.
        if(b){
            showPwdCheckBox.setBackgroundResource(MineResources.DrawableIds.show_pwd);
            showPwdCheckBox.setChecked(true);
            passwordText.setText(UserSession.getInstance().getPassword());
        }else {
            showPwdCheckBox.setBackgroundResource(MineResources.DrawableIds.dismiss_pwd);
            passwordText.setText("*******");
            showPwdCheckBox.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the reset row is handled; any other view id is ignored.
        if (v.getId()==MineResources.Id2.reset_pwd_rl){
            // All four checks must pass: user info present, both names non-blank, and the names
            // equal. For example, user name "abc" with system name "abc" leads to phone binding,
            // while "abc" with "xyz" goes to reset.
            if(UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession
                    .getInstance().getUserInfo().getUserName()) && !StringUtils.isWhitespaceOnly(UserSession
                    .getInstance().getUserInfo().getSystemName()) && UserSession.getInstance().getUserInfo().getUserName().equals(UserSession
                    .getInstance().getUserInfo().getSystemName())){
                ToastUtils.showToast(this, getString(MineResources.StringIds.mine_msg_binding_phone));
                Intent intent = new Intent(this, BinDingPhoneActivity.class);
                startActivity(intent);
            }else {
                // An empty map becomes an empty JSON object, so the reset path is dispatched with
                // no parameters.
                HashMap<String,Object> jsonMap = new HashMap<String,Object>();
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.RESET_PWD, new JSONObject(jsonMap));
                UriRouter.getInstance().dispatch(this, uri);
            }
        }
    }
}
