/*
 * Fills a profile fragment from a JSON user record passed in its arguments and plays that user's
 * voice clip on demand. loadUserData parses the record, then binds the personal fields, the
 * LoveInfo fields into the choose* views and the voice entry, hiding each row whose value is
 * missing or cannot be resolved. Location rows try a chain of sources chosen by user type, and the
 * localized secret text is the last resort. A tap on the voice control is gated by a per-profile
 * count from YSDaoMaster: a dialog either launches OpenVipActivity or records the view and plays.
 * Clips are cached in the app's external "voice" directory, downloaded on first use, and played
 * with a looping frame animation.
 */
package braberio.renvefen.com.mine.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.File;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.LoveInfo;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.UserVoiceEntity;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.UserInforQueryEntity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.UserBasicDataFragment;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.util.StringUtils;

public class UserPagePresenter extends NetworkComponent {

    private UserBasicDataFragment fragment;
    /**
     * Set in loadUserData and read by bindLoveInfo to pick its location source, so it must be
     * assigned before bindLoveInfo runs.
     */
    private UserInfo userInfo;
    /**
     * Kept by bindUserVoice so that toggleVoice can derive the cache file name and the download
     * URL.
     */
    private UserVoiceEntity userVoice;
    private UserInforQueryEntity userBasicInfo;

    /**
     * Created lazily in playVoice. releaseVoice nulls it, while stopVoice only releases it.
     */
    private AudioPlayer voicePlayer;
    /**
     * Absolute path of the last clip played, taken from the cache or from a finished download.
     */
    private String voiceFilePath;
    /**
     * A single dialog instance that every showVipDialog call reuses.
     */
    private PromptDialog loadingDialog;
    /**
     * Used in dialog text. Whenever arguments exist it is replaced by the userPagerVipLable
     * argument, and becomes null if that key is absent.
     */
    private String vipLabel = "普通用户";
    /**
     * Profile id from the arguments. onVoiceClick and the dialog parse it with Long.parseLong, so
     * it must hold a decimal number.
     */
    private String pagerId;
    /**
     * Background animation of the voice image while a clip plays; null when stopped.
     */
    private AnimationDrawable voiceAnimation;

    public UserPagePresenter(UserBasicDataFragment userBasicDataFragment) {
        this.fragment = userBasicDataFragment;
    }

    public void loadUserData() {
        // The description container depends only on the session's hasVipNum1013 flag, not on the
        // profile being shown.
        if(UserSession.getInstance().hasVipNum1013()){
            fragment.describeContainer.setVisibility(View.GONE);
        }else{
            fragment.describeContainer.setVisibility(View.VISIBLE);
        }
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            String infoString = bundle.getString("user_basic_date");
            // The record arrives as a JSON string under user_basic_date. Without arguments
            // userBasicInfo stays null and nothing below is bound.
            userBasicInfo = JSON.parseObject(infoString, UserInforQueryEntity.class);
            pagerId = bundle.getString("userPagerId");
            vipLabel = bundle.getString("userPagerVipLable");
        }

