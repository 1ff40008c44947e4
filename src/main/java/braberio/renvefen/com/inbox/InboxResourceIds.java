/*
 * Holds integer resource identifiers for the inbox module, grouped by kind into public static
 * nested classes: strings, styles, two drawable sets, layouts, view ids, animations and colors. It
 * has no methods and no mutable state. Callers read a value by its class-qualified name and pass
 * it wherever an int resource id is expected. Most fields are int literals, so Java treats them as
 * compile-time constants and copies their values into the classes that read them. Many fields in
 * Id instead copy the member of the same name in R.id. Every field is a plain int, so the compiler
 * cannot tell a string id from a layout id, view id or color id.
 */
package braberio.renvefen.com.inbox;

/**
 * Marked final and holding only static nested classes, so it is never subclassed and each group is
 * reached as InboxResourceIds.Group.name without any instance. Neither this class nor the nested
 * classes declare a constructor, so Java gives each one a public no-argument constructor.
 * Instances made that way carry no state. Several simple names appear in more than one nested
 * class with different values, so references must keep the class qualifier. If two groups are both
 * static-imported on demand, using such a shared name does not compile because it is ambiguous.
 */
public final class InboxResourceIds {
    /**
     * String resource ids. Their values rise in declaration order from the first field to the
     * last. The early part is written in decimal and the later part in hex, but both are ordinary
     * int literals and the notation does not change any value. The order follows the field names,
     * not any meaning in the text, so a neighbouring value is not a related message.
     */
    public static final class StringIds {
        /**
         * The lowest string id, 2131427328, equals 0x7f0b0000 in hex. Any later field's offset is
         * its value minus this base. For example, account_title at 2131427333 sits at offset 5,
         * and yue_title_searchResult at 0x7f0b02d5 sits at offset 725.
         */
        public static final int about_me_service=2131427328;
        public static final int about_me_title=2131427329;
        public static final int about_me_txt=2131427330;
        public static final int accessibility_content_view=2131427331;
        public static final int account_bt_txt=2131427332;
        public static final int account_title=2131427333;
        public static final int account_title_txt=2131427334;
        public static final int account_tv=2131427335;
        /**
         * The fore, three and two variants here hold 2131427336, 2131427337 and 2131427338. Their
         * order follows the spelling of the suffix, not the number the word names, so the suffix
         * cannot be turned into an index.
         */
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
        /**
         * The five suffixed warnings hold 2131427351 (five), 2131427352 (fore), 2131427353 (one),
         * 2131427354 (three) and 2131427355 (two). Each value is picked by name only. No
         * arithmetic on a count maps to the right field.
         */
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
        public static final int app_action_confirm = 2131427363;
        public static final int app_action_give=2131427364;
        public static final int app_action_login=2131427365;
        public static final int app_action_upload=2131427366;
        /**
         * app_error_login_tips is 2131427367 and the next field, app_user_sex_boy, is 2131427369.
         * No field in this group holds 2131427368, so a string id must never be computed by adding
         * one to a neighbour.
         */
        public static final int app_error_login_tips=2131427367;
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
        public static final int cancel=2131427385;
        public static final int change=2131427386;
        /**
         * The six changeFee variants differ only in how many r letters end the name. They hold
         * 2131427387 through 2131427392, one apiece in declaration order. A miscounted name still
         * compiles, because every one is an int, and silently picks an adjacent string.
         */
        public static final int changeFee_er=2131427387;
        public static final int changeFee_err=2131427388;
        public static final int changeFee_errr=2131427389;
        public static final int changeFee_errrr=2131427390;
        public static final int changeFee_errrrr=2131427391;
        public static final int changeFee_errrrrr=2131427392;
        public static final int chat_error_check_pms = 2131427393;
        public static final int chat_has_destory_tips=2131427394;
        public static final int chat_msg_assistant_go=2131427395;
        public static final int chat_msg_check_version_tips = 2131427396;
        public static final int chat_msg_clean_sendMsg=2131427397;
        public static final int chat_msg_delAll=2131427398;
        public static final int chat_msg_del_msg=2131427399;
        public static final int chat_msg_destroy_tips = 2131427400;
        public static final int chat_msg_dialog_open_sendMsg = 2131427401;
        public static final int chat_msg_dialog_upload_icon = 2131427402;
        public static final int chat_msg_dialog_upload_photo = 2131427403;
        public static final int chat_msg_dialog_upload_tips = 2131427404;
        public static final int chat_msg_dlg_binding_tips=2131427405;
        public static final int chat_msg_dlg_binding_title = 2131427406;
        public static final int chat_msg_dlg_binding_tv = 2131427407;
        public static final int chat_msg_dlg_oneKeyDel = 2131427408;
        public static final int chat_msg_dlg_oneKeyRead = 2131427409;
        public static final int chat_msg_dlg_upload_icon_fails_tips = 2131427410;
        public static final int chat_msg_dlg_upload_icon_status_tips = 2131427411;
        public static final int chat_msg_dlg_upload_icon_tips = 2131427412;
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
        public static final int chat_msg_rebate_gift_tv = 2131427426;
        public static final int chat_msg_recorder_cancel = 2131427427;
        public static final int chat_msg_recorder_move_cancel = 2131427428;
        public static final int chat_msg_thanks_msg_tv = 2131427429;
        public static final int chat_msg_upApp=2131427430;
        public static final int chat_msg_upApp_tips=2131427431;
        public static final int chat_msg_userDate_wx=2131427432;
        public static final int chat_msg_wxOrqq_dft=2131427433;
        public static final int chat_report_evidence = 2131427434;
        public static final int chat_report_fail = 2131427435;
        public static final int chat_report_limit_photo = 2131427436;
        public static final int chat_report_reason = 2131427437;
        public static final int chat_report_submited=2131427438;
        /**
         * The _1 and _2 report-success fields are consecutive, 2131427439 and 2131427440. They
         * stay separate fields, so a caller that needs both must name each.
         */
        public static final int chat_report_success_msg_1=2131427439;
        public static final int chat_report_success_msg_2=2131427440;
        public static final int chat_title_dialog_upload = 2131427441;
        public static final int chat_title_inbox = 2131427442;
        public static final int chat_title_report_user = 2131427443;
        public static final int check_updates_txt=2131427444;
        public static final int choose_condition_title=2131427445;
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
        public static final int dis_company = 2131427491;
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
        public static final int finish = 2131427508;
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
        /**
         * These four fields are ordered by the spelling of the count word: five 2131427554, one
         * 2131427555, ten 2131427556, three 2131427557. The numeric count cannot be derived from,
         * or mapped onto, the value order.
         */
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
        public static final int gift_response_dialog_btn = 2131427593;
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
        public static final int inbox_msg_chat_charm = 2131427619;
        public static final int inbox_msg_chat_diamondstab = 2131427620;
        public static final int inbox_msg_chat_qqtab=2131427621;
        public static final int inbox_msg_chat_tab=2131427622;
        public static final int inbox_msg_chat_top_tips = 2131427623;
        public static final int inbox_msg_chat_top_tips_cheater=2131427624;
        public static final int inbox_msg_chat_wxtab=2131427625;
        public static final int inbox_msg_dlg_getMsgPackage = 2131427626;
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
         * Last decimal-written string id, 2131427693, which is offset 365 from 2131427328. The
         * next hex-written field, 0x7f0b016e, is 2131427328 + 366 = 2131427694, so the two
         * notations continue one sequence without a break.
         */
        public static final int mine_deposit_msg_submit_succ_2=2131427693;
    /**
 * Resource identifiers of the inbox module.
 */
        public static final int mine_deposit_msg_text_null=0x7f0b016e;
        /**
         * 0x7f0b016f is 2131427695. The three other_msg fields run 0x16f, 0x170 and 0x171, one
         * apart in suffix order.
         */
        public static final int mine_deposit_other_msg_1=0x7f0b016f;
        public static final int mine_deposit_other_msg_2=0x7f0b0170;
        public static final int mine_deposit_other_msg_3=0x7f0b0171;
        public static final int mine_deposit_voice_label1=0x7f0b0172;
        public static final int mine_deposit_voice_label2=0x7f0b0173;
        public static final int mine_diamond=0x7f0b0174;
        public static final int mine_diamond_give=0x7f0b0175;
        public static final int mine_diamond_label=0x7f0b0176;
        public static final int mine_diamond_money_count=0x7f0b0177;
        public static final int mine_diamond_num_msg=0x7f0b0178;
        public static final int mine_error_getUserInfo_fail=0x7f0b0179;
        public static final int mine_error_record_fail=0x7f0b017a;
        public static final int mine_error_updateIcon_fail=0x7f0b017b;
        public static final int mine_error_uploadVideo_fail=0x7f0b017c;
        public static final int mine_gift_charm_value=0x7f0b017d;
        public static final int mine_gift_charms=0x7f0b017e;
        public static final int mine_gift_suggest_time=0x7f0b017f;

        public static final int mine_gift_title=0x7f0b0180;
        public static final int mine_gift_user_no=0x7f0b0181;
        public static final int mine_gift_value=0x7f0b0182;
        public static final int mine_msg_account_risk=0x7f0b0183;
        public static final int mine_msg_all_coupon=0x7f0b0184;
        public static final int mine_msg_basic_date=0x7f0b0185;
        public static final int mine_msg_basic_hasCar=0x7f0b0186;
        public static final int mine_msg_basic_hasRoom=0x7f0b0187;
        public static final int mine_msg_basic_voice=0x7f0b0188;
        public static final int mine_msg_basic_word=0x7f0b0189;

        public static final int mine_msg_bill_exchange_tips=0x7f0b018a;
        public static final int mine_msg_bindingPhone_number=0x7f0b018b;
        public static final int mine_msg_binding_phone=0x7f0b018c;
        public static final int mine_msg_binding_tips=0x7f0b018d;
        public static final int mine_msg_block_vip=0x7f0b018e;
        public static final int mine_msg_buyNow=0x7f0b018f;

        public static final int mine_msg_chatting_price=0x7f0b0190;
        public static final int mine_msg_chatting_status=0x7f0b0191;
        public static final int mine_msg_chatting_status_one=0x7f0b0192;
        public static final int mine_msg_chatting_status_two=0x7f0b0193;
        public static final int mine_msg_chatting_title=0x7f0b0194;
        public static final int mine_msg_check_autoPms=0x7f0b0195;
        public static final int mine_msg_check_cameraPms=0x7f0b0196;
        public static final int mine_msg_choose_pay_type=0x7f0b0197;
        public static final int mine_msg_coupon_point=0x7f0b0198;
        public static final int mine_msg_dateNum=0x7f0b0199;
        public static final int mine_msg_delPhoto_suc=0x7f0b019a;
        public static final int mine_msg_del_fail=0x7f0b019b;
        public static final int mine_msg_discount=0x7f0b019c;
        public static final int mine_msg_dlg_bindingPhone_tips=0x7f0b019d;
        public static final int mine_msg_downLoading_tips=0x7f0b019e;
        /**
         * The five error-tip variants hold 0x7f0b019f (five), 0x7f0b01a0 (fore), 0x7f0b01a1 (one),
         * 0x7f0b01a2 (three) and 0x7f0b01a3 (two). As with the other spelled-out suffixes, the
         * value order tracks the name spelling, not the number.
         */
        public static final int mine_msg_error_tips_five=0x7f0b019f;
        public static final int mine_msg_error_tips_fore=0x7f0b01a0;
        public static final int mine_msg_error_tips_one=0x7f0b01a1;
        public static final int mine_msg_error_tips_three=0x7f0b01a2;
        public static final int mine_msg_error_tips_two=0x7f0b01a3;

        public static final int mine_msg_exchange_bill=0x7f0b01a4;
        public static final int mine_msg_exchange_coupon=0x7f0b01a5;
        public static final int mine_msg_exchange_coupon_count=0x7f0b01a6;
        public static final int mine_msg_exchange_fee=0x7f0b01a7;
        public static final int mine_msg_exchange_tips=0x7f0b01a8;
        public static final int mine_msg_exchange_wxred=0x7f0b01a9;

        public static final int mine_msg_fate_reward_tips=0x7f0b01aa;
        public static final int mine_msg_fate_tips=0x7f0b01ab;
        public static final int mine_msg_fate_tips_change=0x7f0b01ac;
        public static final int mine_msg_fate_tips_guide=0x7f0b01ad;
        public static final int mine_msg_fate_tips_one=0x7f0b01ae;
        public static final int mine_msg_fate_tips_three=0x7f0b01af;
        public static final int mine_msg_fate_tips_title=0x7f0b01b0;
        public static final int mine_msg_fate_tips_two=0x7f0b01b1;
        public static final int mine_msg_fate_title=0x7f0b01b2;
        public static final int mine_msg_findApp_downLoading=0x7f0b01b3;
        public static final int mine_msg_findApp_payCount=0x7f0b01b4;
        public static final int mine_msg_findApp_upload=0x7f0b01b5;
        public static final int mine_msg_get_coupon=0x7f0b01b6;
        public static final int mine_msg_get_video_fail=0x7f0b01b7;
        public static final int mine_msg_give=0x7f0b01b8;
        public static final int mine_msg_has_exchange_coupon=0x7f0b01b9;
        public static final int mine_msg_height=0x7f0b01ba;

        public static final int mine_msg_lockStatus=0x7f0b01bb;
        public static final int mine_msg_look_code=0x7f0b01bc;
        public static final int mine_msg_look_loginTime=0x7f0b01bd;
        public static final int mine_msg_look_online_title=0x7f0b01be;
        public static final int mine_msg_look_phone=0x7f0b01bf;
        public static final int mine_msg_love_tv=0x7f0b01c0;

        public static final int mine_msg_noBindingPhone_tips=0x7f0b01c1;
        public static final int mine_msg_noBinding_tips=0x7f0b01c2;
        public static final int mine_msg_noPubAlbum_tips=0x7f0b01c3;
        public static final int mine_msg_notVip=0x7f0b01c4;
        public static final int mine_msg_notVip_span=0x7f0b01c5;
        public static final int mine_msg_notVip_span_end=0x7f0b01c6;
        public static final int mine_msg_not_binding=0x7f0b01c7;
        public static final int mine_msg_online_dlg_tips=0x7f0b01c8;
        public static final int mine_msg_openVip_exchange_fee=0x7f0b01c9;
        public static final int mine_msg_openVip_huodong=0x7f0b01ca;
        public static final int mine_msg_openVip_ordinaryVip=0x7f0b01cb;
        public static final int mine_msg_openVip_service=0x7f0b01cc;
        public static final int mine_msg_openVip_vipCode=0x7f0b01cd;
        public static final int mine_msg_open_autoPms_tips=0x7f0b01ce;
        public static final int mine_msg_pay_oldFee=0x7f0b01cf;
        public static final int mine_msg_pay_type=0x7f0b01d0;
        public static final int mine_msg_phone=0x7f0b01d1;
        public static final int mine_msg_private_album_tips=0x7f0b01d2;
        public static final int mine_msg_public_album_tips=0x7f0b01d3;
        public static final int mine_msg_pwd_again=0x7f0b01d4;
        public static final int mine_msg_pwd_confirm=0x7f0b01d5;
        public static final int mine_msg_pwd_hint=0x7f0b01d6;

        public static final int mine_msg_record_fail=0x7f0b01d7;
        public static final int mine_msg_record_short=0x7f0b01d8;
        public static final int mine_msg_record_video=0x7f0b01d9;
        public static final int mine_msg_release_title=0x7f0b01da;
        public static final int mine_msg_search_firstDo=0x7f0b01db;
        public static final int mine_msg_search_loveAdr=0x7f0b01dc;
        public static final int mine_msg_sendMsg_service=0x7f0b01dd;
        public static final int mine_msg_simi_date=0x7f0b01de;
        public static final int mine_msg_simi_loginTime=0x7f0b01df;
        public static final int mine_msg_simi_phone=0x7f0b01e0;
        public static final int mine_msg_simi_video=0x7f0b01e1;
        public static final int mine_msg_suggest=0x7f0b01e2;
        public static final int mine_msg_tips=0x7f0b01e3;
        public static final int mine_msg_upload=0x7f0b01e4;
        public static final int mine_msg_upload_video_tips=0x7f0b01e5;
        public static final int mine_msg_userAge_dft=0x7f0b01e6;
        public static final int mine_msg_userDate=0x7f0b01e7;
        public static final int mine_msg_userPage_adr=0x7f0b01e8;
        public static final int mine_msg_userPage_dis=0x7f0b01e9;
        public static final int mine_msg_userPage_getGift=0x7f0b01ea;
        public static final int mine_msg_userPage_look=0x7f0b01eb;
        public static final int mine_msg_userPage_love=0x7f0b01ec;
        public static final int mine_msg_userPage_qqWx=0x7f0b01ed;
        public static final int mine_msg_userPage_senGift=0x7f0b01ee;
        public static final int mine_msg_user_date=0x7f0b01ef;

