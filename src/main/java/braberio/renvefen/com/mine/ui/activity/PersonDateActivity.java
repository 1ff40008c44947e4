/*
 * Binds the rows and value labels of the detailed profile page and leaves filling them to
 * PersonDataPresenter. onCreate sets the title and creates the presenter. It then looks up every
 * layout and label and only after that calls refreshViews. onResume calls refreshViews again, so
 * returning to the page re-renders the values; on the first start both calls run, so refreshViews
 * executes twice. startPersonDate opens the page through UriRouter with no parameters.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.PersonDataPresenter;

/**
 * 更详细的资料设置页面
 */
public class PersonDateActivity extends RenveFenActivity{

    /**
     * The view fields are public and unset until onCreate binds them; the presenter is given this
     * activity, and refreshViews is first called only after every one of them is assigned.
     */
    public View nicknameLayout;  //昵称RL

    public View qqLayout;   //QQ RL

    public View wxLayout;  //微信 RL

    public View ageLayout;  //年龄RL

    public View addressLayout;  //所在地区RL

    public View educationLayout; //学历 RL

    public View heightLayout; //身高RL

    public View weightLayout;   //体重RL

    public View professionalLayout;  //职业RL

    public View incomeLayout;   //收入rl

    public View purposeLayout;   //交友目的Rl

    public View viewOfLoveLayout;  //爱情观RL

    public View firstDoLayout;  //第一次做的事

    public View loveAddressLayout;  //爱的城市

    public View describeLayout;  //自我描述

    public View hasCarLayout;  //是否有车

    public View hasRoomLayout;  //是否有房

    public TextView hasCarTv;  //是否有车

    public TextView hasRoomTv;  //是否有房

    public TextView addressTv;   //所在地区

    public TextView describeTv;   //自我描述

    public TextView nicknameTv;   //昵称

    public TextView qqTv;   //QQ

    public TextView wxTv;   //微信

    public TextView ageTv;   //年龄

    public TextView heightTv;   //身高

    public TextView weightTv;   //体重

    public TextView educationTv;   //学历

    public TextView professionalTv;  //职业

    public TextView incomeTv;   //收入

    public TextView purposeTv;   //交友目的

    public TextView viewOfLoveTv;  //爱情观

    public TextView firstDoTv;  //第一次做的事

    public TextView loveAddressTv;  //爱的城市

    public TextView sexTv;  //性别

    public View personSimiLayout;  //相似度布局

    public TextView personSimiTv;  //相似度数值

    public View dividerLine;  //分割线

    /**
     * Built in onCreate before any view lookup, so its constructor runs while every view field is
     * still null.
     */
    private PersonDataPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persondate);
        titleBarHelper.setTitle(getResources().getString(R.string.person_date_title));
        presenter = new PersonDataPresenter(this);
        // Each id must exist in activity_persondate; findViewById returns null for a missing one,
        // and the field stays null for the presenter.
        nicknameLayout = findViewById(R.id.date_nickname_rl);
        qqLayout = findViewById(R.id.data_qq_rl);
        wxLayout = findViewById(R.id.data_wx_rl);
        ageLayout = findViewById(R.id.data_age_rl);
        heightLayout = findViewById(R.id.data_height_rl);
        weightLayout = findViewById(R.id.data_weight_rl);
        educationLayout = findViewById(R.id.data_education_rl);
        professionalLayout = findViewById(R.id.data_professional_rl);
        incomeLayout = findViewById(R.id.data_income_rl);
        purposeLayout = findViewById(R.id.data_purpose_rl);
        viewOfLoveLayout = findViewById(R.id.data_viewOfLove_rl);
        firstDoLayout = findViewById(R.id.data_firstDo_rl);
        loveAddressLayout = findViewById(R.id.data_loveAddress_rl);
        addressLayout = findViewById(R.id.data_address_rl);
        // The value labels are cast to TextView, so an id that points at another widget type
        // throws ClassCastException here.
        addressTv = (TextView) findViewById(R.id.address_tv);
        describeLayout = findViewById(R.id.data_describe_rl);
        describeTv = (TextView) findViewById(R.id.describe_tv);
        nicknameTv = (TextView) findViewById(R.id.nickname_tv);

        qqTv = (TextView) findViewById(R.id.qq_tv);
        wxTv = (TextView) findViewById(R.id.wx_tv);
        ageTv = (TextView) findViewById(R.id.age_tv);
        heightTv = (TextView) findViewById(R.id.height_tv);
        weightTv = (TextView) findViewById(R.id.weight_tv);
        educationTv = (TextView) findViewById(R.id.education_tv);
        professionalTv = (TextView) findViewById(R.id.professional_tv);
        incomeTv = (TextView) findViewById(R.id.income_tv);
        purposeTv = (TextView) findViewById(R.id.purpose_tv);
        viewOfLoveTv = (TextView) findViewById(R.id.viewOfLove_tv);
        firstDoTv = (TextView) findViewById(R.id.firstDo_tv);
        loveAddressTv = (TextView) findViewById(R.id.loveAddress_tv);
        sexTv = (TextView) findViewById(R.id.sex_tv);
        personSimiTv = (TextView) findViewById(R.id.person_simi_tv);
        personSimiLayout = findViewById(R.id.person_simi_ll);
        dividerLine = findViewById(R.id.line1);
        hasCarLayout = findViewById(R.id.data_hasCar_rl);
        hasRoomLayout = findViewById(R.id.data_hasRoom_rl);
        hasCarTv = (TextView) findViewById(R.id.hasCar_tv);
        hasRoomTv = (TextView) findViewById(R.id.hasRoom_tv);
        // Called last, once every field above is assigned.
        presenter.refreshViews();
    }

    @Override
    protected void onResume() {
        // The refresh runs before super.onResume; on the first start it repeats the call made at
        // the end of onCreate.
        presenter.refreshViews();
        super.onResume();
    }

    /**
     * 跳转到该界面
     * @param context 上下文
     */
    public static void startPersonDate(Context context){
        // The map stays empty, so the route carries an empty JSON object and the page needs no
        // parameters.
        HashMap<String,String> paramsMap = new HashMap<>();
        String dateUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.PERSON_DATE,new JSONObject(paramsMap));
        // The built route goes to UriRouter, which decides what to open for the PERSON_DATE path.
        UriRouter.getInstance().dispatch(context,dateUri);
    }

}