        if(userBasicInfo!=null){
            userInfo = userBasicInfo.getUserInfo();
            if(userInfo != null) {
                // purposeLayout is only ever made visible, here for a real description and below
                // for a voice URL; neither path hides it.
                if(!StringUtils.isWhitespaceOnly(userInfo.getDescribe())
                        && !userInfo.getDescribe().equals(fragment.getString(MineResources.StringIds.secret))) {
                    fragment.purposeLayout.setVisibility(View.VISIBLE);
                }
                // userInfo is assigned before bindLoveInfo runs, because bindLoveInfo reads it for
                // the location rows.
                bindUserInfo(userInfo);
            }

            if(userBasicInfo.getLoveInfo() != null) {
                bindLoveInfo(userBasicInfo.getLoveInfo());
            }else{
                // With no LoveInfo, the location row shows the secret text and every other choose
                // row is hidden.
                fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                fragment.chooseAgeLayout.setVisibility(View.GONE);
                fragment.chooseHeightLayout.setVisibility(View.GONE);
                fragment.chooseIncomeLayout.setVisibility(View.GONE);
                fragment.chooseEducationLevelLayout.setVisibility(View.GONE);
            }

            // voiceLayout is hidden when there is no voice entry; bindUserVoice also hides it when
            // the entry's URL is blank.
            if(userBasicInfo.userVoice != null){
                if(!StringUtils.isWhitespaceOnly(userBasicInfo.userVoice.getUrl())) {
                    fragment.purposeLayout.setVisibility(View.VISIBLE);
                }
                bindUserVoice(userBasicInfo.userVoice);
            }else {
                fragment.voiceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes each personal field to its text view or hides its row. Rows are only hidden here,
     * never shown again, so a later call cannot bring a row back.
     */
    public void bindUserInfo(UserInfo entity) {
        //宣言
        if (!StringUtils.isWhitespaceOnly(entity.getDescribe())) {
            // A description equal to the localized secret string is treated like a blank one and
            // hides the row.
            if (!entity.getDescribe().equals(fragment.getString(MineResources.StringIds.secret))) {
                fragment.describeText.setText(StringUtils.toHalfWidth(entity.getDescribe()));
            }else{
                fragment.describeLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.describeLayout.setVisibility(View.GONE);
        }

        //年龄
        if (entity.getAge() != null && entity.getAge() > 0) {
            // Age must be present and positive; a null or a 0 hides the row.
            fragment.ageText.setText(entity.getAge() + fragment.getResources().getString(MineResources.StringIds.age_company));
        } else {
            fragment.ageLayout.setVisibility(View.GONE);
        }

        //居住地是否显示
        if (entity.getUserType() != null && entity.getUserType() == 5) {
            // The location source depends on user type. Type 5 uses the session's own city and
            // province names, or failing that the session user's ids. Type 2 uses only this
            // profile's ids. Any other type tries this profile's ids, then its point ids. Each
            // chain ends at the secret text.
            if(!StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName()) && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getProvinceName())){
                // Equal names are shown once: province A with city A gives "A", and province A
                // with city B gives "A B".
                if (UserSession.getInstance().getCityName().equals(UserSession.getInstance().getProvinceName())) {
                    fragment.addressText.setText(UserSession.getInstance().getCityName());
                } else {
                    fragment.addressText.setText(UserSession.getInstance().getProvinceName() + " " + UserSession.getInstance().getCityName());
                }
            }else{
                if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getProvince() != null && UserSession.getInstance().getUserInfo().getCity() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds((int) UserSession.getInstance().getUserInfo().getProvince(), (int) UserSession.getInstance().getUserInfo().getCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.addressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.addressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            }
        } else {
            if (entity.getUserType() != null && entity.getUserType() == 2) {
                //判断当前用户的城市
                if (entity.getProvince() != null && entity.getCity() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getProvince(), entity.getCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.addressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.addressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            } else {
                if (entity.getProvince() != null && entity.getCity() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getProvince(), entity.getCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.addressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.addressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else if (entity.getPointCity() != null && entity.getPointProvince() != null) {
                    // Point ids are tried only when the profile's own province or city is null,
                    // not when their lookup fails.
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getPointProvince(), entity.getPointCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.addressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.addressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.addressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            }
        }

        //身高
        if (entity.getHeight() != null) {
            // Height and weight get no range check; any non-null value is shown with its unit
            // suffix.
            fragment.heightText.setText(entity.getHeight() + fragment.getResources().getString(MineResources.StringIds.height_company));
        } else {
            fragment.heightLayout.setVisibility(View.GONE);
        }

        //体重
        if (entity.getWeight() != null) {
            fragment.weightText.setText(entity.getWeight() + fragment.getResources().getString(MineResources.StringIds.weight_company));
        } else {
            fragment.weightLayout.setVisibility(View.GONE);
        }

        //公开学历
        if (entity.getEducationLevel() != null) {
            // Coded fields are resolved through session enums by category and value string. An
            // unknown value or a blank name hides the row rather than showing the raw code.
            SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByValue("educationLevel_personal", entity.getEducationLevel() + "");
            if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                fragment.educationLevelText.setText(enumEntity.getEnumName());
            } else {
                fragment.educationLevelLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.educationLevelLayout.setVisibility(View.GONE);
        }

        //职业
        if (entity.getProfession() != null) {
            SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByValue("profession", entity.getProfession() + "");
            if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                fragment.professionText.setText(enumEntity.getEnumName());
            } else {
                fragment.professionLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.professionLayout.setVisibility(View.GONE);
        }

        //公开月收入最大最小
        if (entity.getWageMin() != null && entity.getWageMax() != null) { //最小值和最大值不能为空
            // Both bounds are needed. With min 5 and max 8 the text is "5-8" followed by the
            // income unit.
            fragment.incomeText.setText(entity.getWageMin() + "-" + entity.getWageMax() + fragment.getResources().getString(MineResources.StringIds.income_company));
        } else {
            fragment.incomeLayout.setVisibility(View.GONE);
        }

        //房
        if (entity.getHasRoom() != null) {
            SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByValue("hasRoom_personal", entity.getHasRoom() + "");
            if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                fragment.hasRoomText.setText(enumEntity.getEnumName());
            } else {
                fragment.hasRoomLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.hasRoomLayout.setVisibility(View.GONE);
        }

        //车
        if (entity.getHasCar() != null) {
            SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByValue("hasCar_personal", entity.getHasCar() + "");
            if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                fragment.hasCarText.setText(enumEntity.getEnumName());
            } else {
                fragment.hasCarLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.hasCarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * LoveInfo age, height and wage are strings, so a blank value, not only a null one, hides
     * those rows; education level is resolved through the enum lookup like the personal field.
     */
    private void bindLoveInfo(LoveInfo entity) {
        //choose age Default options
        if (!StringUtils.isWhitespaceOnly(entity.getAge())) {
            fragment.chooseAgeText.setText(entity.getAge() + fragment.getResources().getString(MineResources.StringIds.age_company));
        } else {
            fragment.chooseAgeLayout.setVisibility(View.GONE);
        }

        //居住地是否显示
        if(userInfo != null && userInfo.getUserType() != null && userInfo.getUserType() == 5) {
            // The same type-based chain as bindUserInfo, but keyed on the userInfo field. For
            // types other than 5 and 2 the LoveInfo ids come first, then userInfo's point ids.
            // When userInfo is null, only the LoveInfo ids are tried before the secret text.
            if(!StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName()) && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getProvinceName())){
                if (UserSession.getInstance().getCityName().equals(UserSession.getInstance().getProvinceName())) {
                    fragment.chooseAddressText.setText(UserSession.getInstance().getCityName());
                } else {
                    fragment.chooseAddressText.setText(UserSession.getInstance().getProvinceName() + " " + UserSession.getInstance().getCityName());
                }
            }else{
                if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getProvince() != null && UserSession.getInstance().getUserInfo().getCity() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds((int) UserSession.getInstance().getUserInfo().getProvince(), (int) UserSession.getInstance().getUserInfo().getCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.chooseAddressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.chooseAddressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            }
        }else {
            if (userInfo != null && userInfo.getUserType() != null && userInfo.getUserType() == 2) {
                if (userInfo.getProvince() != null && userInfo.getCity() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(userInfo.getProvince(), userInfo.getCity());
                    if (null != cityEntity && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.chooseAddressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.chooseAddressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            } else {
                if (entity.getCity() != null && entity.getProvince() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getProvince(), entity.getCity());
                    if (cityEntity != null && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.chooseAddressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.chooseAddressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else if (userInfo != null && userInfo.getPointCity() != null && userInfo.getPointProvince() != null) {
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(userInfo.getPointProvince(), userInfo.getPointCity());
                    if (cityEntity != null && !StringUtils.isWhitespaceOnly(cityEntity.provenceName) && !StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        if (cityEntity.provenceName.equals(cityEntity.cityName)) {
                            fragment.chooseAddressText.setText(cityEntity.provenceName);
                        } else {
                            fragment.chooseAddressText.setText(cityEntity.provenceName + " " + cityEntity.cityName);
                        }
                    } else {
                        fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                    }
                } else {
                    fragment.chooseAddressText.setText(fragment.getResources().getString(MineResources.StringIds.secret));
                }
            }
        }

        //choose height Default options
        if (!StringUtils.isWhitespaceOnly(entity.getHeight())) {
            fragment.chooseHeightText.setText(entity.getHeight() + fragment.getResources().getString(MineResources.StringIds.height_company));
        } else {
            fragment.chooseHeightLayout.setVisibility(View.GONE);
        }

        //choose wage Default options
        if (!StringUtils.isWhitespaceOnly(entity.getWage())) {
            fragment.chooseIncomeText.setText(entity.getWage() + fragment.getResources().getString(MineResources.StringIds.income_company));
        } else {
            fragment.chooseIncomeLayout.setVisibility(View.GONE);
        }

        //choose educationLevel Default options
        if (entity.getEducationLevel() != null) {
            SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByValue("educationLevel_personal", entity.getEducationLevel() + "");
            if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                fragment.chooseEducationLevelText.setText(enumEntity.getEnumName());
            } else {
                fragment.chooseEducationLevelLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.chooseEducationLevelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the entry for toggleVoice. It shows the length followed by a ” mark, or the literal
     * 10s when the length is null.
     */
    private void bindUserVoice(UserVoiceEntity entity) {
        userVoice = entity;

        if (entity.getTimeLength() != null) {
            fragment.voiceButtonText.setText(entity.getTimeLength() + "”");
        } else {
            fragment.voiceButtonText.setText("10s");
        }

        // A blank URL hides the whole voice block; otherwise the play control inside it is shown.
        if (StringUtils.isWhitespaceOnly(entity.getUrl())) {
            fragment.voiceLayout.setVisibility(View.GONE);
        } else {
            fragment.playVoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onVoiceClick() {
        // Asks YSDaoMaster how to proceed for this profile id, with level 2 and the session's
        // getVipNum1014 value. A result of -1 shows a dialog whose confirm launches
        // OpenVipActivity. A result of 1 or more shows a dialog with that count, whose confirm
        // records the view. A result of 0 plays or stops at once. Results below -1 do nothing.
        int vipNum = YSDaoMaster.getInstance().canSeeUserType(Long.parseLong(pagerId), 2, UserSession.getInstance().getVipNum1014());
        // Used only in the -1 case, where it is formatted with the label and "0".
        String openVipText = StringUtils.getFormattedString(fragment.getContext(), new String[]{vipLabel, "0"},
                MineResources.StringIds.user_page_dialog_tv);
        String showText = StringUtils.getFormattedString(fragment.getContext(), new String[]{fragment.getString(MineResources.StringIds.user_page_dialog_seeVoice)},
                MineResources.StringIds.user_page_dialog_show_tv);
        if (vipNum == -1) {
            showVipDialog(openVipText, showText, true, 2, fragment.getString(MineResources.StringIds.user_page_dialog_openVip));
        } else if (vipNum >= 1) { //剩余次数
            String refreshText = StringUtils.getFormattedString(fragment.getContext(), new String[]{vipLabel, vipNum + ""},
                    MineResources.StringIds.user_page_dialog_tv);

            showVipDialog(refreshText, showText, false, 2, fragment.getString(MineResources.StringIds.app_action_confirm));
        } else if (vipNum == 0) {
            toggleVoice();
        }
    }

    /**
     * 播放声音
     * @param voiceFilePath
     */
    private void playVoice(String voiceFilePath) {
        // The player and its listener are built once and reused. Completion or an error stops the
        // animation; a pause does not.
        if(voicePlayer == null) {
            voicePlayer = new AudioPlayer();
            voicePlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                @Override
                public void onPlayPaused(int playResultCode, String errMsg) {
                }

                @Override
                public void onPlayCompleted(int playResultCode, String errMsg) {
                    stopVoiceAnimation();
                }

                @Override
                public void onPlayError(int playResultCode, String errMsg) {
                    stopVoiceAnimation();
                }
            });
        }

        // A blank path plays nothing and leaves the animation untouched.
        if (!StringUtils.isWhitespaceOnly(voiceFilePath)) {
            voicePlayer.play(voiceFilePath);
            // Any earlier animation is stopped and reset to frame 0 before the current background
            // is started.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
            }
            // The voice image background must be an AnimationDrawable, or this cast throws.
            // setOneShot(false) loops it until stopVoiceAnimation.
            voiceAnimation = (AnimationDrawable) fragment.voiceImage
                    .getBackground();
            voiceAnimation.setOneShot(false);
            voiceAnimation.start();
        }
    }

    private void toggleVoice() {
        // A tap while a clip plays stops it. releaseVoice drops the player, so the next start
        // builds a new one.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            //停止
            releaseVoice();
        } else {  //开始播放
            if (userVoice != null && !StringUtils.isWhitespaceOnly(userVoice.getUrl())) {
                // The cache name is the text after the last slash, so "x/y/c1.amr" gives "c1.amr".
                // A URL with no slash is used whole, because lastIndexOf returns -1.
                String voiceFileName = userVoice.getUrl().substring(userVoice.getUrl().lastIndexOf("/") + 1, userVoice.getUrl().length());
                File voiceFile = new File(fragment.getActivity().getExternalFilesDir("voice"), voiceFileName);
                // A cached file plays at once; otherwise it is fetched first, and downloadVoice
                // plays it on success.
                if (voiceFile != null && voiceFile.isFile() && voiceFile.exists()) {
                    voiceFilePath = voiceFile.getAbsolutePath();
                    playVoice(voiceFilePath);   //语音开始播放
                } else {
                    File voiceDir = fragment.getActivity().getExternalFilesDir("voice");
                    // getExternalFilesDir can return null when shared storage is unavailable; then
                    // nothing is downloaded or played.
                    if (voiceDir != null) {
                        // This local holds the directory path, not the file path. The field of the
                        // same name is set only once a file exists.
                        String voiceFilePath = voiceDir.getAbsolutePath();
                        downloadVoice(voiceFilePath, voiceFileName, userVoice.getUrl());
                    }
                }
            }
        }
    }

    /**
     * Resets the animation to frame 0 and clears the field, so playVoice does not touch a finished
     * animation.
     */
    private void stopVoiceAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        voiceAnimation = null;
    }

    private void downloadVoice(String savePath, String saveName, String url) {
        // The loading dialog stays up until one of the callbacks dismisses it.
        LoadingDialogHelper.showLoading(fragment.getActivity());
        HttpManager.get()
                .setUrl(url)
                .build()
                .enqueue(new FileDownloadCallback(savePath, saveName) {
                    @Override
                    public void onResponse(Object object, int requestId) {
                        // FileDownloadCallback hands over the saved file as an Object, which is
                        // cast to File here.
                        handleDownloaded((File) object, requestId);
                    }

                    public void handleDownloaded(File result, int requestId) {
                        LoadingDialogHelper.dismissLoading();
                        // A null file dismisses the dialog without playing anything.
                        if (result != null) {
                            voiceFilePath = result.getAbsolutePath();
                            playVoice(voiceFilePath);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only dismisses the loading dialog, with no message and no
                        // retry.
                        LoadingDialogHelper.dismissLoading();
                    }
                });
    }

    /**
     * Shows the shared prompt with tv as its text and show as its content. againVIP chooses
     * between launching OpenVipActivity and recording seeLevel for pagerId; only seeLevel 2 leads
     * on to playback after the confirm.
     */
    private void showVipDialog(String tv, String show, final boolean againVIP, final int seeLevel, String cancelStr) {
        if(loadingDialog == null) {
            loadingDialog = new PromptDialog(fragment.getActivity());
        }
        loadingDialog.showWithCloseButton(tv, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (againVIP) {
                    OpenVipActivity.launch(fragment.getActivity());
                } else {
                    YSDaoMaster.getInstance().updateSeeLevelDB(Long.parseLong(pagerId), seeLevel);
                    if (seeLevel == 2) {
                        toggleVoice();
                    }
                }
            }
            @Override
            public void onCancel() {
            }
        }, false, false, true);
        // The button texts and content are applied after showWithCloseButton, on the same dialog
        // instance.
        loadingDialog.setButtonTexts("", cancelStr);
        loadingDialog.setContentText(show);
    }

    /**
     * Releases the player and stops the animation but keeps the voicePlayer reference, unlike
     * releaseVoice, so playVoice will not build a new player afterwards.
     */
    public void stopVoice(){
        if(voicePlayer != null) {
            voicePlayer.release();
        }
        stopVoiceAnimation();
    }

    /**
     * Pauses, releases and drops the player, and resets the animation to its first frame.
     */
    private void releaseVoice() {
        if (voicePlayer != null) {
            voicePlayer.pause();
            voicePlayer.release();
        }
        // Dropping the reference makes the next playVoice create a fresh player and wire its
        // listener.
        voicePlayer = null;
        stopVoiceAnimation();
    }
    
}