        public static final int mine_msg_user_phone=0x7f0b01f0;
        public static final int mine_msg_user_vipLable=0x7f0b01f1;
        public static final int mine_msg_video=0x7f0b01f2;
        public static final int mine_msg_vip_code=0x7f0b01f3;
        public static final int mine_msg_visitor_tv=0x7f0b01f4;
        public static final int mine_msg_voice_self=0x7f0b01f5;
        public static final int mine_msg_wx_exchange_tips=0x7f0b01f6;
        public static final int mine_msg_yesterday_coupon=0x7f0b01f7;
        public static final int mine_msg_zfb_red=0x7f0b01f8;
        public static final int mine_pay_aipay_no_app=0x7f0b01f9;
        public static final int mine_receiver_gift_count=0x7f0b01fa;
        public static final int mine_reveiver_gift=0x7f0b01fb;
        public static final int mine_send_gift=0x7f0b01fc;
        public static final int mine_send_gift_count=0x7f0b01fd;
        public static final int mine_setting_deposit_enter_tip=0x7f0b01fe;
        public static final int mine_setting_deposit_msg=0x7f0b01ff;
        public static final int mine_setting_deposit_swtich=0x7f0b0200;
        public static final int mine_sugget_title=0x7f0b0201;
        public static final int mine_title_alter_chatting=0x7f0b0202;
        public static final int mine_title_chatting=0x7f0b0203;
        public static final int mine_title_chatting_record=0x7f0b0204;
        public static final int mine_title_chatting_service=0x7f0b0205;
        public static final int mine_title_deposit_img=0x7f0b0206;
        public static final int mine_title_deposit_msg_info=0x7f0b0207;
        public static final int mine_title_deposit_text=0x7f0b0208;
        public static final int mine_title_deposit_voice=0x7f0b0209;
        public static final int mine_title_diamond=0x7f0b020a;
        public static final int mine_title_diamond_pay=0x7f0b020b;
        public static final int mine_title_lookBigPhoto=0x7f0b020c;
        public static final int mine_title_open_chatting=0x7f0b020d;
        public static final int mine_title_recordVoice=0x7f0b020e;
        public static final int mine_title_release_chatting=0x7f0b020f;
        public static final int mine_title_sendMsg=0x7f0b0210;
        public static final int mine_title_toKnow_chatting=0x7f0b0211;
        public static final int mine_title_vipCode=0x7f0b0212;
        /**
         * Time-unit labels are spread across the group by name: day is 2131427482, hours
         * 2131427616, minutes 0x7f0b0213 (2131427859), month 0x7f0b0214 (2131427860), seconds
         * 0x7f0b0263 (2131427939) and year 0x7f0b02b4 (2131428020). So minutes and month are
         * neighbours by value while hours and minutes are not.
         */
        public static final int minutes=0x7f0b0213;
        public static final int month=0x7f0b0214;
        public static final int myGift_title=0x7f0b0215;
        public static final int myProfit_title=0x7f0b0216;
        public static final int nearby_action_dlg_toSett=0x7f0b0217;
        public static final int nearby_msg_dlg_location=0x7f0b0218;
        public static final int nearby_msg_sayHi_end=0x7f0b0219;
        public static final int nearby_title_recommend=0x7f0b021a;
        public static final int new_msg_switch_shake=0x7f0b021b;
        public static final int new_msg_switch_voice=0x7f0b021c;
        public static final int new_version=0x7f0b021d;
        public static final int next_step=0x7f0b021e;
        public static final int nick_tv=0x7f0b021f;
        public static final int no_audit_txt=0x7f0b0220;
        public static final int not_vip_tv=0x7f0b0221;
        public static final int openVip_txt=0x7f0b0222;
        public static final int open_gps=0x7f0b0223;
        public static final int open_vip_title=0x7f0b0224;
        public static final int pay_btn_text=0x7f0b0225;
        public static final int pay_counter=0x7f0b0226;
        public static final int pay_discount_tv=0x7f0b0227;
        /**
         * The four package-length labels run one, six, three, twelve at 0x7f0b0228, 0x7f0b0229,
         * 0x7f0b022a and 0x7f0b022b. Sorting them by value does not sort them by duration.
         */
        public static final int pay_one_moth=0x7f0b0228;
        public static final int pay_six_moth=0x7f0b0229;

        public static final int pay_three_moth=0x7f0b022a;
        public static final int pay_twelve_moth=0x7f0b022b;
        public static final int paylibrary_error_qrcode_tips=0x7f0b022c;
        public static final int paylibrary_msg_pay_type_alipay=0x7f0b022d;
        public static final int paylibrary_msg_pay_type_yinl=0x7f0b022e;
        public static final int paylibrary_title_aili_pay=0x7f0b022f;
        public static final int paylibrary_title_qrcode=0x7f0b0230;
        public static final int paylibrary_title_web_pay_xinqi=0x7f0b0231;
        public static final int paylibrary_title_wx_pay=0x7f0b0232;
        public static final int paylibray_action_save_qrcode=0x7f0b0233;
        public static final int paylibray_action_wx_login_cancel=0x7f0b0234;
        public static final int paylibray_action_wx_login_fail=0x7f0b0235;

        public static final int paylibray_action_wx_login_suc=0x7f0b0236;
        public static final int paylibray_error_wx_pay_tips=0x7f0b0237;
        public static final int paylibray_msg_qrcode=0x7f0b0238;
        public static final int paylibray_msg_qrcode_dialog=0x7f0b0239;
        public static final int paylibray_msg_qrcode_tips=0x7f0b023a;
        public static final int paylibray_msg_qrcode_tips_one=0x7f0b023b;
        public static final int paylibray_msg_qrcode_tips_three=0x7f0b023c;
        public static final int paylibray_msg_qrcode_tips_two=0x7f0b023d;
        public static final int person_album=0x7f0b023e;

        public static final int person_album_title=0x7f0b023f;
        public static final int person_date_title=0x7f0b0240;
        public static final int person_love_me=0x7f0b0241;
        public static final int person_private_album_title=0x7f0b0242;
        public static final int person_visitors=0x7f0b0243;
        public static final int phone_null_str=0x7f0b0244;
        public static final int pls_correct_phone_number=0x7f0b0245;
        public static final int pls_select=0x7f0b0246;
        public static final int popupwindow_labels=0x7f0b0247;
        public static final int professional_default=0x7f0b0248;
        public static final int pwSubmit=0x7f0b0249;
        public static final int pwd_tv=0x7f0b024a;
        public static final int qq_hint=0x7f0b024b;
        public static final int qq_number=0x7f0b024c;
        public static final int qq_state=0x7f0b024d;

        public static final int rationale_ask_again=0x7f0b024e;
        public static final int reast_pwd_txt=0x7f0b024f;
        public static final int rebinding_phone=0x7f0b0250;
        /**
         * The seven recorder_tv suffix variants hold 0x7f0b0251 through 0x7f0b0257 in the order
         * five, fore, one, seven, six, three, two. The value gives no index for the word in the
         * name.
         */
        public static final int recorder_tv_five=0x7f0b0251;
        public static final int recorder_tv_fore=0x7f0b0252;
        public static final int recorder_tv_one=0x7f0b0253;
        public static final int recorder_tv_seven=0x7f0b0254;
        public static final int recorder_tv_six=0x7f0b0255;
        public static final int recorder_tv_three=0x7f0b0256;
        public static final int recorder_tv_two=0x7f0b0257;
        public static final int recorder_video_tv=0x7f0b0258;
        public static final int reload_text=0x7f0b0259;
        public static final int remove_text=0x7f0b025a;
        public static final int remove_whether_text=0x7f0b025b;
        public static final int safety_tv_txt_one=0x7f0b025c;
        public static final int say_hello_all=0x7f0b025d;
        public static final int search_age_txt=0x7f0b025e;
        public static final int search_hight_txt=0x7f0b025f;
        public static final int search_marriage_state_txt=0x7f0b0260;
        public static final int search_not_vip_default=0x7f0b0261;
        public static final int search_region_txt=0x7f0b0262;
        public static final int seconds=0x7f0b0263;
        public static final int secret=0x7f0b0264;
        public static final int send_msg_toboy=0x7f0b0265;
        public static final int send_msg_togril=0x7f0b0266;
        public static final int service_title=0x7f0b0267;
        public static final int setting_title=0x7f0b0268;
        public static final int simi_view_user_no_pic=0x7f0b0269;
        public static final int sms_send_succ_text=0x7f0b026a;
        public static final int state_tv=0x7f0b026b;
        public static final int state_tv_one=0x7f0b026c;
        public static final int state_tv_two=0x7f0b026d;
        public static final int submit_success=0x7f0b026e;
        public static final int suggest_comit=0x7f0b026f;
        public static final int suggest_edit_hint=0x7f0b0270;
        public static final int suggest_hint=0x7f0b0271;
        public static final int suggest_phone=0x7f0b0272;
        public static final int suggest_qq=0x7f0b0273;
        public static final int suggest_war=0x7f0b0274;
        public static final int suggest_war_three=0x7f0b0275;
        public static final int suggest_war_two=0x7f0b0276;
        public static final int sugget_title=0x7f0b0277;
        public static final int tab_find=0x7f0b0278;

        public static final int tab_home=0x7f0b0279;
        public static final int tab_inbox=0x7f0b027a;
        public static final int tab_miliao=0x7f0b027b;
        public static final int tab_mine=0x7f0b027c;
        public static final int tab_nearby=0x7f0b027d;
        public static final int textview_alter_nickname=0x7f0b027e;
        public static final int this_view_user_no_pic=0x7f0b027f;
        public static final int title_name=0x7f0b0280;
        public static final int title_settings_dialog=0x7f0b0281;
        public static final int update_clean=0x7f0b0282;
        public static final int update_submit=0x7f0b0283;
        public static final int update_title=0x7f0b0284;
        public static final int upload_man_tv=0x7f0b0285;
        public static final int upload_tv1=0x7f0b0286;

        public static final int upload_tv2=0x7f0b0287;
        public static final int upload_woman_tv=0x7f0b0288;
        public static final int user_page_bottom_layout_btn=0x7f0b0289;
        public static final int user_page_bottom_layout_btn_fore=0x7f0b028a;
        public static final int user_page_bottom_layout_btn_one=0x7f0b028b;
        public static final int user_page_bottom_layout_btn_three=0x7f0b028c;
        public static final int user_page_bottom_layout_btn_two=0x7f0b028d;
        public static final int user_page_dialog_openVip=0x7f0b028e;
        public static final int user_page_dialog_sayhi_end=0x7f0b028f;
        public static final int user_page_dialog_sayhi_tv=0x7f0b0290;
        public static final int user_page_dialog_seeAlbum=0x7f0b0291;
        public static final int user_page_dialog_seePrivateAlbum=0x7f0b0292;
        public static final int user_page_dialog_seeSimiDate=0x7f0b0293;
        public static final int user_page_dialog_seeVideo=0x7f0b0294;
        public static final int user_page_dialog_seeVoice=0x7f0b0295;
        public static final int user_page_dialog_show_tv=0x7f0b0296;
        public static final int user_page_dialog_title=0x7f0b0297;
        public static final int user_page_dialog_tv=0x7f0b0298;
        public static final int user_page_sayhi=0x7f0b0299;
        public static final int user_page_sayhi_suc=0x7f0b029a;

        public static final int user_pager_title=0x7f0b029b;
        public static final int vchat_benefit_dialog_msg=0x7f0b029c;
        public static final int vchat_consume_diamond=0x7f0b029d;
        public static final int vchat_diamond_remian=0x7f0b029e;
        public static final int vchat_failed_btn=0x7f0b029f;
        public static final int vchat_no_follow=0x7f0b02a0;
        public static final int vchat_not_enough=0x7f0b02a1;
        public static final int vchat_price=0x7f0b02a2;
        public static final int vchat_receiver_dialog_msg=0x7f0b02a3;
        public static final int vchat_refuse_msg=0x7f0b02a4;
        public static final int vchat_start_busy_msg=0x7f0b02a5;
        public static final int vchat_start_dialog_msg=0x7f0b02a6;
        public static final int vchat_start_failed_msg=0x7f0b02a7;
        public static final int vchat_start_failed_title=0x7f0b02a8;
        public static final int vchat_timeout_msg=0x7f0b02a9;
        public static final int vchat_title_follow=0x7f0b02aa;
        public static final int vchat_unfollow_dialog=0x7f0b02ab;
        public static final int vhcat_list_hint=0x7f0b02ac;
        public static final int viewpager_indicator=0x7f0b02ad;
        public static final int visitors_btu_text=0x7f0b02ae;

        public static final int visitors_time=0x7f0b02af;
        public static final int weight_company=0x7f0b02b0;
        public static final int wx_hint=0x7f0b02b1;
        public static final int wx_number=0x7f0b02b2;
        public static final int wx_state=0x7f0b02b3;
        public static final int year=0x7f0b02b4;
        public static final int yue_msg_caiQi_service=0x7f0b02b5;
        public static final int yue_msg_city=0x7f0b02b6;
        public static final int yue_msg_global_tab=0x7f0b02b7;
        public static final int yue_msg_meiLi_service=0x7f0b02b8;
        public static final int yue_msg_ranking_addMeiLi=0x7f0b02b9;
        public static final int yue_msg_ranking_addRenQi=0x7f0b02ba;
        public static final int yue_msg_ranking_caiqi=0x7f0b02bb;
        public static final int yue_msg_ranking_count=0x7f0b02bc;
        public static final int yue_msg_ranking_diffCaiQi=0x7f0b02bd;

        public static final int yue_msg_ranking_diffMeiLi=0x7f0b02be;
        public static final int yue_msg_ranking_diffRenQi=0x7f0b02bf;
        public static final int yue_msg_ranking_later=0x7f0b02c0;
        public static final int yue_msg_ranking_meili=0x7f0b02c1;
        public static final int yue_msg_ranking_one=0x7f0b02c2;
        public static final int yue_msg_ranking_renqi=0x7f0b02c3;
        public static final int yue_msg_ranking_rule=0x7f0b02c4;
        public static final int yue_msg_ranking_self=0x7f0b02c5;
        public static final int yue_msg_ranking_three=0x7f0b02c6;
        public static final int yue_msg_ranking_tips=0x7f0b02c7;
        public static final int yue_msg_ranking_two=0x7f0b02c8;
        public static final int yue_msg_recommend_tab=0x7f0b02c9;
        public static final int yue_msg_refresh=0x7f0b02ca;
        public static final int yue_msg_renQi_service=0x7f0b02cb;
        public static final int yue_msg_renQi_tv=0x7f0b02cc;
        public static final int yue_msg_sayHiAll=0x7f0b02cd;
        public static final int yue_msg_search_fail=0x7f0b02ce;
        public static final int yue_msg_search_tv=0x7f0b02cf;
        public static final int yue_rank_show_gift_record=0x7f0b02d0;
        public static final int yue_title_ranking=0x7f0b02d1;
        public static final int yue_title_recommend=0x7f0b02d2;
        public static final int yue_title_recommend_tv=0x7f0b02d3;
        public static final int yue_title_searchCondition=0x7f0b02d4;
        /**
         * Highest string id, 0x7f0b02d5, equal to 2131428053, which is 725 above the first field's
         * 2131427328.
         */
        public static final int yue_title_searchResult=0x7f0b02d5;


    }


    /**
     * Style resource ids, twelve fields between 2131492865 and 2131492882. The values are not
     * consecutive: none here holds 2131492866 or 2131492871 through 2131492875. Names keep their
     * mixed case as written and are referenced exactly as spelled.
     */
    public static final class StyleResources {
        public static final int AppSettingDlgStyle=2131492865;
        public static final int DialogPanel=2131492867;
        public static final int EasyPermissions=2131492868;
        public static final int EasyPermissions_Transparent=2131492869;
        public static final int PhotoActivityTheme=2131492870;
        public static final int common_tip_bubble=2131492876;
        public static final int dialog=2131492877;
        public static final int giftdialog=2131492878;
        public static final int head_common_iv_left=2131492879;
        public static final int head_common_tv_title=2131492880;
        public static final int secret_dialog_style=2131492881;
        public static final int timepopwindow_anim_style=2131492882;
    }


