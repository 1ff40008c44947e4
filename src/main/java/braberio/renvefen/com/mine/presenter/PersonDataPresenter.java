/*
 * Drives the personal-profile screen of PersonDateActivity: it fills the activity's text views
 * from the cached UserInfo held by AppDataManager, hides rows according to app flags, and routes
 * taps on each row either to a separate editing activity or to a popup picker. Each list picker
 * prepares the shared OptionsPickerPopup with inherited PickerHelper methods; the address picker
 * builds a fresh CityPickerPopup instead. Either way the chosen value is sent together with
 * nickName, sex and userId to the user_preference_save service URL through sendRequest. Only when
 * the parsed response reports success does the callback update the on-screen text, write the new
 * value into the shared userInfo and save it back through AppDataManager, and some fields also
 * post a ResumeEvent on EventBus. The fields userInfo, userId, nickName and sex are filled by
 * fillUserInfo, so refreshViews has to run before any picker is opened.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.pickerview.CityPickerPopup;
import com.pickerview.OptionsPickerPopup;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.manager.AppDataManager;
import braberio.renvefen.com.framework.uibase.common.PickerHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.AlterDescribeActivity;
import braberio.renvefen.com.mine.ui.activity.AlterNickNameActivity;
import braberio.renvefen.com.mine.ui.activity.AlterQQActivity;
import braberio.renvefen.com.mine.ui.activity.AlterWxActivity;
import braberio.renvefen.com.mine.ui.activity.PersonDateActivity;
import braberio.renvefen.com.utils.StringUtil;
import braberio.renvefen.com.utils.ToastUtil;
import braberio.renvefen.com.utils.prefs.SpUtil;

/**
 * Extends PickerHelper to reuse its picker and request helpers, and acts as the single click
 * listener for every editable row, so one onClick method dispatches all taps by view id.
 */
public class PersonDataPresenter extends PickerHelper implements View.OnClickListener {
    /**
     * Owning screen: its public views are read and written directly, and it also serves as the
     * Context for intents, string resources and toasts.
     */
    private PersonDateActivity activity;
    /**
     * One options popup, created in the constructor and reused by every list picker; each show
     * method retitles it, sets its label and installs its own select listener, so whichever picker
     * opened it last decides what a selection saves.
     */
    public OptionsPickerPopup pickerView;
    /**
     * Stays null until the first address tap and is rebuilt from the current city list on every
     * address tap; until then it is passed to dismissPickers while still null.
     */
    public CityPickerPopup cityPicker;
    /**
     * The same cached object that AppDataManager returns; success callbacks change it in place and
     * hand it back to saveUserInfo, so it must have been loaded by fillUserInfo before any picker
     * is used.
     */
    private UserInfo userInfo;
    /**
     * Id as text for the request map; stays null if the cached user has no id.
     */
    private String userId;
    /**
     * Sent unchanged with every save so the server receives the current nickname beside the edited
     * field; stays null when the cached nickname is empty.
     */
    private String nickName;
    /**
     * Holds the numeric sex as text, so a stored 1 becomes "1"; besides being sent with every
     * save, it chooses the default height and weight shown in those pickers.
     */
    private String sex;

    /**
     * Only creates the options popup; no views are read and no listeners are set until
     * refreshViews runs.
     */
    public PersonDataPresenter(PersonDateActivity activity) {
        this.activity = activity;
        pickerView = new OptionsPickerPopup(activity);
    }

    /**
     * Applies the two AppDataManager visibility flags, then fills the row texts and binds the
     * click listeners; calling it again re-applies all of this and rebinds the same listener
     * object.
     */
    public void refreshViews() {
        // The simi layout and its text view are hidden or shown together, so both calls must stay
        // in the same branch.
        if (AppDataManager.getInstance().isPersonSimiHidden()) {
            activity.personSimiLayout.setVisibility(View.GONE);
            activity.personSimiTv.setVisibility(View.GONE);
        } else {
            activity.personSimiLayout.setVisibility(View.VISIBLE);
            activity.personSimiTv.setVisibility(View.VISIBLE);
        }
        // The describe row and its divider line are toggled together, so no divider is left behind
        // when the row is hidden.
        if (AppDataManager.getInstance().isDescribeHidden()) {
            activity.describeLayout.setVisibility(View.GONE);
            activity.dividerLine.setVisibility(View.GONE);
        } else {
            activity.describeLayout.setVisibility(View.VISIBLE);
            activity.dividerLine.setVisibility(View.VISIBLE);
        }
        // Filling comes before binding, so the fields the pickers send are loaded before any row
        // can be tapped.
        fillUserInfo();
        bindClickListeners();
    }

