package braberio.renvefen.com.mine;

/**
 * Holds constants only. Being final, it cannot be subclassed to add or hide members.
 */
public final class MineResources {

    /**
     * Each assigned value is exactly one above the entry before it, and entries are sorted by
     * name. An entry's place in the list and its number therefore move together. For example,
     * inbox_msg_chat_charm is 2131427619, and mine_account_error, 63 places further down, is
     * 2131427682.
     */
    public static final class StringIds {
        /**
         * With a constant initializer, each field is a compile-time constant. Code compiled
         * against it copies the number into itself, so a changed value only reaches callers that
         * are rebuilt. Two names sharing one value could not both be case labels in the same
         * switch, and code comparing ids could not tell them apart. For that reason the numbers
         * here stay distinct.
         */
        public static final int inbox_msg_chat_charm = 2131427619;
        public static final int inbox_msg_chat_diamondstab = 2131427620;
        public static final int inbox_msg_chat_qqtab = 2131427621;
        public static final int inbox_msg_chat_tab = 2131427622;
        public static final int inbox_msg_chat_top_tips = 2131427623;
        public static final int inbox_msg_chat_top_tips_cheater = 2131427624;
        public static final int inbox_msg_chat_wxtab = 2131427625;
        public static final int inbox_msg_dlg_getMsgPackage = 2131427626;
        public static final int inbox_msg_netWork_fail = 2131427627;
        public static final int inbox_msg_noMsg = 2131427628;
        public static final int inbox_msg_sayHi_tab = 2131427629;
        /**
         * The sort puts every inbox_ name before every income_ name, since "b" sorts before "c".
         * That is why the income_ entries follow the inbox_msg_ run and take the numbers after
         * 2131427629.
         */
        public static final int income_company;
        public static final int income_err;
        public static final int isOpen_tv = 2131427632;
        public static final int load_more_war;
        public static final int login_btn_again = 2131427634;
        public static final int login_error_login_fail = 2131427635;
        public static final int login_error_login_fail_tips = 2131427636;
        public static final int login_error_register_age_wrong = 2131427637;
        public static final int login_error_register_noNetWork = 2131427638;
        public static final int login_error_resetCode_tips = 2131427639;
        public static final int login_error_resetPwd_tips = 2131427640;
        public static final int login_error_wxLogin_tips = 2131427641;
        public static final int login_msg_account_empty_tips = 2131427642;
        public static final int login_msg_account_hint = 2131427643;
        public static final int login_msg_account_login = 2131427644;
        public static final int login_msg_check_locationPsm_tips = 2131427645;
        public static final int login_msg_dlg_leftTv = 2131427646;
        public static final int login_msg_dlg_rightTv = 2131427647;
        public static final int login_msg_dlg_tips = 2131427648;
        public static final int login_msg_forget_pwd = 2131427649;
        public static final int login_msg_getUserInfo_tips = 2131427650;
        public static final int login_msg_loginAccount_tips = 2131427651;
        public static final int login_msg_login_tips = 2131427652;
        public static final int login_msg_no_netWork_tips = 2131427653;
        public static final int login_msg_oneKey_reg = 2131427654;
        public static final int login_msg_pwd_empty_tips = 2131427655;
        public static final int login_msg_qq_login = 2131427656;
        public static final int login_msg_register_age_empty_tips = 2131427657;
        public static final int login_msg_register_age_hint = 2131427658;
        public static final int login_msg_register_age_tips = 2131427659;
        public static final int login_msg_register_boy = 2131427660;
        public static final int login_msg_register_choose_sex = 2131427661;
        public static final int login_msg_register_girl = 2131427662;
        public static final int login_msg_register_sex_tips = 2131427663;
        public static final int login_msg_register_suc = 2131427664;
        public static final int login_msg_register_tips = 2131427665;
        public static final int login_msg_resetPwd_input_pwd = 2131427666;
        public static final int login_msg_resetPwd_input_pwdAgain = 2131427667;
        public static final int login_msg_resetPwd_input_wrong = 2131427668;
        public static final int login_msg_resetPwd_reset_code;
        public static final int login_msg_resetPwd_send_code = 2131427670;
        public static final int login_msg_resetPwd_timp = 2131427671;
        public static final int login_msg_user_removed = 2131427672;
        public static final int login_msg_wx_login = 2131427673;
        public static final int login_time = 2131427674;
        public static final int login_title_resetPwd = 2131427675;
        public static final int lovePlace_default;
        public static final int max_income_default;
        public static final int min_age;
        public static final int min_age_default;
        public static final int min_income_default;
        public static final int min_title;
        /**
         * Uppercase letters sort before underscore and lowercase letters here. This shows inside
         * the mine_ block, for example, where userAge and userDate come before userPage and
         * user_date.
         */
        public static final int mine_account_error = 2131427682;
        public static final int mine_action_close_notice;
        public static final int mine_action_dlg_bindingPhone;
        public static final int mine_action_open_notice;
        public static final int mine_deposit_hint_1;
        public static final int mine_deposit_hint_2;
        public static final int mine_deposit_info_h5 = 2131427688;
        public static final int mine_deposit_msg_delete_hint;
        public static final int mine_deposit_msg_edit_hint;
        public static final int mine_deposit_msg_result_error;
        public static final int mine_deposit_msg_submit_succ_1;
        public static final int mine_deposit_msg_submit_succ_2;
        public static final int mine_deposit_msg_text_null;
        public static final int mine_deposit_other_msg_1;
        public static final int mine_deposit_other_msg_2;
        public static final int mine_deposit_other_msg_3;
        public static final int mine_deposit_voice_label1 = 2131427698;
        public static final int mine_deposit_voice_label2 = 2131427699;
        public static final int mine_diamond = 2131427700;
        public static final int mine_diamond_give;
        public static final int mine_diamond_label = 2131427702;
        public static final int mine_diamond_money_count = 2131427703;
        public static final int mine_diamond_num_msg = 2131427704;
        public static final int mine_error_getUserInfo_fail;
        public static final int mine_error_record_fail;
        public static final int mine_error_updateIcon_fail;
        public static final int mine_error_uploadVideo_fail;
        public static final int mine_gift_charm_value;
        public static final int mine_gift_charms;
        public static final int mine_gift_suggest_time = 2131427711;
        public static final int mine_gift_title;
        public static final int mine_gift_user_no;
        public static final int mine_gift_value;
        public static final int mine_msg_account_risk = 2131427715;
        public static final int mine_msg_all_coupon = 2131427716;
        public static final int mine_msg_basic_date = 2131427717;
        public static final int mine_msg_basic_hasCar = 2131427718;
        public static final int mine_msg_basic_hasRoom = 2131427719;
        public static final int mine_msg_basic_voice = 2131427720;
        public static final int mine_msg_basic_word = 2131427721;
        public static final int mine_msg_bill_exchange_tips;
        public static final int mine_msg_bindingPhone_number;
        public static final int mine_msg_binding_phone;
        public static final int mine_msg_binding_tips = 2131427725;
        public static final int mine_msg_block_vip = 2131427726;
        public static final int mine_msg_buyNow = 2131427727;
        public static final int mine_msg_chatting_price = 2131427728;
        public static final int mine_msg_chatting_status;
        public static final int mine_msg_chatting_status_one;
        public static final int mine_msg_chatting_status_two;
        public static final int mine_msg_chatting_title;
        public static final int mine_msg_check_autoPms;
        public static final int mine_msg_check_cameraPms;
        public static final int mine_msg_choose_pay_type = 2131427735;
        public static final int mine_msg_coupon_point;
        public static final int mine_msg_dateNum;
        public static final int mine_msg_delPhoto_suc;
        public static final int mine_msg_del_fail;
        public static final int mine_msg_discount;
        public static final int mine_msg_dlg_bindingPhone_tips;
        public static final int mine_msg_downLoading_tips = 2131427742;
        public static final int mine_msg_error_tips_five;
        public static final int mine_msg_error_tips_fore;
        public static final int mine_msg_error_tips_one;
        public static final int mine_msg_error_tips_three;
        public static final int mine_msg_error_tips_two;
        public static final int mine_msg_exchange_bill = 2131427748;
        public static final int mine_msg_exchange_coupon = 2131427749;
        public static final int mine_msg_exchange_coupon_count = 2131427750;
        public static final int mine_msg_exchange_fee = 2131427751;
        public static final int mine_msg_exchange_tips;
        public static final int mine_msg_exchange_wxred = 2131427753;
        public static final int mine_msg_fate_reward_tips = 2131427754;
        public static final int mine_msg_fate_tips = 2131427755;
        public static final int mine_msg_fate_tips_change = 2131427756;
        public static final int mine_msg_fate_tips_guide = 2131427757;
        public static final int mine_msg_fate_tips_one;
        public static final int mine_msg_fate_tips_three;
        public static final int mine_msg_fate_tips_title = 2131427760;
        public static final int mine_msg_fate_tips_two;
        public static final int mine_msg_fate_title;
        public static final int mine_msg_findApp_downLoading = 2131427763;
        public static final int mine_msg_findApp_payCount = 2131427764;
        public static final int mine_msg_findApp_upload = 2131427765;
        public static final int mine_msg_get_coupon = 2131427766;
        public static final int mine_msg_get_video_fail;
        public static final int mine_msg_give = 2131427768;
        public static final int mine_msg_has_exchange_coupon = 2131427769;
        public static final int mine_msg_height = 2131427770;
        public static final int mine_msg_lockStatus;
        public static final int mine_msg_look_code = 2131427772;
        public static final int mine_msg_look_loginTime;
        public static final int mine_msg_look_online_title = 2131427774;
        public static final int mine_msg_look_phone;
        public static final int mine_msg_love_tv;
        public static final int mine_msg_noBindingPhone_tips;
        public static final int mine_msg_noBinding_tips = 2131427778;
        public static final int mine_msg_noPubAlbum_tips;
        public static final int mine_msg_notVip = 2131427780;
        public static final int mine_msg_notVip_span = 2131427781;
        public static final int mine_msg_notVip_span_end = 2131427782;
        public static final int mine_msg_not_binding = 2131427783;
        public static final int mine_msg_online_dlg_tips = 2131427784;
        public static final int mine_msg_openVip_exchange_fee = 2131427785;
        public static final int mine_msg_openVip_huodong = 2131427786;
        public static final int mine_msg_openVip_ordinaryVip = 2131427787;
        public static final int mine_msg_openVip_service;
        public static final int mine_msg_openVip_vipCode = 2131427789;
        public static final int mine_msg_open_autoPms_tips;
        public static final int mine_msg_pay_oldFee = 2131427791;
        public static final int mine_msg_pay_type = 2131427792;
        public static final int mine_msg_phone = 2131427793;
        public static final int mine_msg_private_album_tips;
        public static final int mine_msg_public_album_tips;
        public static final int mine_msg_pwd_again = 2131427796;
        public static final int mine_msg_pwd_confirm = 2131427797;
        public static final int mine_msg_pwd_hint = 2131427798;
        public static final int mine_msg_record_fail;
        public static final int mine_msg_record_short;
        public static final int mine_msg_record_video = 2131427801;
        public static final int mine_msg_release_title;
        public static final int mine_msg_search_firstDo = 2131427803;
        public static final int mine_msg_search_loveAdr = 2131427804;
        public static final int mine_msg_sendMsg_service;
        public static final int mine_msg_simi_date = 2131427806;
        public static final int mine_msg_simi_loginTime = 2131427807;
        public static final int mine_msg_simi_phone = 2131427808;
        public static final int mine_msg_simi_video = 2131427809;
        public static final int mine_msg_suggest = 2131427810;
        public static final int mine_msg_tips = 2131427811;
        public static final int mine_msg_upload = 2131427812;
        public static final int mine_msg_upload_video_tips;
        public static final int mine_msg_userAge_dft;
        public static final int mine_msg_userDate = 2131427815;
        public static final int mine_msg_userPage_adr = 2131427816;
        public static final int mine_msg_userPage_dis = 2131427817;
        public static final int mine_msg_userPage_getGift;
        public static final int mine_msg_userPage_look = 2131427819;
        public static final int mine_msg_userPage_love = 2131427820;
        public static final int mine_msg_userPage_qqWx = 2131427821;
        public static final int mine_msg_userPage_senGift;
        public static final int mine_msg_user_date = 2131427823;
        public static final int mine_msg_user_phone = 2131427824;
        public static final int mine_msg_user_vipLable = 2131427825;
        public static final int mine_msg_video = 2131427826;
        public static final int mine_msg_vip_code = 2131427827;
        public static final int mine_msg_visitor_tv;
        public static final int mine_msg_voice_self = 2131427829;
        public static final int mine_msg_wx_exchange_tips;
        public static final int mine_msg_yesterday_coupon = 2131427831;
        public static final int mine_msg_zfb_red = 2131427832;
        public static final int mine_pay_aipay_no_app;
        public static final int mine_receiver_gift_count;
        public static final int mine_reveiver_gift = 2131427835;
        public static final int mine_send_gift = 2131427836;
        public static final int mine_send_gift_count;
        public static final int mine_setting_deposit_enter_tip = 2131427838;
        public static final int mine_setting_deposit_msg;
        public static final int mine_setting_deposit_swtich = 2131427840;
        public static final int mine_sugget_title = 2131427841;
        public static final int mine_title_alter_chatting;
        public static final int mine_title_chatting;
        public static final int mine_title_chatting_record;
        public static final int mine_title_chatting_service;
        public static final int mine_title_deposit_img;
        public static final int mine_title_deposit_msg_info;
        public static final int mine_title_deposit_text;
        public static final int mine_title_deposit_voice;
        public static final int mine_title_diamond;
        public static final int mine_title_diamond_pay = 2131427851;
        public static final int mine_title_lookBigPhoto;
        public static final int mine_title_open_chatting;
        public static final int mine_title_recordVoice;
        public static final int mine_title_release_chatting;
        public static final int mine_title_sendMsg;
        public static final int mine_title_toKnow_chatting;
        public static final int mine_title_vipCode;
        public static final int minutes = 2131427859;
        public static final int month = 2131427860;
        public static final int myGift_title = 2131427861;
        public static final int myProfit_title;
        public static final int nearby_action_dlg_toSett = 2131427863;
        public static final int nearby_msg_dlg_location = 2131427864;
        public static final int nearby_msg_sayHi_end = 2131427865;
        public static final int nearby_title_recommend = 2131427866;
        public static final int new_msg_switch_shake;
        public static final int new_msg_switch_voice;
        public static final int new_version;
        public static final int next_step = 2131427870;
        public static final int nick_tv = 2131427871;
        public static final int no_audit_txt;
        public static final int not_vip_tv = 2131427873;
        public static final int openVip_txt = 2131427874;
        public static final int open_gps = 2131427875;
        public static final int open_vip_title;
        public static final int pay_btn_text;
        public static final int pay_counter;
        public static final int pay_discount_tv;
        public static final int pay_one_moth;
        public static final int pay_six_moth;
        public static final int pay_three_moth;
        public static final int pay_twelve_moth;
        /**
         * Sorting splits the payment entries into two runs. Every paylibrary_ name sorts before
         * every paylibray_ name because "r" comes before "y".
         */
        public static final int paylibrary_error_qrcode_tips = 2131427884;
        public static final int paylibrary_msg_pay_type_alipay = 2131427885;
        public static final int paylibrary_msg_pay_type_yinl;
        public static final int paylibrary_title_aili_pay;
        public static final int paylibrary_title_qrcode;
        public static final int paylibrary_title_web_pay_xinqi = 2131427889;
        public static final int paylibrary_title_wx_pay;
        /**
         * This run of paylibray_ names starts at 2131427891, seven places after
         * paylibrary_error_qrcode_tips at 2131427884. The two prefixes are kept as spelled, so a
         * lookup must use the exact prefix.
         */
        public static final int paylibray_action_save_qrcode = 2131427891;
        public static final int paylibray_action_wx_login_cancel = 2131427892;
        public static final int paylibray_action_wx_login_fail = 2131427893;
        public static final int paylibray_action_wx_login_suc = 2131427894;
        public static final int paylibray_error_wx_pay_tips = 2131427895;
        public static final int paylibray_msg_qrcode = 2131427896;
        public static final int paylibray_msg_qrcode_dialog = 2131427897;
        public static final int paylibray_msg_qrcode_tips = 2131427898;
        public static final int paylibray_msg_qrcode_tips_one = 2131427899;
        public static final int paylibray_msg_qrcode_tips_three = 2131427900;
        public static final int paylibray_msg_qrcode_tips_two = 2131427901;
        public static final int person_album = 2131427902;
        public static final int person_album_title;
        public static final int person_date_title;
        public static final int person_love_me;
        public static final int person_private_album_title;
        public static final int person_visitors;
        public static final int phone_null_str;
        public static final int pls_correct_phone_number;
        public static final int pls_select = 2131427910;
        public static final int popupwindow_labels;
        public static final int professional_default;
        public static final int pwSubmit = 2131427913;
        public static final int pwd_tv = 2131427914;
        public static final int qq_hint = 2131427915;
        public static final int qq_number = 2131427916;
        public static final int qq_state = 2131427917;
        public static final int rationale_ask_again = 2131427918;
        public static final int reast_pwd_txt = 2131427919;
        public static final int rebinding_phone = 2131427920;
        public static final int recorder_tv_five;
        public static final int recorder_tv_fore = 2131427922;
        public static final int recorder_tv_one;
        public static final int recorder_tv_seven = 2131427924;
        public static final int recorder_tv_six;
        public static final int recorder_tv_three = 2131427926;
        public static final int recorder_tv_two = 2131427927;
        public static final int recorder_video_tv;
        public static final int reload_text = 2131427929;
        public static final int remove_text;
        public static final int remove_whether_text;
        public static final int safety_tv_txt_one = 2131427932;
        public static final int say_hello_all = 2131427933;
        public static final int search_age_txt;
        public static final int search_hight_txt;
        public static final int search_marriage_state_txt = 2131427936;
        public static final int search_not_vip_default = 2131427937;
        public static final int search_region_txt = 2131427938;
        public static final int seconds = 2131427939;
        public static final int secret;
        public static final int send_msg_toboy = 2131427941;
        public static final int send_msg_togril = 2131427942;
        public static final int service_title;
        public static final int setting_title;
        public static final int simi_view_user_no_pic = 2131427945;
        public static final int sms_send_succ_text;
        public static final int state_tv;
        public static final int state_tv_one;
        public static final int state_tv_two;
        public static final int submit_success;
        public static final int suggest_comit;
        public static final int suggest_edit_hint = 2131427952;
        public static final int suggest_hint = 2131427953;
        public static final int suggest_phone;
        public static final int suggest_qq;
        public static final int suggest_war;
        public static final int suggest_war_three;
        public static final int suggest_war_two;
        public static final int sugget_title;
        public static final int tab_find = 2131427960;
        public static final int tab_home = 2131427961;
        public static final int tab_inbox = 2131427962;
        public static final int tab_miliao = 2131427963;
        public static final int tab_mine = 2131427964;
        public static final int tab_nearby = 2131427965;
        public static final int textview_alter_nickname = 2131427966;
        public static final int this_view_user_no_pic = 2131427967;
        public static final int title_name = 2131427968;
        public static final int title_settings_dialog = 2131427969;
        public static final int update_clean = 2131427970;
        public static final int update_submit = 2131427971;
        public static final int update_title = 2131427972;
        public static final int upload_man_tv = 2131427973;
        public static final int upload_tv1 = 2131427974;
        public static final int upload_tv2 = 2131427975;
        public static final int upload_woman_tv = 2131427976;
        public static final int user_page_bottom_layout_btn;
        public static final int user_page_bottom_layout_btn_fore = 2131427978;
        public static final int user_page_bottom_layout_btn_one;
        public static final int user_page_bottom_layout_btn_three = 2131427980;
        public static final int user_page_bottom_layout_btn_two = 2131427981;
        public static final int user_page_dialog_openVip;
        public static final int user_page_dialog_sayhi_end;
        public static final int user_page_dialog_sayhi_tv;
        public static final int user_page_dialog_seeAlbum;
        public static final int user_page_dialog_seePrivateAlbum;
        public static final int user_page_dialog_seeSimiDate = 2131427987;
        public static final int user_page_dialog_seeVideo;
        public static final int user_page_dialog_seeVoice;
        public static final int user_page_dialog_show_tv;
        public static final int user_page_dialog_title;
        public static final int user_page_dialog_tv;
        public static final int user_page_sayhi;
        public static final int user_page_sayhi_suc;
        public static final int user_pager_title;
        /**
         * The vchat_ run takes consecutive numbers from 2131427996 up to 2131428011.
         */
        public static final int vchat_benefit_dialog_msg = 2131427996;
        public static final int vchat_consume_diamond = 2131427997;
        public static final int vchat_diamond_remian = 2131427998;
        public static final int vchat_failed_btn = 2131427999;
        public static final int vchat_no_follow = 2131428000;
        public static final int vchat_not_enough = 2131428001;
        public static final int vchat_price = 2131428002;
        public static final int vchat_receiver_dialog_msg = 2131428003;
        public static final int vchat_refuse_msg = 2131428004;
        public static final int vchat_start_busy_msg = 2131428005;
        public static final int vchat_start_dialog_msg = 2131428006;
        public static final int vchat_start_failed_msg = 2131428007;
        public static final int vchat_start_failed_title = 2131428008;
        public static final int vchat_timeout_msg = 2131428009;
        public static final int vchat_title_follow = 2131428010;
        public static final int vchat_unfollow_dialog = 2131428011;
        /**
         * This name sorts after every vchat_ name, since "h" comes after "c". That is why it
         * follows vchat_unfollow_dialog and takes the next number, 2131428012.
         */
        public static final int vhcat_list_hint = 2131428012;
        public static final int viewpager_indicator;
        public static final int visitors_btu_text;
        public static final int visitors_time = 2131428015;
        public static final int weight_company;
        public static final int wx_hint = 2131428017;
        public static final int wx_number = 2131428018;
        public static final int wx_state = 2131428019;
        public static final int year = 2131428020;
        public static final int yue_msg_caiQi_service = 2131428021;
        public static final int yue_msg_city = 2131428022;
        public static final int yue_msg_global_tab = 2131428023;
        public static final int yue_msg_meiLi_service = 2131428024;
        public static final int yue_msg_ranking_addMeiLi = 2131428025;
        public static final int yue_msg_ranking_addRenQi = 2131428026;
        public static final int yue_msg_ranking_caiqi = 2131428027;
        public static final int yue_msg_ranking_count = 2131428028;
        public static final int yue_msg_ranking_diffCaiQi = 2131428029;
        public static final int yue_msg_ranking_diffMeiLi = 2131428030;
        public static final int yue_msg_ranking_diffRenQi = 2131428031;
        public static final int yue_msg_ranking_later = 2131428032;
        public static final int yue_msg_ranking_meili = 2131428033;
        public static final int yue_msg_ranking_one = 2131428034;
        public static final int yue_msg_ranking_renqi = 2131428035;
        public static final int yue_msg_ranking_rule = 2131428036;
        public static final int yue_msg_ranking_self = 2131428037;
        public static final int yue_msg_ranking_three = 2131428038;
        public static final int yue_msg_ranking_tips = 2131428039;
        public static final int yue_msg_ranking_two = 2131428040;
        public static final int yue_msg_recommend_tab = 2131428041;
        public static final int yue_msg_refresh = 2131428042;
        public static final int yue_msg_renQi_service = 2131428043;
        public static final int yue_msg_renQi_tv = 2131428044;
        public static final int yue_msg_sayHiAll = 2131428045;
        public static final int yue_msg_search_fail = 2131428046;
        public static final int yue_msg_search_tv = 2131428047;
        public static final int yue_rank_show_gift_record = 2131428048;
        public static final int yue_title_ranking = 2131428049;
        public static final int yue_title_recommend = 2131428050;
        public static final int yue_title_recommend_tv = 2131428051;
        public static final int yue_title_searchCondition = 2131428052;
        /**
         * This is the last entry. Its value, 2131428053, is 434 above the first entry's
         * 2131427619, matching the 434 places between them.
         */
        public static final int yue_title_searchResult = 2131428053;
    }
}