    /**
     * Drawable ids listed in no numeric order. The values range from add_pic_normal at 2130903040
     * to zsvip at 2130903386, so a field is found by name, not by position. This group is separate
     * from Drawable2 further down, which uses a different value range, and nothing in the int type
     * shows which group a drawable id came from.
     */
    public static final class DrawableResourceIds {
        public static final int w_w_vip_weixin = 2130903342;
        public static final int w_w_vip_icon_vip = 2130903339;
        public static final int w_message_tool_icon_tp = 2130903281;
        public static final int w_personal_jl = 2130903288;
        public static final int w_p_icon_dzh = 2130903283;
        public static final int w_mess_icon_gd = 2130903256;
        public static final int w_mess_icon_bf = 2130903255;
        public static final int w_liaotian_yuyin = 2130903220;
        public static final int wz_bg = 2130903367;
        /**
         * The voice-message icons form one consecutive block, declared here in descending order.
         * receiver is 2130903270, receiver1 to receiver3 are 2130903271 to 2130903273, send is
         * 2130903274, and send1 to send3 are 2130903275 to 2130903277.
         */
        public static final int w_message_icon_yy_send3 = 2130903277;
        public static final int w_message_icon_yy_send2 = 2130903276;
        public static final int w_message_icon_yy_send1 = 2130903275;
        public static final int w_tk_bg = 2130903329;
        public static final int w_message_icon_yy_send = 2130903274;
        public static final int w_message_icon_yy_receiver3 = 2130903273;
        public static final int w_message_icon_yy_receiver2 = 2130903272;
        public static final int w_message_icon_yy_receiver1 = 2130903271;
        public static final int w_message_icon_yy_receiver = 2130903270;
        public static final int w_message_icon_xsp = 2130903269;
        public static final int w_message_icon_tp = 2130903268;
        public static final int w_message_icon_sz = 2130903267;
        public static final int w_tab_ml_sel = 2130903322;
        public static final int w_message_icon_lw = 2130903266;
        public static final int w_userpage_icon_yy = 2130903334;
        public static final int w_message_btn_go = 2130903265;
        public static final int w_message_btn_close = 2130903264;
        public static final int w_userpage_icon_yybft = 2130903335;
        public static final int w_mess_sp_icon_j = 2130903263;
        public static final int w_userpage_icon_wz = 2130903333;
        public static final int w_tab_w_sel = 2130903326;
        public static final int w_mess_pop_bg = 2130903262;
        public static final int w_userpage_icon_sp = 2130903332;
        public static final int w_mess_icon_yjyd = 2130903260;
        public static final int w_recorder_icon = 2130903311;
        public static final int w_xx_zfxzs = 2130903358;
        public static final int w_mess_icon_yjsc = 2130903259;
        public static final int w_mess_icon_zs = 2130903261;
        public static final int w_mess_icon_plsc = 2130903258;
        public static final int w_pop_close = 2130903291;
        public static final int w_mess_icon_lw = 2130903257;
        public static final int w_profile_icon_zybz = 2130903309;
        public static final int w_xx_chumo = 2130903357;
        public static final int w_profile_icon_zhaq = 2130903308;
        public static final int w_profile_icon_yyjs = 2130903307;
        public static final int weixin = 2130903362;
        /**
         * The five numbered frames count down in declaration but map one to one onto consecutive
         * values: yybft1 is 2130903302 and each higher suffix adds one, up to yybft5 at
         * 2130903306.
         */
        public static final int w_profile_icon_yybft5 = 2130903306;
        public static final int w_nav_icon_xx_ljt = 2130903282;
        public static final int w_profile_icon_yybft4 = 2130903305;
        public static final int w_qdy = 2130903310;
        public static final int w_profile_icon_yybft3 = 2130903304;
        public static final int w_profile_icon_yybft2 = 2130903303;
        public static final int w_profile_icon_yybft1 = 2130903302;
        public static final int zk_bg = 2130903385;
        public static final int w_profile_icon_yjfk = 2130903301;
        public static final int w_profile_icon_xc = 2130903300;
        public static final int w_message_tool_icon_lock = 2130903280;
        public static final int title_right_pressed = 2130903153;
        public static final int w_profile_icon_wdzl = 2130903299;
        public static final int title_right_normar = 2130903152;
        public static final int w_message_tool_icon_jp = 2130903279;
        public static final int w_profile_icon_sz = 2130903298;
        public static final int w_profile_icon_smz = 2130903297;
        public static final int w_profile_icon_smsp = 2130903296;
        public static final int w_w_xhwdr_chahua_wz = 2130903349;
        public static final int w_w_xc_nav_icon_ljt = 2130903347;
        public static final int w_w_xhwdr_chahua = 2130903348;
        public static final int w_w_vip_xx = 2130903345;
        public static final int w_w_vip_zhifubao = 2130903346;
        public static final int w_w_vip_xiaoxi = 2130903343;
        public static final int w_w_vip_xihuansstj = 2130903344;
        public static final int w_w_vip_sstj = 2130903341;
        public static final int w_w_vip_nor = 2130903340;
        public static final int w_profile_icon_sjrrz = 2130903295;
        public static final int w_profile_icon_rcz = 2130903294;
        public static final int w_w_vip_dt = 2130903338;
        public static final int w_profile_icon_fxapp = 2130903293;
        public static final int w_w_phone_nor = 2130903337;
        public static final int w_pop_t = 2130903292;
        public static final int w_me_hyzx_icon_letter = 2130903245;
        public static final int w_w_camera = 2130903336;
        public static final int w_personal_landmark = 2130903289;
        public static final int w_me_hyzx_icon_hjvip = 2130903244;
        public static final int w_me_hyzx_icon_hfdh = 2130903243;
        public static final int w_me_hyzx_icon_dsel = 2130903242;
        public static final int w_me_skgw_pic = 2130903253;
        public static final int w_me_hyzx_icon_dnor = 2130903241;
        public static final int w_me_pic_rcz = 2130903252;
        public static final int w_me_hyzx_icon_byhy = 2130903240;
        public static final int w_me_icon_lw = 2130903249;
        public static final int w_me_hyzx_icon_bjvip = 2130903239;
        public static final int w_lzyy_icon_lb = 2130903237;
        public static final int liebiao_icon = 2130903131;
        public static final int w_lty_duihuak_d = 2130903234;
        public static final int w_lw_img_sm = 2130903236;
        public static final int w_lty_duihuak = 2130903233;
        public static final int w_gezy_bg = 2130903174;
        public static final int w_mess_dzhdr_img = 2130903254;
        public static final int w_fx_chahua1 = 2130903172;
        public static final int wdzs_dz_icon = 2130903360;
        public static final int w_fx_chahua = 2130903171;
        public static final int wdzs_zs_icon = 2130903361;
        public static final int w_djhqnr_dj = 2130903168;
        public static final int w_me_icon_vip = 2130903251;
        public static final int w_me_icon_sy = 2130903250;
        public static final int w_btn_xx_sel = 2130903164;
        public static final int w_btn_ht_sal = 2130903162;
        public static final int w_grzy_pull_down = 2130903197;
        public static final int w_xx_chahua = 2130903356;
        public static final int w_icon_xhaaddf = 2130903207;
        public static final int w_btn_ht = 2130903161;
        public static final int w_icon_xx_vip = 2130903211;
        public static final int w_btn_xx_nor = 2130903163;
        public static final int w_grzy_pull = 2130903196;
        public static final int w_grzy_icon_zy = 2130903195;
        public static final int w_icon_xx_mf = 2130903210;
        public static final int w_icon_xx_jintanhao = 2130903209;
        public static final int w_grzy_icon_ysr = 2130903194;
        public static final int w_icon_xx_db = 2130903208;
        public static final int w_grzy_icon_y_ysr = 2130903193;
        public static final int w_grzy_icon_y_xl = 2130903192;
        public static final int w_img_sm = 2130903216;
        public static final int w_grzy_icon_y_sg = 2130903191;
        public static final int w_grzy_icon_y_nl = 2130903190;
        public static final int w_indicator_nomal = 2130903217;
        public static final int w_grzy_icon_y_jzd = 2130903189;
        public static final int w_grzy_icon_xl = 2130903188;
        public static final int w_tab_fj_sel = 2130903318;
        public static final int w_grzy_icon_wx = 2130903187;
        public static final int w_indicator_select = 2130903218;
        public static final int w_grzy_icon_tz = 2130903186;
        public static final int w_grzy_icon_time = 2130903185;
        public static final int w_me_hyzx_icon_vip = 2130903247;
        public static final int w_grzy_icon_sj = 2130903184;
        public static final int w_grzy_icon_sg = 2130903183;
        public static final int w_me_hyzx_icon_zsvip = 2130903248;
        public static final int w_grzy_icon_nl = 2130903182;
        public static final int w_me_hyzx_icon_pthy = 2130903246;
        public static final int w_grzy_icon_lag = 2130903181;
        public static final int w_grzy_icon_jzd = 2130903180;
        public static final int w_grzy_icon_jymd = 2130903179;
        public static final int nearby_loading_bg = 2130903135;
        public static final int w_grzy_icon_jm = 2130903178;
        public static final int w_grzy_icon_fz = 2130903177;
        public static final int w_tab_sx_sel = 2130903324;
        public static final int w_grzy_icon_cz = 2130903176;
        public static final int w_tab_ml_nor = 2130903321;
        public static final int w_grzy_icon_aa = 2130903175;
        public static final int yhjf_tp_icon = 2130903380;
        public static final int w_y_vip = 2130903359;
        public static final int yhjf_ts_icon = 2130903381;
        public static final int yhjf_smz_mb = 2130903377;
        public static final int yhjf_sp_icon = 2130903378;
        /**
         * add_pic_perssed (2130903041) is declared before add_pic_normal (2130903040). Declaration
         * order in this group says nothing about value order.
         */
        public static final int add_pic_perssed = 2130903041;
        public static final int add_pic_normal = 2130903040;
        public static final int zsvip = 2130903386;
        public static final int yhjf_tj_icon = 2130903379;
        public static final int w_tab_fx_sel = 2130903320;
        public static final int w_xingxiang_xhwd = 2130903354;
        public static final int userpage_loading_bg = 2130903156;
        public static final int w_tab_sx_nor = 2130903323;
        public static final int w_wo_hyzx_zf_yinlian = 2130903353;
        public static final int w_tab_fx_nor = 2130903319;
        public static final int w_tab_fj_nor = 2130903317;
        public static final int yhjf_icon_smz = 2130903369;
        public static final int yhjf_on_icon_yy = 2130903376;
        public static final int w_w_zjfk_chahua_wz = 2130903351;
        public static final int yhjf_on_icon_tp = 2130903375;
        public static final int w_w_zjfk_chahua = 2130903350;
        public static final int yhjf_on_icon_splt = 2130903374;
        public static final int w_tab_y_sel = 2130903328;
        public static final int yhjf_on_icon_jp = 2130903372;
        public static final int yhjf_on_icon_gn = 2130903371;
        public static final int w_tab_y_nor = 2130903327;
        public static final int yhjf_on_icon_gb = 2130903370;
        public static final int yuyinxiaoxi_icon = 2130903383;
        public static final int w_tab_w_nor = 2130903325;
        public static final int yhjf_on_icon_smz = 2130903373;
        public static final int w_xingxiang_zjfk = 2130903355;
        public static final int xiugai_icon = 2130903368;
        public static final int yue_loading_bg = 2130903382;
        public static final int w_p_icon_slw = 2130903285;
        public static final int w_p_icon_fxx = 2130903284;
        public static final int apk_all_new = 2130903042;
        public static final int apk_all_newsbg = 2130903043;
        public static final int apk_all_newsbigbg = 2130903044;
        public static final int apk_all_topback = 2130903045;
        public static final int apk_all_topback_up = 2130903046;
        public static final int bg_above_timepicker = 2130903048;
        public static final int bg_line_timepicker = 2130903049;
        /**
         * binding_phone here is a drawable id, 2130903050. StringIds.binding_phone is a different
         * value, 2131427375, so the class qualifier decides which resource is meant.
         */
        public static final int binding_phone = 2130903050;
        public static final int bjvip = 2130903051;
        public static final int button_red = 2130903052;
        public static final int button_white = 2130903053;
        public static final int clean = 2130903054;
        public static final int dismiss_pwd = 2130903055;
        public static final int dzvip = 2130903056;
        public static final int focus_img = 2130903059;
        public static final int gongge_icon = 2130903060;
        public static final int hjvip = 2130903061;
        public static final int hot_icon = 2130903062;
        public static final int huan_icon = 2130903063;
        public static final int ic_bb_mylw_icon = 2130903065;
        public static final int ic_chat_address_icon = 2130903066;
        public static final int ic_chat_distance_icon = 2130903067;
        public static final int ic_chat_dlg_bg = 2130903068;
        public static final int ic_chat_dlg_clean = 2130903069;
        public static final int ic_e_jubao_tj_icon = 2130903070;
        public static final int ic_e_liaotian_dh = 2130903071;
        public static final int ic_e_liaotian_dh_bg = 2130903072;
        public static final int ic_e_liaotian_dh_fg = 2130903073;
        public static final int ic_e_liaotian_dh_jb = 2130903074;
        public static final int ic_e_liaotian_dh_ta = 2130903075;
        public static final int ic_e_liaotian_jb_icon = 2130903076;
        public static final int ic_e_liaotian_jb_xz = 2130903077;
        public static final int ic_exchange_gift = 2130903078;
        public static final int ic_exchange_record_fail_bg = 2130903079;
        public static final int ic_exhcange_record_fail_icon = 2130903080;
        public static final int ic_fate_guide_change_icon = 2130903081;
        public static final int ic_gift_defaultusr = 2130903082;
        public static final int ic_gift_warning = 2130903083;
        public static final int ic_imcome_exchage_bill = 2130903084;
        public static final int ic_imcome_exchage_wxred = 2130903085;
        public static final int ic_income_bottom_icon = 2130903086;
        public static final int ic_income_coupon_left = 2130903087;
        public static final int ic_income_coupon_right = 2130903088;
        public static final int ic_income_exchange_left = 2130903089;
        public static final int ic_income_icon = 2130903090;
        public static final int ic_launcher = 2130903091;
        public static final int ic_lw_cz_icon = 2130903092;
        public static final int ic_lw_meili_icon = 2130903093;
        public static final int ic_lw_sl_js_ax = 2130903094;
        public static final int ic_lw_sl_zj_ax = 2130903095;
        public static final int ic_lw_tz_icon = 2130903096;
        public static final int ic_lw_zs_icon = 2130903097;
        public static final int ic_new_msg = 2130903098;
        public static final int ic_no_pic_peiliao = 2130903099;
        public static final int ic_online_user_icon = 2130903100;
        public static final int ic_other_aibei_pay = 2130903101;
        public static final int ic_other_aibei_pay_old = 2130903102;
        public static final int ic_updat_app = 2130903103;
        public static final int ic_w_me_icon_zs = 2130903104;
        public static final int ic_wxred_exchange_icon = 2130903105;
        public static final int ic_wxred_exchange_left = 2130903106;
        public static final int ic_xs_icon = 2130903107;
        public static final int ic_xx_icon = 2130903108;
        public static final int icon_bukexuan = 2130903109;
        public static final int icon_danxuan_wei = 2130903110;
        public static final int icon_danxuan_xz = 2130903111;
        public static final int icon_lianxiwomen = 2130903115;
        public static final int icon_peiliao = 2130903118;
        public static final int icon_peiliaozige = 2130903119;
        public static final int icon_tongyi = 2130903120;
        public static final int icon_wancheng = 2130903121;
        public static final int icon_yfzs = 2130903122;
        public static final int icon_zqmj = 2130903127;
        public static final int jiang_icon = 2130903128;
        public static final int jiangli_icon = 2130903129;
        public static final int list_arrow = 2130903132;
        public static final int lw_zs_icon = 2130903134;
        public static final int notification_icon = 2130903136;
        public static final int notvip_victors_bg = 2130903137;
        public static final int open_vip = 2130903138;
        public static final int pay_check_normal = 2130903139;
        public static final int pay_check_pressed = 2130903140;
        /**
         * pic1, pic2 and pic3 hold 2130903142, 2130903143 and 2130903144. They are consecutive but
         * are separate fields, not an array, so a loop over them must list each name.
         */
        public static final int pic1 = 2130903142;
        public static final int pic2 = 2130903143;
        public static final int pic3 = 2130903144;
        public static final int pic_fabupeiliao = 2130903145;
        public static final int pic_wupeiliaojilu = 2130903146;
        public static final int qq = 2130903147;
        public static final int ranking_loading_bg = 2130903148;
        public static final int shanchu_icon = 2130903150;
        public static final int show_pwd = 2130903151;
        public static final int tuhao_icon = 2130903154;
        public static final int vip_icon = 2130903159;
        public static final int w_lty_nav_icon_grzy = 2130903235;
        public static final int w_message_tool_icon_bq = 2130903278;
        public static final int w_peraonal_qq = 2130903286;
        public static final int w_peraonal_xh = 2130903287;
        public static final int w_wlwlj_jth = 2130903352;
        public static final int zfb_icon = 2130903384;

    }

    // Nested resource id holders for layouts and view ids, with their constant values.

  public static final class LayoutResources {

    /**
     * Layout ids run upward in declaration order from this field's 2130968576 to widget_tab at
     * 2130968810, with values skipped between some neighbours. For example, the next field,
     * activity_account, is 2130968577, and activity_album_imageitme is 2130968579, so no field
     * here holds 2130968578. The blank lines between fields have no effect.
     */
    public static final int activity_about_me = 2130968576;

    public static final int activity_account = 2130968577;

    public static final int activity_album_imageitme = 2130968579;

    public static final int activity_alter_describe = 2130968580;

    public static final int activity_alter_nickname = 2130968581;

    public static final int activity_alter_qq = 2130968582;

    public static final int activity_alter_wx = 2130968583;

    public static final int activity_bill_exchange = 2130968585;

    public static final int activity_binding_phone = 2130968586;

    public static final int activity_chat = 2130968587;

    public static final int activity_chatting_addlabel = 2130968588;

    public static final int activity_chatting_edit_service = 2130968589;

    public static final int activity_chatting_record_voice = 2130968590;

    public static final int activity_choose_friends_condition = 2130968591;

    public static final int activity_deposit_edit = 2130968592;

    public static final int activity_deposit_image = 2130968593;

    public static final int activity_deposit_manage = 2130968594;

    public static final int activity_diamond_pay = 2130968595;

    public static final int activity_exchange_record = 2130968596;

    public static final int activity_exchangefee = 2130968597;

    public static final int activity_fate_assistant_guide = 2130968598;

    public static final int activity_junfutong_pay = 2130968600;

    public static final int activity_login_record = 2130968603;

    public static final int activity_mine_chatting = 2130968605;

    public static final int activity_mine_chatting_record = 2130968606;

    public static final int activity_mine_diamond = 2130968607;

    public static final int activity_mine_gift = 2130968608;

    public static final int activity_my_income = 2130968609;

    public static final int activity_new_exchage_fee = 2130968611;

    public static final int activity_new_exchange_free_transition = 2130968612;

    public static final int activity_new_open_vip = 2130968613;

    public static final int activity_notvip_defualt = 2130968614;

    public static final int activity_open_chatting = 2130968617;

    public static final int activity_open_chatting_condition = 2130968618;

    public static final int activity_open_sendmessage = 2130968619;

    public static final int activity_openvip = 2130968620;

    public static final int activity_openvip_package = 2130968621;

    public static final int activity_payconunter = 2130968622;

    public static final int activity_person_album = 2130968623;

    public static final int activity_person_focus = 2130968624;

    public static final int activity_persondate = 2130968625;

    public static final int activity_personfocus = 2130968626;

    public static final int activity_recording_voice = 2130968627;

    public static final int activity_release_chatting = 2130968628;

    public static final int activity_report_user = 2130968629;

    public static final int activity_scan_code = 2130968632;

    public static final int activity_setting = 2130968636;

    public static final int activity_show_all_album = 2130968637;

    public static final int activity_suggest = 2130968638;

    public static final int activity_user_pager = 2130968640;

    public static final int activity_user_pager_new = 2130968641;

    public static final int activity_vchat = 2130968642;

    public static final int activity_vip_code = 2130968645;

    public static final int activity_web = 2130968646;

    public static final int activity_web_pay = 2130968647;

    public static final int activity_wx_exchange_course = 2130968648;

    public static final int activity_wx_red_exchange = 2130968649;

    public static final int activity_zfb_exchange = 2130968650;

    public static final int activiy_recorder_video = 2130968651;

    public static final int album_imgitem_itmes = 2130968652;

    public static final int all_album_gridview_itmes = 2130968653;

    /**
     * LayoutResources.base_layout is 2130968654, while Id.base_layout is 2131296848. One names a
     * layout and the other a view id inside a layout, so they are not interchangeable despite the
     * shared name.
     */
    public static final int base_layout = 2130968654;

    public static final int dailog_no_network = 2130968655;

    public static final int dailog_ys_loading = 2130968656;

    public static final int dialog_chat_address = 2130968658;

    public static final int dialog_chat_allure_tips = 2130968659;

    public static final int dialog_chat_play = 2130968660;

    public static final int dialog_chat_recorder = 2130968661;

    public static final int dialog_chat_user = 2130968662;

    public static final int dialog_del_recent_msg = 2130968663;

    public static final int dialog_income_guide = 2130968664;

    public static final int dialog_nearby_prompt = 2130968665;

    public static final int dialog_new_update_app = 2130968666;

    public static final int dialog_prompt = 2130968668;

    public static final int dialog_recorder_status = 2130968670;

    public static final int dialog_send_and_buy_gift_ = 2130968671;

    public static final int dialog_send_gift = 2130968672;

    public static final int exchange_user_list_item = 2130968673;

    public static final int focus_item = 2130968675;

    public static final int focus_item_footer = 2130968676;

    public static final int fragment_deposit_text = 2130968678;

    public static final int fragment_deposit_voice = 2130968679;

    /**
     * fragment_inbox (2130968683) and fragment_new_inbox (2130968691) are distinct layouts eight
     * values apart, and neither value can stand in for the other.
     */
    public static final int fragment_inbox = 2130968683;

    public static final int fragment_mine = 2130968685;

    public static final int fragment_mine_new = 2130968686;

    public static final int fragment_mine_receiver_gift = 2130968687;

    public static final int fragment_mine_send_gift = 2130968688;

    public static final int fragment_new_inbox = 2130968691;

    public static final int fragment_open_vip_block = 2130968692;

    public static final int fragment_vchat_inbox = 2130968698;

    public static final int gift_strip = 2130968700;

    public static final int image_detail_fragment = 2130968701;

    public static final int image_detail_pager = 2130968702;

    public static final int include_ageoptionspicker = 2130968703;

    public static final int include_optionspicker = 2130968704;

    public static final int include_timepicker = 2130968705;

    public static final int item_bill = 2130968706;

    public static final int item_chat_gift = 2130968707;

    public static final int item_chat_receiver = 2130968708;

    public static final int item_chat_send = 2130968709;

    public static final int item_chat_text_tips = 2130968710;

    public static final int item_deposit_msg = 2130968711;

    public static final int item_diamond = 2130968712;

    public static final int item_diamond_pay_type = 2130968713;

    public static final int item_emoji = 2130968714;

    public static final int item_exchange_record_comment = 2130968715;

    public static final int item_exchange_record_header = 2130968716;

    public static final int item_mine_gift = 2130968718;

    public static final int item_page_emoji = 2130968720;

    public static final int item_recentcontant = 2130968721;

    public static final int item_recetntcontant_footer = 2130968722;

    public static final int item_report_reason = 2130968723;

    public static final int items_chatting_label = 2130968727;

    public static final int items_mine_chatting_label = 2130968728;