    /**
     * 各种View的点击监听设定
     */
    public void bindClickListeners() {
        // Every row routes to this presenter's onClick; sexTv is filled in fillUserInfo but no
        // listener for sex is set here, so sex cannot be edited from this screen.
        activity.nicknameLayout.setOnClickListener(this);
        activity.qqLayout.setOnClickListener(this);
        activity.wxLayout.setOnClickListener(this);
        activity.ageLayout.setOnClickListener(this);
        activity.addressLayout.setOnClickListener(this);
        activity.heightLayout.setOnClickListener(this);
        activity.weightLayout.setOnClickListener(this);
        activity.educationLayout.setOnClickListener(this);
        activity.professionalLayout.setOnClickListener(this);
        activity.incomeLayout.setOnClickListener(this);
        activity.purposeLayout.setOnClickListener(this);
        activity.viewOfLoveLayout.setOnClickListener(this);
        activity.firstDoLayout.setOnClickListener(this);
        activity.loveAddressLayout.setOnClickListener(this);
        activity.describeLayout.setOnClickListener(this);
        activity.hasCarLayout.setOnClickListener(this);
        activity.hasRoomLayout.setOnClickListener(this);
    }

    /**
     * 刷新个人资料界面栏
     */
    public void fillUserInfo() {
        // With the default of false, the love-place row is hidden unless the preference was set;
        // nothing in this method makes the row visible again once hidden.
        if (!SpUtil.getBoolean("love_place_switch_key", false)) {
            activity.loveAddressLayout.setVisibility(View.GONE);
        }
        // With no cached user, no row text is written and userInfo, userId, nickName and sex keep
        // their earlier values.
        if (AppDataManager.getInstance().getUserInfo() != null) {
            userInfo = AppDataManager.getInstance().getUserInfo();
            if (userInfo.getId() != null) {
                // Appending an empty string turns the id into text for the request map; a null id
                // leaves userId untouched.
                userId = userInfo.getId() + "";
            }
            // Each block below writes its row only when the source value is present, so a missing
            // value leaves whatever text the view already shows; nothing is cleared.
            if (!StringUtil.isEmpty(userInfo.getNickName())) {
                activity.nicknameTv.setText(userInfo.getNickName());
                nickName = userInfo.getNickName();
            }
            // Exactly 1 shows the boy string; any other non-null value, such as 0 or 2, shows the
            // girl string.
            if (userInfo.getSex() != null) {
                sex = userInfo.getSex() + "";
                if (userInfo.getSex() == 1) {
                    activity.sexTv.setText(activity.getString(R.string.app_user_sex_boy));
                } else {
                    activity.sexTv.setText(activity.getString(R.string.app_user_sex_girl));
                }
            }
            if (!StringUtil.isEmpty(userInfo.getDescribe())) {
                // The describe text is passed through StringUtil.formatText before display, while
                // QQ and WeChat texts below are shown as stored.
                activity.describeTv.setText(StringUtil.formatText(userInfo.getDescribe()));
            }
            if (!StringUtil.isEmpty(userInfo.getQq())) {
                activity.qqTv.setText(userInfo.getQq());
            }
            if (!StringUtil.isEmpty(userInfo.getWx())) {
                activity.wxTv.setText(userInfo.getWx());
            }
            if (userInfo.getAge() != null) {
                // The unit suffix comes from resources: an age of 25 shows as 25 followed by the
                // age_company string.
                activity.ageTv.setText(userInfo.getAge() + activity.getResources().getString(R.string.age_company));
            }
            // A value of -1 in either province or city means no saved address, so the located
            // province and city strings are used instead; both ids must be set for the cached
            // CityEntity lookup to run.
            if (-1 != userInfo.getProvince() && -1 != userInfo.getCity()) {
                CityEntity cityEntity = AppDataManager.getInstance().getCityEntity(userInfo.getProvince(), userInfo.getCity());
                // An id pair with no cached entity leaves the address text as it was.
                if (cityEntity != null) {
                    activity.addressTv.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                }
            } else if (!StringUtil.isEmpty(AppDataManager.getInstance().getLocationCity()) && !StringUtil.isEmpty(AppDataManager.getInstance().getLocationProvince())) {
                // When the located city and province strings are equal the name is shown once; for
                // example province "A" and city "B" give "A B", while both "A" give just "A".
                if (AppDataManager.getInstance().getLocationCity().equals(AppDataManager.getInstance().getLocationProvince())) {
                    activity.addressTv.setText(AppDataManager.getInstance().getLocationCity());
                } else {
                    activity.addressTv.setText(AppDataManager.getInstance().getLocationProvince() + " " + AppDataManager.getInstance().getLocationCity());
                }
            }
            // Height and weight rows append their own unit strings to the stored number, the same
            // way the age row does.
            if (userInfo.getHeight() != null) {
                activity.heightTv.setText(userInfo.getHeight() + activity.getResources().getString(R.string.height_company));
            }
            if (userInfo.getWeight() != null) {
                activity.weightTv.setText(userInfo.getWeight() + activity.getResources().getString(R.string.weight_company));
            }
            // Enum rows share one pattern: the stored integer becomes a string code, is looked up
            // under its group key, and the display name is shown only if the lookup returns an
            // entry with a non-empty name; e.g. educationLevel 3 is looked up as code "3".
            if (userInfo.getEducationLevel() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("educationLevel", userInfo.getEducationLevel() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.educationTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            if (userInfo.getProfession() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("profession", userInfo.getProfession() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.professionalTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            // The group keys here must match those the pickers load, or a value saved by a picker
            // would not be found again when the screen is refilled.
            if (userInfo.getHasCar() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("hasCar_personal", userInfo.getHasCar() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.hasCarTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            if (userInfo.getHasRoom() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("hasRoom_personal", userInfo.getHasRoom() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.hasRoomTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            // Income needs both bounds; with minimum 3000 and maximum 5000 the row reads 3000-5000
            // followed by the income_company suffix.
            if (userInfo.getWageMin() != null && userInfo.getWageMax() != null) {
                activity.incomeTv.setText(userInfo.getWageMin() + "-" + userInfo.getWageMax() + activity.getResources().getString(R.string.income_company));
            }
            if (userInfo.getDatingPurpose() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("dating_purpose", userInfo.getDatingPurpose() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.purposeTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            if (userInfo.getIndulged() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("indulged", userInfo.getIndulged() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.viewOfLoveTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            if (userInfo.getMeetPlace() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("meet_place", userInfo.getMeetPlace() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.firstDoTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }
            // The love-place text is still filled when its row is hidden by the preference check
            // above.
            if (userInfo.getLovePlace() != null) {
                SystemParamsEnumEntity systemParamsEnumEntity = AppDataManager.getInstance().getEnumEntity("love_place", userInfo.getLovePlace() + "");
                if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                    activity.loveAddressTv.setText(systemParamsEnumEntity.getEnumName());
                }
            }

        }
    }

    /**
     * The four open methods only launch editing screens and pass no data; changes made there are
     * not read back here, so fillUserInfo must run again for them to appear.
     */
    public void openNickName() {
        Intent intent = new Intent(activity, AlterNickNameActivity.class);
        activity.startActivity(intent);
    }

    public void openDescribe() {
        Intent intent = new Intent(activity, AlterDescribeActivity.class);
        activity.startActivity(intent);
    }

    public void openQq() {
        Intent intent = new Intent(activity, AlterQQActivity.class);
        activity.startActivity(intent);
    }

    public void openWx() {
        Intent intent = new Intent(activity, AlterWxActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 年龄
     */
    public void showAgePicker(View view) {
        // Closes whichever picker is open before the shared popup is reused, so two pickers are
        // not left on screen together.
        dismissPickers(pickerView, cityPicker);
        // Age labels come straight from the age string array; the selected index reported later
        // points into this same list.
        final ArrayList<String> ages = toList(activity.getResources().getStringArray(R.array.age));
        showOptions(view, ages, pickerView);
        // Asks selectOption to preselect the date_age_default string within the list of ages.
        selectOption(view, ages, activity.getResources().getString(R.string.date_age_default), pickerView);
        pickerView.setLabel("");
        pickerView.getTitleView().setText(activity.getResources().getString(R.string.date_age));
        // options1 is the chosen index into ages; the other two indexes are ignored by this
        // single-column picker.
        pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Captured as final so the response callback shows and stores exactly the value
                // that was sent, even if the picker is reused before the reply arrives.
                final String age = ages.get(options1);
                HashMap<String, String> params = new HashMap<>();
                // Every save carries the nickname, sex and user id under a52, a69 and a34 beside
                // the one changed field; if fillUserInfo has not set them, null values go into the
                // map.
                params.put("a52", nickName);
                params.put("a69", sex);
                params.put("a34", userId);
                params.put("a1", age);
                // The same service key and constructor arguments are used for every field; only
                // the map key of the edited value differs between pickers.
                NetWorkRequetParams requetParams = new
                        NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlterConditionRsp response, int id) {
                        // onResponse delegates to handleResponse, which first runs the base
                        // callback's onResponse and only then checks for success.
                        handleResponse(response, id);
                    }

                    public void handleResponse(AlterConditionRsp response, int id) {
                        super.onResponse(response, id);
                        // Only a non-null successful response updates the screen and cache;
                        // otherwise the row keeps its old text and userInfo is unchanged.
                        if (response != null && response.isSucc()) {
                            ToastUtil.show(activity,
                                    activity.getString(R.string.alter_success));
                            activity.ageTv.setText(age +
                                    activity.getResources().getString(R.string.age_company));
                            // parseInt requires the age entries to be plain integer strings; the
                            // updated cached object is then saved back through AppDataManager.
                            userInfo.setAge(Integer.parseInt(age));
                            AppDataManager.getInstance().saveUserInfo(userInfo);
                        }
                    }

                    // Errors go to the base callback only, so the row keeps its old text and the
                    // cached user is not touched.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
            }
        });
    }

    /**
     * 身高
     */
    public void showHeightPicker(View view) {
        // Same flow as the age picker, but with the height array and a default that depends on
        // sex.
        dismissPickers(pickerView, cityPicker);
        final ArrayList<String> heights = toList(activity.getResources().getStringArray(R.array.height));
        showOptions(view, heights, pickerView);
        pickerView.getTitleView().setText(activity.getResources().getString(R.string.search_hight_txt));
        // Sex "1" preselects 180; any other value, including null when no sex was loaded,
        // preselects 160.
        if (sex != null && sex.equals("1")) {
            selectOption(view, heights, "180", pickerView);
        } else {
            selectOption(view, heights, "160", pickerView);
        }
        pickerView.setLabel("");
        pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Read from the list by index at selection time and captured for the response
                // callback.
                final String height = heights.get(options1);
                HashMap<String, String> params = new HashMap<>();
                params.put("a52", nickName);
                params.put("a69", sex);
                params.put("a34", userId);
                // The chosen height goes under a33 next to the three identifying keys.
                params.put("a33", height);
                NetWorkRequetParams requetParams = new
                        NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlterConditionRsp response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(AlterConditionRsp response, int id) {
                        super.onResponse(response, id);
                        if (response != null && response.isSucc()) {
                            ToastUtil.show(activity,
                                    activity.getString(R.string.alter_success));
                            activity.heightTv.setText(height +
                                    activity.getResources().getString(R.string.height_company));
                            // Height is stored as a float, so a label of 175 is cached as 175.0
                            // while the row keeps showing the original 175 text.
                            userInfo.setHeight(Float.parseFloat(height));
                            AppDataManager.getInstance().saveUserInfo(userInfo);
                            // Unlike the age picker, a successful height change posts a
                            // ResumeEvent so subscribers can react to the new value.
                            EventBus.getDefault().post(
                                    new ResumeEvent());
                        }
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
     * 体重
     */
    public void showWeightPicker(View view) {
        // Same flow as the height picker, using the weight array.
        dismissPickers(pickerView, cityPicker);
        final ArrayList<String> weights = toList(activity.getResources().getStringArray(R.array.weight));
        showOptions(view, weights, pickerView);
        pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_weight));
        // Sex "1" preselects 75; any other value, including null, preselects 50.
        if (sex != null && sex.equals("1")) {
            selectOption(view, weights, "75", pickerView);
        } else {
            selectOption(view, weights, "50", pickerView);
        }
        pickerView.setLabel("");

        pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                final String weight = weights.get(options1);
                HashMap<String, String> params = new HashMap<>();
                params.put("a52", nickName);
                params.put("a69", sex);
                params.put("a34", userId);
                // The chosen weight goes under a88.
                params.put("a88", weight);
                NetWorkRequetParams requetParams = new
                        NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlterConditionRsp response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(AlterConditionRsp response, int id) {
                        super.onResponse(response, id);
                        if (response != null && response.isSucc()) {
                            ToastUtil.show(activity,
                                    activity.getString(R.string.alter_success));
                            activity.weightTv.setText(weight +
                                    activity.getResources().getString(R.string.weight_company));
                            // Stored as a float like height, then saved and announced with a
                            // ResumeEvent.
                            userInfo.setWeight(Float.parseFloat(weight));
                            AppDataManager.getInstance().saveUserInfo(userInfo);
                            EventBus.getDefault().post(
                                    new ResumeEvent());
                        }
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
     * 月收入
     */
    public void showIncomePicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        final ArrayList<String> incomes = toList(activity.getResources().getStringArray(R.array.incom_group));
        // Both columns are built from the same incomes list, so options1 and option2 both index
        // into it: the left column is the minimum and the right the maximum.
        showOptionPairs(view, incomes, incomes, pickerView);
        pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_income));
        // Unlike the single-value pickers, this one shows the popupwindow_labels text as its
        // label.
        pickerView.setLabel(activity.getResources().getString(R.string.popupwindow_labels));
        // Preselects the default minimum and maximum strings as one pair.
        selectRange(view, incomes, activity.getResources().getString(R.string.min_income_default),
                activity.getResources().getString(R.string.max_income_default), pickerView);
        pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                final String minValue = incomes.get(options1);
                final String maxValue = incomes.get(option2);
                // Compared as integers, so "10000" ranks above "8000" even though it sorts lower
                // as text; equal bounds pass, while a left pick of 8000 with a right pick of 5000
                // shows the income_err toast and sends nothing.
                if (Integer.parseInt(minValue) <= Integer.parseInt(maxValue)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    // The maximum goes under a86 and the minimum under a87.
                    params.put("a86", maxValue);
                    params.put("a87", minValue);
                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                // The row text is rebuilt in the same min-max-suffix form that
                                // fillUserInfo uses, so it matches after a refresh.
                                activity.incomeTv.setText(minValue + "-" + maxValue + activity.getResources().getString(R.string.income_company));
                                // Both bounds are parsed back to integers before caching; the
                                // entries must be plain integer strings for this to succeed.
                                userInfo.setWageMin(Integer.parseInt(minValue));
                                userInfo.setWageMax(Integer.parseInt(maxValue));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                                EventBus.getDefault().post(
                                        new ResumeEvent());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                } else {
                    String content = activity.getResources().getString(R.string.income_err);
                    ToastUtil.show(activity, content);
                }
            }
        });
    }

    /**
     * 学历
     */
    public void showEducationPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Options come from loadEnumOptions under the educationLevel group; if it returns null or
        // an empty list, no title, label, default or listener is set up here.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "educationLevel", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_educationLevel));
            pickerView.setLabel("");
            selectEnumOption(view, entities, activity.getResources().getString(R.string.education_default), pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The entity is captured so the callback can show its name and store its value
                    // after the reply.
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    // The enum value is only added when present; without it the request still goes
                    // out with just the three identifying keys.
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a19", entity.getEnumValue());
                    }
                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                // The row shows enumName while the cache stores the integer parsed
                                // from enumValue, which fillUserInfo later turns back into a name
                                // through the same educationLevel lookup.
                                activity.educationTv.setText(entity.getEnumName());
                                userInfo.setEducationLevel(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                                EventBus.getDefault().post(
                                        new ResumeEvent());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 户口所在地
     */
    public void showAddressPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        // Built fresh from the current city list on every tap, so each address pick starts from a
        // new popup.
        cityPicker = new CityPickerPopup(activity, AppDataManager.getInstance().getCityList());
        cityPicker.getTitleView().setText(activity.getResources().getString(R.string.activity_person_data_adress));
        cityPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        cityPicker.setOnCitySelectListener(new CityPickerPopup.OnCitySelectListener() {
            @Override
            public void onCitySelect(final int cityId, final String name, final int proviceId) {
                HashMap<String, String> params = new HashMap<>();
                params.put("a52", nickName);
                params.put("a69", sex);
                params.put("a34", userId);
                params.put("a9", cityId + "");
                params.put("a67", proviceId + "");
                NetWorkRequetParams requetParams = new
                        NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlterConditionRsp response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(AlterConditionRsp response, int id) {
                        super.onResponse(response, id);
                        if (response.isSucc()) {
                            ToastUtil.show(activity,
                                    activity.getString(R.string.alter_success));
                            // The province part comes from the cached lookup while the city part
                            // is the name the picker returned; with no cached entity only that
                            // name is shown.
                            CityEntity cityEntity = AppDataManager.getInstance().getCityEntity(proviceId, cityId);
                            if (cityEntity != null) {
                                activity.addressTv.setText(cityEntity.provenceName + " " + name);
                            } else {
                                activity.addressTv.setText(name);
                            }
                            // Both ids are stored, so on the next fillUserInfo the -1 check passes
                            // and the cached CityEntity supplies the address text.
                            userInfo.setProvince(proviceId);
                            userInfo.setCity(cityId);
                            AppDataManager.getInstance().saveUserInfo(userInfo);
                            EventBus.getDefault().post(
                                    new ResumeEvent());
                        }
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
     * 工作行业
     */
    public void showProfessionPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Same enum flow as education, loading the profession group and sending the value under
        // a62.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "profession", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_professional));
            pickerView.setLabel("");
            selectEnumOption(view, entities, activity.getResources().getString(R.string.professional_default), pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a62", entity.getEnumValue());
                    }
                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                // Shows the enum name and caches the parsed value, matching the
                                // profession lookup in fillUserInfo.
                                activity.professionalTv.setText(entity.getEnumName());
                                userInfo.setProfession(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                                EventBus.getDefault().post(
                                        new ResumeEvent());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 房产
     */
    public void showHasRoomPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        // Loads the hasRoom_personal group; this picker does not call showAtLocation itself before
        // loading.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "hasRoom_personal", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_hasRoom));
            pickerView.setLabel("");
            // An empty string is passed as the default to preselect, unlike education and
            // profession which pass a resource string.
            selectEnumOption(view, entities, "", pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        // The chosen value goes under a32.
                        params.put("a32", entity.getEnumValue());
                    }
                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response.isSucc()) {
                                activity.hasRoomTv.setText(entity.getEnumName());
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                // Cached as an integer and later displayed through the
                                // hasRoom_personal lookup in fillUserInfo, followed by a
                                // ResumeEvent.
                                userInfo.setHasRoom(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                                EventBus.getDefault().post(
                                        new ResumeEvent());

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 车产
     */
    public void showHasCarPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        // Loads the hasCar_personal group, the same key fillUserInfo uses to display this row.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "hasCar_personal", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.data_hasCar));
            pickerView.setLabel("");
            selectEnumOption(view, entities, activity.getResources().getString(R.string.education_default), pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        // The chosen value goes under a29.
                        params.put("a29", entity.getEnumValue());
                    }

                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                activity.hasCarTv.setText(entity.getEnumName());
                                // Cached as an integer, saved, and announced with a ResumeEvent
                                // like the room picker.
                                userInfo.setHasCar(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                                EventBus.getDefault().post(
                                        new ResumeEvent());

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 交友目的
     */
    public void showDatingPurposePicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Loads the dating_purpose group and sends the value under a194.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "dating_purpose", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.date_purpose));
            pickerView.setLabel("");
            selectEnumOption(view, entities, "", pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a194", entity.getEnumValue());
                    }

                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                activity.purposeTv.setText(entity.getEnumName());
                                userInfo.setDatingPurpose(Integer.parseInt(entity.getEnumValue()));
                                // Only the screen and the cache are updated here; no ResumeEvent
                                // is posted for this field.
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 关于爱情的观点
     */
    public void showIndulgedPicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Loads the indulged group and sends the value under a195.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "indulged", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.date_view_of_love));
            pickerView.setLabel("");
            selectEnumOption(view, entities, "", pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a195", entity.getEnumValue());
                    }

                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                activity.viewOfLoveTv.setText(entity.getEnumName());
                                // Cached as an integer and saved; as with dating purpose, no event
                                // is posted.
                                userInfo.setIndulged(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });

                }
            });
        }
    }

    /**
     * 第一次交友发生的地点
     */
    public void showMeetPlacePicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Loads the meet_place group and sends the value under a196.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "meet_place", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.date_first_do));
            pickerView.setLabel("");
            selectEnumOption(view, entities, "", pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a196", entity.getEnumValue());
                    }

                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                activity.firstDoTv.setText(entity.getEnumName());
                                // Cached as an integer and saved without posting an event.
                                userInfo.setMeetPlace(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }

    /**
     * 谈恋爱的场所。
     */
    public void showLovePlacePicker(View view) {
        dismissPickers(pickerView, cityPicker);
        pickerView.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Loads the love_place group and sends the value under a197; this row may be hidden by the
        // preference check, in which case it cannot be tapped.
        final List<SystemParamsEnumEntity> entities = loadEnumOptions(view, "love_place", pickerView);
        if (entities != null && entities.size() > 0) {
            pickerView.getTitleView().setText(activity.getResources().getString(R.string.lovePlace_default));
            pickerView.setLabel("");
            selectEnumOption(view, entities, "", pickerView);
            pickerView.setOnOptionsSelectListener(new OptionsPickerPopup.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final SystemParamsEnumEntity entity = entities.get(options1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("a52", nickName);
                    params.put("a69", sex);
                    params.put("a34", userId);
                    if (entity != null && !StringUtil.isEmpty(entity.getEnumValue())){
                        params.put("a197", entity.getEnumValue());
                    }
                    NetWorkRequetParams requetParams = new
                            NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
                    sendRequest(requetParams, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
                        @Override
                        public void onResponse(AlterConditionRsp response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(AlterConditionRsp response, int id) {
                            super.onResponse(response, id);
                            if (response != null && response.isSucc()) {
                                ToastUtil.show(activity,
                                        activity.getString(R.string.alter_success));
                                activity.loveAddressTv.setText(entity.getEnumName());
                                // Cached as an integer and saved without posting an event.
                                userInfo.setLovePlace(Integer.parseInt(entity.getEnumValue()));
                                AppDataManager.getInstance().saveUserInfo(userInfo);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
                }
            });
        }
    }


    /**
     * Each branch below is marked by a comment naming the row it handles.
     */
    @Override
    public void onClick(View v) {
        // Dispatches by the tapped view's id; an id that matches no branch does nothing.
        int id = v.getId();
        // Nickname, signature, QQ and WeChat rows open separate editing screens; every other row
        // opens a picker anchored at the tapped view.
        if (id == R.id.date_nickname_rl) {
            openNickName();
            //个性签名
        } else if (id == R.id.data_describe_rl) {
            openDescribe();
            //QQ
        } else if (id == R.id.data_qq_rl) {
            openQq();
            //微信
        } else if (id == R.id.data_wx_rl) {
            openWx();
            //年龄
        } else if (id == R.id.data_age_rl) {
            showAgePicker(v);
            //户口所在地
        } else if (id == R.id.data_address_rl) {
            showAddressPicker(v);
            //身高
        } else if (id == R.id.data_height_rl) {
            showHeightPicker(v);
            //体重
        } else if (id == R.id.data_weight_rl) {
            showWeightPicker(v);
            //学历
        } else if (id == R.id.data_education_rl) {
            showEducationPicker(v);
            //职业
        } else if (id == R.id.data_professional_rl) {
            showProfessionPicker(v);
            //月收入
        } else if (id == R.id.data_income_rl) {
            showIncomePicker(v);
            //交友目的
        } else if (id == R.id.data_purpose_rl) {
            showDatingPurposePicker(v);
            //爱情观点
        } else if (id == R.id.data_viewOfLove_rl) {
            showIndulgedPicker(v);
            //初次见面地点
        } else if (id == R.id.data_firstDo_rl) {
            showMeetPlacePicker(v);
            //恋爱场所
        } else if (id == R.id.data_loveAddress_rl) {
            showLovePlacePicker(v);
            //车产
        } else if (id == R.id.data_hasCar_rl) {
            showHasCarPicker(v);
            //房产
        } else if (id == R.id.data_hasRoom_rl) {
            showHasRoomPicker(v);
        }
    }

    /**
     * Copies the array in order into a new list; a null or empty array yields an empty list rather
     * than null, so callers always get a list.
     */
    @Override
    public ArrayList<String> toList(String[] strings) {
        ArrayList<String> stringList = new ArrayList<>();
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                stringList.add(strings[i]);
            }
        }
        return stringList;
    }

}
