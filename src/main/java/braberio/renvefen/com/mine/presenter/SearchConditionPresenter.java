/*
 * Drives the partner search-condition screen of ChooseFriendsConditionActivity. initData loads the
 * saved condition from the partner_conditions service, writes readable labels into the activity's
 * age, height, education, income and region text views, and binds this object as click listener on
 * the five rows. onClick routes each tap to a picker: age, height, education and income share one
 * OptionPicker, while region builds a fresh AddressPicker. Each pick is turned into a server value
 * and sent to partner_condition_save with nickName, sex and the current conditionId. A success
 * response updates the matching text view and stores the returned id in conditionId, so later
 * saves carry it.
 */
package braberio.renvefen.com.mine.presenter;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.pickerview.AddressPicker;
import com.pickerview.OptionPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.PickerHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.ChooseConditionEntity;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.ChooseConditionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Extends PickerHelper for its picker helpers (showOptions, selectOption, toList, dismissPickers,
 * sendRequest and others) and is the OnClickListener of every condition row. It reads the
 * activity's layout and text view fields directly, so those fields must be set before initData
 * runs.
 */
public class SearchConditionPresenter extends PickerHelper implements OnClickListener{

    /**
     * Source of resources, toasts and the layout and text view fields. The constructor stores it
     * and no method replaces it.
     */
    private ChooseFriendsConditionActivity activity;

    /**
     * Taken from the session user in initData when not whitespace-only, and sent under key a52
     * with every save. It stays null if the session has no user or the name is blank.
     */
    private String nickName;
    /**
     * Defaults to "1" and is overwritten by the session user's sex in initData. It chooses the
     * option arrays in the age and height pickers and is sent as a69 with every save.
     */
    public String sex = "1";
    /**
     * Id of the saved condition record, set from the loaded condition when non-zero and from each
     * successful save response. It is sent as a34 only when not whitespace-only, so a save made
     * before any id exists goes out without it.
     */
    private String conditionId;
    /**
     * Last age value sent to the server, after picker labels are mapped back to the server form;
     * for example, a picked min_age_default label is stored as the min_age string.
     */
    public String age;
    /**
     * Last height value sent to the server, after the min and max default labels are mapped to the
     * height_value and height_xvalue strings for the current sex.
     */
    public String height;
    /**
     * Condition last loaded from partner_conditions, or an empty entity when initData checks
     * before any body has arrived.
     */
    private ChooseConditionEntity condition;
    private UserInfo userInfo;

    /**
     * The one option picker shared by the age, height, education and income choices. Each show
     * method rewrites its title and replaces its select listener, so only the most recently opened
     * choice reacts to a selection.
     */
    public OptionPicker popupPicker;
    /**
     * Null until the first region pick; showRegionPicker builds a new one on each call.
     */
    public AddressPicker addressPicker;

    /**
     * Creates the shared OptionPicker up front with the activity as context, while the address
     * picker waits until showRegionPicker.
     */
    public SearchConditionPresenter(ChooseFriendsConditionActivity activity){
        this.activity = activity;
        popupPicker = new OptionPicker(this.activity);
    }