    public static final int itmes_chatting_record = 2130968729;

    public static final int layout_base_header_common = 2130968731;

    public static final int layout_benefit_vchat_dialog = 2130968732;

    public static final int layout_chat_right_menu = 2130968734;

    public static final int layout_deposit_type_pop = 2130968735;

    public static final int layout_exchange_history_view = 2130968736;

    public static final int layout_exchange_status_view = 2130968737;

    public static final int layout_gift_list = 2130968738;

    public static final int layout_mark_vchat_dialog = 2130968739;

    public static final int layout_message_toast = 2130968740;

    public static final int layout_photo_new = 2130968743;

    public static final int layout_start_vchat_dialog = 2130968745;

    public static final int layout_toast = 2130968746;

    public static final int layout_vchat_not_enough_dialog = 2130968747;

    public static final int list_item_swipe_recent = 2130968751;

    public static final int open_vip_list_items = 2130968754;

    public static final int pay_banner = 2130968755;

    public static final int pay_type_list_itmes = 2130968756;

    public static final int pc_pcpicher = 2130968757;

    public static final int person_album_gridview_items = 2130968758;

    public static final int popup_record_fail = 2130968760;

    public static final int popwindow_inbo_del = 2130968761;

    public static final int popwindow_secret_guide = 2130968762;

    public static final int pw_age = 2130968763;

    public static final int pw_options = 2130968764;

    public static final int pw_second_level = 2130968765;

    public static final int pw_time = 2130968766;

    public static final int search_empty_lay = 2130968767;

    public static final int text_layout = 2130968769;

    public static final int user_basic_date_fragment = 2130968770;

    public static final int user_pager_items = 2130968771;

    public static final int user_simi_date_fragment = 2130968772;

    public static final int view_banner = 2130968773;

    public static final int view_chat_input = 2130968776;

    public static final int view_cycle_viewpager_contet = 2130968777;

    public static final int view_cycle_viewpager_indicator = 2130968778;

    public static final int view_dialog_vchat_label = 2130968779;

    public static final int view_emoji = 2130968780;

    public static final int view_focusi_recycler_items = 2130968781;

    public static final int view_inbox_tab_strip = 2130968782;

    public static final int view_load_failed = 2130968783;

    public static final int view_message_destory_status = 2130968784;

    public static final int view_message_status = 2130968785;

    public static final int view_mic_speed = 2130968786;

    public static final int view_profit_guid_bottom = 2130968788;

    public static final int view_profit_guid_top = 2130968789;

    public static final int view_sendmsg_package_items = 2130968797;

    public static final int view_single_vip_code = 2130968798;

    public static final int view_titlebar_tab = 2130968799;

    public static final int view_top_title = 2130968800;

    public static final int view_top_title_new = 2130968801;

    public static final int view_user_page_gift_item = 2130968804;

    public static final int view_user_pager_tab = 2130968805;

    public static final int view_vip_all_code_items = 2130968807;

    public static final int view_vip_package_items = 2130968808;

    public static final int widget_tab = 2130968810;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    }


  /**
   * View ids. Fields set to an int literal are compile-time constants. Fields set to R.id.name
   * take the value of that R.id member and are constants only if that member is one too. A copied
   * field cannot drift from R.id because it reads it directly, but renaming or removing the R.id
   * member stops this class from compiling. Declaration order follows no single rule: the first
   * part is alphabetical, while later runs group related views with their values out of name
   * order.
   */
  public static final class Id {

    /**
     * The eight direction names from BL_TR to TR_BL are declared alphabetically and hold
     * 2131296274 through 2131296281 consecutively, in that same order. FILL (2131296263) and
     * STROKE (2131296264) sit between them in the source but fall outside that run.
     */
    public static final int BL_TR = 2131296274;

    public static final int BOTTOM_TOP = 2131296275;

    public static final int BR_TL = 2131296276;

    public static final int FILL = 2131296263;

    public static final int LEFT_RIGHT = 2131296277;

    public static final int RIGHT_LEFT = 2131296278;

    public static final int STROKE = 2131296264;

    public static final int TL_BR = 2131296279;

    public static final int TOP_BOTTOM = 2131296280;

    public static final int TR_BL = 2131296281;

    public static final int about_app_name = 2131296285;

    public static final int about_app_vertion = 2131296286;

    public static final int about_me_rl = 2131296743;

    public static final int account_id = 2131296290;

    public static final int account_image1 = 2131296294;

    public static final int account_image3 = 2131296298;

    public static final int account_img = 2131297073;

    public static final int account_pwd = 2131296293;

    public static final int account_pwd_rl = 2131296292;

    public static final int account_pwds = 2131296297;

    public static final int account_state = 2131297075;

    public static final int account_tv = 2131297074;

    public static final int acts_upodate_arrow_im = 2131296741;

    public static final int acts_upodate_tv = 2131296739;

    public static final int add = 2131297424;

    public static final int add_bottom_ll = 2131296391;

    public static final int add_btn = 2131296919;

    public static final int add_msg_ll = 2131296392;

    public static final int addlabel_flowlayout = 2131296354;

    public static final int address_img = 2131296711;

    public static final int address_rl = 2131297470;

    public static final int address_title = 2131296613;

    public static final int address_tv = 2131296614;

    public static final int age_img = 2131296701;

    public static final int age_rl = 2131297469;

    public static final int age_title = 2131296611;

    public static final int age_tv = 2131296367;

    public static final int ageoptionspicker = 2131297442;

    public static final int ageoptionspickerv = 2131297443;

    public static final int album_empty_lay = 2131296585;

    public static final int album_empty_tv = 2131296586;

    public static final int album_gridview = 2131296756;

    public static final int album_image = 2131296845;

    public static final int album_imageitem = 2131296843;

    public static final int album_img = 2131297021;

    public static final int album_imgetitem_gridview = 2131296309;

    public static final int album_isselected = 2131296846;

    public static final int album_itme = 2131297421;

    public static final int album_name = 2131296847;

    public static final int alr_countday_tv = 2131296417;

    public static final int alr_record_days_view = 2131296419;

    public static final int alr_record_out_ll = 2131296418;

    public static final int anef_exchange_bt = 2131296491;

    public static final int anef_number_et = 2131296490;

    public static final int anxf_bottom_out_ll = 2131296493;

    public static final int anxf_exchange_ll = 2131296492;

    public static final int aph_baselayout_iv_left = 2131296828;

    public static final int aph_bottom_ll = 2131296835;

    public static final int aph_camera_frame_out = 2131296826;

    public static final int aph_convert_img = 2131296831;

    public static final int aph_convert_out_rl = 2131296830;

    public static final int aph_play_img = 2131296832;

    public static final int aph_title_rl = 2131296827;

    public static final int ass_msg_shake_sb = 2131296753;

    public static final int ass_msg_voice_sb = 2131296752;

    public static final int avchat_end_tv = 2131296794;

    public static final int banner_pag = 2131296549;

    public static final int bannner_fl = 2131296461;

    public static final int base_layout = 2131296848;

    public static final int baselayout_iv_left = 2131297288;

    public static final int baselayout_iv_right = 2131297290;

    public static final int baselayout_tv_left = 2131297291;

    public static final int baselayout_tv_left_title = 2131297693;

    public static final int baselayout_tv_right_title = 2131297694;

    public static final int baselayout_tv_right_yunqi = 2131297292;

    public static final int baselayout_tv_title = 2131297289;

    public static final int basic_data_tab = 2131297722;

    public static final int benefit_info_tv = 2131297296;

    public static final int bill_range_ll = 2131297131;

    public static final int bill_range_tv = 2131297132;

    public static final int bill_recycler = 2131296332;

    public static final int binding_layout1 = 2131296338;

    public static final int binding_layout2 = 2131296341;

    public static final int binding_phone_img = 2131297069;

    public static final int binding_phone_num = 2131297070;

    public static final int binding_phone_rl = 2131297068;

    /**
     * both is 2131296260. It belongs to a consecutive run declared far apart: defaultLoading
     * 2131296257, nullLoading 2131296258, showImageLoading 2131296259, both 2131296260,
     * pullDownFromTop 2131296261, pullUpFromBottom 2131296262.
     */
    public static final int both = 2131296260;

    /**
     * bottom, center, right and top are literals: 2131296265, 2131296266, 2131296268 and
     * 2131296269. left, by contrast, copies R.id.left, so its value comes from R.id and cannot be
     * read from this class.
     */
    public static final int bottom = 2131296265;

    public static final int bottom_ll = 2131296378;

    public static final int bottom_tips_tv = 2131296904;

    public static final int bt_layout = 2131297444;

    public static final int btnCancel = 2131297445;

    public static final int btnSubmit = 2131297446;

    public static final int btns = 2131296889;

    public static final int button1 = 2131296759;

    public static final int buy_bt = 2131297683;

    public static final int buy_but = 2131297415;

    public static final int cancel_btn = 2131297303;

    public static final int center = 2131296266;

    public static final int center_point = 2131297754;

    public static final int change_msg_tv = 2131296962;

    public static final int change_text_info1 = 2131296402;

    public static final int change_text_info2 = 2131296403;

    public static final int change_text_info3 = 2131296404;

    public static final int charm_value_tv = 2131297083;

    public static final int chat_allure_tips_tv = 2131296862;

    public static final int chat_body_recycleview = 2131296352;

    public static final int chat_distance_ll = 2131296348;

    public static final int chat_distance_tv = 2131296349;

    public static final int chat_input_rootview = 2131297557;

    public static final int chat_input_view = 2131296353;

    public static final int chat_price_tv = 2131297251;

    public static final int chat_root_view = 2131296344;

    public static final int chat_title_left_iv = 2131296346;

    public static final int chat_title_right_iv = 2131296350;

    public static final int chat_title_rl = 2131296345;

    public static final int chat_userName_tv = 2131296347;

    public static final int chatting_delete_record = 2131296363;

    public static final int chatting_img = 2131297042;

    public static final int chatting_line_view = 2131297046;

    public static final int chatting_new_tv = 2131297044;

    public static final int chatting_record_empty_ll = 2131296459;

    public static final int chatting_record_no_network = 2131296460;

    public static final int chatting_record_num_rl = 2131296454;

    public static final int chatting_record_people = 2131296455;

    public static final int chatting_record_peopleNum_tv = 2131296456;

    public static final int chatting_record_recycler = 2131296458;

    public static final int chatting_record_status = 2131296364;

    public static final int chatting_record_status_tips_tv = 2131296365;

    public static final int chatting_record_swiperl = 2131296457;

    public static final int chatting_recording_iv = 2131296358;

    public static final int chatting_rest_record = 2131296357;

    public static final int chatting_right_iv = 2131297045;

    public static final int chatting_round_bg_one = 2131296360;

    public static final int chatting_round_bg_two = 2131296361;

    public static final int chatting_round_bg_zro = 2131296359;

    public static final int chatting_submit_record = 2131296362;

    public static final int chatting_toKnow = 2131296518;

    public static final int chatting_tv = 2131297043;

    public static final int checkbox1 = 2131297199;

    public static final int choose_address_img = 2131297491;

    public static final int choose_address_rl = 2131297490;

    public static final int choose_address_title = 2131297492;

    public static final int choose_address_tv = 2131297493;

    public static final int choose_age_img = 2131297487;

    public static final int choose_age_rl = 2131297486;

    public static final int choose_age_title = 2131297488;

    public static final int choose_age_tv = 2131297489;

    public static final int choose_educationLevel_img = 2131297499;

    public static final int choose_educationLevel_rl = 2131297498;

    public static final int choose_educationLevel_title = 2131297500;

    public static final int choose_educationLevel_tv = 2131297501;

    public static final int choose_height_img = 2131297495;

    public static final int choose_height_rl = 2131297494;

    public static final int choose_height_title = 2131297496;

    public static final int choose_height_tv = 2131297497;

    public static final int choose_income_img = 2131297503;

    public static final int choose_income_rl = 2131297502;

    public static final int choose_income_title = 2131297504;

    public static final int choose_income_tv = 2131297505;

    public static final int city_lv = 2131297450;

    public static final int clean = 2131296898;

    public static final int clear_cache_rl = 2131296746;

    public static final int code_buy_tv = 2131296813;

    public static final int code_content_iv = 2131297691;

    public static final int code_content_rl = 2131297690;

    public static final int code_content_tv = 2131297692;

    public static final int code_iv = 2131297724;

    public static final int code_name_tv = 2131297689;

    public static final int code_package_discount_tv = 2131296807;

    public static final int code_package_give_money_tv = 2131296810;

    public static final int code_package_give_month_tv = 2131296808;

    public static final int code_package_give_pacage_tv = 2131296809;

    public static final int code_package_iv = 2131296802;

    public static final int code_package_line = 2131296811;

    public static final int code_package_month_info_lay = 2131296804;

    public static final int code_package_month_money_tv = 2131296806;

    public static final int code_package_month_tv = 2131296805;

    public static final int code_package_name_tv = 2131296803;

    public static final int code_package_rl = 2131296801;

    public static final int code_rl = 2131297688;

    public static final int code_tv = 2131297725;

    public static final int condition_img = 2131297066;

    public static final int condition_tv = 2131297067;

    public static final int container = 2131296488;

    public static final int create_time_tv = 2131297221;

    public static final int data_address_rl = 2131296612;

    public static final int data_age_rl = 2131296610;

    public static final int data_describe_rl = 2131296602;

    public static final int data_education_rl = 2131296621;

    public static final int data_firstDo_rl = 2131296644;

    public static final int data_hasCar_rl = 2131296633;

    public static final int data_hasRoom_rl = 2131296630;

    public static final int data_height_rl = 2131296615;

    public static final int data_income_rl = 2131296627;

    public static final int data_loveAddress_rl = 2131296647;

    public static final int data_professional_rl = 2131296624;

    public static final int data_purpose_rl = 2131296638;

    public static final int data_qq_rl = 2131296604;

    public static final int data_sex_rl = 2131296598;

    public static final int data_viewOfLove_rl = 2131296641;

    public static final int data_weight_rl = 2131296618;

    public static final int data_wx_rl = 2131296607;

    public static final int date_nickname_rl = 2131296596;

    /**
     * day is 2131297128, next to year (2131297126), month (2131297127) and min (2131297130). hour
     * copies R.id.hour, so its value is not fixed here. StringIds.day is a different value,
     * 2131427482.
     */
    public static final int day = 2131297128;

    public static final int day_money = 2131297412;

    public static final int dcd_del_ll = 2131296879;

    public static final int dcd_del_tv = 2131296880;

    public static final int dcp_framelayout_out = 2131296864;

    public static final int dcp_play_out_rl = 2131296863;

    public static final int dcp_play_progress_bar = 2131296866;

    public static final int dcp_video_length_tv = 2131296867;

    public static final int dcp_videoplayview = 2131296865;

    public static final int dcr_cancel_ll = 2131296873;

    public static final int dcr_cancel_toast_tv = 2131296874;

    public static final int dcr_framelayout = 2131296868;

    public static final int dcr_progressbar = 2131296872;

    public static final int dcr_recorder_out_ll = 2131296870;

    public static final int dcr_recorder_tv = 2131296871;

    public static final int dcr_surfaceview = 2131296869;

    public static final int deal_rl = 2131296288;

    public static final int defaultLoading = 2131296257;

    public static final int delete_record = 2131296656;

    public static final int deposit = 2131296377;

    public static final int deposit_edit_close_tv = 2131296385;

    public static final int deposit_edit_fl = 2131296376;

    public static final int deposit_edit_status_iv = 2131297189;
    /**
 * Resource ID constants for the deposit, dialog, gift, chat, inbox and related screens.
 */

