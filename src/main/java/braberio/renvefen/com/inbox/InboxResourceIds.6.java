package braberio.renvefen.com.inbox;

/**
 * Declared final so it cannot be subclassed. It holds no state and is used only for the static
 * constants in its nested class.
 */
public final class InboxResourceIds {

    /**
     * Integer identifiers, looked up by field name. Every field given a literal value is a
     * compile-time constant, so javac copies that number into each class that reads it. Changing a
     * value here therefore does not reach callers that were already compiled until they are
     * rebuilt. These constants may also appear as case labels in switch statements, which only
     * accept constant expressions.
     */
    public static final class Id {

        /**
         * Fields are declared in alphabetical order of name, and their values do not follow that
         * order. For example, mark_ok_btn (2131297374) is lower than mark_bad_btn (2131297378)
         * although it is declared after it. Do not infer one id from a neighbouring declaration,
         * and do not iterate over a numeric range expecting to hit related names.
         */
        public static final int mark_bad_btn = 2131297378;
        public static final int mark_chat_out_ll = 2131297375;
        public static final int mark_good_btn = 2131297376;
        public static final int mark_nomal_btn = 2131297377;
        public static final int mark_ok_btn = 2131297374;
        public static final int meetPlace_img = 2131297529;
        public static final int meetPlace_title = 2131297530;
        public static final int meetPlace_tv = 2131297531;
        public static final int menu_go_user_ll;
        public static final int menu_report_ll;
        public static final int mgift_line_view = 2131297054;
        public static final int mic_speek_v_1;
        public static final int mic_speek_v_2;
        public static final int mic_speek_v_3;
        public static final int mic_speek_v_4;
        public static final int mic_speek_v_5;
        public static final int mic_speek_v_6;
        public static final int mic_speek_v_7;
        public static final int mic_speek_v_8;
        public static final int min = 2131297130;
        /**
         * Ids that share a name prefix are not always contiguous. Most mine_chatting_* values fall
         * between 2131296420 and 2131296453, but mine_chatting_guide_tv (2131297002) and
         * mine_chatting_label_tv (2131297275) fall well outside that span. Look each one up by
         * name.
         */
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
        public static final int month = 2131297127;
        public static final int month_money = 2131297413;
        public static final int msg_count = 2131297755;
        public static final int msgsv_red_view;
        public static final int msgsv_s_tv;
        public static final int msgsv_send_fail_ll;
        public static final int msgsv_send_fail_view = 2131297625;
        public static final int msgsv_send_progressbar = 2131297627;
        public static final int msgsv_send_status_ll;
        public static final int msgsv_voice_ll;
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
        /**
         * nullLoading (2131296258), showImageLoading (2131296259), pullDownFromTop (2131296261)
         * and pullUpFromBottom (2131296262) sit near the bottom of the range. Their numbers are
         * unrelated to the names around them, so sorting by value groups fields differently from
         * sorting by name.
         */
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
         * options1, options2 and options3 happen to have consecutive values (2131297123 to
         * 2131297125). Nothing in this class guarantees that, so code should reference each field
         * rather than computing options1 + n.
         */
        public static final int options1 = 2131297123;
        public static final int options2 = 2131297124;
        public static final int options3 = 2131297125;
        public static final int optionspicker = 2131297447;
        public static final int optionspickerv = 2131297448;
        public static final int order_monthly_img = 2131297411;
        public static final int order_monthly_lay = 2131297409;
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
        /**
         * Identifiers here are matched by exact value. Two names given the same number would be
         * indistinguishable to any lookup or switch that uses them, so a new entry needs a value
         * not already present in this class.
         */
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
        public static final int pop_sg_ll;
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
        /**
         * The numeric suffixes in record_round_bg0/record_round_bg1 and
         * round_bg_zro/round_bg_one/round_bg_two are part of the names only. The values for
         * round_bg_zro, round_bg_one and round_bg_two run 2131296652, 2131296653, 2131296654, but
         * the record_round_bg pair starts at 2131296838. The two families are separate
         * identifiers.
         */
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
        public static final int report_content_ll;
        public static final int report_evidence_image_ll;
        public static final int report_reason_cb;
        public static final int report_reason_recycler;
        public static final int report_reason_tv;
        public static final int report_success_ll;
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
        public static final int select_photo_ll;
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
        public static final int state_tv = 2131297423;
        public static final int strip_gift_ll = 2131297115;
        public static final int submit = 2131296897;
        public static final int submit_ll;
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
        /**
         * The digits in textView names do not track their values or each other. textView1 is
         * 2131296757 and textView2 is 2131296758, but textView3 is 2131296890 and textView4 is
         * 2131297576, and textView10 (2131296744) is lower than textView1. Treat each as an
         * independent id.
         */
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
    }
}
