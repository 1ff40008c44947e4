package braberio.renvefen.com.inbox;

/**
 * Resource identifiers of the inbox module.
 * The nested {@link StringIds} class holds the string resource identifiers.
 */
public final class InboxResourceIds
{
    /**
     * Every field is a static final int with a constant initializer, so javac copies each value
     * into the classes that use it instead of reading this class at run time. If a value changes
     * here, code compiled against the old value keeps the old number until it is recompiled.
     * Because the fields are constant expressions, they can also serve as switch case labels.
     */
    public static final class StringIds {
        /**
         * Values increase by exactly one from here to the last field, 0x7f0b016e through
         * 0x7f0b02d5. That gives 0x2d5 - 0x16e + 1 = 725 - 366 + 1 = 360 ids, one per field, with
         * no gaps and no repeats. Blank lines in the list do not mark a skipped value.
         */
        public static final int mine_deposit_msg_text_null=0x7f0b016e;
        /**
         * Fields are ordered by the ASCII order of their names, and each next name takes the next
         * value. A field added by hand needs a value not already in 0x7f0b016e..0x7f0b02d5. A
         * repeated value still compiles, but both names would then stand for the same id. A switch
         * with both as case labels would also fail with a duplicate case label.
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

        /**
         * The step from 0x7f0b017f to 0x7f0b0180 is an ordinary hex carry, not a new group, and
         * the count goes on by one.
         */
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
        /**
         * Uppercase letters sort before '_' in ASCII, so bindingPhone_number (0x7f0b018b) comes
         * before binding_phone (0x7f0b018c). Sorting by a case-insensitive rule would swap them.
         */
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
         * Numbered suffixes sort as words, not by number. The order is five, fore, one, three,
         * two, so tips_one is 0x7f0b01a1, not the lowest of the five.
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

        /**
         * lockStatus directly follows height with no ids in between. The next value after
         * 0x7f0b01ba is 0x7f0b01bb.
         */
        public static final int mine_msg_lockStatus=0x7f0b01bb;
        public static final int mine_msg_look_code=0x7f0b01bc;
        public static final int mine_msg_look_loginTime=0x7f0b01bd;
        public static final int mine_msg_look_online_title=0x7f0b01be;
        public static final int mine_msg_look_phone=0x7f0b01bf;
        public static final int mine_msg_love_tv=0x7f0b01c0;

        public static final int mine_msg_noBindingPhone_tips=0x7f0b01c1;
        public static final int mine_msg_noBinding_tips=0x7f0b01c2;
        public static final int mine_msg_noPubAlbum_tips=0x7f0b01c3;
        /**
         * notVip and its _span variants come before not_binding because 'V' sorts before '_'.
         * Their values 0x7f0b01c4..0x7f0b01c6 therefore sit ahead of 0x7f0b01c7.
         */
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
         * Names without the mine_ prefix continue the same sequence. minutes takes 0x7f0b0213
         * right after the last mine_ entry at 0x7f0b0212.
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
        public static final int pay_one_moth=0x7f0b0228;
        public static final int pay_six_moth=0x7f0b0229;

        public static final int pay_three_moth=0x7f0b022a;
        public static final int pay_twelve_moth=0x7f0b022b;
        /**
         * paylibrary_ names sort before paylibray_ names because 'r' sorts before 'y' at the ninth
         * character. The two spellings form two separate runs, 0x7f0b022c..0x7f0b0232 and
         * 0x7f0b0233..0x7f0b023d.
         */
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
         * Like the error tips, recorder_tv_ suffixes follow word order (five, fore, one, seven,
         * six, three, two), so 0x7f0b0251..0x7f0b0257 do not follow the numbers in the names.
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
        /**
         * tab_miliao (0x7f0b027b) sorts before tab_mine (0x7f0b027c) because 'l' precedes 'n' at
         * the sixth character.
         */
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

        /**
         * user_pager_title follows every user_page_ entry because '_' sorts before 'r'. It takes
         * 0x7f0b029b after user_page_sayhi_suc at 0x7f0b029a.
         */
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
        /**
         * vhcat_list_hint sorts after every vchat_ name because 'h' follows 'c' at the second
         * character. It takes 0x7f0b02ac, right after vchat_unfollow_dialog.
         */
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
         * This is the last and highest value, 0x7f0b02d5. A field added after it by hand with the
         * next free number would take 0x7f0b02d6.
         */
        public static final int yue_title_searchResult=0x7f0b02d5;
    }
}
