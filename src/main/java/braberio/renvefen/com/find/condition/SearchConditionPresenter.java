/*
 * Edits, caches and submits the search filter behind the search-condition screen. The `condition`
 * entity is shared state: loadCondition gets it from SearchConditionPrefs or the server, and
 * renderCondition writes it into the screen's labels. Each picker method writes one chosen value
 * back into it and persists it to prefs at once. saveCondition then reads the persisted copy,
 * posts the non-empty fields and opens the result screen. Fields behind VIP roles are shown locked
 * with a placeholder unless the matching role is enabled.
 */
package braberio.renvefen.com.find.condition;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.pickerview.CityPickerView;
import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.find.ResourceIds;
import braberio.renvefen.com.find.prefs.SearchConditionPrefs;
import braberio.renvefen.com.find.ui.activity.SearchConditionActivity;
import braberio.renvefen.com.find.ui.activity.SearchResultActivity;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.PickerHelper;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SearchContionEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.SearchConditionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * 搜索条件业务类
 */
public class SearchConditionPresenter extends PickerHelper {

    /**
     * Last age value picked, after boundary labels are mapped to their stored values; it is also
     * written into condition.age.
     */
    public String selectedAge;//选中的年龄
    /**
     * Last height value picked, after the same boundary mapping; it is also written into
     * condition.height.
     */
    public String selectedHeight;//选中的身高
    /**
     * Starts as "1" and is replaced by the session user's sex in renderCondition. It picks the age
     * and height lists and their boundary mappings, and is sent with every save.
     */
    public String sex = "1";//性别
    /**
     * One picker is shared by every single-column and two-column option picker, so each show
     * method resets its title, labels and select listener before use.
     */
    public OptionsPickerView optionPicker;
    /**
     * Stays null until showCityPicker first runs; it is then replaced by a new instance on every
     * call.
     */
    public CityPickerView cityPicker;
    private SearchConditionActivity activity;
    /**
     * In-memory filter being edited; every picker listener creates it if null, sets one field and
     * saves it to prefs.
     */
    private SearchContionEntity condition;
    /**
     * Filled from the session in renderCondition only when non-blank, so it stays null if
     * rendering never ran; saveCondition sends it as is.
     */
    private String nickName;
    /**
     * Server-side id of the saved filter, kept separately so resetCondition can carry it into a
     * fresh entity.
     */
    private Long conditionId;

    public SearchConditionPresenter(SearchConditionActivity activity) {
        this.activity = activity;
        // The option picker is built eagerly here, while the city picker is built each time
        // showCityPicker runs.
        optionPicker = new OptionsPickerView(activity);
    }

    /**
     * 加载查找条件
     */
    public void loadCondition() {
        // Uses the cached filter only when it belongs to the signed-in user; a missing cache or
        // another user's cache both fall through to a server fetch.
        condition = SearchConditionPrefs.getSearchCondition();
        if (condition == null) {
            requestCondition();
        } else {
            // A filter saved under a previous account is not rendered; requestCondition replaces
            // it and overwrites the cache.
            if (condition.userId == UserSession.getInstance()
                    .getUserId()) {
                renderCondition(condition);
            } else {
                requestCondition();
            }
        }
    }