        public static final int deposit_head_iv = R.id.deposit_head_iv;
        /**
         * From the field just above onward, many ids copy R.id members of the same name instead of
         * holding literals. These are mixed with literal fields such as dialog_address_ll further
         * down. Which form a field uses only changes where its value comes from; callers read both
         * the same way.
         */
        public static final int deposit_item_rl = R.id.deposit_item_rl;
        public static final int deposit_line_view = R.id.deposit_line_view;
        public static final int deposit_main_ll = R.id.deposit_main_ll;
        public static final int deposit_marginTop_view = R.id.deposit_marginTop_view;
        public static final int deposit_menu_ll = R.id.deposit_menu_ll;
        public static final int deposit_msg_av = R.id.deposit_msg_av;
        public static final int deposit_msg_delete = R.id.deposit_msg_delete;
        public static final int deposit_msg_edit_tv = R.id.deposit_msg_edit_tv;
        public static final int deposit_msg_hint_tv = R.id.deposit_msg_hint_tv;
        public static final int deposit_msg_img = R.id.deposit_msg_img;
        public static final int deposit_msg_index_tv = R.id.deposit_msg_index_tv;
        public static final int deposit_msg_info_tv = R.id.deposit_msg_info_tv;
        public static final int deposit_msg_max_rl = R.id.deposit_msg_max_rl;
        public static final int deposit_msg_max_tv = R.id.deposit_msg_max_tv;
        public static final int deposit_msg_recyc = R.id.deposit_msg_recyc;
        public static final int deposit_msg_rl = R.id.deposit_msg_rl;
        public static final int deposit_msg_sb = R.id.deposit_msg_sb;
        public static final int deposit_msg_status_tv = R.id.deposit_msg_status_tv;
        public static final int deposit_msg_text_tv = R.id.deposit_msg_text_tv;
        public static final int deposit_msg_tv = R.id.deposit_msg_tv;
        public static final int deposit_right_ll = R.id.deposit_right_ll;
        public static final int deposit_voice_img = R.id.deposit_voice_img;
        public static final int deposit_voice_length_tv = R.id.deposit_voice_length_tv;
        public static final int deposit_voice_ll = R.id.deposit_voice_ll;
        public static final int deposit_voice_play_ll = R.id.deposit_voice_play_ll;
        public static final int deposti_msg_other_tv = R.id.deposti_msg_other_tv;
        public static final int describe_ll = R.id.describe_ll;
        public static final int describe_tv = R.id.describe_tv;
        public static final int details_line_ll = R.id.details_line_ll;
        public static final int details_tv = R.id.details_tv;
        public static final int dga_out_rl = R.id.dga_out_rl;
        public static final int dga_package_viewpager = R.id.dga_package_viewpager;
        public static final int dga_send_bottom_out_rl = R.id.dga_send_bottom_out_rl;
        public static final int dga_send_bug_send_tv = R.id.dga_send_bug_send_tv;
        public static final int dga_send_in_bottom_rl = R.id.dga_send_in_bottom_rl;
        public static final int dga_send_out_rl = R.id.dga_send_out_rl;
        public static final int dga_send_strip = R.id.dga_send_strip;
        public static final int dga_send_viewpager = R.id.dga_send_viewpager;
        /**
         * The three dialog_address literals hold 2131296859 (ll), 2131296861 (title_tv) and
         * 2131296860 (tv). They are declared in name order, not value order.
         */
        public static final int dialog_address_ll = 2131296859;
        public static final int dialog_address_title_tv = 2131296861;
        public static final int dialog_address_tv = 2131296860;
        public static final int dialog_close_iv = R.id.dialog_close_iv;
        public static final int dialog_content = R.id.dialog_content;
        public static final int dialog_diamonds_tv = 2131296875;
        public static final int dialog_lookQQ_tv = 2131296876;
        public static final int dialog_lookWX_tv = 2131296877;
        public static final int dialog_mic_r_img = R.id.dialog_mic_r_img;
        public static final int dialog_mic_r_tv = 2131296909;
        public static final int dialog_mic_r_view = 2131296908;
        public static final int dialog_sendGift_tv = 2131296878;
        public static final int diamon_num_tv = R.id.diamon_num_tv;
        public static final int diamond_bannder_viewpager = R.id.diamond_bannder_viewpager;
        public static final int diamond_give_tv = R.id.diamond_give_tv;
        public static final int diamond_money_tv = R.id.diamond_money_tv;
        public static final int diamond_num_tv = R.id.diamond_num_tv;
        public static final int diamond_ordinal_price_fl = R.id.diamond_ordinal_price_fl;
        public static final int diamond_ordinal_price_tv = R.id.diamond_ordinal_price_tv;
        public static final int diamond_pay_recyc = R.id.diamond_pay_recyc;
        public static final int diamond_price_ll = R.id.diamond_price_ll;
        public static final int discount_ll = R.id.discount_ll;
        public static final int dlg_income_clean_iv = R.id.dlg_income_clean_iv;
        public static final int dlg_income_iv = R.id.dlg_income_iv;
        public static final int dlg_main = R.id.dlg_main;
        public static final int dlg_title_bg = R.id.dlg_title_bg;
        public static final int dlg_title_rl = R.id.dlg_title_rl;
        public static final int e_liaotian_jb_icon_iv = R.id.e_liaotian_jb_icon_iv;
        public static final int editText1 = R.id.editText1;
        public static final int editText2 = R.id.editText2;
        public static final int edit_phone = R.id.edit_phone;
        public static final int edit_service_et = R.id.edit_service_et;
        public static final int edit_service_et_num_tv = R.id.edit_service_et_num_tv;
        public static final int edit_tv = R.id.edit_tv;
        public static final int educationLevel_img = R.id.educationLevel_img;
        public static final int educationLevel_rl = R.id.educationLevel_rl;
        public static final int educationLevel_title = R.id.educationLevel_title;
        public static final int educationLevel_tv = R.id.educationLevel_tv;
        public static final int education_title = R.id.education_title;
        public static final int education_tv = R.id.education_tv;
        public static final int emoji_indicator = 2131297593;
        public static final int emoji_line = R.id.emoji_line;
        public static final int emojjView = 2131297569;
        public static final int empty_img = R.id.empty_img;
        public static final int empty_ll = R.id.empty_ll;
        public static final int empty_title_tv = R.id.empty_title_tv;
        public static final int empty_title_tv2 = R.id.empty_title_tv2;
        public static final int empty_tv = R.id.empty_tv;
        public static final int end_tips_tv = R.id.end_tips_tv;
        public static final int exchange_1_ll = R.id.exchange_1_ll;
        public static final int exchange_2_ll = R.id.exchange_2_ll;
        public static final int exchange_bt = R.id.exchange_bt;
        public static final int exchange_course_webView = R.id.exchange_course_webView;
        public static final int exchange_fee_iv = R.id.exchange_fee_iv;
        public static final int exchange_fee_rl = R.id.exchange_fee_rl;
        public static final int exchange_lable_tv = R.id.exchange_lable_tv;
        public static final int exchange_record_billPhone_tv = R.id.exchange_record_billPhone_tv;
        public static final int exchange_record_count_ly = R.id.exchange_record_count_ly;
        public static final int exchange_record_count_tv = R.id.exchange_record_count_tv;
        public static final int exchange_record_error_iv = R.id.exchange_record_error_iv;
        public static final int exchange_record_error_ll = R.id.exchange_record_error_ll;
        public static final int exchange_record_progress_ll = R.id.exchange_record_progress_ll;
        public static final int exchange_record_progress_tv = R.id.exchange_record_progress_tv;
        public static final int exchange_record_red_bg = R.id.exchange_record_red_bg;
        public static final int exchange_record_timeH_tv = R.id.exchange_record_timeH_tv;
        public static final int exchange_record_timeM_tv = R.id.exchange_record_timeM_tv;
        public static final int exchange_record_time_ly = R.id.exchange_record_time_ly;
        public static final int exchange_record_top_line = R.id.exchange_record_top_line;
        public static final int exchange_rl = R.id.exchange_rl;
        public static final int exit_rl_btn = R.id.exit_rl_btn;
        public static final int fate_change_tv = R.id.fate_change_tv;
        public static final int fate_et = R.id.fate_et;
        public static final int fate_et_num_tv = R.id.fate_et_num_tv;
        public static final int fate_setting_tips_tv = R.id.fate_setting_tips_tv;
        public static final int fate_summit_tv = R.id.fate_summit_tv;
        public static final int fate_user_icon = R.id.fate_user_icon;
        public static final int fate_user_msg_tv = R.id.fate_user_msg_tv;
        public static final int fengHao_tv = R.id.fengHao_tv;
        public static final int findapp_img = R.id.findapp_img;
        public static final int findapp_tv = R.id.findapp_tv;
        /**
         * Id.finish copies R.id.finish, while StringIds.finish is the literal 2131427508. The
         * shared name refers to unrelated resources.
         */
        public static final int finish = R.id.finish;
        public static final int firstDo_title = R.id.firstDo_title;
        public static final int firstDo_tv = R.id.firstDo_tv;
        public static final int focusI_icon = R.id.focusI_icon;
        public static final int focusI_name = R.id.focusI_name;
        public static final int focusI_name_lay = R.id.focusI_name_lay;
        public static final int focusI_openVip = R.id.focusI_openVip;
        public static final int focusI_recyclerView = R.id.focusI_recyclerView;
        public static final int focusI_visitor_count = R.id.focusI_visitor_count;
        public static final int focusI_visitor_day = R.id.focusI_visitor_day;
        public static final int focusI_visitor_lay = R.id.focusI_visitor_lay;
        public static final int focusI_visitor_txt = R.id.focusI_visitor_txt;
        public static final int focus_default_bg = R.id.focus_default_bg;
        public static final int focus_default_tv = R.id.focus_default_tv;
        public static final int focus_default_tvbg = R.id.focus_default_tvbg;
        public static final int focus_footer_rl = R.id.focus_footer_rl;
        public static final int focus_no_network_ll = R.id.focus_no_network_ll;
        /**
         * The gift slot fields come in eight indexed pairs, suffixes 0 to 7, each copied from
         * R.id. Because they are separate fields rather than an array, code that walks the slots
         * by index has to list all eight names itself.
         */
        public static final int gift_0_diamond_ll = R.id.gift_0_diamond_ll;
        public static final int gift_0_ll = R.id.gift_0_ll;
        public static final int gift_1_diamond_ll = R.id.gift_1_diamond_ll;
        public static final int gift_1_ll = R.id.gift_1_ll;
        public static final int gift_2_diamond_ll = R.id.gift_2_diamond_ll;
        public static final int gift_2_ll = R.id.gift_2_ll;
        public static final int gift_3_diamond_ll = R.id.gift_3_diamond_ll;
        public static final int gift_3_ll = R.id.gift_3_ll;
        public static final int gift_4_diamond_ll = R.id.gift_4_diamond_ll;
        public static final int gift_4_ll = R.id.gift_4_ll;
        public static final int gift_5_diamond_ll = R.id.gift_5_diamond_ll;
        public static final int gift_5_ll = R.id.gift_5_ll;
        public static final int gift_6_diamond_ll = R.id.gift_6_diamond_ll;
        public static final int gift_6_ll = R.id.gift_6_ll;
        public static final int gift_7_diamond_ll = R.id.gift_7_diamond_ll;
        public static final int gift_7_ll = R.id.gift_7_ll;
        public static final int gift_charm_value_tv = R.id.gift_charm_value_tv;
        public static final int gift_charms_tv = R.id.gift_charms_tv;
        public static final int gift_content_fl = R.id.gift_content_fl;
        public static final int gift_img_iv = R.id.gift_img_iv;
        public static final int gift_list_ll = R.id.gift_list_ll;
        public static final int gift_notice_ll = R.id.gift_notice_ll;
        public static final int gift_notice_tv = R.id.gift_notice_tv;
        public static final int gift_num_edit = R.id.gift_num_edit;
        public static final int gift_num_tv = R.id.gift_num_tv;
        public static final int gift_price_tv = R.id.gift_price_tv;
        public static final int gift_receiver_no_data_ll = R.id.gift_receiver_no_data_ll;
        /**
         * The eight rest-count fields mirror the gift slot suffixes 0 to 7. Keeping the same
         * suffix across families is what lets a slot, its diamond row and its count be matched by
         * name.
         */
        public static final int gift_rest_num_0_tv = R.id.gift_rest_num_0_tv;
        public static final int gift_rest_num_1_tv = R.id.gift_rest_num_1_tv;
        public static final int gift_rest_num_2_tv = R.id.gift_rest_num_2_tv;
        public static final int gift_rest_num_3_tv = R.id.gift_rest_num_3_tv;
        public static final int gift_rest_num_4_tv = R.id.gift_rest_num_4_tv;
        public static final int gift_rest_num_5_tv = R.id.gift_rest_num_5_tv;
        public static final int gift_rest_num_6_tv = R.id.gift_rest_num_6_tv;
        public static final int gift_rest_num_7_tv = R.id.gift_rest_num_7_tv;
        public static final int gift_send_no_data_ll = R.id.gift_send_no_data_ll;
        public static final int gift_show_ll = R.id.gift_show_ll;
        public static final int gift_swiper = R.id.gift_swiper;
        public static final int gift_tab_ll = R.id.gift_tab_ll;
        public static final int gift_textView = R.id.gift_textView;
        public static final int gift_toChat_tv = R.id.gift_toChat_tv;
        public static final int give_month = R.id.give_month;
        public static final int goUserPager = R.id.goUserPager;
        public static final int go_charge_tv = R.id.go_charge_tv;
        public static final int go_vip_code = R.id.go_vip_code;
        public static final int grid_emoji_page = 2131297229;
        public static final int gridview_items = R.id.gridview_items;
        public static final int hasCar_img = R.id.hasCar_img;
        public static final int hasCar_rl = R.id.hasCar_rl;
        public static final int hasCar_title = R.id.hasCar_title;
        public static final int hasCar_tv = R.id.hasCar_tv;
        public static final int hasRoom_img = R.id.hasRoom_img;
        public static final int hasRoom_rl = R.id.hasRoom_rl;
        public static final int hasRoom_title = R.id.hasRoom_title;
        public static final int hasRoom_tv = R.id.hasRoom_tv;
        public static final int head_common_layout = R.id.head_common_layout;
        public static final int head_icon_iv = R.id.head_icon_iv;
        public static final int height_img = R.id.height_img;
        public static final int height_rl = R.id.height_rl;
        public static final int height_title = R.id.height_title;
        public static final int height_tv = R.id.height_tv;
        public static final int hello = R.id.hello;
        public static final int hour = R.id.hour;
        public static final int huodong_tv = R.id.huodong_tv;
        /**
         * The inbox delete-menu literals run ibd_del_ll 2131297429, batchdel_tv 2131297430,
         * onekey_del_ll 2131297431, onkeydel_tv 2131297432, read_ll 2131297433, onekeyread_tv
         * 2131297434. Each container precedes its own text view by value.
         */
        public static final int ibd_batchdel_tv = 2131297430;
        public static final int ibd_del_ll = 2131297429;
        public static final int ibd_onekey_del_ll = 2131297431;
        public static final int ibd_onekeyread_tv = 2131297434;
        public static final int ibd_onkeydel_tv = 2131297432;
        public static final int ibd_read_ll = 2131297433;
        public static final int ic_fengHao_tv = 2131297239;
        public static final int ichat_giftInfo_rl = R.id.ichat_giftInfo_rl;
        /**
         * The literal gift-message ids run 2131297137 (avatar), 2131297138 (name), 2131297139
         * (count), 2131297140 (charm), 2131297141 (gift text) and 2131297142 (sendGift). The
         * fields declared between them copy R.id and take no part in that sequence.
         */
        public static final int ichat_gift_avatar_img = 2131297137;
        public static final int ichat_gift_charm_tv = 2131297140;
        public static final int ichat_gift_count_tv = 2131297139;
        public static final int ichat_gift_img_rl = R.id.ichat_gift_img_rl;
        public static final int ichat_gift_info_ll = R.id.ichat_gift_info_ll;
        public static final int ichat_gift_name_tv = 2131297138;
        public static final int ichat_gift_out = R.id.ichat_gift_out;
        public static final int ichat_gift_tv = 2131297141;
        public static final int ichat_sendGift_tv = 2131297142;
        public static final int ichat_text_tips_ll = 2131297178;
        public static final int ichat_text_tips_tv = 2131297179;
        public static final int ichatr_assistant_fl = 2131297159;
        public static final int ichatr_assistant_tv = 2131297160;
        public static final int ichatr_avatar_img = 2131297135;
        public static final int ichatr_context_rl = 2131297146;
        public static final int ichatr_destroy_img_rl = 2131297152;
        public static final int ichatr_destroy_secret_img_bg_iv = R.id.ichatr_destroy_secret_img_bg_iv;
        public static final int ichatr_destroy_secret_img_rl = 2131297153;
        public static final int ichatr_destroy_video_bg_iv = 2131297156;
        public static final int ichatr_destroy_video_rl = 2131297155;
        public static final int ichatr_destroy_view = 2131297164;
        public static final int ichatr_gift_rl = 2131297157;
        public static final int ichatr_hasdestroy_tv = 2131297145;
        public static final int ichatr_img_iv = 2131297148;
        public static final int ichatr_msgbody_rl = 2131297147;
        public static final int ichatr_no_type_fl = 2131297158;
        public static final int ichatr_status_msv = 2131297165;
        public static final int ichatr_system_fl = 2131297161;
        public static final int ichatr_system_tv = 2131297162;
        public static final int ichatr_text_tv = 2131297151;
        public static final int ichatr_time_ll = 2131297143;
        public static final int ichatr_time_tv = 2131297144;
        public static final int ichatr_video_thum_iv = 2131297149;
        public static final int ichatr_voice_img = 2131297150;
        public static final int ichats_avatar_img = 2131297169;
        public static final int ichats_destroy_view = 2131297177;
        public static final int ichats_img_iv = 2131297172;
        public static final int ichats_msgbody_rl = 2131297171;
        public static final int ichats_root_view = R.id.ichats_root_view;
        public static final int ichats_status_msv = 2131297170;
        public static final int ichats_text_tv = 2131297175;
        public static final int ichats_time_ll = R.id.ichats_time_ll;
        public static final int ichats_time_tv = 2131297168;
        public static final int ichats_video_thum_iv = 2131297173;
        public static final int ichats_voice_img = 2131297174;
        public static final int ichattr_system_go = 2131297163;
        public static final int icon_lyt = R.id.icon_lyt;
        public static final int icon_state = R.id.icon_state;
        public static final int icon_state_tv = R.id.icon_state_tv;
        public static final int icr_assistion_tv = 2131297238;
        public static final int icr_freechat_tv = 2131297237;
        public static final int image = R.id.image;
        public static final int image0 = R.id.image0;
        public static final int image1 = R.id.image1;
        public static final int image2 = R.id.image2;
        public static final int image3 = R.id.image3;
        public static final int image4 = R.id.image4;
        public static final int imageView6 = R.id.imageView6;
        public static final int imageView7 = R.id.imageView7;
        public static final int imageView8 = R.id.imageView8;
        public static final int image_check = R.id.image_check;
        public static final int image_clean = R.id.image_clean;
        public static final int image_indicator = R.id.image_indicator;
        public static final int image_time_tv = R.id.image_time_tv;
        public static final int imageitem_ischeak = R.id.imageitem_ischeak;
        public static final int img_btn = R.id.img_btn;
        public static final int img_icn = R.id.img_icn;
        /**
         * The inbox screen literals from inbox_network_ll at 2131296982 to inbox_moreinfo_tv at
         * 2131296990 are nearly consecutive. inbox_new_tabs (2131297093) and inbox_new_pager
         * (2131297094) lie in a separate range, and being grouped by name does not imply
         * neighbouring values.
         */
        public static final int inbox_del_bottom_ll = 2131296984;
        public static final int inbox_del_del_tv = 2131296985;
        public static final int inbox_del_done_tv = 2131296986;
        public static final int inbox_moreinfo_tv = 2131296990;
        public static final int inbox_network_ll = 2131296982;
        public static final int inbox_new_pager = 2131297094;
        public static final int inbox_new_tabs = 2131297093;
        public static final int inbox_nomsg_iv = 2131296988;
        public static final int inbox_nomsg_ll = 2131296987;
        public static final int inbox_nomsg_tv = 2131296989;
        public static final int inbox_recyclerview = 2131296983;
        public static final int income_alired_name_tv = R.id.income_alired_name_tv;
        public static final int income_all_coupon_tv = R.id.income_all_coupon_tv;
        public static final int income_bill_name_tv = R.id.income_bill_name_tv;
        public static final int income_coupon_left_iv = R.id.income_coupon_left_iv;
        public static final int income_coupon_right_iv = R.id.income_coupon_right_iv;
        public static final int income_coupon_right_ll = R.id.income_coupon_right_ll;
        public static final int income_exchange_bill_ll = R.id.income_exchange_bill_ll;
        public static final int income_exchange_bill_tv = R.id.income_exchange_bill_tv;
        public static final int income_exchange_count_tv = R.id.income_exchange_count_tv;
        public static final int income_exchange_left_iv = R.id.income_exchange_left_iv;
        public static final int income_exchange_wxred_ll = R.id.income_exchange_wxred_ll;
        public static final int income_exchange_wxred_tv = R.id.income_exchange_wxred_tv;
        public static final int income_exchange_zfb_ll = R.id.income_exchange_zfb_ll;
        public static final int income_exchange_zfb_tv = R.id.income_exchange_zfb_tv;
        public static final int income_has_exchange_count_tv = R.id.income_has_exchange_count_tv;
        public static final int income_img = R.id.income_img;
        public static final int income_rl = R.id.income_rl;
        public static final int income_title = R.id.income_title;
        public static final int income_tv = R.id.income_tv;
        public static final int income_wxred_name_tv = R.id.income_wxred_name_tv;
        public static final int income_yesterday_coupon_tv = R.id.income_yesterday_coupon_tv;
        public static final int indicator = R.id.indicator;
        public static final int indulged_img = R.id.indulged_img;
        public static final int indulged_title = R.id.indulged_title;
        public static final int indulged_tv = R.id.indulged_tv;
        /**
         * The irc_ literals run from 2131297230 (del_sel_iv) to 2131297241 (message_tv), with
         * irc_avator_rl copied from R.id. ic_fengHao_tv (2131297239) falls inside this run
         * although its name sorts elsewhere.
         */
        public static final int irc_avator_liv = 2131297232;
        public static final int irc_avator_rl = R.id.irc_avator_rl;
        public static final int irc_del_sel_iv = 2131297230;
        public static final int irc_loc_iv = 2131297236;
        public static final int irc_message_tv = 2131297241;
        public static final int irc_nickname_tv = 2131297235;
        public static final int irc_online_tv = 2131297234;
        public static final int irc_time_tv = 2131297240;
        public static final int irc_unread_tv = 2131297233;
        public static final int isr_container = 2131297398;
        public static final int isr_del_tv = 2131297397;
        public static final int item_image = R.id.item_image;
        public static final int item_img = R.id.item_img;
        public static final int item_layout = R.id.item_layout;
        public static final int item_layout2 = R.id.item_layout2;
        public static final int item_record_coupon_tv = R.id.item_record_coupon_tv;
        public static final int item_record_quality_time_tv = R.id.item_record_quality_time_tv;
        public static final int item_record_quality_tv = R.id.item_record_quality_tv;
        public static final int item_record_root_view = R.id.item_record_root_view;
        public static final int item_record_time_tv = R.id.item_record_time_tv;
        public static final int item_record_userIcon_iv = R.id.item_record_userIcon_iv;
        public static final int item_record_userInfo_ll = R.id.item_record_userInfo_ll;
        public static final int item_record_userName_tv = R.id.item_record_userName_tv;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int items_address = R.id.items_address;
        public static final int items_age = R.id.items_age;
        public static final int items_height = R.id.items_height;
        public static final int iv_emojj = 2131297200;
        public static final int label_ll = R.id.label_ll;
        public static final int label_tv = R.id.label_tv;
        public static final int lable_diamon_num_tv = R.id.lable_diamon_num_tv;
        public static final int layout_viewager_content = R.id.layout_viewager_content;
        public static final int layout_viewpager_indicator = R.id.layout_viewpager_indicator;
        public static final int left = R.id.left;
        public static final int lehv_tv = R.id.lehv_tv;
        public static final int lesv_error_tv = R.id.lesv_error_tv;
        public static final int lesv_select_ll = R.id.lesv_select_ll;
        public static final int lesv_status_tv = R.id.lesv_status_tv;
        public static final int lexs_select_iv = R.id.lexs_select_iv;
        /**
         * The lgl_ families each have eight members, suffixes 0 to 7, all copied from R.id. Adding
         * a ninth slot means adding a field to every family, because nothing here ties them
         * together except the suffix.
         */
        public static final int lgl_gift_count_0 = R.id.lgl_gift_count_0;
        public static final int lgl_gift_count_1 = R.id.lgl_gift_count_1;
        public static final int lgl_gift_count_2 = R.id.lgl_gift_count_2;
        public static final int lgl_gift_count_3 = R.id.lgl_gift_count_3;
        public static final int lgl_gift_count_4 = R.id.lgl_gift_count_4;
        public static final int lgl_gift_count_5 = R.id.lgl_gift_count_5;
        public static final int lgl_gift_count_6 = R.id.lgl_gift_count_6;
        public static final int lgl_gift_count_7 = R.id.lgl_gift_count_7;
        public static final int lgl_gift_down_tv_0 = R.id.lgl_gift_down_tv_0;
        public static final int lgl_gift_down_tv_1 = R.id.lgl_gift_down_tv_1;
        public static final int lgl_gift_down_tv_2 = R.id.lgl_gift_down_tv_2;
        public static final int lgl_gift_down_tv_3 = R.id.lgl_gift_down_tv_3;
        public static final int lgl_gift_down_tv_4 = R.id.lgl_gift_down_tv_4;
        public static final int lgl_gift_down_tv_5 = R.id.lgl_gift_down_tv_5;
        public static final int lgl_gift_down_tv_6 = R.id.lgl_gift_down_tv_6;
        public static final int lgl_gift_down_tv_7 = R.id.lgl_gift_down_tv_7;
        public static final int lgl_gift_name_0 = R.id.lgl_gift_name_0;
        public static final int lgl_gift_name_1 = R.id.lgl_gift_name_1;
        public static final int lgl_gift_name_2 = R.id.lgl_gift_name_2;
        public static final int lgl_gift_name_3 = R.id.lgl_gift_name_3;
        public static final int lgl_gift_name_4 = R.id.lgl_gift_name_4;
        public static final int lgl_gift_name_5 = R.id.lgl_gift_name_5;
        public static final int lgl_gift_name_6 = R.id.lgl_gift_name_6;
        public static final int lgl_gift_name_7 = R.id.lgl_gift_name_7;
        public static final int lgl_img_0 = R.id.lgl_img_0;
        public static final int lgl_img_1 = R.id.lgl_img_1;
        public static final int lgl_img_2 = R.id.lgl_img_2;
        public static final int lgl_img_3 = R.id.lgl_img_3;
        public static final int lgl_img_4 = R.id.lgl_img_4;
        public static final int lgl_img_5 = R.id.lgl_img_5;
        public static final int lgl_img_6 = R.id.lgl_img_6;
        public static final int lgl_img_7 = R.id.lgl_img_7;
        public static final int lgl_out_ll_0 = R.id.lgl_out_ll_0;
        public static final int lgl_out_ll_1 = R.id.lgl_out_ll_1;
        public static final int lgl_out_ll_2 = R.id.lgl_out_ll_2;
        public static final int lgl_out_ll_3 = R.id.lgl_out_ll_3;
        public static final int lgl_out_ll_4 = R.id.lgl_out_ll_4;
        public static final int lgl_out_ll_5 = R.id.lgl_out_ll_5;
        public static final int lgl_out_ll_6 = R.id.lgl_out_ll_6;
        public static final int lgl_out_ll_7 = R.id.lgl_out_ll_7;
        public static final int line = R.id.line;
        public static final int line0 = R.id.line0;
        public static final int line1 = R.id.line1;
        public static final int line2 = R.id.line2;
        public static final int line3 = R.id.line3;
        public static final int line4 = R.id.line4;
        public static final int line5 = R.id.line5;
        public static final int line6 = R.id.line6;
        public static final int linear = R.id.linear;
        public static final int list_empty = R.id.list_empty;
        public static final int ll_emoji = 2131297568;
        public static final int ll_indicator = R.id.ll_indicator;
        public static final int loading = R.id.loading;
        public static final int login_time = R.id.login_time;
        public static final int login_time_lay = R.id.login_time_lay;
        public static final int login_title = R.id.login_title;
        public static final int look = R.id.look;
        public static final int look_QQ_tv = R.id.look_QQ_tv;
        public static final int look_WX_tv = R.id.look_WX_tv;
        public static final int look_time_tv = R.id.look_time_tv;
        public static final int love = R.id.love;
        public static final int loveAddress_title = R.id.loveAddress_title;
        public static final int loveAddress_tv = R.id.loveAddress_tv;
        public static final int lovePlace_img = R.id.lovePlace_img;
        public static final int lovePlace_rl = R.id.lovePlace_rl;
        public static final int lovePlace_title = R.id.lovePlace_title;
        public static final int lovePlace_tv = R.id.lovePlace_tv;
        public static final int mScrollView = R.id.mScrollView;
    /**
 * Declared final so it cannot be subclassed. It holds no state and is used only for the static
 */


