package braberio.renvefen.com.inbox;

/**
 * Holds int identifiers grouped by kind in nested classes. Each initialized field is a
 * compile-time constant, so javac copies its value into every class that reads it. Changing a
 * number here has no effect on callers compiled earlier until they are recompiled too.
 */
public final class InboxResourceIds {
    /**
     * Each initialized value here is one more than the field before it, apart from the gap noted
     * below, so the numbers follow the field order. The order is plain ASCII order of the names,
     * with upper case before '_' and lower case.
     */
    public static final class StringIds {
        /**
         * 2131427328 is 0x7F0B0000. Every initialized value in this class keeps the upper 16 bits
         * 0x7F0B, and only the low 16 bits count up from 0x0000.
         */
        public static final int about_me_service=2131427328;
        public static final int about_me_title=2131427329;
        public static final int about_me_txt=2131427330;
        public static final int accessibility_content_view=2131427331;
        public static final int account_bt_txt=2131427332;
        public static final int account_title=2131427333;
        public static final int account_title_txt=2131427334;
        public static final int account_tv=2131427335;
        public static final int account_tv_txt_fore=2131427336;
        public static final int account_tv_txt_three=2131427337;
        public static final int account_tv_txt_two=2131427338;
        public static final int active_title=2131427339;
        public static final int activity_person_data_adress=2131427340;
        public static final int activity_person_myself_text=2131427341;
        public static final int age_company=2131427342;
        public static final int age_default=2131427343;
        public static final int album_imageItems_title=2131427344;
        public static final int album_submit_success=2131427345;
        public static final int album_war=2131427346;
        public static final int album_warr=2131427347;
        public static final int alter_describe_success=2131427348;
        public static final int alter_describe_title=2131427349;
        public static final int alter_fail=2131427350;
        public static final int alter_nic_war_five=2131427351;
        public static final int alter_nic_war_fore=2131427352;
        public static final int alter_nic_war_one=2131427353;
        public static final int alter_nic_war_three=2131427354;
        public static final int alter_nic_war_two=2131427355;
        public static final int alter_nickname_title=2131427356;
        public static final int alter_qq_title=2131427357;
        public static final int alter_qq_war=2131427358;
        public static final int alter_success=2131427359;
        public static final int alter_wx_title=2131427360;
        public static final int alter_wx_war=2131427361;
        public static final int app_action_cancel=2131427362;
        public static final int app_action_confirm;
        public static final int app_action_give=2131427364;
        public static final int app_action_login=2131427365;
        public static final int app_action_upload=2131427366;
        /**
         * No field here holds 2131427368. The count goes from this field's 2131427367 straight to
         * 2131427369 on the next line, so a field inserted between them would break the run of +1
         * steps from here on.
         */
        public static final int app_error_login_tips=2131427367;
        /**
         * From here the values sit one above their position in the list because of the skipped
         * 2131427368.
         */
        public static final int app_user_sex_boy=2131427369;
        public static final int app_user_sex_girl=2131427370;
        public static final int be_view_user_no_pic=2131427371;
        public static final int be_view_user_no_simipic=2131427372;
        public static final int bill_nofi=2131427373;
        public static final int binding=2131427374;
        public static final int binding_phone=2131427375;
        public static final int binding_succ_text=2131427376;
        public static final int blood_company=2131427377;
        public static final int boy_height_default=2131427378;
        public static final int boy_height_value=2131427379;
        public static final int boy_height_xvalue=2131427380;
        public static final int boy_max_age=2131427381;
        public static final int boy_max_age_default=2131427382;
        public static final int boy_max_height_default=2131427383;
        public static final int boy_min_height_default=2131427384;
        /**
         * This value is separate from app_action_cancel (2131427362). The two names never share an
         * id, so code that compares ids must use the exact field it means.
         */
        public static final int cancel=2131427385;
        public static final int change=2131427386;
        /**
         * These six names differ only in how many r's they end with. Their ids run 2131427387 to
         * 2131427392 in that order, because a shorter name that is a prefix of a longer one sorts
         * first.
         */
        public static final int changeFee_er=2131427387;
        public static final int changeFee_err=2131427388;
        public static final int changeFee_errr=2131427389;
        public static final int changeFee_errrr=2131427390;
        public static final int changeFee_errrrr=2131427391;
        public static final int changeFee_errrrrr=2131427392;
        public static final int chat_error_check_pms;
        public static final int chat_has_destory_tips=2131427394;
        public static final int chat_msg_assistant_go=2131427395;
        public static final int chat_msg_check_version_tips;
        /**
         * chat_msg_delAll (2131427398) comes before chat_msg_del_msg (2131427399) because 'A'
         * (0x41) sorts before '_' (0x5F). Sorting in any other way would swap their numbers.
         */
        public static final int chat_msg_clean_sendMsg=2131427397;
        public static final int chat_msg_delAll=2131427398;
        public static final int chat_msg_del_msg=2131427399;
        public static final int chat_msg_destroy_tips;
        public static final int chat_msg_dialog_open_sendMsg;
        public static final int chat_msg_dialog_upload_icon;
        public static final int chat_msg_dialog_upload_photo;
        public static final int chat_msg_dialog_upload_tips;
        public static final int chat_msg_dlg_binding_tips=2131427405;
        public static final int chat_msg_dlg_binding_title;
        public static final int chat_msg_dlg_binding_tv;
        public static final int chat_msg_dlg_oneKeyDel;
        public static final int chat_msg_dlg_oneKeyRead;
        public static final int chat_msg_dlg_upload_icon_fails_tips;
        public static final int chat_msg_dlg_upload_icon_status_tips;
        public static final int chat_msg_dlg_upload_icon_tips;
        public static final int chat_msg_free_sendMsg=2131427413;
        public static final int chat_msg_get_msg_tv=2131427414;
        public static final int chat_msg_gift=2131427415;
        public static final int chat_msg_give_msg_tv=2131427416;
        public static final int chat_msg_inputView_destroy=2131427417;
        public static final int chat_msg_inputView_emoji=2131427418;
        public static final int chat_msg_inputView_hint=2131427419;
        public static final int chat_msg_inputView_unLock=2131427420;
        public static final int chat_msg_inputView_video=2131427421;
        public static final int chat_msg_inputView_voice=2131427422;
        public static final int chat_msg_onkey_del=2131427423;
        public static final int chat_msg_onkey_read=2131427424;
        public static final int chat_msg_open_sendMsg=2131427425;
        public static final int chat_msg_rebate_gift_tv;
        public static final int chat_msg_recorder_cancel;
        public static final int chat_msg_recorder_move_cancel;
        public static final int chat_msg_thanks_msg_tv;
        public static final int chat_msg_upApp=2131427430;
        public static final int chat_msg_upApp_tips=2131427431;
        public static final int chat_msg_userDate_wx=2131427432;
        public static final int chat_msg_wxOrqq_dft=2131427433;
        public static final int chat_report_evidence;
        public static final int chat_report_fail;
        public static final int chat_report_limit_photo;
        public static final int chat_report_reason;
        public static final int chat_report_submited=2131427438;
        public static final int chat_report_success_msg_1=2131427439;
        public static final int chat_report_success_msg_2=2131427440;
        public static final int chat_title_dialog_upload;
        public static final int chat_title_inbox;
        public static final int chat_title_report_user;
        public static final int check_updates_txt=2131427444;
        public static final int choose_condition_title=2131427445;
        /**
         * chumo_msg_checkPms_again_tips (2131427446) precedes chumo_msg_checkPms_tips (2131427447)
         * because 'a' sorts before 't' at the first point where the names differ.
         */
        public static final int chumo_msg_checkPms_again_tips=2131427446;
        public static final int chumo_msg_checkPms_tips=2131427447;
        public static final int chumo_msg_getGiftMsg_tips=2131427448;
        public static final int chumo_msg_getImgMsg_tips=2131427449;
        public static final int chumo_msg_getSiMiImgMsg_tips=2131427450;
        public static final int chumo_msg_getVideoMsg_tips=2131427451;
        public static final int chumo_msg_getVoiceMsg_tips=2131427452;
        public static final int chumo_msg_lock_msg=2131427453;
        public static final int chumo_msg_lock_reply=2131427454;
        public static final int chumo_msg_lock_send=2131427455;
        public static final int chumo_msg_msg=2131427456;
        public static final int chumo_msg_upload_icon=2131427457;
        public static final int chumo_msg_upload_icon_fromAlbum=2131427458;
        public static final int chumo_msg_upload_icon_skip=2131427459;
        public static final int chumo_msg_userLove_tips=2131427460;
        public static final int chumo_msg_userVersion_tips=2131427461;
        public static final int chumo_msg_wel_bottom=2131427462;
        public static final int clear_cache_txt=2131427463;
        public static final int creat_ordering_txt=2131427464;
        public static final int data_educationLevel=2131427465;
        public static final int data_hasCar=2131427466;
        public static final int data_hasRoom=2131427467;
        public static final int data_income=2131427468;
        public static final int data_professional=2131427469;
        public static final int data_weight=2131427470;
        public static final int date_age=2131427471;
        public static final int date_age_default=2131427472;
        public static final int date_first_address=2131427473;
        public static final int date_first_do=2131427474;
        public static final int date_height_default=2131427475;
        public static final int date_nick_name=2131427476;
        public static final int date_purpose=2131427477;
        public static final int date_qq=2131427478;
        public static final int date_sex=2131427479;
        public static final int date_view_of_love=2131427480;
        public static final int date_wx=2131427481;
        public static final int day=2131427482;
        public static final int describe_war=2131427483;
        public static final int describe_warr=2131427484;
        public static final int dialog_alter_album=2131427485;
        public static final int dialog_alter_camera=2131427486;
        public static final int dialog_confirm_text=2131427487;
        public static final int dialog_message_text=2131427488;
        public static final int dialog_title=2131427489;
        public static final int dialog_title_text=2131427490;
        public static final int dis_company;
        public static final int dismiss_pwd_txt=2131427492;
        public static final int download_progress=2131427493;
        public static final int download_success=2131427494;
        public static final int editHint_tv=2131427495;
        public static final int education_default=2131427496;
        public static final int exchange_fee=2131427497;
        public static final int exchange_success=2131427498;
        public static final int exchange_tv=2131427499;
        public static final int exit_dialog_tv=2131427500;
        public static final int exit_txt=2131427501;
        public static final int find_app_title=2131427502;
        public static final int find_code_hint=2131427503;
        public static final int find_msg_vchat_tips=2131427504;
        public static final int find_new_version=2131427505;
        public static final int find_phone_hint=2131427506;
        public static final int find_title_vchat=2131427507;
        public static final int finish;
        public static final int focus_btu_text=2131427509;
        public static final int focus_txt=2131427510;
        public static final int focus_txt_openVip=2131427511;
        public static final int framework_error_check_pms_camera_tips=2131427512;
        public static final int framework_error_check_pms_sdk_tips=2131427513;
        public static final int framework_error_open_camera_tips=2131427514;
        public static final int framework_error_open_photo_tips=2131427515;
        public static final int framework_error_recoder_tips=2131427516;
        public static final int framework_error_tipbubble_tips=2131427517;
        public static final int framework_error_uploadfile_tips=2131427518;
        public static final int framework_msg_dlg_chatRecordClean_tv=2131427519;
        public static final int framework_msg_dlg_chatRecordMove_tv=2131427520;
        public static final int framework_msg_dlg_chatRecord_tv=2131427521;
        public static final int framework_msg_dlg_chatVideo_tv=2131427522;
        public static final int framework_msg_dlg_load_tv=2131427523;
        public static final int framework_msg_load_again_tv=2131427524;
        public static final int framework_msg_load_failed_tv=2131427525;
        public static final int framework_msg_loading_dialog=2131427526;
        public static final int framework_msg_location_tips=2131427527;
        public static final int framework_msg_vip_lable=2131427528;
        public static final int getsmscode=2131427529;
        public static final int gift=2131427530;
        public static final int gift_action_buy=2131427531;
        public static final int gift_action_give_suc=2131427532;
        public static final int gift_apply_exchange_fail=2131427533;
        public static final int gift_apply_exchange_succ=2131427534;
        public static final int gift_bill_no_sel_hint=2131427535;
        public static final int gift_bill_phone_hint=2131427536;
        public static final int gift_charm_value=2131427537;
        public static final int gift_coupon_exchange=2131427538;
        public static final int gift_error_account_exception=2131427539;
        public static final int gift_error_bill_exchange_tips=2131427540;
        public static final int gift_error_exchange_tips=2131427541;
        /**
         * The suffixes one, tree and two take 2131427542, 2131427543 and 2131427544 in that order.
         * "tr" sorts before "tw", so tree lands between the other two.
         */
        public static final int gift_error_exchange_tips_one=2131427542;
        public static final int gift_error_exchange_tips_tree=2131427543;
        public static final int gift_error_exchange_tips_two=2131427544;
        public static final int gift_error_phone_bind=2131427545;
        public static final int gift_exchange_allMoney=2131427546;
        public static final int gift_exchange_money=2131427547;
        public static final int gift_exchange_record=2131427548;
        public static final int gift_exchange_rule=2131427549;
        public static final int gift_exchange_submit=2131427550;
        public static final int gift_label_meili_value=2131427551;
        public static final int gift_mine_diamond=2131427552;
        public static final int gift_msg_company=2131427553;
        public static final int gift_msg_count_five=2131427554;
        public static final int gift_msg_count_one=2131427555;
        public static final int gift_msg_count_ten=2131427556;
        public static final int gift_msg_count_three=2131427557;
        public static final int gift_msg_coupon=2131427558;
        public static final int gift_msg_coupon_explain=2131427559;
        public static final int gift_msg_edit_num=2131427560;
        public static final int gift_msg_exchange_ali_text=2131427561;
        public static final int gift_msg_exchange_byBill=2131427562;
        public static final int gift_msg_exchange_byWx=2131427563;
        public static final int gift_msg_gift_dft=2131427564;
        public static final int gift_msg_gift_down=2131427565;
        public static final int gift_msg_go_pay=2131427566;
        public static final int gift_msg_haveGift=2131427567;
        public static final int gift_msg_inputmoney_hint=2131427568;
        public static final int gift_msg_max_send=2131427569;
        public static final int gift_msg_need_money=2131427570;
        public static final int gift_msg_no_rest=2131427571;
        public static final int gift_msg_no_select=2131427572;
        public static final int gift_msg_payType_ali=2131427573;
        public static final int gift_msg_payType_wx=2131427574;
        public static final int gift_msg_payType_yinlian=2131427575;
        public static final int gift_msg_record_empty=2131427576;
        public static final int gift_msg_record_fail_tips=2131427577;
        public static final int gift_msg_record_fails=2131427578;
        public static final int gift_msg_record_finish=2131427579;
        public static final int gift_msg_record_money_fail=2131427580;
        public static final int gift_msg_record_not_grant=2131427581;
        public static final int gift_msg_record_zfbfails=2131427582;
        public static final int gift_msg_wx_exchange_course=2131427583;
        public static final int gift_msg_zfb_account=2131427584;
        public static final int gift_msg_zfb_account_input_empty_error=2131427585;
        public static final int gift_msg_zfb_account_input_error=2131427586;
        public static final int gift_msg_zfb_account_name_empty_error=2131427587;
        public static final int gift_msg_zfb_name=2131427588;
        public static final int gift_no_package_msg=2131427589;
        public static final int gift_package=2131427590;
        public static final int gift_receiver_no_data=2131427591;
        public static final int gift_recharge=2131427592;
        public static final int gift_response_dialog_btn;
        public static final int gift_send_no_data=2131427594;
        public static final int gift_submit_loading=2131427595;
        public static final int gift_title_bill=2131427596;
        public static final int gift_title_exchange_count=2131427597;
        public static final int gift_title_exchange_progress=2131427598;
        public static final int gift_title_exchange_rule=2131427599;
        public static final int gift_title_exchange_time=2131427600;
        public static final int gift_title_zfb=2131427601;
        public static final int gift_today_exchange_todayMoney=2131427602;
        public static final int gift_wx_exchange=2131427603;
        public static final int gift_wx_input_exchange_value_hint=2131427604;
        public static final int gift_zfb_input_hint=2131427605;
        public static final int gift_zfb_name=2131427606;
        public static final int girl_height_default=2131427607;
        public static final int girl_height_value=2131427608;
        public static final int girl_height_xvalue=2131427609;
        public static final int girl_max_age=2131427610;
        public static final int girl_max_age_default=2131427611;
        public static final int girl_max_height_default=2131427612;
        public static final int girl_min_height_default=2131427613;
        public static final int give_month=2131427614;
        public static final int height_company=2131427615;
        public static final int hours=2131427616;
        public static final int img_code_null=2131427617;
        public static final int inbox_msg_chat_allure_tips=2131427618;
        public static final int inbox_msg_chat_charm;
        public static final int inbox_msg_chat_diamondstab;
        public static final int inbox_msg_chat_qqtab=2131427621;
        public static final int inbox_msg_chat_tab=2131427622;
        public static final int inbox_msg_chat_top_tips;
        /**
         * The _cheater name sorts directly after inbox_msg_chat_top_tips because that name is a
         * prefix of it. It takes 2131427624, which is 0x7F0B0128.
         */
        public static final int inbox_msg_chat_top_tips_cheater=2131427624;
        public static final int inbox_msg_chat_wxtab=2131427625;
        public static final int inbox_msg_dlg_getMsgPackage;
        public static final int inbox_msg_netWork_fail=2131427627;
        public static final int inbox_msg_noMsg=2131427628;
        public static final int inbox_msg_sayHi_tab=2131427629;
        public static final int income_company=2131427630;
        public static final int income_err=2131427631;
        public static final int isOpen_tv=2131427632;
        public static final int load_more_war=2131427633;
        public static final int login_btn_again=2131427634;
        public static final int login_error_login_fail=2131427635;
        public static final int login_error_login_fail_tips=2131427636;
        public static final int login_error_register_age_wrong=2131427637;
        public static final int login_error_register_noNetWork=2131427638;
        public static final int login_error_resetCode_tips=2131427639;
        public static final int login_error_resetPwd_tips=2131427640;
        public static final int login_error_wxLogin_tips=2131427641;
        public static final int login_msg_account_empty_tips=2131427642;
        public static final int login_msg_account_hint=2131427643;
        public static final int login_msg_account_login=2131427644;
        public static final int login_msg_check_locationPsm_tips=2131427645;
        public static final int login_msg_dlg_leftTv=2131427646;
        public static final int login_msg_dlg_rightTv=2131427647;
        public static final int login_msg_dlg_tips=2131427648;
        public static final int login_msg_forget_pwd=2131427649;
        public static final int login_msg_getUserInfo_tips=2131427650;
        public static final int login_msg_loginAccount_tips=2131427651;
        public static final int login_msg_login_tips=2131427652;
        public static final int login_msg_no_netWork_tips=2131427653;
        public static final int login_msg_oneKey_reg=2131427654;
        public static final int login_msg_pwd_empty_tips=2131427655;
        public static final int login_msg_qq_login=2131427656;
        public static final int login_msg_register_age_empty_tips=2131427657;
        public static final int login_msg_register_age_hint=2131427658;
        public static final int login_msg_register_age_tips=2131427659;
        public static final int login_msg_register_boy=2131427660;
        public static final int login_msg_register_choose_sex=2131427661;
        public static final int login_msg_register_girl=2131427662;
        public static final int login_msg_register_sex_tips=2131427663;
        public static final int login_msg_register_suc=2131427664;
        public static final int login_msg_register_tips=2131427665;
        public static final int login_msg_resetPwd_input_pwd=2131427666;
        public static final int login_msg_resetPwd_input_pwdAgain=2131427667;
        public static final int login_msg_resetPwd_input_wrong=2131427668;
        public static final int login_msg_resetPwd_reset_code=2131427669;
        public static final int login_msg_resetPwd_send_code=2131427670;
        public static final int login_msg_resetPwd_timp=2131427671;
        public static final int login_msg_user_removed=2131427672;
        public static final int login_msg_wx_login=2131427673;
        public static final int login_time=2131427674;
        public static final int login_title_resetPwd=2131427675;
        public static final int lovePlace_default=2131427676;
        public static final int max_income_default=2131427677;
        public static final int min_age=2131427678;
        public static final int min_age_default=2131427679;
        public static final int min_income_default=2131427680;
        public static final int min_title=2131427681;
        public static final int mine_account_error=2131427682;
        public static final int mine_action_close_notice=2131427683;
        public static final int mine_action_dlg_bindingPhone=2131427684;
        public static final int mine_action_open_notice=2131427685;
        public static final int mine_deposit_hint_1=2131427686;
        public static final int mine_deposit_hint_2=2131427687;
        public static final int mine_deposit_info_h5=2131427688;
        public static final int mine_deposit_msg_delete_hint=2131427689;
        public static final int mine_deposit_msg_edit_hint=2131427690;
        public static final int mine_deposit_msg_result_error=2131427691;
        public static final int mine_deposit_msg_submit_succ_1=2131427692;
        /**
         * This is the highest string value shown: 2131427693, or 0x7F0B016D. It is 365 steps above
         * the first value, about_me_service. Every value in the class fits in a positive int with
         * the sign bit clear.
         */
        public static final int mine_deposit_msg_submit_succ_2=2131427693;
    }