    /**
     * 渲染查找条件
     */
    public void renderCondition(SearchContionEntity entity) {
        // The love-place row is only ever hidden here; this method never makes it visible again
        // when the switch is on.
        boolean lovePlaceSwitch = PrefsFacade.getBoolean2("love_place_switch_key", false);
        if (!lovePlaceSwitch) {
            activity.loveAddressRow.setVisibility(View.GONE);
        }
        // Captures the nickname and sex from the session before the fields are filled in, because
        // the age and height pickers and saveCondition read them later.
        if (UserSession.getInstance().getUserInfo() != null) {
            if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getNickName())) {
                nickName = UserSession.getInstance().getUserInfo().getNickName();
            }
            if (UserSession.getInstance().getUserInfo().getSex() != null) {
                // Sex is stored as text, so a session value of 2 becomes "2"; this decides which
                // age and height lists the pickers offer.
                this.sex = "" + UserSession.getInstance().getUserInfo().getSex();
            }
        }

        // Keeps the server id so a later reset keeps pointing at the same saved record.
        if (entity.id != null) {
            conditionId = entity.id;
        }
        // A blank age leaves the label as it is. Otherwise the unit text is appended, so an age of
        // "20-25" is shown followed by the age_company string.
        if (StringUtils.isWhitespaceOnly(entity.age)) {
        } else {
            activity.ageText.setText(entity.age + activity.getResources().getString(ResourceIds.StringIds.age_company));
        }

        if (StringUtils.isWhitespaceOnly(entity.height)) {
        } else {
            activity.heightText.setText(entity.height + activity.getResources().getString(ResourceIds.StringIds.height_company));
        }

        // Zero means unset for every integer field. Non-zero values are turned into display names
        // through the session's enum tables, and nothing changes if the lookup fails or the name
        // is blank.
        if (entity.marriageStatus != 0) {
            // The value is looked up as text, so a marriageStatus of 3 is looked up as "3" under
            // the "marriageStatus" key.
            SystemParamsEnumEntity marryType = UserSession.getInstance().findEnumByValue("marriageStatus", "" + entity.marriageStatus);
            if (marryType != null) {
                if (!StringUtils.isWhitespaceOnly(marryType.getEnumName())) {
                    activity.marriageText.setText(marryType.getEnumName());
                }
            }
        }

        if (entity.educationLevel != 0) {
            SystemParamsEnumEntity edu = UserSession.getInstance().findEnumByValue("educationLevel", "" + entity.educationLevel);
            if (edu != null) {
                if (!StringUtils.isWhitespaceOnly(edu.getEnumName())) {
                    activity.educationText.setText(edu.getEnumName());
                }
            }
        }

        // A city is shown only when both ids are non-zero and both names resolve, giving "province
        // city" with a single space between them.
        if (entity.city != 0 && entity.province != 0) {
            CityEntity citySelected = UserSession.getInstance().findCityByIds(entity.province, entity.city);
            if (citySelected != null) {
                if (!(StringUtils.isWhitespaceOnly(citySelected.provenceName)) && !StringUtils.isWhitespaceOnly(citySelected.cityName)) {
                    activity.cityText.setText(citySelected.provenceName + " " + citySelected.cityName);
                }
            }
        }

        //如果开通了会员
        if (UserSession.getInstance().isVipRoleEnabled(1004)) {

            // Runs only when role 1004 is enabled. Unlike the basic fields, each VIP field falls
            // back to the professional_default text when its value is empty, zero or unresolved.
            if (!StringUtils.isWhitespaceOnly(entity.wage)) {
                activity.incomeText.setText(entity.wage + activity.getResources().getString(ResourceIds.StringIds.income_company));
            } else {
                activity.incomeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            }
            // The same three-way fallback is used for car, room and the dating fields: zero value,
            // missing enum entry, or blank enum name each show professional_default.
            if (entity.hasCar != 0) {
                SystemParamsEnumEntity privateCar = UserSession.getInstance().findEnumByValue("hasCar_personal", entity.hasCar + "");
                if (privateCar != null) {
                    if (!StringUtils.isWhitespaceOnly(privateCar.getEnumName())) {
                        activity.hasCarText.setText(privateCar.getEnumName());
                    } else {
                        activity.hasCarText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.hasCarText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }
            } else {
                activity.hasCarText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            }
            if (entity.hasRoom != 0) {
                SystemParamsEnumEntity privateRoom = UserSession.getInstance().findEnumByValue("hasRoom_personal", entity.hasRoom + "");
                if (privateRoom != null) {
                    if (!StringUtils.isWhitespaceOnly(privateRoom.getEnumName())) {
                        activity.hasRoomText.setText(privateRoom.getEnumName());
                    } else {
                        activity.hasRoomText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.hasRoomText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }
            } else {
                activity.hasRoomText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            }

            // Unlocked styling: the titles and values use the White_C and white_a colours, and the
            // lock icons are hidden.
            activity.incomeTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
            activity.hasCarTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
            activity.hasRoomTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
            activity.incomeText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));
            activity.hasCarText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));
            activity.hasRoomText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));
            activity.incomeLock.setVisibility(View.GONE);
            activity.hasRoomLock.setVisibility(View.GONE);
            activity.hasCarLock.setVisibility(View.GONE);
        } else {
            // Without the role, the stored wage, car and room values are not displayed at all.
            // They get the Black_F colour, the search_not_vip_default text and visible lock icons.
            activity.incomeTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
            activity.hasCarTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
            activity.hasRoomTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
            activity.incomeText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
            activity.hasCarText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
            activity.hasRoomText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));

            activity.incomeText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
            activity.hasCarText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
            activity.hasRoomText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
            activity.incomeLock.setVisibility(View.VISIBLE);
            activity.hasRoomLock.setVisibility(View.VISIBLE);
            activity.hasCarLock.setVisibility(View.VISIBLE);

        }

        //是否隐藏约会条件
        if (UserSession.getInstance().isDatingHidden()) {
            // When dating is hidden for the session, the whole group is removed and none of its
            // labels are touched.
            activity.datingGroup.setVisibility(View.GONE);
        } else {
            //如果开通了会员
            if (UserSession.getInstance().isVipRoleEnabled(1012)) {

                // Runs only when role 1012 is enabled; it resolves purpose, view of love, meet
                // place and love place in the same way as car and room.
                if (entity.datingPurpose != 0) {
                    SystemParamsEnumEntity datingPurpose = UserSession.getInstance().findEnumByValue("dating_purpose", entity.datingPurpose + "");
                    if (datingPurpose != null) {
                        if (!StringUtils.isWhitespaceOnly(datingPurpose.getEnumName())) {
                            activity.purposeText.setText(datingPurpose.getEnumName());
                        } else {
                            activity.purposeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                        }
                    } else {
                        activity.purposeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.purposeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }
                if (entity.indulged != 0) {
                    SystemParamsEnumEntity indulged = UserSession.getInstance().findEnumByValue("indulged", entity.indulged + "");
                    if (indulged != null) {
                        if (!StringUtils.isWhitespaceOnly(indulged.getEnumName())) {
                            activity.viewOfLoveText.setText(indulged.getEnumName());
                        } else {
                            activity.viewOfLoveText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                        }
                    } else {
                        activity.viewOfLoveText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.viewOfLoveText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }
                if (entity.meetPlace != 0) {
                    SystemParamsEnumEntity meetPlace = UserSession.getInstance().findEnumByValue("meet_place", entity.meetPlace + "");
                    if (meetPlace != null) {
                        if (!StringUtils.isWhitespaceOnly(meetPlace.getEnumName())) {
                            activity.firstDoText.setText(meetPlace.getEnumName());
                        } else {
                            activity.firstDoText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                        }
                    } else {
                        activity.firstDoText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.firstDoText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }


                if (entity.lovePlace != 0) {
                    SystemParamsEnumEntity lovePlace = UserSession.getInstance().findEnumByValue("love_place", entity.lovePlace + "");
                    if (lovePlace != null) {
                        if (!StringUtils.isWhitespaceOnly(lovePlace.getEnumName())) {
                            activity.loveAddressText.setText(lovePlace.getEnumName());
                        } else {
                            activity.loveAddressText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                        }
                    } else {
                        activity.loveAddressText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                    }
                } else {
                    activity.loveAddressText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
                }

                // Same unlocked styling as the income, car and room block, applied to the four
                // dating rows.
                activity.purposeTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
                activity.purposeText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));

                activity.viewOfLoveTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
                activity.viewOfLoveText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));

                activity.firstDoTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
                activity.firstDoText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));

                activity.loveAddressTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.White_C));
                activity.loveAddressText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.white_a));

                activity.purposeLock.setVisibility(View.GONE);
                activity.viewOfLoveLock.setVisibility(View.GONE);
                activity.firstDoLock.setVisibility(View.GONE);
                activity.loveAddressLock.setVisibility(View.GONE);
            } else {
                // Locked dating rows: the Black_F colour, placeholder text and visible locks, so
                // the stored dating values stay hidden.
                activity.purposeTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
                activity.purposeText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));

                activity.viewOfLoveTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
                activity.viewOfLoveText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));

                activity.firstDoTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
                activity.firstDoText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));

                activity.loveAddressTitle.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));
                activity.loveAddressText.setTextColor(activity.getResources().getColor(ResourceIds.ColorIds.Black_F));

                activity.purposeText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
                activity.viewOfLoveText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
                activity.firstDoText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));
                activity.loveAddressText.setText(activity.getResources().getString(ResourceIds.StringIds.search_not_vip_default));

                // The lock icons are toggled together with the text so a tap on a locked row can
                // be told apart from an unlocked one.
                activity.purposeLock.setVisibility(View.VISIBLE);
                activity.viewOfLoveLock.setVisibility(View.VISIBLE);
                activity.firstDoLock.setVisibility(View.VISIBLE);
                activity.loveAddressLock.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * 请求条件设置
     */
    public void requestCondition() {
        // The fetch sends no parameters; the server returns the filter for the session user.
        HashMap<String, String> params = new HashMap<>();
        // The URL is resolved by service name, and 2 is passed through as the request's second
        // argument.
        NetWorkRequetParams netWorkParam = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("search_condition"), 2,
                params);
        sendRequest(netWorkParam, new BaseRspCallback<SearchConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(SearchConditionRsp response, int id) {
                // Delegates to handleResponse so the result is processed before the base
                // callback's own onResponse runs.
                handleResponse(response, id);
            }

            public void handleResponse(SearchConditionRsp response, int id) {
                // An unsuccessful response leaves both the screen and the cache unchanged; only
                // the base callback handling runs.
                if (response.isSucc()) {
                    if (response.getBody() == null) {
                        // An empty body means no filter is stored yet, so a blank one is created
                        // and tagged with the current user. The next loadCondition then accepts it
                        // from the cache instead of fetching again.
                        condition = new SearchContionEntity();
                        condition.userId = UserSession.getInstance()
                                .getUserId();
                    } else {
                        condition = response.getBody();
                    }
                    // Renders before caching, so the screen shows the server data even if the
                    // prefs write runs afterwards.
                    renderCondition(condition);
                    SearchConditionPrefs.saveSearchCondition(condition);
                }
                // The base callback is always invoked last, whether or not the response succeeded.
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only passed to the base callback; no default filter is rendered on
                // failure.
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 打开搜索结果
     */
    public void openSearchResult() {
        // Opens the result screen with a bare intent, carrying no extras; the filter reaches it
        // through what was saved.
        Intent intent = new Intent(activity, SearchResultActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开vip页面
     */
    public void openVip() {
        // Builds a route URI for the VIP path with no extra parameters and lets the router
        // dispatch it from this activity.
        String uriString = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
        UriRouter.getInstance().dispatch(activity, uriString);
    }

    /**
     * 重置本地查找条件
     */
    public void resetCondition() {
        // Starts from a blank entity but keeps the server id, so the next save targets the same
        // record.
        condition = new SearchContionEntity();
        if (conditionId != null) {
            condition.id = conditionId;
        }
        // Tagging the user id keeps loadCondition willing to use this reset filter from the cache.
        condition.userId = UserSession.getInstance().getUserId();
        // The basic labels always revert to professional_default.
        activity.ageText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        activity.heightText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        activity.educationText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        activity.marriageText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        activity.cityText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        // VIP labels are reset only when their role is enabled, so locked rows keep their
        // search_not_vip_default text.
        if (UserSession.getInstance().isVipRoleEnabled(1004)) {
            activity.incomeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            activity.hasCarText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            activity.hasRoomText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        }
        if (UserSession.getInstance().isVipRoleEnabled(1012)) {
            activity.purposeText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            activity.viewOfLoveText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            activity.firstDoText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
            activity.loveAddressText.setText(activity.getResources().getString(ResourceIds.StringIds.professional_default));
        }
        // The blank filter is persisted right away, so saveCondition, which reads prefs, submits
        // the reset state.
        SearchConditionPrefs.saveSearchCondition(condition);
    }

    /**
     * 选择年龄
     */
    public void showAgePicker(View view) {
        // cityPicker may still be null here if the city picker has never been opened.
        dismissPickers(optionPicker, cityPicker);

        // If sex is blank the list stays empty and no age list is chosen.
        ArrayList<String> ages = new ArrayList<>();
        if (!StringUtils.isWhitespaceOnly(sex)) {
            if (sex.equals(StringUtils.intToString(1))) {

                // Sex "1" selects boy_age_group; any other non-blank value selects girl_age_group.
                ages = toList(activity.getResources().getStringArray(ResourceIds.MiscIds.boy_age_group));
            } else {
                ages = toList(activity.getResources().getStringArray(ResourceIds.MiscIds.girl_age_group));
            }
        }
        // The wheel is filled first and then positioned on the age_default entry.
        showOptions(view, ages, optionPicker);
        //设置滚轮的默认位置
        selectOption(view, ages, activity.getResources().getString(ResourceIds.StringIds.age_default), optionPicker);

        // Clears any unit label left on the shared picker, such as the one set by the income
        // picker.
        optionPicker.setLabels("");
        optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.search_age_txt));
        // An effectively final copy lets the listener index into the same list the wheel was built
        // from.
        final List<String> finalAges = ages;
        optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the chosen row in finalAges.
                String age = finalAges.get(options1);
                // Boundary entries are shown with display text but stored with different values.
                // For example, picking the entry equal to min_age_default stores the min_age
                // string instead. Every other entry is stored as shown.
                if (age.equals(activity.getResources().getString(ResourceIds.StringIds.min_age_default))) {
                    selectedAge = activity.getResources().getString(ResourceIds.StringIds.min_age);
                } else if (age.equals(activity.getResources().getString(ResourceIds.StringIds.girl_max_age_default))) {
                    selectedAge = activity.getResources().getString(ResourceIds.StringIds.girl_max_age);
                } else if (age.equals(activity.getResources().getString(ResourceIds.StringIds.boy_max_age_default))) {
                    selectedAge = activity.getResources().getString(ResourceIds.StringIds.boy_max_age);
                } else {
                    selectedAge = age;
                }

                // The condition may be null if neither load path has finished; a blank one is
                // created so the choice is not lost.
                if (condition == null) {
                    condition = new SearchContionEntity();
                }
                condition.age = selectedAge;
                // Persists immediately, so the choice survives even if saveCondition is never
                // called.
                SearchConditionPrefs.saveSearchCondition(condition);
                activity.ageText.setText(selectedAge + activity.getResources().getString(ResourceIds.StringIds.age_company));
            }
        });
    }

    /**
     * 显示身高
     */
    public void showHeightPicker(View view) {
        // Same cleanup as the age picker; the shared picker is then rebuilt for heights.
        dismissPickers(optionPicker, cityPicker);

        ArrayList<String> hights = new ArrayList<>();
        if (!StringUtils.isWhitespaceOnly(sex)) {
            // Sex "1" shows girl_height_group with girl_height_default preselected; any other
            // non-blank sex shows the boy list. A blank sex shows nothing.
            if (sex.equals(StringUtils.intToString(1))) {
                hights = toList(activity.getResources().getStringArray(ResourceIds.MiscIds.girl_height_group));
                showOptions(view, hights, optionPicker);
                selectOption(view, hights, activity.getResources().getString(ResourceIds.StringIds.girl_height_default), optionPicker);
            } else {
                hights = toList(activity.getResources().getStringArray(ResourceIds.MiscIds.boy_height_group));
                showOptions(view, hights, optionPicker);
                selectOption(view, hights, activity.getResources().getString(ResourceIds.StringIds.boy_height_default), optionPicker);
            }
        }
        // Title and labels are set even when no list was shown, because the sex was blank.
        optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.search_hight_txt));
        optionPicker.setLabels("");
        final List<String> finalHeights = hights;
        optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String height = finalHeights.get(options1);
                // The listener maps boundaries by sex: "2" uses the boy min and max mappings, and
                // every other value, including "1", uses the girl mappings.
                if (sex.equals("2")) {
                    if (height.equals(activity.getResources().getString(ResourceIds.StringIds.boy_min_height_default))) {
                        selectedHeight = activity.getResources().getString(ResourceIds.StringIds.boy_height_value);
                    } else if (height.equals(activity.getResources().getString(ResourceIds.StringIds.boy_max_height_default))) {
                        selectedHeight = activity.getResources().getString(ResourceIds.StringIds.boy_height_xvalue);
                    } else {
                        selectedHeight = height;
                    }
                } else {
                    // For example, if the chosen text equals girl_min_height_default, the stored
                    // value becomes girl_height_value; non-boundary heights are stored as shown.
                    if (height.equals(activity.getResources().getString(ResourceIds.StringIds.girl_min_height_default))) {
                        selectedHeight = activity.getResources().getString(ResourceIds.StringIds.girl_height_value);
                    } else if (height.equals(activity.getResources().getString(ResourceIds.StringIds.girl_max_height_default))) {
                        selectedHeight = activity.getResources().getString(ResourceIds.StringIds.girl_height_xvalue);
                    } else {
                        selectedHeight = height;
                    }
                }
                // The label is updated before the condition here, the reverse of the age listener;
                // both end with the value saved to prefs.
                activity.heightText.setText(selectedHeight + activity.getResources().getString(ResourceIds.StringIds.height_company));
                if (condition == null) {
                    condition = new SearchContionEntity();
                }
                condition.height = selectedHeight;
                SearchConditionPrefs.saveSearchCondition(condition);
            }
        });
    }

    /**
     * 显示婚姻状态
     */
    public void showMarriagePicker(View view) {
        // Each enum picker follows the same steps: dismiss, load options, set title and
        // preselection, then install a listener that writes one integer field.
        dismissPickers(optionPicker, cityPicker);
        // Options come from the enum list keyed "marriageStatus2", while renderCondition resolves
        // stored values under "marriageStatus".
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "marriageStatus2", optionPicker);
        // With no options the picker gets no title or listener, so a listener from a previous
        // picker stays installed on the shared picker.
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.search_marriage_state_txt));
            optionPicker.setLabels("");
            // An empty default string is passed as the preselection, unlike education, which
            // passes education_default.
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes the same list the wheel was filled from, captured as final.
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.marriageText.setText(systemParams.getEnumName());
                        }

                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        // A blank enum value keeps the previous marriageStatus, yet the condition
                        // is still saved. Integer.parseInt expects the value to be numeric text,
                        // so "3" is stored as 3.
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.marriageStatus = Integer.parseInt(systemParams.getEnumValue());
                        }
                        // Saved even when only the label changed, so prefs always reflect the
                        // in-memory filter.
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示收入
     */
    public void showIncomePicker(View view) {
        // This picker shows the shared window directly, anchored bottom-right with a -10,-10
        // offset, before the columns are filled.
        dismissPickers(optionPicker, cityPicker);
        optionPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);

        // The same income list feeds both columns, giving a lower bound and an upper bound.
        final ArrayList<String> incomes = toList(activity.getResources().getStringArray(ResourceIds.MiscIds.incom_group));
        // Two columns are built from one list; the listener receives one index per column.
        showOptionPairs(view, incomes, incomes, optionPicker);
        optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.data_income));
        optionPicker.setLabels(activity.getResources().getString(ResourceIds.StringIds.popupwindow_labels));
        // Both wheels are positioned on the min_income_default and max_income_default entries.
        selectRange(view, incomes, activity.getResources().getString(ResourceIds.StringIds.min_income_default),
                activity.getResources().getString(ResourceIds.StringIds.max_income_default), optionPicker);

        optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int first, int second, int options3) {
                // first and second are indexes into the same list, one per column.
                String income1 = incomes.get(first);
                String income2 = incomes.get(second);
                // The bounds are compared as integers. For example, 3000 and 5000 are accepted and
                // stored as "3000-5000", while 5000 and 3000 only show the income_err toast. Equal
                // values pass.
                if (Integer.parseInt(income1) <= Integer.parseInt(income2)) {
                    activity.incomeText.setText(income1 + "-" + income2 + activity.getResources().getString(ResourceIds.StringIds.income_company));
                    if (condition == null) {
                        condition = new SearchContionEntity();
                    }
                    // The wage is kept as "low-high" text; renderCondition appends the income unit
                    // to it and saveCondition sends it as is.
                    condition.wage = income1 + "-" + income2;
                    SearchConditionPrefs.saveSearchCondition(condition);
                } else {
                    // A rejected range leaves both the label and the stored wage unchanged.
                    ToastUtils.showToast(activity, activity.getResources().getString(ResourceIds.StringIds.income_err));
                }
            }
        });
    }

    /**
     * 显示受教育程度
     */
    public void showEducationPicker(View view) {
        // Same flow as the marriage picker, using the "educationLevel" enum list.
        dismissPickers(optionPicker, cityPicker);
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "educationLevel", optionPicker);
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.data_educationLevel));
            optionPicker.setLabels("");
            // Preselects education_default; the other enum pickers pass an empty default.
            selectEnumOption(view, options, activity.getResources().getString(ResourceIds.StringIds.education_default), optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.educationText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        // The parsed value is what renderCondition later resolves under
                        // "educationLevel".
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.educationLevel = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }


    /**
     * 显示城市
     */
    public void showCityPicker(View view) {
        // The dismiss call receives the previous city picker, if any, before it is replaced below.
        dismissPickers(optionPicker, cityPicker);
        // A fresh picker is built on each call from the session's province data and stored in the
        // field, so later dismiss calls can reach it.
        cityPicker = new CityPickerView(activity, UserSession.getInstance().loadProvinces());
        cityPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.activity_person_data_adress));
        // Shown at the same bottom-right position and offset as the option pickers.
        cityPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        cityPicker.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
            @Override
            public void onCitySelect(int city, String cityName, int province) {
                // The province name is resolved from the ids; the picker supplies the city name
                // directly.
                CityEntity cityEntity = UserSession.getInstance().findCityByIds(province, city);
                if (cityEntity != null) {
                    activity.cityText.setText(cityEntity.provenceName + " " + cityName);
                } else {
                    // If the ids do not resolve, only the city name is shown, without a province
                    // prefix.
                    activity.cityText.setText(cityName);
                }
                if (condition == null) {
                    condition = new SearchContionEntity();
                }
                // Both ids are stored together; renderCondition shows a city only when both are
                // non-zero.
                condition.city = city;
                condition.province = province;
                SearchConditionPrefs.saveSearchCondition(condition);
            }
        });
    }

    /**
     * 显示住房条件
     */
    public void showRoomPicker(View view) {
        // Same flow as the marriage picker, using the "hasRoom_personal" list; the value lands in
        // condition.hasRoom.
        dismissPickers(optionPicker, cityPicker);
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "hasRoom_personal", optionPicker);
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.data_hasRoom));
            optionPicker.setLabels("");
            // Empty default, so the wheel starts at whatever the helper chooses for no match.
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.hasRoomText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        // This is the value renderCondition resolves under "hasRoom_personal" when
                        // the 1004 role is enabled.
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.hasRoom = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示车的信息
     */
    public void showCarPicker(View view) {
        // Same flow for "hasCar_personal"; this method does not check the VIP role itself.
        dismissPickers(optionPicker, cityPicker);
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "hasCar_personal", optionPicker);

        // An empty or null list means no title, preselection or listener is set for this call.
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.data_hasCar));
            optionPicker.setLabels("");
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.hasCarText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.hasCar = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示约会目的
     */
    public void showDatingPurposePicker(View view) {
        // Unlike the room and car pickers, the four dating pickers show the window directly before
        // loading options.
        dismissPickers(optionPicker, cityPicker);
        // The window is already visible when options load, so with an empty list it stays open
        // with its earlier content.
        optionPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "dating_purpose", optionPicker);
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.date_purpose));
            optionPicker.setLabels("");
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.purposeText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        // Stored as an integer that renderCondition resolves under
                        // "dating_purpose".
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.datingPurpose = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示恋爱观
     */
    public void showIndulgedPicker(View view) {
        // Same flow for the "indulged" list, which is shown in the view-of-love row.
        dismissPickers(optionPicker, cityPicker);
        optionPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Its value is written to condition.indulged and resolved under the same key when
        // rendering.
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "indulged", optionPicker);
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.date_view_of_love));
            optionPicker.setLabels("");
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.viewOfLoveText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.indulged = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示第一次约会地点
     */
    public void showMeetPlacePicker(View view) {
        // Same flow for "meet_place", which fills the firstDoText row.
        dismissPickers(optionPicker, cityPicker);
        optionPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Its value is written to condition.meetPlace.
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "meet_place", optionPicker);
        if (options != null && options.size() > 0) {
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.date_first_do));
            optionPicker.setLabels("");
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.firstDoText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.meetPlace = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 显示心动地点
     */
    public void showLovePlacePicker(View view) {
        // Same flow for "love_place"; the row can be hidden by the love_place_switch_key switch in
        // renderCondition.
        dismissPickers(optionPicker, cityPicker);
        optionPicker.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Its value is written to condition.lovePlace and sent by saveCondition when non-zero.
        final List<SystemParamsEnumEntity> options = loadEnumOptions(view, "love_place", optionPicker);
        if (options != null && options.size() > 0) {
            // The title reuses the lovePlace_default string.
            optionPicker.getTitleView().setText(activity.getResources().getString(ResourceIds.StringIds.lovePlace_default));
            optionPicker.setLabels("");
            selectEnumOption(view, options, "", optionPicker);
            optionPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    SystemParamsEnumEntity systemParams = options.get(options1);
                    if (systemParams != null) {
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumName())) {
                            activity.loveAddressText.setText(systemParams.getEnumName());
                        }
                        if (condition == null) {
                            condition = new SearchContionEntity();
                        }
                        if (!StringUtils.isWhitespaceOnly(systemParams.getEnumValue())) {
                            condition.lovePlace = Integer.parseInt(systemParams.getEnumValue());
                        }
                        SearchConditionPrefs.saveSearchCondition(condition);
                    }
                }
            });
        }
    }

    /**
     * 保存查找条件
     */
    public void saveCondition() {
        // Reads the persisted copy rather than the field; every picker and reset saves to prefs,
        // so the latest edits are included.
        SearchContionEntity condition = SearchConditionPrefs.getSearchCondition();
        HashMap<String, String> params = new HashMap<>();
        // The nickname and sex are always sent, even when nickName is null because renderCondition
        // never ran.
        params.put("a52", nickName);
        // Sex comes from the field, so it follows the session value captured in renderCondition,
        // or "1" by default.
        params.put("a69", sex);
        // If nothing was ever persisted, only the nickname and sex are sent.
        if (condition != null) {
            if (condition.id != null) {
                params.put("a34", condition.id + "");
            }
            // Integer fields are sent only when non-zero, matching the zero-means-unset rule used
            // when rendering.
            if (condition.city != 0) {
                params.put("a9", condition.city + "");
            }
            if (condition.province != 0) {
                params.put("a67", condition.province + "");
            }
            if (condition.educationLevel != 0) {
                params.put("a19", condition.educationLevel + "");
            }
            if (condition.marriageStatus != 0) {
                params.put("a46", condition.marriageStatus + "");
            }
            if (condition.hasCar != 0) {
                params.put("a29", condition.hasCar + "");
            }
            if (condition.hasRoom != 0) {
                params.put("a32", condition.hasRoom + "");
            }
            if (condition.profession != 0) {
                params.put("a62", condition.profession + "");
            }
            if (condition.datingPurpose != 0) {
                params.put("a194", condition.datingPurpose + "");
            }

            if (condition.indulged != 0) {
                params.put("a195", condition.indulged + "");
            }
            if (condition.meetPlace != 0) {
                params.put("a196", condition.meetPlace + "");
            }
            if (condition.lovePlace != 0) {
                params.put("a197", condition.lovePlace + "");
            }
            // Text fields are sent only when non-blank; wage goes as "low-high", and age and
            // height as the mapped values from the pickers.
            if (!StringUtils.isWhitespaceOnly(condition.wage)) {
                params.put("a85", condition.wage);
            }
            if (!StringUtils.isWhitespaceOnly(condition.age)) {
                params.put("a1", condition.age);
            }
            if (!StringUtils.isWhitespaceOnly(condition.height)) {
                params.put("a33", condition.height);
            }
        }

        // Posted to the save service, with 2 as the request's second argument like the fetch.
        NetWorkRequetParams netWorkParam = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("search_condition_save"), 2,
                params);
        // The result screen opens in both outcomes; only a successful response updates the stored
        // id.
        sendRequest(netWorkParam, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AlterConditionRsp response, int id) {
                handleSaveResponse(response, id);
            }

            public void handleSaveResponse(AlterConditionRsp response, int id) {
                // Here the base callback runs before the local handling, the reverse of
                // requestCondition.
                super.onResponse(response, id);
                // On success the returned id is kept in both conditionId and the field, so later
                // saves and resets refer to the same record.
                if (response.isSucc()) {
                    conditionId = response.getBody().id;
                    // The field may be null if this screen never loaded or edited a filter; a
                    // blank one is made to carry the id.
                    if (SearchConditionPresenter.this.condition == null) {
                        SearchConditionPresenter.this.condition = new SearchContionEntity();
                    }
                    SearchConditionPresenter.this.condition.id = response.getBody().id;
                    // The field, not the local copy read above, is written back to prefs with the
                    // new id.
                    SearchConditionPrefs.saveSearchCondition(SearchConditionPresenter.this.condition);
                }
                // Runs whether or not the response succeeded.
                openSearchResult();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request still opens the results, which then use whatever filter is
                // stored.
                openSearchResult();
            }
        });
    }
}