        public static final int mark_bad_btn = 2131297378;
        /**
         * From here every view id is an int literal again. mark_ok_btn (2131297374),
         * mark_chat_out_ll (2131297375), mark_good_btn (2131297376), mark_nomal_btn (2131297377)
         * and mark_bad_btn (2131297378) are consecutive but declared in name order.
         */
        public static final int mark_chat_out_ll = 2131297375;
        public static final int mark_good_btn = 2131297376;
        public static final int mark_nomal_btn = 2131297377;
        public static final int mark_ok_btn = 2131297374;
        public static final int meetPlace_img = 2131297529;
        public static final int meetPlace_title = 2131297530;
        public static final int meetPlace_tv = 2131297531;
        public static final int menu_go_user_ll = 2131297298;
        public static final int menu_report_ll = 2131297299;
        public static final int mgift_line_view = 2131297054;
        /**
         * The numbered mic level views run opposite to their values. mic_speek_v_1 is 2131297638
         * and each higher suffix is one lower, down to mic_speek_v_8 at 2131297631, so index n
         * maps to 2131297639 − n.
         */
        public static final int mic_speek_v_1 = 2131297638;
        public static final int mic_speek_v_2 = 2131297637;
        public static final int mic_speek_v_3 = 2131297636;
        public static final int mic_speek_v_4 = 2131297635;
        public static final int mic_speek_v_5 = 2131297634;
        public static final int mic_speek_v_6 = 2131297633;
        public static final int mic_speek_v_7 = 2131297632;
        public static final int mic_speek_v_8 = 2131297631;
        public static final int min = 2131297130;
        public static final int mine_chatting_alter_tv = 2131296426;
        public static final int mine_chatting_canExchange_tv = 2131296452;
        public static final int mine_chatting_closeType_tv = 2131296429;
        public static final int mine_chatting_close_tv = 2131296425;
        public static final int mine_chatting_count_tv = 2131296423;
        public static final int mine_chatting_flowlayout = 2131296434;
        public static final int mine_chatting_guide_tv = 2131297002;
        public static final int mine_chatting_icon_iv = 2131296420;
        public static final int mine_chatting_income_title_tv = 2131296450;
        public static final int mine_chatting_income_tv = 2131296451;
        public static final int mine_chatting_label_title_tv = 2131296433;
        public static final int mine_chatting_label_tv = 2131297275;
        public static final int mine_chatting_line = 2131296424;
        public static final int mine_chatting_line_one = 2131296443;
        public static final int mine_chatting_max_price_tv = 2131296432;
        public static final int mine_chatting_nickName_tv = 2131296421;
        public static final int mine_chatting_peopleNum_title_tv = 2131296446;
        public static final int mine_chatting_peopleNum_tv = 2131296447;
        public static final int mine_chatting_price_title_tv = 2131296430;
        public static final int mine_chatting_price_tv = 2131296431;
        public static final int mine_chatting_score_title_tv = 2131296444;
        public static final int mine_chatting_score_tv = 2131296445;
        public static final int mine_chatting_service_status_tv = 2131296442;
        public static final int mine_chatting_service_title_tv = 2131296440;
        public static final int mine_chatting_service_tv = 2131296441;
        public static final int mine_chatting_status_title_tv = 2131296427;
        public static final int mine_chatting_status_tv = 2131296428;
        public static final int mine_chatting_time_title_tv = 2131296448;
        public static final int mine_chatting_time_tv = 2131296449;
        public static final int mine_chatting_toExchange_tv = 2131296453;
        public static final int mine_chatting_toKnow_tv = 2131296422;
        public static final int mine_chatting_voice_length_tv = 2131296438;
        public static final int mine_chatting_voice_ll = 2131296436;
        public static final int mine_chatting_voice_play_iv = 2131296437;
        public static final int mine_chatting_voice_status_tv = 2131296439;
        public static final int mine_chatting_voice_title_tv = 2131296435;
        public static final int minus_btn = 2131296917;
        public static final int money_tv = 2131296393;
        /**
         * Id.month is 2131297127, whereas StringIds.month is 0x7f0b0214. The same name means a
         * view in one class and a text in the other.
         */
        public static final int month = 2131297127;
        public static final int month_money = 2131297413;
        public static final int msg_count = 2131297755;
        public static final int msgsv_red_view = 2131297629;
        public static final int msgsv_s_tv = 2131297630;
        public static final int msgsv_send_fail_ll = 2131297624;
        public static final int msgsv_send_fail_view = 2131297625;
        public static final int msgsv_send_progressbar = 2131297627;
        public static final int msgsv_send_status_ll = 2131297626;
        public static final int msgsv_voice_ll = 2131297628;
        public static final int mts_avatar_iv = 2131297380;
        public static final int mts_in_ll = 2131297379;
        public static final int mts_msg_tv = 2131297382;
        public static final int mts_nickname_tv = 2131297381;
        public static final int myDiamond_img = 2131297035;
        public static final int myDiamond_tv = 2131297036;
        public static final int myGift_img = 2131297048;
        public static final int myGift_marginTop_view = 2131297040;
        public static final int myGift_right_iv = 2131297051;
        public static final int myGift_tips_iv = 2131297052;
        public static final int myGift_tips_round_iv = 2131297053;
        public static final int myGift_tv = 2131297049;
        public static final int myProfit_img = 2131297056;
        public static final int myProfit_marginTop_view = 2131297060;
        public static final int myProfit_new_tv = 2131297058;
        public static final int myProfit_right_iv = 2131297059;
        public static final int myProfit_tv = 2131297057;
        public static final int mydate_img = 2131297062;
        public static final int mydate_num = 2131297063;
        public static final int mydate_rl = 2131297061;
        public static final int myself_describe = 2131296310;
        public static final int new_tv = 2131297015;
        public static final int nickname_state = 2131297001;
        public static final int nickname_title = 2131296597;
        public static final int nickname_tv = 2131296311;
        public static final int no_network_img = 2131296851;
        public static final int no_network_ll = 2131297620;
        public static final int no_network_toast_root_ll = 2131296850;
        public static final int no_network_tv = 2131296852;
        public static final int no_network_tv2 = 2131297621;
        public static final int no_package_ll = 2131296923;
        public static final int nullLoading = 2131296258;
        public static final int nxfa_exchange_callUs_ll = 2131296497;
        public static final int nxfa_exchange_status_tv = 2131296494;
        public static final int nxfa_exchange_title_tv = 2131296496;
        public static final int nxfa_exchange_tv = 2131296495;
        public static final int nxfa_top_out_ll = 2131296489;
        public static final int online_time_img = 2131297522;
        public static final int online_time_title = 2131297523;
        public static final int online_time_tv = 2131297524;
        public static final int open_chatting_albumStatus_tv = 2131296528;
        public static final int open_chatting_bindingPhone_iv = 2131296533;
        public static final int open_chatting_bindingPhone_tv = 2131296532;
        public static final int open_chatting_check_rl = 2131296536;
        public static final int open_chatting_datePercent_tv = 2131296521;
        public static final int open_chatting_iconStatus_tv = 2131296524;
        public static final int open_chatting_saveDate_iv = 2131296523;
        public static final int open_chatting_saveDate_tv = 2131296522;
        public static final int open_chatting_service_ck = 2131296537;
        public static final int open_chatting_service_ll = 2131296535;
        public static final int open_chatting_service_tv = 2131296538;
        public static final int open_chatting_tips_tv = 2131296534;
        public static final int open_chatting_tv = 2131296539;
        public static final int open_chatting_upAlbum_iv = 2131296531;
        public static final int open_chatting_upAlbum_rl = 2131296529;
        public static final int open_chatting_upAlbum_tv = 2131296530;
        public static final int open_chatting_upIcon_iv = 2131296527;
        public static final int open_chatting_upIcon_rl = 2131296525;
        public static final int open_chatting_upIcon_tv = 2131296526;
        public static final int open_sedMessage_iv = 2131296562;
        public static final int open_sedMessage_rl = 2131296561;
        public static final int open_sedMsg_line_view = 2131296565;
        public static final int open_sedMsg_mem = 2131296564;
        public static final int open_sedMsg_name = 2131296563;
        public static final int open_sendMsg_recycler = 2131296547;
        public static final int open_vip_av = 2131297031;
        public static final int open_vip_img = 2131297029;
        public static final int open_vip_iv = 2131296567;
        public static final int open_vip_line = 2131297033;
        public static final int open_vip_mem = 2131296569;
        public static final int open_vip_name = 2131296568;
        public static final int open_vip_rl = 2131296566;
        public static final int open_vip_scroll = 2131296548;
        public static final int open_vip_tv = 2131297030;
        /**
         * options1, options2 and options3 hold 2131297123, 2131297124 and 2131297125. year, month
         * and day follow at 2131297126 to 2131297128.
         */
        public static final int options1 = 2131297123;
        public static final int options2 = 2131297124;
        public static final int options3 = 2131297125;
        public static final int optionspicker = 2131297447;
        public static final int optionspickerv = 2131297448;
        public static final int order_monthly_img = 2131297411;
        public static final int order_monthly_lay = 2131297409;
        /**
         * The shape-kind names oval, rectangle and ring hold 2131296271, 2131296272 and
         * 2131296273. radial (2131296283) and sweep (2131296284) form a separate pair after the
         * direction run that ends at 2131296281.
         */
        public static final int oval = 2131296271;
        public static final int package_buy_tv = 2131297738;
        public static final int package_discount_tv = 2131297734;
        public static final int package_give_money_tv = 2131297737;
        public static final int package_give_month_tv = 2131297735;
        public static final int package_give_pacage_tv = 2131297736;
        public static final int package_hasSendMsg_tv = 2131297730;
        public static final int package_info_rl = 2131297726;
        public static final int package_left_iv = 2131297727;
        public static final int package_month_info_lay = 2131297731;
        public static final int package_month_money_tv = 2131297733;
        public static final int package_month_tv = 2131297732;
        public static final int package_name_ll = 2131297728;
        public static final int package_name_tv = 2131297729;
        public static final int pager = 2131297118;
        public static final int pay_aliPay = 2131297196;
        public static final int pay_conunter_no_network_ll = 2131296581;
        public static final int pay_mode_discount = 2131297417;
        public static final int pay_mode_fee = 2131297418;
        public static final int pay_mode_free_line = 2131296576;
        public static final int pay_mode_ll = 2131296573;
        public static final int pay_mode_name = 2131297198;
        public static final int pay_mode_realfree = 2131296575;
        public static final int pay_mode_realfree_rl = 2131296574;
        public static final int pay_service = 2131296580;
        public static final int pay_submit_tv = 2131296395;
        public static final int pay_tv = 2131296578;
        public static final int pay_type_list = 2131296577;
        public static final int pay_type_recyc = 2131296394;
        public static final int person_account_rl = 2131297072;
        public static final int person_album = 2131296779;
        public static final int person_album_gridView = 2131296583;
        public static final int person_album_no_network_ll = 2131296584;
        public static final int person_album_rl = 2131297020;
        public static final int person_album_swiperl = 2131296582;
        public static final int person_chatting_rl = 2131297041;
        public static final int person_condition_rl = 2131297065;
        public static final int person_describe_iv = 2131297459;
        public static final int person_describe_rl = 2131297458;
        public static final int person_describe_title = 2131297460;
        public static final int person_describe_tv = 2131297461;
        public static final int person_findapp_rl = 2131297037;
        public static final int person_icon = 2131296946;
        public static final int person_love_me_count = 2131297005;
        public static final int person_love_me_rl = 2131297004;
        public static final int person_myDiamond_rl = 2131297034;
        public static final int person_myGift_rl = 2131297047;
        public static final int person_myProfit_rl = 2131297055;
        public static final int person_setting_rl = 2131297080;
        public static final int person_simi_ll = 2131296637;
        public static final int person_simi_tv = 2131296636;
        public static final int person_suggest_rl = 2131297077;
        public static final int person_vedio_iv = 2131297517;
        public static final int person_vedio_rl = 2131297516;
        public static final int person_video_img = 2131297520;
        public static final int person_video_title = 2131297518;
        public static final int person_visitor_me_count = 2131297007;
        public static final int person_visitors_rl = 2131297006;
        public static final int person_voice_bt = 2131297467;
        public static final int person_voice_img = 2131297466;
        public static final int person_voice_iv = 2131297463;
        public static final int person_voice_rl = 2131297462;
        public static final int person_voice_title = 2131297464;
        public static final int pff_no_vip_out_sv = 2131296588;
        public static final int pff_vip_out_rl = 2131296589;
        public static final int phone_et = 2131296331;
        public static final int phone_img = 2131297539;
        public static final int phone_title = 2131297540;
        public static final int phone_tv = 2131297541;
        public static final int photo_select_cancel = 2131297390;
        public static final int photo_select_root_view = 2131297387;
        public static final int photo_slecet_camera_btn = 2131297388;
        public static final int photo_slecet_photo_btn = 2131297389;
        public static final int play_video_rl = 2131297519;
        public static final int play_voice_rl = 2131297465;
        public static final int point_address_ll = 2131296768;
        public static final int point_distance_ll = 2131296770;
        public static final int pop_iv = 2131297437;
        public static final int pop_secret_out_rl = 2131297435;
        public static final int pop_sg_ll = 2131297436;
        public static final int pop_text_iv = 2131297440;
        public static final int pop_tv = 2131297439;
        public static final int praise_img = 2131297121;
        public static final int private_album_count = 2131297016;
        public static final int private_album_rl = 2131297012;
        public static final int private_album_tv = 2131297014;
        public static final int private_data_tab = 2131297723;
        public static final int private_iv = 2131297013;
        public static final int private_video_rl = 2131297515;
        public static final int profession_img = 2131297479;
        public static final int profession_rl = 2131297478;
        public static final int profession_title = 2131297480;
        public static final int profession_tv = 2131297481;
        public static final int professional_title = 2131296625;
        public static final int professional_tv = 2131296626;
        public static final int prompt = 2131296888;
        public static final int provence_lv = 2131297449;
        public static final int public_album_count = 2131297022;
        public static final int pullDownFromTop = 2131296261;
        public static final int pullUpFromBottom = 2131296262;
        public static final int purpose_img = 2131296724;
        public static final int purpose_rl = 2131297456;
        public static final int purpose_title = 2131296639;
        public static final int purpose_tv = 2131296640;
        public static final int pwd_info = 2131296295;
        public static final int qq_edit_title = 2131296314;
        public static final int qq_img = 2131297537;
        public static final int qq_layout2 = 2131296313;
        public static final int qq_title = 2131296605;
        public static final int qq_tv = 2131296606;
        public static final int radial = 2131296283;
        public static final int receiver_gift_rc = 2131297085;
        public static final int receiver_gift_tips_rl = 2131297050;
        public static final int receiver_gift_tv = 2131296466;
        public static final int record_empty_tv = 2131296399;
        public static final int record_fail_left_iv = 2131297427;
        public static final int record_fail_tv = 2131297428;
        public static final int record_recycler = 2131296398;
        public static final int record_refreshLayout = 2131296397;
        public static final int record_round_bg0 = 2131296838;
        public static final int record_round_bg1 = 2131296839;
        public static final int record_status = 2131296657;
        public static final int record_top_rl = 2131296396;
        public static final int recording_iv = 2131296651;
        public static final int rectangle = 2131296272;
        public static final int recyclerView = 2131296590;
        public static final int redLine = 2131296542;
        public static final int redLine1 = 2131296546;
        public static final int release_chatting_addLabel_iv = 2131296668;
        public static final int release_chatting_addLabel_rl = 2131296666;
        public static final int release_chatting_addLabel_tv = 2131296667;
        public static final int release_chatting_addProfit_tv = 2131296660;
        public static final int release_chatting_condition_ll = 2131296520;
        public static final int release_chatting_price_et = 2131296658;
        public static final int release_chatting_qualityNum_tv = 2131296659;
        public static final int release_chatting_recordVoice_iv = 2131296665;
        public static final int release_chatting_recordVoice_rl = 2131296661;
        public static final int release_chatting_recordVoice_tv = 2131296662;
        public static final int release_chatting_service_iv = 2131296673;
        public static final int release_chatting_service_rl = 2131296669;
        public static final int release_chatting_service_status_tv = 2131296671;
        public static final int release_chatting_service_title_tv = 2131296670;
        public static final int release_chatting_service_tv = 2131296672;
        public static final int release_chatting_skip_ll = 2131296540;
        public static final int release_chatting_skip_time_tv = 2131296541;
        public static final int release_chatting_tv = 2131296674;
        public static final int release_chatting_voice_status_tv = 2131296663;
        public static final int release_chatting_voice_tv = 2131296664;
        public static final int report_content_ll = 2131296675;
        public static final int report_evidence_image_ll = 2131296679;
        public static final int report_reason_cb = 2131297243;
        public static final int report_reason_recycler = 2131296676;
        public static final int report_reason_tv = 2131297242;
        public static final int report_success_ll = 2131296682;
        public static final int reset_pwd_rl = 2131296296;
        public static final int rest_record = 2131296650;
        public static final int reword_icon_iv = 2131296380;
        public static final int right = 2131296268;
        public static final int right_iv = 2131296544;
        public static final int ring = 2131296273;
        public static final int round_bg_one = 2131296653;
        public static final int round_bg_two = 2131296654;
        public static final int round_bg_zro = 2131296652;
        public static final int search_education_bg_rl = 2131296372;
        public static final int search_education_bg_tv = 2131296373;
        public static final int search_empty = 2131297452;
        public static final int search_hight_tv = 2131296369;
        public static final int search_line_age_rl = 2131296366;
        public static final int search_line_hight_rl = 2131296368;
        public static final int search_monthly_profit_rl = 2131296374;
        public static final int search_monthly_profit_tv = 2131296375;
        public static final int search_region_rl = 2131296370;
        public static final int search_region_tv = 2131296371;
        public static final int select_photo_ll = 2131296677;
        public static final int self_horline_view = 2131297017;
        public static final int self_line_view = 2131297011;
        public static final int sendMsg_Rl = 2131297679;
        public static final int send_gift = 2131296790;
        public static final int send_gift_iv = 2131296936;
        public static final int send_gift_new_tv = 2131296937;
        public static final int send_gift_rc = 2131297087;
        public static final int send_gift_rl = 2131296935;
        public static final int send_gift_tv = 2131296467;
        public static final int send_msg = 2131296791;
        public static final int send_msg_name_tv = 2131296543;
        public static final int send_msg_tv = 2131296545;
        public static final int sendmsg_package_discount_tv = 2131297684;
        public static final int sendmsg_package_give_money = 2131297687;
        public static final int sendmsg_package_give_month = 2131297685;
        public static final int sendmsg_package_give_pacage_tv = 2131297686;
        public static final int sendmsg_package_month = 2131297681;
        public static final int sendmsg_package_month_money = 2131297682;
        public static final int sendmsg_package_rl = 2131297680;
        public static final int service_rl = 2131296287;
        public static final int service_tv = 2131296579;
        public static final int setting_deposit_msg_rl = 2131296749;
        public static final int setting_img = 2131297081;
        public static final int setting_tv = 2131297082;
        public static final int sex_title = 2131296599;
        public static final int sex_tv = 2131296600;
        public static final int shape_id = 2131297756;
        public static final int showImageLoading = 2131296259;
        public static final int show_vip_code = 2131297742;
        public static final int simi_album = 2131297512;
        public static final int simi_album_rl = 2131297510;
        public static final int simi_album_top_iv = 2131297507;
        public static final int simi_album_top_tv = 2131297514;
        public static final int simi_album_top_view = 2131297513;
        public static final int simi_date_ll = 2131297509;
        public static final int smsCode = 2131296340;
        public static final int some_praise_rl = 2131297119;
        /**
         * Id.state_tv is 2131297423, distinct from StringIds.state_tv at 0x7f0b026b. The qualifier
         * decides which resource is meant.
         */
        public static final int state_tv = 2131297423;
        public static final int strip_gift_ll = 2131297115;
        public static final int submit = 2131296897;
        public static final int submit_ll = 2131296680;
        public static final int submit_record = 2131296655;
        public static final int suggest_img = 2131297078;
        public static final int suggest_tv = 2131297079;
        public static final int sure_btn = 2131297297;
        public static final int sweep = 2131296284;
        public static final int switch_env_btn = 2131296754;
        public static final int tab_gift_tv = 2131296925;
        public static final int tab_package_tv = 2131296926;
        public static final int tab_widget_icon = 2131297752;
        public static final int tab_widget_text = 2131297753;
        public static final int textCenter = 2131297441;
        public static final int textView = 2131296823;
        public static final int textView1 = 2131296757;
        public static final int textView10 = 2131296744;
        public static final int textView12 = 2131296887;
        public static final int textView2 = 2131296758;
        public static final int textView20 = 2131296891;
        public static final int textView3 = 2131296890;
        public static final int textView4 = 2131297576;
        public static final int textView5 = 2131296681;
        public static final int textView9 = 2131296747;
        public static final int text_btn = 2131297300;
        public static final int text_count_tv = 2131296961;
        public static final int text_edit = 2131296960;
        public static final int timepicker = 2131297451;
        public static final int title_iv_left = 2131297695;
        public static final int title_iv_right = 2131297697;
        public static final int titlebar_tabstrip = 2131297696;
        public static final int to_open_chatting = 2131296519;
        public static final int top = 2131296269;
        public static final int tvToast = 2131297393;
        public static final int txt13 = 2131296289;
        public static final int txt14 = 2131296291;
        public static final int txt5 = 2131296742;
        public static final int ubf_out_ll = 2131297454;
        public static final int unit_lable_tv = 2131296819;
        public static final int updat_app_rl = 2131296738;
        public static final int updat_app_tv = 2131296740;
        public static final int update_content = 2131296896;
        public static final int update_dialog_content = 2131296893;
        public static final int update_title = 2131296894;
        public static final int update_version = 2131296895;
        public static final int upload_album = 2131296587;
        public static final int usd_out_ll = 2131297508;
        public static final int userIcon = 2131296996;
        public static final int userIcon_rl = 2131296995;
        public static final int userName = 2131297000;
        public static final int userName_rl = 2131296999;
    // View identifier constants used by the inbox screens.