    /**
     * Style values use a different upper half from StringIds: 0x7F0C here against 0x7F0B there. A
     * string id and a style id therefore never collide. Code that gets an int id should still know
     * which of the two groups it came from.
     */
    public static final class StyleResources {
        /**
         * 2131492865 is 0x7F0C0001, so this group starts at low half 0x0001 rather than 0x0000. No
         * field here holds 2131492864.
         */
        public static final int AppSettingDlgStyle=2131492865;
        /**
         * No field here holds 2131492866. The values in this group skip numbers, so they do not
         * grow by exactly one per field as the string values mostly do.
         */
        public static final int DialogPanel=2131492867;
        public static final int EasyPermissions=2131492868;
        public static final int EasyPermissions_Transparent=2131492869;
        /**
         * Upper-case names come first under ASCII ordering. That is why PhotoActivityTheme
         * (2131492870) sits below common_tip_bubble even though 'P' comes after 'c' in the
         * alphabet.
         */
        public static final int PhotoActivityTheme=2131492870;
        /**
         * Values 2131492871 through 2131492875 are held by no field here. The numbers jump from
         * 0x7F0C0006 to 0x7F0C000C.
         */
        public static final int common_tip_bubble=2131492876;
        public static final int dialog=2131492877;
        public static final int giftdialog=2131492878;
        public static final int head_common_iv_left=2131492879;
        public static final int head_common_tv_title=2131492880;
        public static final int secret_dialog_style=2131492881;
        /**
         * This is the last style value shown: 2131492882, or 0x7F0C0012. Any new name that sorts
         * after timepopwindow_anim_style would take the next number up, but one that sorts earlier
         * would shift the numbers of the fields after it.
         */
        public static final int timepopwindow_anim_style=2131492882;
    }

}
