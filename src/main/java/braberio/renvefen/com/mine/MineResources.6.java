package braberio.renvefen.com.mine;

/**
 * Holder for int constants only. Every field in it is a compile-time constant, so javac copies the
 * literal value into each class that reads it. A class built against an old value keeps using that
 * old value until it is recompiled itself.
 */
public final class MineResources {

    /**
     * Fields are declared in name order, not value order, and each one carries its own literal.
     * Reordering, adding or removing a declaration never changes another field's value.
     */
    public static final class Id2 {
        /**
         * These five share a prefix but do not ascend in name order. mark_ok_btn has the lowest
         * value, 2131297374, and mark_bad_btn the highest, 2131297378. Sorting by value will not
         * follow the names.
         */
        public static final int mark_bad_btn = 2131297378;
        public static final int mark_chat_out_ll = 2131297375;
        public static final int mark_good_btn = 2131297376;
        public static final int mark_nomal_btn = 2131297377;
        public static final int mark_ok_btn = 2131297374;
        public static final int meetPlace_img = 2131297529;
        public static final int meetPlace_title = 2131297530;
        /**
         * Many fields from here on are 0, and all of them compare equal to each other and to an
         * unassigned int. A check against any one of them cannot tell which field matched.
         */
        public static final int meetPlace_tv = 0;
        public static final int mgift_line_view = 0;
        public static final int min = 2131297130;
        public static final int mine_chatting_alter_tv = 0;
        public static final int mine_chatting_canExchange_tv = 0;
        public static final int mine_chatting_closeType_tv = 0;
        public static final int mine_chatting_close_tv = 0;
        public static final int mine_chatting_count_tv = 0;
        /**
         * Being constants, these fields can serve as switch case labels. No two zero-valued fields
         * can sit in the same switch, because javac rejects duplicate case labels.
         */
        public static final int mine_chatting_flowlayout = 0;
        public static final int mine_chatting_guide_tv = 0;
        public static final int mine_chatting_icon_iv = 0;
        /**
         * A group can mix zero and non-zero values. Here the title fields carry distinct numbers
         * while most of their sibling value fields are 0.
         */
        public static final int mine_chatting_income_title_tv = 2131296450;
        public static final int mine_chatting_income_tv = 0;
        public static final int mine_chatting_label_title_tv = 2131296433;
        public static final int mine_chatting_label_tv = 2131297275;
        public static final int mine_chatting_line = 2131296424;
        public static final int mine_chatting_line_one = 2131296443;
        public static final int mine_chatting_max_price_tv = 0;
        public static final int mine_chatting_nickName_tv = 0;
        public static final int mine_chatting_peopleNum_title_tv = 2131296446;
        public static final int mine_chatting_peopleNum_tv = 0;
        public static final int mine_chatting_price_title_tv = 2131296430;
        public static final int mine_chatting_price_tv = 0;
        public static final int mine_chatting_score_title_tv = 2131296444;
        public static final int mine_chatting_score_tv = 0;
        public static final int mine_chatting_service_status_tv = 0;
        public static final int mine_chatting_service_title_tv = 2131296440;
        public static final int mine_chatting_service_tv = 0;
        public static final int mine_chatting_status_title_tv = 2131296427;
        public static final int mine_chatting_status_tv = 0;
        public static final int mine_chatting_time_title_tv = 2131296448;
        public static final int mine_chatting_time_tv = 0;
        public static final int mine_chatting_toExchange_tv = 0;
        public static final int mine_chatting_toKnow_tv = 0;
        public static final int mine_chatting_voice_length_tv = 0;
        public static final int mine_chatting_voice_ll = 0;
        public static final int mine_chatting_voice_play_iv = 0;
        public static final int mine_chatting_voice_status_tv = 0;
        public static final int mine_chatting_voice_title_tv = 2131296435;
        public static final int minus_btn = 2131296917;
        public static final int money_tv = 0;
        public static final int month = 2131297127;
        public static final int month_money = 2131297413;
        public static final int msg_count = 2131297755;
        public static final int mts_avatar_iv = 2131297380;
        public static final int mts_in_ll = 2131297379;
        public static final int mts_msg_tv = 2131297382;
        public static final int mts_nickname_tv = 2131297381;
        public static final int myDiamond_img = 2131297035;
        public static final int myDiamond_tv = 2131297036;
        public static final int myGift_img = 2131297048;
        public static final int myGift_marginTop_view = 0;
        public static final int myGift_right_iv = 2131297051;
        public static final int myGift_tips_iv = 0;
        public static final int myGift_tips_round_iv = 2131297053;
        public static final int myGift_tv = 2131297049;
        public static final int myProfit_img = 2131297056;
        public static final int myProfit_marginTop_view = 0;
        public static final int myProfit_new_tv = 0;
        public static final int myProfit_right_iv = 2131297059;
        public static final int myProfit_tv = 2131297057;
        public static final int mydate_img = 2131297062;
        public static final int mydate_num = 0;
        public static final int mydate_rl = 0;
        public static final int myself_describe = 0;
        public static final int new_tv = 0;
        public static final int nickname_state = 0;
        public static final int nickname_title = 2131296597;
        public static final int nickname_tv = 0;
        public static final int no_network_img = 2131296851;
        public static final int no_network_ll = 2131297620;
        public static final int no_network_toast_root_ll = 2131296850;
        public static final int no_network_tv = 2131296852;
        public static final int no_network_tv2 = 2131297621;
        public static final int no_package_ll = 2131296923;
        public static final int nullLoading = 2131296258;
        public static final int nxfa_exchange_callUs_ll = 0;
        public static final int nxfa_exchange_status_tv = 0;
        public static final int nxfa_exchange_title_tv = 0;
        public static final int nxfa_exchange_tv = 0;
        public static final int nxfa_top_out_ll = 0;
        public static final int online_time_img = 2131297522;
        public static final int online_time_title = 2131297523;
        public static final int online_time_tv = 0;
        public static final int open_chatting_albumStatus_tv = 0;
        public static final int open_chatting_bindingPhone_iv = 0;
        public static final int open_chatting_bindingPhone_tv = 0;
        public static final int open_chatting_check_rl = 0;
        public static final int open_chatting_datePercent_tv = 0;
        public static final int open_chatting_iconStatus_tv = 0;
        public static final int open_chatting_saveDate_iv = 0;
        public static final int open_chatting_saveDate_tv = 0;
        public static final int open_chatting_service_ck = 0;
        public static final int open_chatting_service_ll = 0;
        public static final int open_chatting_service_tv = 0;
        public static final int open_chatting_tips_tv = 0;
        public static final int open_chatting_tv = 0;
        /**
         * open_chatting_upAlbum_rl is non-zero while the _iv and _tv fields on either side are 0.
         * Code that handles the three alike will see two identical ids and one distinct one.
         */
        public static final int open_chatting_upAlbum_iv = 0;
        public static final int open_chatting_upAlbum_rl = 2131296529;
        public static final int open_chatting_upAlbum_tv = 0;
        public static final int open_chatting_upIcon_iv = 0;
        public static final int open_chatting_upIcon_rl = 2131296525;
        public static final int open_chatting_upIcon_tv = 0;
        public static final int open_sedMessage_iv = 2131296562;
        public static final int open_sedMessage_rl = 0;
        public static final int open_sedMsg_line_view = 0;
        public static final int open_sedMsg_mem = 0;
        public static final int open_sedMsg_name = 0;
        public static final int open_sendMsg_recycler = 0;
        public static final int open_vip_av = 0;
        public static final int open_vip_img = 2131297029;
        public static final int open_vip_iv = 2131296567;
        public static final int open_vip_line = 0;
        public static final int open_vip_mem = 0;
        public static final int open_vip_name = 0;
        public static final int open_vip_rl = 0;
        public static final int open_vip_scroll = 2131296548;
        public static final int open_vip_tv = 2131297030;
        public static final int options1 = 2131297123;
        public static final int options2 = 2131297124;
        public static final int options3 = 2131297125;
        public static final int optionspicker = 2131297447;
        public static final int optionspickerv = 2131297448;
        public static final int order_monthly_img = 2131297411;
        public static final int order_monthly_lay = 2131297409;
        public static final int oval = 2131296271;
        public static final int package_buy_tv = 0;
        public static final int package_discount_tv = 0;
        public static final int package_give_money_tv = 0;
        public static final int package_give_month_tv = 0;
        public static final int package_give_pacage_tv = 0;
        public static final int package_hasSendMsg_tv = 0;
        public static final int package_info_rl = 0;
        public static final int package_left_iv = 0;
        public static final int package_month_info_lay = 2131297731;
        public static final int package_month_money_tv = 0;
        public static final int package_month_tv = 0;
        public static final int package_name_ll = 2131297728;
        public static final int package_name_tv = 0;
        /**
         * pager is 0, like viewPager, recyclerView and several other short generic names further
         * down. None of them can be told apart by value.
         */
        public static final int pager = 0;
        public static final int pay_aliPay = 0;
        public static final int pay_conunter_no_network_ll = 0;
        public static final int pay_mode_discount = 0;
        public static final int pay_mode_fee = 0;
        public static final int pay_mode_free_line = 0;
        public static final int pay_mode_ll = 0;
        public static final int pay_mode_name = 0;
        public static final int pay_mode_realfree = 0;
        public static final int pay_mode_realfree_rl = 2131296574;
        public static final int pay_service = 0;
        public static final int pay_submit_tv = 0;
        public static final int pay_tv = 0;
        public static final int pay_type_list = 0;
        public static final int pay_type_recyc = 0;
        public static final int person_account_rl = 0;
        public static final int person_album = 0;
        public static final int person_album_gridView = 0;
        public static final int person_album_no_network_ll = 0;
        public static final int person_album_rl = 0;
        public static final int person_album_swiperl = 0;
        public static final int person_chatting_rl = 0;
        public static final int person_condition_rl = 0;
        public static final int person_describe_iv = 2131297459;
        public static final int person_describe_rl = 0;
        public static final int person_describe_title = 2131297460;
        public static final int person_describe_tv = 0;
        public static final int person_findapp_rl = 0;
        public static final int person_icon = 0;
        public static final int person_love_me_count = 0;
        public static final int person_love_me_rl = 0;
        public static final int person_myDiamond_rl = 0;
        public static final int person_myGift_rl = 0;
        public static final int person_myProfit_rl = 0;
        public static final int person_setting_rl = 0;
        public static final int person_simi_ll = 0;
        public static final int person_simi_tv = 0;
        public static final int person_suggest_rl = 0;
        public static final int person_vedio_iv = 2131297517;
        public static final int person_vedio_rl = 0;
        public static final int person_video_img = 0;
        public static final int person_video_title = 2131297518;
        public static final int person_visitor_me_count = 0;
        public static final int person_visitors_rl = 0;
        public static final int person_voice_bt = 0;
        public static final int person_voice_img = 0;
        public static final int person_voice_iv = 2131297463;
        public static final int person_voice_rl = 0;
        public static final int person_voice_title = 2131297464;
        public static final int pff_no_vip_out_sv = 0;
        public static final int pff_vip_out_rl = 0;
        public static final int phone_et = 2131296331;
        public static final int phone_img = 2131297539;
        public static final int phone_title = 2131297540;
        public static final int phone_tv = 0;
        public static final int photo_select_cancel = 2131297390;
        public static final int photo_select_root_view = 2131297387;
        public static final int photo_slecet_camera_btn = 2131297388;
        public static final int photo_slecet_photo_btn = 2131297389;
        public static final int play_video_rl = 0;
        public static final int play_voice_rl = 0;
        public static final int point_address_ll = 0;
        public static final int point_distance_ll = 0;
        public static final int praise_img = 0;
        public static final int private_album_count = 0;
        public static final int private_album_rl = 0;
        public static final int private_album_tv = 2131297014;
        public static final int private_data_tab = 0;
        public static final int private_iv = 2131297013;
        public static final int private_video_rl = 0;
        public static final int profession_img = 2131297479;
        public static final int profession_rl = 0;
        public static final int profession_title = 2131297480;
        public static final int profession_tv = 0;
        public static final int professional_title = 2131296625;
        public static final int professional_tv = 0;
        public static final int prompt = 2131296888;
        public static final int provence_lv = 2131297449;
        public static final int public_album_count = 0;
        public static final int pullDownFromTop = 2131296261;
        public static final int pullUpFromBottom = 2131296262;
        public static final int purpose_img = 2131296724;
        public static final int purpose_rl = 0;
        public static final int purpose_title = 2131296639;
        public static final int purpose_tv = 0;
        public static final int pwd_info = 2131296295;
        public static final int qq_edit_title = 2131296314;
        public static final int qq_img = 2131297537;
        public static final int qq_layout2 = 2131296313;
        public static final int qq_title = 2131296605;
        public static final int qq_tv = 0;
        public static final int radial = 2131296283;
        public static final int receiver_gift_rc = 0;
        public static final int receiver_gift_tips_rl = 0;
        public static final int receiver_gift_tv = 0;
        public static final int record_empty_tv = 2131296399;
        public static final int record_fail_left_iv = 2131297427;
        public static final int record_fail_tv = 2131297428;
        public static final int record_recycler = 2131296398;
        public static final int record_refreshLayout = 2131296397;
        /**
         * record_round_bg0 is 0 and record_round_bg1 is non-zero, so the two can be told apart by
         * value. The round_bg_zro, round_bg_one and round_bg_two fields below are all 0 and
         * cannot.
         */
        public static final int record_round_bg0 = 0;
        public static final int record_round_bg1 = 2131296839;
        public static final int record_status = 0;
        public static final int record_top_rl = 2131296396;
        public static final int recording_iv = 0;
        public static final int rectangle = 2131296272;
        public static final int recyclerView = 0;
        public static final int redLine = 2131296542;
        public static final int redLine1 = 2131296546;
        public static final int release_chatting_addLabel_iv = 2131296668;
        public static final int release_chatting_addLabel_rl = 0;
        public static final int release_chatting_addLabel_tv = 0;
        public static final int release_chatting_addProfit_tv = 0;
        public static final int release_chatting_condition_ll = 0;
        public static final int release_chatting_price_et = 0;
        public static final int release_chatting_qualityNum_tv = 0;
        public static final int release_chatting_recordVoice_iv = 2131296665;
        public static final int release_chatting_recordVoice_rl = 0;
        public static final int release_chatting_recordVoice_tv = 0;
        public static final int release_chatting_service_iv = 2131296673;
        public static final int release_chatting_service_rl = 0;
        public static final int release_chatting_service_status_tv = 0;
        public static final int release_chatting_service_title_tv = 2131296670;
        public static final int release_chatting_service_tv = 0;
        public static final int release_chatting_skip_ll = 0;
        public static final int release_chatting_skip_time_tv = 0;
        public static final int release_chatting_tv = 0;
        public static final int release_chatting_voice_status_tv = 0;
        public static final int release_chatting_voice_tv = 0;
        public static final int reset_pwd_rl = 0;
        public static final int rest_record = 0;
        public static final int reword_icon_iv = 0;
        public static final int right = 2131296268;
        public static final int right_iv = 0;
        public static final int ring = 2131296273;
        /**
         * These three share the value 0. An array or map keyed by these ids would hold a single
         * slot for all of them.
         */
        public static final int round_bg_one = 0;
        public static final int round_bg_two = 0;
        public static final int round_bg_zro = 0;
        public static final int search_education_bg_rl = 0;
        public static final int search_education_bg_tv = 0;
        public static final int search_empty = 2131297452;
        public static final int search_hight_tv = 0;
        public static final int search_line_age_rl = 0;
        public static final int search_line_hight_rl = 0;
        public static final int search_monthly_profit_rl = 0;
        public static final int search_monthly_profit_tv = 0;
        public static final int search_region_rl = 0;
        public static final int search_region_tv = 0;
        public static final int self_horline_view = 0;
        public static final int self_line_view = 2131297011;
        public static final int sendMsg_Rl = 0;
        public static final int send_gift = 0;
        public static final int send_gift_rc = 0;
        public static final int send_gift_tv = 0;
        public static final int send_msg = 0;
        public static final int send_msg_name_tv = 0;
        public static final int send_msg_tv = 0;
        public static final int sendmsg_package_discount_tv = 0;
        public static final int sendmsg_package_give_money = 0;
        public static final int sendmsg_package_give_month = 0;
        public static final int sendmsg_package_give_pacage_tv = 0;
        public static final int sendmsg_package_month = 0;
        public static final int sendmsg_package_month_money = 0;
        public static final int sendmsg_package_rl = 2131297680;
        public static final int service_rl = 0;
        public static final int service_tv = 0;
        public static final int setting_deposit_msg_rl = 0;
        public static final int setting_img = 2131297081;
        public static final int setting_tv = 2131297082;
        public static final int sex_title = 2131296599;
        public static final int sex_tv = 0;
        public static final int shape_id = 2131297756;
        public static final int showImageLoading = 2131296259;
        public static final int show_vip_code = 0;
        public static final int simi_album = 0;
        public static final int simi_album_rl = 2131297510;
        public static final int simi_album_top_iv = 0;
        public static final int simi_album_top_tv = 0;
        public static final int simi_album_top_view = 0;
        public static final int simi_date_ll = 0;
        public static final int smsCode = 0;
        public static final int some_praise_rl = 0;
        public static final int state_tv = 0;
        public static final int strip_gift_ll = 2131297115;
        public static final int submit = 2131296897;
        public static final int submit_ll = 0;
        public static final int submit_record = 0;
        public static final int suggest_img = 2131297078;
        public static final int suggest_tv = 2131297079;
        public static final int sure_btn = 2131297297;
        public static final int sweep = 2131296284;
        public static final int switch_env_btn = 0;
        /**
         * tab_gift_tv and tab_package_tv have adjacent values, 2131296925 and 2131296926. Nothing
         * in this class depends on that adjacency.
         */
        public static final int tab_gift_tv = 2131296925;//我的礼物
        public static final int tab_package_tv = 2131296926;//我的包月
        public static final int tab_widget_icon = 2131297752;
        public static final int tab_widget_text = 2131297753;
        public static final int textCenter = 2131297441;
        public static final int textView = 2131296823;
        /**
         * textView1 and textView2 are both 0 while textView3 and the other numbered fields are
         * non-zero. The numeric suffix says nothing about the value or its order. textView10 is
         * 2131296744, lower than textView3 at 2131296890.
         */
        public static final int textView1 = 0;
        public static final int textView10 = 2131296744;
        public static final int textView12 = 2131296887;
        public static final int textView2 = 0;
        public static final int textView20 = 2131296891;
        public static final int textView3 = 2131296890;
        public static final int textView9 = 2131296747;
        public static final int text_btn = 0;
        public static final int text_count_tv = 0;
        public static final int text_edit = 0;
        public static final int timepicker = 2131297451;
        public static final int title_iv_left = 2131297695;
        public static final int title_iv_right = 2131297697;
        public static final int titlebar_tabstrip = 2131297696;
        public static final int to_open_chatting = 0;
        public static final int top = 2131296269;
        public static final int tvToast = 2131297393;
        public static final int txt13 = 2131296289;
        public static final int txt14 = 2131296291;
        /**
         * txt5 is 0 while txt13 and txt14 are non-zero. Equality checks against txt5 match every
         * other zero field in this class.
         */
        public static final int txt5 = 0;
        public static final int ubf_out_ll = 2131297454;
        public static final int unit_lable_tv = 2131296819;
        public static final int updat_app_rl = 0;
        public static final int updat_app_tv = 0;
        public static final int update_content = 2131296896;
        public static final int update_dialog_content = 2131296893;
        public static final int update_title = 2131296894;
        public static final int update_version = 2131296895;
        public static final int upload_album = 0;
        public static final int usd_out_ll = 2131297508;
        public static final int userIcon = 0;
        public static final int userIcon_rl = 0;
        public static final int userName = 0;
        public static final int userName_rl = 2131296999;
        public static final int user_address = 0;
        public static final int user_album_ll = 2131296778;
        public static final int user_dis = 0;
        public static final int user_gift_count_tv = 0;
        public static final int user_gift_gallery = 0;
        public static final int user_gift_ll = 0;
        public static final int user_gift_title = 0;
        public static final int user_head_iv = 0;
        public static final int user_icon = 0;
        public static final int user_love_ll = 2131296775;
        public static final int user_love_tv = 0;
        public static final int user_name = 0;
        public static final int user_name_tv = 0;
        public static final int user_page_bottomLay = 0;
        public static final int user_page_gallery_tv = 0;
        public static final int user_page_gallery_view = 0;
        public static final int user_page_gift_item_iv = 0;
        public static final int user_page_gift_item_tv = 0;
        public static final int user_page_item_iv = 0;
        public static final int user_page_pager = 0;
        public static final int user_pager_container = 0;
        public static final int user_pager_tab = 0;
        public static final int user_qq_ll = 0;
        public static final int user_qq_tv = 0;
        public static final int user_simiDate_ll = 0;
        public static final int user_vipInfo_rl = 0;
        public static final int userinfo_rl = 2131296994;
        /**
         * username and userName are distinct fields because Java names are case-sensitive.
         * username is 2131296938 and userName is 0, so the two never compare equal.
         */
        public static final int username = 2131296938;
        public static final int vchat_cost_tv = 2131297294;
        public static final int vchat_label_sb = 2131297589;
        public static final int vchat_remain_tv = 2131297295;
        public static final int vchat_time_tv = 2131297293;
        public static final int video_delete_record = 0;
        public static final int video_empty_lay = 0;
        public static final int video_length = 0;
        public static final int video_play_progress = 0;
        public static final int video_record_rl = 0;
        public static final int video_rest_record = 0;
        public static final int video_self_img = 2131297010;
        public static final int video_self_rl = 0;
        public static final int video_status = 0;
        public static final int video_submit_record = 0;
        public static final int viewOfLove_title = 2131296642;
        public static final int viewOfLove_tv = 0;
        public static final int viewPager = 0;
        public static final int viewPagerStrip = 0;
        public static final int vip_all_code_recycler = 0;
        public static final int vip_bg = 0;
        public static final int vip_code_recycler = 0;
        public static final int vip_code_rl = 0;
        public static final int vip_icon = 0;
        public static final int vip_icon_iv = 0;
        public static final int vip_package_endTime_tv = 0;
        public static final int vip_package_iv = 0;
        public static final int vip_package_name_tv = 0;
        public static final int vip_package_recycler = 0;
        public static final int vip_package_rl = 0;
        public static final int vip_package_tv = 2131296554;
        public static final int vip_sendMessage_endTime_tv = 0;
        public static final int vip_sendMessage_name_tv = 0;
        public static final int vip_sendMessage_rl = 0;
        public static final int vip_sendMessage_tv = 2131296558;
        public static final int visitor_savetime_tips = 0;
        public static final int voice_btn = 0;
        public static final int voice_self_img = 2131297019;
        public static final int voice_self_rl = 0;
        public static final int web_network_ll = 2131296815;
        public static final int webview = 2131296814;
        public static final int weight_img = 2131297473;
        public static final int weight_rl = 0;
        public static final int weight_title = 2131296619;
        public static final int weight_tv = 0;
        public static final int wx_edit_title = 2131296318;
        /**
         * The wx_exchange_ fields mostly fall between 2131296323 and 2131296337, a span of 15
         * values. wx_exchange_input_et and wx_exchange_input_rl sit apart at 2131296820 and
         * 2131296818. A range check over the prefix would miss those two.
         */
        public static final int wx_exchange_allCoupon_ll = 2131296323;
        public static final int wx_exchange_allCoupon_tv = 2131296325;
        public static final int wx_exchange_allMoney_tv = 2131296327;
        public static final int wx_exchange_bill_iv = 2131296336;
        public static final int wx_exchange_byBill_rl = 2131296335;
        public static final int wx_exchange_byBill_tv = 2131296337;
        public static final int wx_exchange_input_et = 2131296820;
        public static final int wx_exchange_input_ll = 2131296329;
        public static final int wx_exchange_input_rl = 2131296818;
        public static final int wx_exchange_left_iv = 2131296324;
        public static final int wx_exchange_money_ll = 2131296326;
        public static final int wx_exchange_rule_tv = 2131296334;
        public static final int wx_exchange_submit_tv = 2131296333;
        public static final int wx_exchange_todayMoney_tv = 2131296328;
        public static final int wx_img = 2131297542;
        public static final int wx_scancode_hint = 2131296693;
        public static final int wx_scancode_iv = 2131296692;
        public static final int wx_scancode_top_tv = 2131296691;
        public static final int wx_title = 2131296608;
        public static final int wx_tv = 0;
        public static final int year = 2131297126;
        public static final int yilianpay_webview = 2131296816;
        public static final int ys_ball_loading_v = 2131296853;
        public static final int ys_status_tv = 2131296854;
        public static final int yue_title_centerLine = 2131297701;
        public static final int yue_title_center_tv = 2131297700;
        public static final int yue_title_leftLine = 2131297699;
        public static final int yue_title_left_tv = 2131297698;
        public static final int yue_title_rightLine = 2131297704;
        public static final int yue_title_right_rl = 2131297702;
        public static final int yue_title_right_tv = 2131297703;
        /**
         * The zfb_ fields are all non-zero and distinct, 2131296821 through 2131296825. textView,
         * at 2131296823, falls inside that span.
         */
        public static final int zfb_account_et = 2131296822;
        public static final int zfb_hint = 2131296825;
        public static final int zfb_ll = 2131296821;
        /**
         * The last field of the nested class. Any field added after it is still inlined into its
         * readers at compile time, like every other constant here.
         */
        public static final int zfb_namme_et = 2131296824;
    }

}