        public static final int user_dialog_lay = 2131296351;



        /**
         * From here the fields are grouped loosely by screen rather than sorted. For example,
         * webview 2131296814, web_network_ll 2131296815 and yilianpay_webview 2131296816 are
         * consecutive, while wx_exchange_input_rl 2131296818 and wx_exchange_input_et 2131296820
         * have unit_lable_tv (2131296819), declared much earlier, between them.
         */
        public static final int vip_code_recycler = 2131296812;
        public static final int webview = 2131296814;
        public static final int web_network_ll = 2131296815;
        public static final int yilianpay_webview = 2131296816;
        public static final int wx_exchange_input_rl = 2131296818;
        public static final int wx_exchange_input_et = 2131296820;
        /**
         * zfb_ll 2131296821, zfb_account_et 2131296822, zfb_namme_et 2131296824 and zfb_hint
         * 2131296825 surround textView at 2131296823. A numeric neighbour can therefore belong to
         * a different screen.
         */
        public static final int zfb_ll = 2131296821;
        public static final int zfb_account_et = 2131296822;
        public static final int zfb_namme_et = 2131296824;
        public static final int zfb_hint = 2131296825;
        /**
         * The video ids interleave with the aph_ ids by value: aph_camera_frame_out 826,
         * aph_title_rl 827, aph_baselayout_iv_left 828, video_record_rl 829, aph_convert_out_rl
         * 830, aph_convert_img 831, aph_play_img 832, video_empty_lay 833, and so on. Each of
         * these is 2131296000 plus the number given.
         */
        public static final int video_record_rl = 2131296829;
        public static final int video_empty_lay = 2131296833;
        public static final int video_length = 2131296834;
        public static final int video_play_progress = 2131296836;
        public static final int video_rest_record = 2131296837;
        public static final int video_submit_record = 2131296840;
        public static final int video_delete_record = 2131296841;
        public static final int video_status = 2131296842;
        /**
         * ys_ball_loading_v (2131296853) and ys_status_tv (2131296854) follow the no-network toast
         * views at 2131296850 to 2131296852.
         */
        public static final int ys_ball_loading_v = 2131296853;
        public static final int ys_status_tv = 2131296854;

        public static final int user_address = 2131296769;





        public static final int userinfo_rl = 2131296994;





        /**
         * The user page literals span 2131296764 (user_pager_container) to 2131296788
         * (user_page_bottomLay). They are declared out of value order, with user_icon (2131296766)
         * listed after user_name (2131296767).
         */
        public static final int user_name = 2131296767;
        public static final int user_pager_container = 2131296764;

        public static final int user_icon = 2131296766;
        public static final int user_gift_ll = 2131296782;
        public static final int user_gift_title = 2131296783;
        public static final int user_pager_tab = 2131296786;
        public static final int user_page_pager = 2131296787;
        public static final int user_page_bottomLay = 2131296788;

        /**
         * The VIP package and send-message ids run 2131296551 through 2131296560 in declaration
         * order. vip_package_recycler, at 2131296572, sits apart from them.
         */
        public static final int user_vipInfo_rl = 2131296551;
        public static final int vip_package_iv = 2131296552;
        public static final int vip_package_rl = 2131296553;
        public static final int vip_package_tv = 2131296554;
        public static final int vip_package_name_tv = 2131296555;
        public static final int vip_package_endTime_tv = 2131296556;
        public static final int vip_sendMessage_rl = 2131296557;
        public static final int vip_sendMessage_tv = 2131296558;
        public static final int vip_sendMessage_name_tv = 2131296559;
        public static final int vip_sendMessage_endTime_tv = 2131296560;
        public static final int vip_package_recycler = 2131296572;

        public static final int visitor_savetime_tips = 2131296956;

        public static final int vchat_tv = 2131297600;
        public static final int vchat_out_ll = 2131297599;
        public static final int vchat_label_sb = 2131297589;

        /**
         * vci_voice_iv is 2131297560 and vci_keybroad_iv is 2131297559, declared in reverse value
         * order. The chat input ids form one block from chat_input_rootview at 2131297557 to
         * vci_input_destroy_new_tv at 2131297584, spread over many declaration lines.
         */
        public static final int vci_voice_iv = 2131297560;
        public static final int vci_keybroad_iv = 2131297559;

        public static final int vci_input_media_in_one_ll = 2131297571;
        public static final int vci_input_media_ll = 2131297570;

        public static final int year = 2131297126;

        public static final int viewPagerStrip = 2131296463;



        public static final int video_self_img = 2131297010;
        public static final int video_self_rl = 2131297009;

        public static final int weight_rl = 2131297472;


        public static final int user_head_iv = 2131297217;
        public static final int user_name_tv = 2131297218;
        public static final int vip_icon_iv = 2131297219;
        public static final int vip_icon = 2131296947;

        public static final int weight_img = 2131297473;

        public static final int voice_self_img = 2131297019;
        public static final int voice_self_rl = 2131297018;

        public static final int vci_enjoy_iv = 2131297563;













        /**
         * vci_input_out_ll 2131297558, vci_input_et 2131297561 and vci_press_voice_tv 2131297562
         * fill positions in that chat input block. The values between them are held by the
         * keyboard and voice icons declared earlier.
         */
        public static final int vci_input_out_ll = 2131297558;
        public static final int vci_input_et = 2131297561;
        public static final int vci_press_voice_tv = 2131297562;

        public static final int vchat_cost_tv = 2131297294;
        public static final int voice_btn = 2131297301;


        public static final int vci_input_gift_new_tv = 2131297580;

        /**
         * The media toggles pair an iv and an img or tv per media type: videoselect
         * 2131297574/2131297575, secret 2131297577/2131297578, gift 2131297579/2131297580.
         * textView4 holds 2131297576 in the middle.
         */
        public static final int vci_input_gift_iv = 2131297579;
        public static final int vci_input_secret_iv = 2131297577;
        public static final int vci_input_secret_img = 2131297578;

        public static final int vci_input_videoselect_img = 2131297575;
        public static final int vci_input_videoselect_iv = 2131297574;

        public static final int vci_input_destroy_new_tv = 2131297584;

        public static final int vci_input_media_in_two_ll = 2131297582;

        public static final int vci_input_destory_iv = 2131297583;

        /**
         * The tab bar ids follow one pattern per tab: out_ll, then tv, then the unread counter
         * where there is one. chat is 2131297596 to 2131297598, vchat 2131297599 to 2131297601,
         * sayhi 2131297602 to 2131297604, love 2131297605 and 2131297606, visit 2131297607 and
         * 2131297608.
         */
        public static final int vibn_unread_vchat_tv = 2131297601;

        public static final int vibn_love_out_ll = 2131297605;

        public static final int vibn_sayhi_out_ll = 2131297602;

        public static final int view_destroy_time_tv = 2131297623;
        public static final int view_destroy_img = 2131297622;

        public static final int wx_edit_title = 2131296318;

        public static final int weight_title = 2131296619;
        public static final int weight_tv = 2131296620;
        public static final int wx_exchange_allCoupon_ll = 2131296323;
        public static final int wx_exchange_left_iv = 2131296324;
        public static final int wx_exchange_allCoupon_tv = 2131296325;
        public static final int wx_exchange_money_ll = 2131296326;
        public static final int wx_exchange_allMoney_tv = 2131296327;
        public static final int wx_exchange_todayMoney_tv = 2131296328;
        public static final int wx_exchange_input_ll = 2131296329;
        public static final int wx_exchange_byBill_tv = 2131296337;
        public static final int wx_exchange_bill_iv = 2131296336;
        public static final int wx_exchange_byBill_rl = 2131296335;
        public static final int wx_exchange_submit_tv = 2131296333;
        public static final int wx_exchange_rule_tv = 2131296334;
        public static final int wx_scancode_top_tv = 2131296691;
        public static final int wx_scancode_hint = 2131296693;
        public static final int wx_tv = 2131296609;
        public static final int wx_title = 2131296608;
        public static final int wx_img = 2131297542;

        public static final int wx_scancode_iv = 2131296692;



        public static final int user_page_gift_item_tv = 2131297721;
        public static final int user_page_gift_item_iv = 2131297720;
        public static final int user_love_tv = 2131296776;
        public static final int user_album_ll = 2131296778;
        public static final int user_love_ll = 2131296775;

        public static final int username = 2131296938;

        public static final int user_gift_count_tv = 2131296784;
        public static final int user_gift_gallery = 2131296785;


        public static final int vchat_remain_tv = 2131297295;