    /**
     * Starts the condition request first, then fills in a blank condition if none is set yet,
     * reads nickName and sex from the session user, and finally binds the clicks.
     */
    public void initData() {
        requestConditions();
        // If the response handler has already set condition by this point, the loaded value is
        // kept rather than replaced.
        if (condition == null) {
            condition = new ChooseConditionEntity();
        }
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            // A whitespace-only nickname is skipped, leaving nickName null.
            if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
                nickName = userInfo.getNickName();
            }
            if (userInfo.getSex() != null) {
                // Concatenating with "" turns the sex into text, e.g. 2 becomes "2", the form the
                // "1" and "2" checks in the pickers compare against.
                sex = "" + userInfo.getSex();
            }
        }
        // Binding comes last, so the pickers read the nickName and sex set above when they are
        // opened.
        bindClickListeners();
    }

    /**
     * Registers this presenter on all five rows; onClick then tells them apart by view id.
     */
    public void bindClickListeners() {
        activity.ageLayout.setOnClickListener(this);
        activity.heightLayout.setOnClickListener(this);
        activity.educationLayout.setOnClickListener(this);
        activity.profitLayout.setOnClickListener(this);
        activity.regionLayout.setOnClickListener(this);
    }

    /**
     * Fetches the stored condition with an empty parameter map and turns its server values into
     * display text. A failed call ends in the empty onError, leaving the text views unchanged.
     */
    public void requestConditions(){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("partner_conditions"),
                2, queryParams), new BaseRspCallback<ChooseConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChooseConditionRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            public void handleResponse(ChooseConditionRsp conditionRsp, int requestId) {
                // Stops on a missing response, a failed status or an empty body, so condition and
                // conditionId keep their earlier values.
                if (conditionRsp == null || !conditionRsp.isSucc() || conditionRsp.body == null) {
                    return;
                }
                condition = conditionRsp.body;
                // A zero id counts as no saved record, so conditionId stays unset and saves omit
                // a34.
                if (0 != condition.id) {
                    conditionId = "" + condition.id;
                }
                // 年龄
                if (!StringUtils.isWhitespaceOnly(condition.age)) {
                    // Special server age values are shown with their default labels instead of
                    // number plus unit: a value equal to min_age shows min_age_default, while any
                    // other value, such as 25, shows 25 followed by the age_company unit. This is
                    // the reverse of the mapping in showAgePicker.
                    if (condition.age.equals(
                            activity.getResources().getString(MineResources.StringIds.min_age))) {
                        activity.ageText.setText(
                                activity.getResources().getString(
                                        MineResources.StringIds.min_age_default));
                    } else if (condition.age.equals(
                            activity.getResources().getString(MineResources.StringIds.girl_max_age))) {
                        activity.ageText.setText(
                                activity.getResources().getString(
                                        MineResources.StringIds.girl_max_age_default));
                    } else if (condition.age.equals(
                            activity.getResources().getString(MineResources.StringIds.boy_max_age))) {
                        activity.ageText.setText(
                                activity.getResources().getString(
                                        MineResources.StringIds.boy_max_age_default));
                    } else {
                        activity.ageText.setText(condition.age + activity.getResources().getString(
                                MineResources.StringIds.age_company));
                    }
                }
                //身高
                if (!StringUtils.isWhitespaceOnly(condition.height)){
                    // Height uses the same reverse mapping: the four special server values (the
                    // boy and girl height_value and height_xvalue) get their default labels, and
                    // any other value gets the height_company unit appended.
                    if (condition.height.equals(activity.getResources().
                            getString(MineResources.StringIds.boy_height_value))){
                        activity.heightText.setText(activity.getResources().
                                getString(MineResources.StringIds.boy_min_height_default));
                    }else if(condition.height.equals(activity.getResources().
                            getString(MineResources.StringIds.girl_height_value))){
                        activity.heightText.setText(activity.getResources().
                                getString(MineResources.StringIds.girl_min_height_default));
                    }else if(condition.height.equals(activity.getResources().
                            getString(MineResources.StringIds.boy_height_xvalue))){
                        activity.heightText.setText(activity.getResources().
                                getString(MineResources.StringIds.boy_max_height_default));
                    }else if(condition.height.equals(activity.getResources().
                            getString(MineResources.StringIds.girl_height_xvalue))){
                        activity.heightText.setText(activity.getResources().
                                getString(MineResources.StringIds.girl_max_height_default));
                    }else{
                        activity.heightText.setText(condition.height + activity.getResources().
                                getString(MineResources.StringIds.height_company));
                    }
                }
                //学历
                if (!StringUtils.isWhitespaceOnly(condition.educationLevel)){
                    // Education is stored as an enum value. The session's educationLevel enum
                    // turns it into a name, and nothing is shown if no entry or a blank name comes
                    // back.
                    SystemParamsEnumEntity educationLevelEntity = UserSession.getInstance().findEnumByValue(
                            "educationLevel",
                            condition.educationLevel);
                    if (educationLevelEntity != null
                            && !StringUtils.isWhitespaceOnly(educationLevelEntity.getEnumName())) {
                        activity.educationText.setText(educationLevelEntity.getEnumName());
                    }
                }
                //月收入
                if (!StringUtils.isWhitespaceOnly(condition.wage)){
                    // Wage is shown as stored plus the income_company unit; a saved "2000-5000"
                    // from showIncomePicker becomes 2000-5000 followed by the unit.
                    activity.profitText.setText(condition.wage + activity.getResources().
                    getString(MineResources.StringIds.income_company));
                }
                //地区
                if (!StringUtils.isWhitespaceOnly(condition.city)
                        && !StringUtils.isWhitespaceOnly(condition.province)) {
                    // Region needs both province and city. Their ids are stored as strings and
                    // parsed to int for the session city lookup, and the region text is set only
                    // when a city is found.
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(
                            Integer.parseInt(condition.province),
                            Integer.parseInt(condition.city));
                    if(cityEntity != null){
                        activity.regionText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                    }

                }
            }
        });
    }

    /**
     * Opens the shared picker with the age list for the current sex and preselects age_default. On
     * selection it maps the label back to a server value and saves it as a1.
     */
    public void showAgePicker(View v){
        this.dismissPickers(popupPicker, addressPicker);
        ArrayList<String> ageOptionList = new ArrayList<String>();
        // Sex "1" uses boy_age_group and any other non-blank value uses girl_age_group. A blank
        // sex leaves the list empty.
        if(!StringUtils.isWhitespaceOnly(sex)){
            if(sex.equals(StringUtils.intToString(1))){
                ageOptionList = this.toList(activity.getResources().getStringArray(MineResources.Array.boy_age_group));
            }else{
                ageOptionList = this.toList(activity.getResources().getStringArray(MineResources.Array.girl_age_group));
            }
        }
        // A final copy of the list, so the listener can look up the chosen label by index.
        final ArrayList<String> itemList = ageOptionList;
        showOptions(v, ageOptionList, popupPicker);
        selectOption(v, ageOptionList,
                activity.getResources().getString(MineResources.StringIds.age_default), popupPicker);
        popupPicker.setTitle("");
        popupPicker.getTitleView().setText(activity.getResources().getString(MineResources.StringIds.search_age_txt));
        popupPicker.setOnOptionSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // option1 indexes the list the picker was shown with; option2 and option3 are not
                // read.
                final String age = itemList.get(option1);
                HashMap<String, String> queryParams = new HashMap<String, String>();
                // Every save carries nickName and sex, plus conditionId once known, alongside the
                // one changed field.
                queryParams.put("a52", nickName);
                queryParams.put("a69", sex);
                if(!StringUtils.isWhitespaceOnly(conditionId)){
                    queryParams.put("a34", conditionId);
                }
                // The three default labels become min_age, girl_max_age or boy_max_age, and any
                // other label is sent unchanged.
                if(age.equals(activity.getResources().getString(MineResources.StringIds.min_age_default))){
                    SearchConditionPresenter.this.age = activity.getResources().
                            getString(MineResources.StringIds.min_age);
                }else if(age.equals(activity.getResources().
                        getString(MineResources.StringIds.girl_max_age_default))){
                    SearchConditionPresenter.this.age = activity.getResources().
                            getString(MineResources.StringIds.girl_max_age);
                }else if(age.equals(activity.getResources().
                        getString(MineResources.StringIds.boy_max_age_default))){
                    SearchConditionPresenter.this.age = activity.getResources().
                            getString(MineResources.StringIds.boy_max_age);
                }else{
                    SearchConditionPresenter.this.age = age;
                }
                queryParams.put("a1",
                        SearchConditionPresenter.this.age);
                sendRequest(new NetWorkRequetParams(
                                UrlManager.getInstance().getServiceUrl("partner_condition_save"),
                                2, queryParams),
                        new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                            @Override
                            public void onResponse(AlterConditionRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(AlterConditionRsp chooseRsp, int requestId) {
                                // Only code 200 counts as success; on success the age text and
                                // conditionId are refreshed.
                                if (chooseRsp.getCode() == 200) {
                                    ToastUtils.showToast(
                                            activity,
                                            activity.getString(MineResources.StringIds.alter_success));
                                    // Here age is the picked label, not the field. For sex "1"
                                    // with the girl_max_age_default label, or sex "2" with
                                    // boy_max_age_default, the label is shown as is. Otherwise the
                                    // stored value gets the age_company unit, e.g. 25 followed by
                                    // the unit.
                                    if (sex.equals("1")
                                            && age.equals(activity.getResources().getString(
                                                    MineResources.StringIds.girl_max_age_default))) {
                                        activity.ageText.setText(age);
                                    } else if (sex.equals("2")
                                            && age.equals(activity.getResources().getString(
                                                    MineResources.StringIds.boy_max_age_default))) {
                                        activity.ageText.setText(age);
                                    } else {
                                        activity.ageText.setText(
                                                SearchConditionPresenter.this.age
                                                        + activity.getResources()
                                                        .getString(MineResources.StringIds.age_company));

                                    }
                                    // Keeps the id of the saved record so the next save sends it
                                    // as a34.
                                    conditionId = "" + chooseRsp.getBody().id;
                                }
                                // The response then goes on to BaseRspCallback's own handling,
                                // whatever its code.
                                super.onResponse(chooseRsp, requestId);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Errors go straight to BaseRspCallback's default handling.
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * Works like showAgePicker, but the list and the preselected default depend on sex, and the
     * result is saved as a33.
     */
    public void showHeightPicker(View v){
        this.dismissPickers(popupPicker, addressPicker);
        ArrayList<String> heightOptionList = new ArrayList<String>();
        if (!StringUtils.isWhitespaceOnly(sex)) {
            // Sex "1" shows girl_height_group with girl_height_default preselected; any other
            // non-blank sex shows boy_height_group with boy_height_default. A blank sex leaves the
            // list empty and skips showing options.
            if (sex.equals(StringUtils.intToString(1))) {
                heightOptionList = this.toList(activity.getResources().getStringArray(
                        MineResources.Array.girl_height_group));
                showOptions(v, heightOptionList, popupPicker);
                selectOption(v, heightOptionList,
                        activity.getResources().getString(MineResources.StringIds.girl_height_default),
                        popupPicker);
            } else {
                heightOptionList = this.toList(activity.getResources().getStringArray(
                        MineResources.Array.boy_height_group));
                showOptions(v, heightOptionList, popupPicker);
                selectOption(v, heightOptionList,
                        activity.getResources().getString(MineResources.StringIds.boy_height_default),
                        popupPicker);
            }
        }
        popupPicker.getTitleView().setText(activity.getResources().
                getString(MineResources.StringIds.search_hight_txt));
        popupPicker.setTitle("");
        final ArrayList<String> itemList = heightOptionList;
        popupPicker.setOnOptionSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                final String height = itemList.get(option1);
                HashMap<String, String> queryParams = new HashMap<String, String>();
                queryParams.put("a52", nickName);
                queryParams.put("a69", sex);
                if (!StringUtils.isWhitespaceOnly(conditionId)) {
                    queryParams.put("a34", conditionId);
                }
                // Sex "2" turns the boy min and max default labels into boy_height_value and
                // boy_height_xvalue; any other sex uses the girl labels and values. All other
                // labels are sent as picked.
                if (sex.equals(StringUtils.intToString(2))) {
                    if (height.equals(activity.getResources().
                            getString(MineResources.StringIds.boy_min_height_default))) {
                        SearchConditionPresenter.this.height = activity.getResources().
                                getString(MineResources.StringIds.boy_height_value);
                    } else if (height.equals(activity.getResources().
                            getString(MineResources.StringIds.boy_max_height_default))) {
                        SearchConditionPresenter.this.height = activity.getResources().
                                getString(MineResources.StringIds.boy_height_xvalue);
                    } else {
                        SearchConditionPresenter.this.height = height;
                    }

                } else {
                    if (height.equals(activity.getResources().
                            getString(MineResources.StringIds.girl_min_height_default))) {
                        SearchConditionPresenter.this.height = activity.getResources().
                                getString(MineResources.StringIds.girl_height_value);
                    } else if (height.equals(activity.getResources().
                            getString(MineResources.StringIds.girl_max_height_default))) {
                        SearchConditionPresenter.this.height = activity.getResources().
                                getString(MineResources.StringIds.girl_height_xvalue);
                    } else {
                        SearchConditionPresenter.this.height = height;
                    }
                }
                queryParams.put("a33",
                        SearchConditionPresenter.this.height);
                sendRequest(new NetWorkRequetParams(
                                UrlManager.getInstance().getServiceUrl("partner_condition_save"),
                                2, queryParams),
                        new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                            @Override
                            public void onResponse(AlterConditionRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(AlterConditionRsp chooseRsp, int requestId) {
                                if (chooseRsp.getCode() == 200) {
                                    ToastUtils.showToast(
                                            activity,
                                            activity.getString(MineResources.StringIds.alter_success));
                                    // A picked max-height default label of either sex is shown as
                                    // is. All other picks show the stored height plus the
                                    // height_company unit.
                                    if (height.equals(activity.getResources().
                                            getString(MineResources.StringIds.boy_max_height_default))
                                            || height.equals(activity.getResources().
                                            getString(MineResources.StringIds.girl_max_height_default))) {
                                        activity.heightText.setText(height);
                                    } else {
                                        activity.heightText.setText(
                                                SearchConditionPresenter.this.height + activity.getResources()
                                                        .getString(MineResources.StringIds.height_company));
                                    }
                                    conditionId = "" + chooseRsp.getBody().id;
                                }
                                super.onResponse(chooseRsp, requestId);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * Shows two columns over the same incom_group list for a lower and an upper bound, preselects
     * the min and max income defaults, and saves the pair as one range under a85.
     */
    public void showIncomePicker(View v) {
        this.dismissPickers(popupPicker, addressPicker);
        popupPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        final ArrayList<String> incomes = this.toList(activity.getResources().getStringArray(
                MineResources.Array.incom_group));
        // Both columns hold the same list, so option1 and option2 below index the same incom_group
        // array.
        showOptionPairs(v, incomes, incomes, popupPicker);
        popupPicker.getTitleView().setText(activity.getResources().
                getString(MineResources.StringIds.data_income));
        popupPicker.setTitle(activity.getResources().
                getString(MineResources.StringIds.popupwindow_labels));
        selectRange(v, incomes,
                activity.getResources().getString(MineResources.StringIds.min_income_default),
                activity.getResources().getString(
                        MineResources.StringIds.max_income_default),
                popupPicker);
        popupPicker.setOnOptionSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                final String minValue = incomes.get(option1);
                final String maxValue = incomes.get(option2);
                // Both entries are parsed as integers, so every incom_group item must be a plain
                // number. A reversed pair such as 5000 and 2000 only shows income_err and sends
                // nothing. A pair such as 2000 and 5000 is sent as "2000-5000", and equal bounds
                // are accepted.
                if (Integer.parseInt(minValue) <= Integer.parseInt(maxValue)) {
                    HashMap<String, String> queryParams = new HashMap<String, String>();
                    queryParams.put("a52", nickName);
                    queryParams.put("a69", sex);
                    if (!StringUtils.isWhitespaceOnly(conditionId)) {
                        queryParams.put("a34", conditionId);
                    }
                    String incomeRange = minValue + "-" + maxValue;
                    queryParams.put("a85", incomeRange);
                    sendRequest(new NetWorkRequetParams(
                                    UrlManager.getInstance().getServiceUrl("partner_condition_save"),
                                    2, queryParams),
                            new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                                @Override
                                public void onResponse(AlterConditionRsp response, int id) {
                                    handleResponse(response, id);
                                }

                                public void handleResponse(AlterConditionRsp chooseRsp, int requestId) {
                                    if (chooseRsp.getCode() == 200) {
                                        ToastUtils.showToast(
                                                activity,
                                                activity.getString(MineResources.StringIds.alter_success));
                                        // The text is rebuilt from the captured bounds plus the
                                        // income_company unit, in the same form initData uses for
                                        // the stored wage.
                                        activity.profitText.setText(minValue + "-" + maxValue
                                                + activity.getResources().getString(MineResources.StringIds.income_company));
                                        conditionId = "" + chooseRsp.getBody().id;
                                    }
                                    super.onResponse(chooseRsp, requestId);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    super.onError(call, e, id);
                                }
                            });
                } else {
                    ToastUtils.showToast(activity, activity.getResources().getString(
                            MineResources.StringIds.income_err));
                }
            }
        });
    }

    /**
     * Fills the shared picker with the educationLevel enum entries through loadEnumOptions,
     * preselects education_default, and saves the chosen entry's enum value as a19.
     */
    public void showEducationPicker(View v) {
        this.dismissPickers(popupPicker, addressPicker);
        popupPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        final List<SystemParamsEnumEntity> entities = this.loadEnumOptions(v, "educationLevel", popupPicker);
        // With no entries the method returns before setting the title, default or listener.
        if (entities == null || entities.size() <= 0) {
            return;
        }
        popupPicker.getTitleView().setText(activity.getResources().
                getString(MineResources.StringIds.data_educationLevel));
        popupPicker.setTitle("");
        selectEnumOption(v, entities,
                activity.getResources().getString(MineResources.StringIds.education_default),
                popupPicker);
        popupPicker.setOnOptionSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // The entry is looked up by the index shown and kept final for the response
                // handler.
                final SystemParamsEnumEntity entity = entities.get(option1);
                HashMap<String, String> queryParams = new HashMap<String, String>();
                queryParams.put("a52", nickName);
                queryParams.put("a69", sex);
                if (!StringUtils.isWhitespaceOnly(conditionId)) {
                    queryParams.put("a34", conditionId);
                }
                // A null entry or a blank value sends the save without a19.
                if (entity != null && !StringUtils.isWhitespaceOnly(entity.getEnumValue())) {
                    queryParams.put("a19",
                            entity.getEnumValue());
                }
                sendRequest(new NetWorkRequetParams(
                                UrlManager.getInstance().getServiceUrl("partner_condition_save"),
                                2, queryParams),
                        new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                            @Override
                            public void onResponse(AlterConditionRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(AlterConditionRsp chooseRsp, int requestId) {
                                if (chooseRsp.getCode() == 200) {
                                    ToastUtils.showToast(
                                            activity,
                                            activity.getString(MineResources.StringIds.alter_success));
                                    // Shows the enum name of the chosen entry, not the value that
                                    // was sent.
                                    activity.educationText.setText(entity.getEnumName());
                                    conditionId = "" + chooseRsp.getBody().id;
                                }
                                super.onResponse(chooseRsp, requestId);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * Builds a new AddressPicker from the session's province list on each call, and saves the
     * chosen province and city ids as a9 and a67.
     */
    public void showRegionPicker(View v) {
        this.dismissPickers(popupPicker, addressPicker);
        addressPicker = new AddressPicker(activity,
                UserSession.getInstance().loadProvinces());
        addressPicker.getTitleView().setText(activity.getResources().getString(
                MineResources.StringIds.activity_person_data_adress));
        addressPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        addressPicker.setOnAddressSelectListener(new AddressPicker.OnAddressSelectListener() {

            // provence and cityId are sent as text, e.g. 3 becomes "3"; city is the display name
            // used for the region text.
            @Override
            public void onAddressSelect(final int provence, final String city, final int cityId) {
                HashMap<String, String> queryParams = new HashMap<String, String>();
                queryParams.put("a52", nickName);
                queryParams.put("a69", sex);
                if (!StringUtils.isWhitespaceOnly(conditionId)) {
                    queryParams.put("a34", conditionId);
                }
                queryParams.put("a9",
                        provence + "");
                queryParams.put("a67",
                        cityId + "");
                sendRequest(new NetWorkRequetParams(
                                UrlManager.getInstance()
                                        .getServiceUrl("partner_condition_save"),
                                2, queryParams),
                        new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                            @Override
                            public void onResponse(AlterConditionRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(AlterConditionRsp chooseRsp, int requestId) {
                                // Success here is judged by isSucc() rather than by code 200.
                                if (chooseRsp.isSucc()) {
                                    ToastUtils
                                            .showToast(
                                                    activity,
                                                    activity.getString(MineResources.StringIds.alter_success));
                                    // Looks the city up again to get the province name. With a
                                    // match the text is the province name, a space and the city
                                    // name; without one it is only the city name.
                                    CityEntity entity = UserSession.getInstance().findCityByIds(provence, cityId);
                                    if (entity != null) {
                                        activity.regionText
                                                .setText(entity.provenceName + " " + city);
                                    } else {
                                        activity.regionText.setText(city);
                                    }
                                    conditionId = "" + chooseRsp.getBody().id;
                                }
                                super.onResponse(chooseRsp, requestId);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
            }
        });
    }

    /**
     * Dispatches by view id to the matching picker; taps on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == MineResources.Id2.search_line_age_rl){
            this.showAgePicker(v);
        }else if(vId == MineResources.Id2.search_line_hight_rl){
            this.showHeightPicker(v);
        }else if (vId == MineResources.Id2.search_education_bg_rl){
            this.showEducationPicker(v);
        }else if (vId == MineResources.Id2.search_monthly_profit_rl){
            this.showIncomePicker(v);
        }else if (vId == MineResources.Id2.search_region_rl){
            this.showRegionPicker(v);
        }
    }
}
