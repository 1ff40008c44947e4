/*
 * Settings screen with sound and vibration switches, a version check row, a VIP exchange row,
 * about and logout entries, and an environment switch shown when the ENV_MODE metadata is "test".
 * SettingPresenter does the work behind each. Which rows appear depends on user session flags and
 * a stored preference read once in onCreate, so changes show only when the screen is created
 * again. onClick dispatches by view id to the presenter or to AboutMeActivity. The environment
 * button flips EnvConfig.debugMode, stores it and closes the activity stack.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.SwitchButton;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.SettingPresenter;
import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.EnvConfig;

/**
 * 设置界面
 */
public class SettingActivity extends RenveFenActivity implements View.OnClickListener {

    public RelativeLayout updateAppLayout;//检查版本更新layout

    public TextView updateAppText;//最新版本号

    public ImageView updateArrow;//箭头

    public SwitchButton voiceSwitch;//声音开关

    public SwitchButton shakeSwitch;//振动开关

    public RelativeLayout clearCacheLayout;//清理缓存layout

    public TextView exitText;//退出按钮

    public RelativeLayout aboutMeLayout;//关于我们

    private SettingPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        presenter = new SettingPresenter(this);
        //标题
        titleBarHelper.setTitle(getResources().getString(R.string.setting_title));
        clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_rl);
        aboutMeLayout = (RelativeLayout) findViewById(R.id.about_me_rl);
        exitText = (TextView) findViewById(R.id.exit_rl_btn);
        updateAppText = (TextView) findViewById(R.id.updat_app_tv);
        updateAppLayout = (RelativeLayout) findViewById(R.id.updat_app_rl);
        updateArrow = (ImageView) findViewById(R.id.acts_upodate_arrow_im);
        voiceSwitch = (SwitchButton) findViewById(R.id.ass_msg_voice_sb);
        shakeSwitch  = (SwitchButton) findViewById(R.id.ass_msg_shake_sb);
        // Called after both switches are bound.
        presenter.initSwitches();
        //开关开启且不在受限状态时才展示该入口
        boolean isEnableGetency = PrefsFacade.getBoolean2("vip_page_bill_exchange_key", false);
        if(UserSession.getInstance().isReviewing() || !isEnableGetency){
            clearCacheLayout.setVisibility(View.GONE);
        }else{
            clearCacheLayout.setVisibility(View.VISIBLE);
        }
        //按用户状态显示不同的界面
        if (UserSession.getInstance().isPhotoStatusFlagK()) {
            updateAppLayout.setVisibility(View.GONE);
            findViewById(R.id.txt5).setVisibility(View.GONE);
        } else {
            //请求当前版本更新情况
            presenter.fetchVersion(false);
            updateAppLayout.setOnClickListener(this);
        }
        //退出登录
        findViewById(R.id.exit_rl_btn).setOnClickListener(this);
        aboutMeLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        String configMode = AppUtil.getMetaData(this, "ENV_MODE");
        // Compared ignoring case, so "TEST" also shows the button; a null value hides it, because
        // equalsIgnoreCase returns false for null.
        if("test".equalsIgnoreCase(configMode)) {
            TextView tag = (TextView)findViewById(R.id.switch_env_btn);
            tag.setVisibility(View.VISIBLE);
            tag.setOnClickListener(this);
            // The label names the environment a tap switches to, the opposite of the current one.
            if(EnvConfig.debugMode) {
                tag.setText("切换至正式环境");
            } else {
                tag.setText("切换至测试环境");
            }
        } else {
            findViewById(R.id.switch_env_btn).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 点击事件
     * @param v 被点击的父类控件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.updat_app_rl) {
            //检查新版本更新
            presenter.checkUpdate();
        } else if (v.getId() == R.id.exit_rl_btn) {
            //退出当前账号
            presenter.confirmLogout();
        } else if(v.getId() == R.id.about_me_rl){
            //关于我们
            startActivity(new Intent(this,AboutMeActivity.class));
        }else if(v.getId() == R.id.clear_cache_rl){
            // Tapping this row runs the presenter's VIP exchange check.
            presenter.checkVipExchange();
        } else if(v.getId() == R.id.setting_deposit_msg_rl) {
        } else if(v.getId() == R.id.switch_env_btn) {
            // Flips the flag in memory and stores "test" or "product" under swtich_env_mode, then
            // asks ActivityStack to finish all activities so none keeps running with the previous
            // environment.
            EnvConfig.debugMode = !EnvConfig.debugMode;
            PrefsFacade.putString2("swtich_env_mode", EnvConfig.debugMode ? "test" : "product");
            ActivityStack.getInstance().finishAll();
        }
    }
}