        public static final int vchat_time_tv = 2131297293;

        public static final int vip_all_code_recycler = 2131297740;
        public static final int vip_code_rl = 2131297739;

        public static final int vchat_time_out_rl = 2131296792;
        public static final int vchat_ch_tv = 2131296793;




        public static final int viewOfLove_title = 2131296642;
        public static final int viewOfLove_tv = 2131296643;

        /**
         * The bottom indicator views follow bottom_rl at 2131297609 in the same tab order: chat
         * 2131297610, vchat 2131297611, sayhi 2131297612, love 2131297613, visit 2131297614. Only
         * the declaration order here is shuffled.
         */
        public static final int vibn_b_love_view = 2131297613;
        public static final int vibn_bottom_rl = 2131297609;

        public static final int vibn_b_visit_view = 2131297614;

        public static final int vibn_visit_out_ll = 2131297607;
        public static final int vibn_b_vchat_view = 2131297611;

        public static final int vibn_unread_chat_tv = 2131297598;
        public static final int vibn_chat_out_ll = 2131297596;
        public static final int vibn_b_chat_view = 2131297610;
        public static final int viewPager = 2131297586;
        public static final int vibn_b_sayhi_view = 2131297612;
        public static final int vibn_chat_tv = 2131297597;

        public static final int vibn_love_tv = 2131297606;

        public static final int vibn_sayhi_tv = 2131297603;
        public static final int vibn_unread_sayhi_tv = 2131297604;

        public static final int vibn_top_ll = 2131297595;

        public static final int vibn_visit_tv = 2131297608;
        public static final int vci_send_tv = 2131297566;

        public static final int vci_add_media_iv = 2131297565;
        public static final int vci_left_ll = 2131297564;
        public static final int vci_input_imageselet_iv = 2131297572;
        public static final int vci_input_imageselet_img = 2131297573;

        public static final int vci_input_out_luck_ll = 2131297567;



        /**
         * vp_emoji_pages (2131297591) sits between viewPager (2131297586) and emoji_indicator
         * (2131297593). The emoji views are reached through different names across this class.
         */
        public static final int vp_emoji_pages = 2131297591;







        /**
         * vci_input_secret_new_tv holds 2131297438, far from the other vci_ ids near 2131297560.
         * By value it lies among the pop_ ids (pop_iv 2131297437, pop_tv 2131297439), so a shared
         * name prefix gives no guarantee of a nearby value.
         */
        public static final int vci_input_secret_new_tv = 2131297438;



        public static final int vip_bg = 2131297416;
        /**
         * The title bar ids left_tv, leftLine, center_tv, centerLine, right_rl, right_tv and
         * rightLine are consecutive, 2131297698 through 2131297704, in declaration order.
         */
        public static final int yue_title_left_tv = 2131297698;
        public static final int yue_title_leftLine = 2131297699;
        public static final int yue_title_center_tv = 2131297700;
        public static final int yue_title_centerLine = 2131297701;
        public static final int yue_title_right_rl = 2131297702;
        public static final int yue_title_right_tv = 2131297703;
        public static final int yue_title_rightLine = 2131297704;


        /**
         * user_page_gallery_view (2131296780) and user_page_gallery_tv (2131296781) pair up, while
         * user_page_item_iv (2131297506) and user_simiDate_ll (2131297008) come from distant
         * ranges despite being declared beside them.
         */
        public static final int user_page_gallery_view = 2131296780;
        public static final int user_page_item_iv = 2131297506;
        public static final int user_page_gallery_tv = 2131296781;
        public static final int user_qq_tv = 2131296773;
        public static final int user_qq_ll = 2131296772;
        public static final int user_dis = 2131296771;
        public static final int user_simiDate_ll = 2131297008;

    }

    /**
 * Groups integer ids by kind into nested classes. Every value is a literal fixed in this file, and
 * value, and adding a field must keep that true.
 */

	public static final class Anim {

		/**
		 * Animation ids: seventeen fields holding 2131034112 through 2131034128, one apiece in
		 * declaration order with no value skipped. The tab indentation has no effect.
		 */
		public static final int activity_animation_new_in = 2131034112;
		public static final int activity_animation_new_out = 2131034113;

		public static final int activity_animation_none = 2131034114;
		public static final int activity_animation_old_in = 2131034115;
		public static final int activity_animation_old_out = 2131034116;
		public static final int activity_preview_image_in = 2131034117;
		public static final int activity_preview_image_out = 2131034118;
		public static final int animation_vertial_in = 2131034119;
		public static final int chat_shake = 2131034120;
		public static final int cycle = 2131034121;
		public static final int down_out = 2131034122;

		public static final int gift_show = 2131034123;
		public static final int timepicker_anim_enter_bottom = 2131034124;
		public static final int timepicker_anim_exit_bottom = 2131034125;
		public static final int tip_bubble_hide = 2131034126;
		public static final int tip_bubble_show = 2131034127;
		public static final int up_in = 2131034128;


    }


	public static final class Color {

		/**
		 * Color ids: ninety-four fields holding every value from 2131230720 to 2131230813 in
		 * declaration order, so 2131230813 − 2131230720 + 1 = 94. The hex-like suffixes on some
		 * names are part of the identifier only, and every value is still just a sequence
		 * position.
		 */
		public static final int Black_A = 2131230720;
		public static final int Black_B = 2131230721;
		public static final int Black_C = 2131230722;
		public static final int Black_D = 2131230723;
		public static final int Black_E = 2131230724;
		public static final int Black_F = 2131230725;
		public static final int Black_G = 2131230726;
		public static final int Black_G_00 = 2131230727;
		public static final int Black_G_30 = 2131230728;
		public static final int Black_G_33 = 2131230729;
		public static final int Black_G_38 = 2131230730;
		public static final int Black_G_7F = 2131230731;
		public static final int Black_G_90 = 2131230732;
		public static final int Black_G_99 = 2131230733;
		public static final int Black_G_E5 = 2131230734;
		public static final int Black_H = 2131230735;
		public static final int Black_I = 2131230736;
		public static final int Black_J = 2131230737;
		public static final int Black_K = 2131230738;
		public static final int Black_L = 2131230739;
		public static final int Black_M = 2131230740;

		public static final int Black_N = 2131230741;
		public static final int Black_O = 2131230742;
		public static final int Black_P = 2131230743;
		public static final int Black_Q = 2131230744;
		public static final int Black_R = 2131230745;
		public static final int Black_S = 2131230746;
		public static final int Black_T = 2131230747;
		public static final int Black_U = 2131230748;
		/**
		 * Blue_A (2131230749) directly follows Black_U (2131230748). Each color family starts
		 * where the previous one ends, so inserting a field mid-list would only keep this pattern
		 * if all later values were renumbered too.
		 */
		public static final int Blue_A = 2131230749;
		public static final int Blue_B = 2131230750;
		public static final int Blue_C = 2131230751;
		public static final int Blue_D = 2131230752;

		public static final int Blue_E = 2131230753;
		public static final int Blue_F = 2131230754;
		public static final int Blue_G = 2131230755;
		public static final int Blue_H = 2131230756;
		public static final int Green_A = 2131230757;
		public static final int Green_B = 2131230758;
		public static final int Green_C = 2131230759;
		public static final int Green_D = 2131230760;
		public static final int Green_E = 2131230761;
		public static final int Green_F = 2131230762;
		public static final int Purple_A = 2131230763;
		public static final int Purple_B = 2131230764;

		public static final int Red_A = 2131230765;
		public static final int Red_A_33 = 2131230766;
		public static final int Red_A_66 = 2131230767;
		public static final int Red_A_7F = 2131230768;
		public static final int Red_A_99 = 2131230769;
		public static final int Red_B = 2131230770;
		public static final int Red_C = 2131230771;
		public static final int Red_D = 2131230772;
		public static final int Red_E = 2131230773;
		public static final int Red_F = 2131230774;
		public static final int Red_F_33 = 2131230775;
		public static final int Red_F_66 = 2131230776;

		public static final int Red_F_99 = 2131230777;
		public static final int Red_H = 2131230778;
		/**
		 * White_A is 2131230779, while white_a near the end is 2131230813. Java identifiers are
		 * case-sensitive, so the two names are separate fields with different values.
		 */
		public static final int White_A = 2131230779;
		public static final int White_A_19 = 2131230780;
		public static final int White_A_33 = 2131230781;
		public static final int White_A_47 = 2131230782;
		public static final int White_A_66 = 2131230783;
		public static final int White_A_7F = 2131230784;
		public static final int White_A_CC = 2131230785;
		public static final int White_B = 2131230786;
		public static final int White_C = 2131230787;
		public static final int White_D = 2131230788;

		public static final int White_E = 2131230789;
		public static final int White_F = 2131230790;
		public static final int White_G = 2131230791;
		public static final int White_H = 2131230792;
		public static final int White_I = 2131230793;
		public static final int Yellow_A = 2131230794;
		public static final int Yellow_B = 2131230795;
		public static final int Yellow_C = 2131230796;
		public static final int Yellow_D = 2131230797;
		public static final int Yellow_E = 2131230798;
		public static final int Yellow_F = 2131230799;

		public static final int Yellow_G = 2131230800;
		public static final int default_overlay_color = 2131230801;
		public static final int home_hint_txtcolor = 2131230802;
		public static final int login_recoer_has_login = 2131230803;
		public static final int login_record_center_bg = 2131230804;
		public static final int login_record_line = 2131230805;
		public static final int login_record_no_login = 2131230806;
		public static final int new_vip_no_select_status_color = 2131230807;
		public static final int red_b_8 = 2131230808;
		public static final int search_lines_bg_normal = 2131230809;
		public static final int search_lines_bg_perssed = 2131230810;
		public static final int wheel_timebtn_nor = 2131230811;
		public static final int wheel_timebtn_pre = 2131230812;
		/**
		 * Last color id, 2131230813, ending the consecutive run that began at Black_A.
		 */
		public static final int white_a = 2131230813;

    }


	public static final class Drawable2 {

		/**
		 * Second drawable group, valued from 2130837504 to 2130837647 with some values skipped. No
		 * field holds 2130837507, 2130837534, 2130837536 or 2130837537, for example. It is
		 * separate from DrawableResourceIds above, whose values start at 2130903040.
		 */
		public static final int add_pic_bg_selector = 2130837504;
		public static final int album_red_bg = 2130837505;
		public static final int album_white_bg = 2130837506;
		public static final int animation_play_voice_reivcer = 2130837508;
		public static final int animation_play_voice_send = 2130837509;
		public static final int animation_userpage_play_voice = 2130837510;
		public static final int apk_default_titlebar_bg = 2130837511;
		public static final int back_layout_selector = 2130837512;

		public static final int btn_check_box_selector = 2130837513;
		public static final int chat_report_reason_divider = 2130837514;
		public static final int chat_report_reason_select = 2130837515;
		public static final int chat_right_menu_shape = 2130837516;
		public static final int chatting_add_label_selector = 2130837517;
		public static final int chatting_checkbox_bg = 2130837518;
		public static final int edit_laylist = 2130837519;
		public static final int gift_bill_range_selector = 2130837520;
		public static final int gift_icon_selector = 2130837521;
		public static final int income_exchange_bg_selector = 2130837522;
		public static final int pay_counter_checkbox_selector = 2130837523;
		public static final int photo_white_bg_selector = 2130837524;

		public static final int progress_bar_bgstates = 2130837525;
		public static final int progress_bg = 2130837526;
		public static final int prompt_dialog_clean_bg = 2130837527;
		public static final int qipao = 2130837528;
		public static final int recommed_bg = 2130837529;
		public static final int search_bg_normal = 2130837530;
		public static final int selector_press_voice_bg = 2130837531;
		public static final int serach_lines_bg_selector = 2130837532;
		public static final int shape_assistion_msg_bg = 2130837533;
		public static final int shape_banner_gift_select_strip_bg = 2130837535;
		public static final int shape_black_albume_photo_bg = 2130837538;

		public static final int shape_black_b_round_radius_3_bg = 2130837539;
		public static final int shape_black_icon_state_round_bg = 2130837540;
		public static final int shape_black_simi_video_bg = 2130837541;
		public static final int shape_black_userpager_voice_bg = 2130837542;
		public static final int shape_chatting_price_bg = 2130837543;
		public static final int shape_chatting_service_bg = 2130837544;
		public static final int shape_circle_online_bg = 2130837545;
		public static final int shape_deposit_menu_sel = 2130837546;
		public static final int shape_deposit_menu_unsel = 2130837547;
		public static final int shape_deposit_voice = 2130837548;
		public static final int shape_gift_bg = 2130837549;

		public static final int shape_gift_bill_stroke_sel = 2130837550;
		public static final int shape_gift_bill_stroke_unsel = 2130837551;
		public static final int shape_gift_down_bg = 2130837552;
		public static final int shape_gift_edit_frame = 2130837553;
		public static final int shape_gift_give_succ = 2130837554;
		public static final int shape_gift_icon_sel = 2130837555;
		public static final int shape_gift_icon_unsel = 2130837556;
		public static final int shape_gift_pack_num = 2130837557;
		public static final int shape_gift_page_sel = 2130837558;
		public static final int shape_gift_page_unsel = 2130837559;
		public static final int shape_gift_tab_indicate = 2130837560;
		public static final int shape_gray_round_2radius_4_bg = 2130837561;

		public static final int shape_gray_round_bg = 2130837562;
		public static final int shape_gray_round_radius_4_bg = 2130837563;
		public static final int shape_gray_stroke_radius_40_bg = 2130837564;
		public static final int shape_gray_stroke_radius_5_bg = 2130837565;
		public static final int shape_gray_stroke_radius_6_bg = 2130837566;
		public static final int shape_input_editview_bg = 2130837567;
		public static final int shape_input_editview_destroy_bg = 2130837568;
		public static final int shape_input_editview_input_bg = 2130837569;
		public static final int shape_item_gift_bg = 2130837570;
		public static final int shape_lightred_round_radius_5_bg = 2130837571;
		public static final int shape_loading_bg = 2130837572;

		public static final int shape_login_bg = 2130837573;
		/**
		 * shape_login_bg is 2130837573, shape_login_qq_bg 2130837575 and shape_login_wechat_bg
		 * 2130837577, so no field here holds 2130837574 or 2130837576.
		 */
		public static final int shape_login_qq_bg = 2130837575;
		public static final int shape_login_wechat_bg = 2130837577;
		public static final int shape_new_exchange_bg = 2130837578;
		public static final int shape_no_type_msg_bg = 2130837579;
		public static final int shape_pressvoice_nor_bg = 2130837582;
		public static final int shape_pressvoice_press_bg = 2130837583;
		public static final int shape_purple_round_bg = 2130837584;
		public static final int shape_recorder_status_bg = 2130837585;
		public static final int shape_red_exchange_record_bg = 2130837586;
		public static final int shape_red_gradient_bg = 2130837587;

		public static final int shape_red_round_bg = 2130837588;
		public static final int shape_red_round_radius_10_bg = 2130837589;
		public static final int shape_red_round_radius_20_bg = 2130837590;
		public static final int shape_red_round_radius_40_bg = 2130837591;
		public static final int shape_red_round_radius_4_bg = 2130837592;
		public static final int shape_red_round_radius_5_bg = 2130837593;
		public static final int shape_red_round_radius_8_bg = 2130837594;
		public static final int shape_red_round_stroke_114_nor_bg = 2130837595;
		public static final int shape_red_round_stroke_114_pre_bg = 2130837596;
		public static final int shape_red_round_stroke_130_nor_bg = 2130837597;
		public static final int shape_red_round_stroke_130_pre_bg = 2130837598;
		public static final int shape_red_round_stroke_148_nor_bg = 2130837599;

		public static final int shape_red_round_stroke_148_pre_bg = 2130837600;
		public static final int shape_red_round_stroke_48_bg = 2130837601;
		public static final int shape_red_stroke_radius_40_bg = 2130837602;
		public static final int shape_red_stroke_radius_6_bg = 2130837603;
		public static final int shape_red_stroke_radius_yue_40_bg = 2130837604;
		public static final int shape_titlebar_left_red_bg = 2130837605;
		public static final int shape_titlebar_right_red_bg = 2130837606;
		public static final int shape_trans_round_bg = 2130837607;
		public static final int shape_white_focus_fenghao_bg = 2130837610;
		public static final int shape_white_round_bg = 2130837611;
		public static final int shape_white_round_radius_10_bg = 2130837612;

		public static final int shape_white_round_radius_12_bg = 2130837613;
		public static final int shape_white_round_radius_20_bg = 2130837614;
		public static final int shape_white_round_radius_4_bg = 2130837615;
		public static final int shape_white_round_radius_50_bg = 2130837616;
		public static final int shape_white_round_radius_6_bg = 2130837617;
		public static final int shape_white_round_radius_8_bg = 2130837618;
		public static final int shape_white_stroke_radius_10_bg = 2130837619;
		public static final int shape_whitei_round_radius_10_bg = 2130837620;
		public static final int shape_yellow_round_radius_4_bg = 2130837621;
		public static final int tab_gift_select = 2130837622;

		public static final int tab_item_find_selector = 2130837623;
		public static final int tab_item_home_selector = 2130837624;
		public static final int tab_item_inbox_selector = 2130837625;
		public static final int tab_item_miliao_selector = 2130837626;
		public static final int tab_item_mine_selector = 2130837627;
		public static final int tab_item_nearby_selector = 2130837628;
		public static final int tab_widget_text_color_selector = 2130837629;
		public static final int title_right_image_selector = 2130837630;
		public static final int toast_backgroup = 2130837631;
		/**
		 * trans_color holds 2130837645, although it is declared between toast_backgroup
		 * (2130837631) and update_dialog_red_bg (2130837632). It fits by value between
		 * popu_list_driver (2130837644) and userPage_basic_tab_color (2130837646).
		 */
		public static final int trans_color = 2130837645;
		public static final int update_dialog_red_bg = 2130837632;
		public static final int update_left_red_bg = 2130837633;
		public static final int update_red_bg = 2130837634;

		public static final int upload_blue_round_radius_20_bg = 2130837635;
		public static final int upload_red_round_radius_20_bg = 2130837636;
		public static final int video_recorder_grey_bg = 2130837637;
		public static final int voice_recorder_img_selector = 2130837638;
		public static final int voice_round_gray_bg = 2130837639;
		public static final int welcome_layer_list = 2130837640;
		public static final int wheel_timebtn = 2130837641;
		public static final int wheel_val = 2130837642;
		public static final int zy_tab_widget_text_color = 2130837643;
		/**
		 * popu_list_driver (2130837644), userPage_basic_tab_color (2130837646) and
		 * userPage_simi_tab_color (2130837647) are the highest values in this group, together with
		 * trans_color at 2130837645 declared earlier.
		 */
		public static final int popu_list_driver = 2130837644;
		public static final int userPage_basic_tab_color = 2130837646;
		public static final int userPage_simi_tab_color = 2130837647;


    }
}
