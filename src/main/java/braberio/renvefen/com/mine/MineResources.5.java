package braberio.renvefen.com.mine;

/**
 * Holds only nested constant tables. Every value shown is written as a literal, so reading this
 * file is enough to know each number.
 */
public final class MineResources {


    /**
     * Entries are sorted by name, not by value, so neighbouring lines rarely hold neighbouring
     * numbers. Fields set to a literal are compile-time constants. Java copies their values into
     * any class that reads them at compile time, so a changed value here reaches a caller only
     * after that caller is recompiled too. A value repeated under two names would make those names
     * indistinguishable to any comparison by value.
     */
    public static final class Id2 {
            /**
             * The eight two-letter direction names here form one consecutive run, 2131296274 to
             * 2131296281. BL_TR is the first and TR_BL the last. LEFT_RIGHT and RIGHT_LEFT fall in
             * the middle, at 2131296277 and 2131296278.
             */
            public static final int BL_TR = 2131296274;
            public static final int BOTTOM_TOP = 2131296275;
            public static final int BR_TL = 2131296276;
            /**
             * FILL and STROKE are a pair of their own, at 2131296263 and 2131296264. They sit
             * below the direction run, next to both, bottom, center and left (2131296260,
             * 2131296265 to 2131296267).
             */
            public static final int FILL = 2131296263;
            public static final int LEFT_RIGHT = 2131296277;
            public static final int RIGHT_LEFT = 2131296278;
            public static final int STROKE = 2131296264;
            public static final int TL_BR = 2131296279;
            public static final int TOP_BOTTOM = 2131296280;
            public static final int TR_BL = 2131296281;
            public static final int about_app_name;
            public static final int about_app_vertion;
            public static final int about_me_rl;
            public static final int account_id;
            public static final int account_image1;
            public static final int account_image3 = 2131296298;
            public static final int account_img = 2131297073;
            public static final int account_pwd;
            public static final int account_pwd_rl;
            public static final int account_pwds;
            public static final int account_state;
            public static final int account_tv = 2131297074;
            public static final int acts_upodate_arrow_im;
            public static final int acts_upodate_tv = 2131296739;
            public static final int add;
            public static final int add_bottom_ll;
            public static final int add_btn = 2131296919;
            public static final int add_msg_ll;
            public static final int addlabel_flowlayout;
            public static final int address_img = 2131296711;
            public static final int address_rl;
            public static final int address_title = 2131296613;
            public static final int address_tv;
            public static final int age_img = 2131296701;
            public static final int age_rl;
            public static final int age_title = 2131296611;
            public static final int age_tv;
            public static final int ageoptionspicker = 2131297442;
            public static final int ageoptionspickerv = 2131297443;
            public static final int album_empty_lay;
            public static final int album_empty_tv;
            public static final int album_gridview;
            public static final int album_image;
            public static final int album_imageitem;
            public static final int album_img = 2131297021;
            public static final int album_imgetitem_gridview;
            public static final int album_isselected;
            public static final int album_itme;
            public static final int album_name;
            public static final int alr_countday_tv;
            public static final int alr_record_days_view;
            public static final int alr_record_out_ll = 2131296418;
            public static final int anef_exchange_bt;
            public static final int anef_number_et;
            public static final int anxf_bottom_out_ll;
            public static final int anxf_exchange_ll;
            public static final int aph_baselayout_iv_left;
            public static final int aph_bottom_ll;
            public static final int aph_camera_frame_out;
            public static final int aph_convert_img;
            public static final int aph_convert_out_rl;
            public static final int aph_play_img;
            public static final int aph_title_rl = 2131296827;
            public static final int ass_msg_shake_sb;
            public static final int ass_msg_voice_sb;
            public static final int banner_pag;
            public static final int bannner_fl;
            /**
             * base_layout and head_common_layout are adjacent values, 2131296848 and 2131296849,
             * although their names are far apart in this list.
             */
            public static final int base_layout = 2131296848;
            /**
             * The baselayout_* run is not in name order. iv_left is 2131297288, tv_title
             * 2131297289, iv_right 2131297290, tv_left 2131297291 and tv_right_yunqi 2131297292.
             * The two *_title entries below sit apart at 2131297693 and 2131297694.
             */
            public static final int baselayout_iv_left = 2131297288;
            public static final int baselayout_iv_right = 2131297290;
            public static final int baselayout_tv_left = 2131297291;
            public static final int baselayout_tv_left_title = 2131297693;
            public static final int baselayout_tv_right_title = 2131297694;
            public static final int baselayout_tv_right_yunqi = 2131297292;
            public static final int baselayout_tv_title = 2131297289;
            public static final int basic_data_tab;
            public static final int benefit_info_tv = 2131297296;
            public static final int bill_range_ll = 2131297131;
            public static final int bill_range_tv = 2131297132;
            public static final int bill_recycler = 2131296332;
            public static final int binding_layout1;
            public static final int binding_layout2;
            public static final int binding_phone_img;
            public static final int binding_phone_num;
            public static final int binding_phone_rl;
            public static final int both = 2131296260;
            public static final int bottom = 2131296265;
            public static final int bottom_ll = 2131296378;
            public static final int bottom_tips_tv = 2131296904;
            public static final int bt_layout = 2131297444;
            public static final int btnCancel = 2131297445;
            public static final int btnSubmit = 2131297446;
            public static final int btns = 2131296889;
            public static final int button1;
            public static final int buy_bt;
            public static final int buy_but = 2131297415;
            public static final int cancel_btn;
            public static final int center = 2131296266;
            public static final int center_point = 2131297754;
            public static final int change_msg_tv;
            public static final int change_text_info1;
            public static final int change_text_info2;
            public static final int change_text_info3;
            public static final int charm_value_tv;
            public static final int chat_price_tv = 2131297251;
            public static final int chatting_delete_record;
            public static final int chatting_img = 2131297042;
            public static final int chatting_line_view;
            public static final int chatting_new_tv;
            public static final int chatting_record_empty_ll;
            public static final int chatting_record_no_network;
            public static final int chatting_record_num_rl;
            public static final int chatting_record_people = 2131296455;
            public static final int chatting_record_peopleNum_tv;
            public static final int chatting_record_recycler;
            public static final int chatting_record_status;
            public static final int chatting_record_status_tips_tv = 2131296365;
            public static final int chatting_record_swiperl;
            public static final int chatting_recording_iv;
            public static final int chatting_rest_record;
            public static final int chatting_right_iv = 2131297045;
            public static final int chatting_round_bg_one;
            public static final int chatting_round_bg_two;
            public static final int chatting_round_bg_zro;
            public static final int chatting_submit_record;
            public static final int chatting_toKnow;
            public static final int chatting_tv = 2131297043;
            public static final int checkbox1;
            /**
             * Each choose_*_img / choose_*_title pair differs by exactly 1, and successive pairs
             * step by 4. Ordered by value, they run age (2131297487), address (2131297491), height
             * (2131297495), educationLevel (2131297499), income (2131297503). Alphabetical order
             * hides that sequence.
             */
            public static final int choose_address_img = 2131297491;
            public static final int choose_address_rl;
            public static final int choose_address_title = 2131297492;
            public static final int choose_address_tv;
            public static final int choose_age_img = 2131297487;
            public static final int choose_age_rl;
            public static final int choose_age_title = 2131297488;
            public static final int choose_age_tv;
            public static final int choose_educationLevel_img = 2131297499;
            public static final int choose_educationLevel_rl;
            public static final int choose_educationLevel_title = 2131297500;
            public static final int choose_educationLevel_tv;
            public static final int choose_height_img = 2131297495;
            public static final int choose_height_rl;
            public static final int choose_height_title = 2131297496;
            public static final int choose_height_tv;
            public static final int choose_income_img = 2131297503;
            public static final int choose_income_rl;
            public static final int choose_income_title = 2131297504;
            public static final int choose_income_tv;
            public static final int city_lv = 2131297450;
            public static final int clean = 2131296898;
            public static final int clear_cache_rl;
            public static final int code_buy_tv;
            public static final int code_content_iv;
            public static final int code_content_rl = 2131297690;
            public static final int code_content_tv;
            public static final int code_iv;
            public static final int code_name_tv;
            public static final int code_package_discount_tv;
            public static final int code_package_give_money_tv;
            public static final int code_package_give_month_tv;
            public static final int code_package_give_pacage_tv;
            public static final int code_package_iv;
            /**
             * The code_package values with literals span 2131296801 to 2131296811. code_package_rl
             * is lowest, then month_info_lay at 2131296804, then code_package_line at 2131296811.
             */
            public static final int code_package_line = 2131296811;
            public static final int code_package_month_info_lay = 2131296804;
            public static final int code_package_month_money_tv;
            public static final int code_package_month_tv;
            public static final int code_package_name_tv;
            public static final int code_package_rl = 2131296801;
            public static final int code_rl;
            public static final int code_tv;
            public static final int condition_img = 2131297066;
            public static final int condition_tv = 2131297067;
            public static final int container;
            public static final int create_time_tv;
            public static final int data_address_rl;
            public static final int data_age_rl;
            public static final int data_describe_rl;
            public static final int data_education_rl;
            public static final int data_firstDo_rl;
            public static final int data_hasCar_rl;
            public static final int data_hasRoom_rl;
            public static final int data_height_rl;
            public static final int data_income_rl;
            public static final int data_loveAddress_rl;
            public static final int data_professional_rl;
            public static final int data_purpose_rl;
            public static final int data_qq_rl;
            public static final int data_sex_rl = 2131296598;
            public static final int data_viewOfLove_rl;
            public static final int data_weight_rl;
            public static final int data_wx_rl;
            public static final int date_nickname_rl;
            public static final int day = 2131297128;
            public static final int day_money = 2131297412;
            /**
             * The dcp_* values form one consecutive run, 2131296863 to 2131296867, in this value
             * order: play_out_rl, framelayout_out, videoplayview, play_progress_bar,
             * video_length_tv.
             */
            public static final int dcp_framelayout_out = 2131296864;
            public static final int dcp_play_out_rl = 2131296863;
            public static final int dcp_play_progress_bar = 2131296866;
            public static final int dcp_video_length_tv = 2131296867;
            public static final int dcp_videoplayview = 2131296865;
            /**
             * The dcr_* values continue straight on from the dcp_* run, 2131296868 to 2131296874.
             * Ordered by value: framelayout, surfaceview, recorder_out_ll, recorder_tv,
             * progressbar, cancel_ll, cancel_toast_tv.
             */
            public static final int dcr_cancel_ll = 2131296873;
            public static final int dcr_cancel_toast_tv = 2131296874;
            public static final int dcr_framelayout = 2131296868;
            public static final int dcr_progressbar = 2131296872;
            public static final int dcr_recorder_out_ll = 2131296870;
            public static final int dcr_recorder_tv = 2131296871;
            public static final int dcr_surfaceview = 2131296869;
            public static final int deal_rl;
            public static final int defaultLoading = 2131296257;
            public static final int delete_record;
            public static final int deposit = 2131296377;
            public static final int deposit_edit_close_tv;
            public static final int deposit_edit_fl;
            public static final int deposit_edit_status_iv;
            public static final int deposit_head_iv;
            public static final int deposit_item_rl;
            public static final int deposit_line_view = 2131296751;
            public static final int deposit_main_ll;
            public static final int deposit_marginTop_view;
            public static final int deposit_menu_ll;
            public static final int deposit_msg_av = 2131297026;
            public static final int deposit_msg_delete;
            public static final int deposit_msg_edit_tv;
            public static final int deposit_msg_hint_tv;
            public static final int deposit_msg_img;
            public static final int deposit_msg_index_tv;
            public static final int deposit_msg_info_tv;
            public static final int deposit_msg_max_rl;
            public static final int deposit_msg_max_tv = 2131296390;
            public static final int deposit_msg_recyc;
            public static final int deposit_msg_rl;
            public static final int deposit_msg_sb;
            public static final int deposit_msg_status_tv;
            public static final int deposit_msg_text_tv;
            public static final int deposit_msg_tv = 2131297025;
            public static final int deposit_right_ll = 2131297183;
            public static final int deposit_voice_img;
            public static final int deposit_voice_length_tv;
            public static final int deposit_voice_ll;
            public static final int deposit_voice_play_ll;
            public static final int deposti_msg_other_tv;
            public static final int describe_ll;
            public static final int describe_tv;
            public static final int details_line_ll = 2131297419;
            public static final int details_tv = 2131297420;
            /**
             * The dga_* values fall between 2131296910 and 2131296922 but are not contiguous.
             * gift_charm_value_tv (2131296915), add_btn (2131296919) and gift_list_ll (2131296920)
             * are interleaved with them.
             */
            public static final int dga_out_rl = 2131296910;
            public static final int dga_package_viewpager = 2131296922;
            public static final int dga_send_bottom_out_rl = 2131296914;
            public static final int dga_send_bug_send_tv = 2131296916;
            public static final int dga_send_in_bottom_rl = 2131296912;
            public static final int dga_send_out_rl = 2131296911;
            public static final int dga_send_strip = 2131296913;
            public static final int dga_send_viewpager = 2131296921;
            /**
             * dialog_close_iv (2131296892) lies above the dlg_* entries (2131296881 to
             * 2131296886), and dialog_content (2131296883) sits inside that range.
             */
            public static final int dialog_close_iv = 2131296892;
            public static final int dialog_content = 2131296883;
            public static final int diamon_num_tv = 2131296928;
            public static final int diamond_bannder_viewpager;
            public static final int diamond_give_tv;
            public static final int diamond_money_tv;
            public static final int diamond_num_tv;
            public static final int diamond_ordinal_price_fl;
            public static final int diamond_ordinal_price_tv;
            public static final int diamond_pay_recyc;
            public static final int diamond_price_ll = 2131297193;
            public static final int discount_ll;
            public static final int dlg_income_clean_iv = 2131296882;
            public static final int dlg_income_iv = 2131296881;
            public static final int dlg_main = 2131296884;
            public static final int dlg_title_bg = 2131296886;
            public static final int dlg_title_rl = 2131296885;
            public static final int editText1;
            public static final int editText2;
            public static final int edit_phone;
            public static final int edit_service_et;
            public static final int edit_service_et_num_tv;
            public static final int edit_tv;
            public static final int educationLevel_img = 2131297475;
            public static final int educationLevel_rl;
            public static final int educationLevel_title = 2131297476;
            public static final int educationLevel_tv;
            public static final int education_title = 2131296622;
            public static final int education_tv;
            public static final int empty_img = 2131297616;
            public static final int empty_ll = 2131297615;
            public static final int empty_title_tv = 2131297617;
            public static final int empty_title_tv2 = 2131297618;
            public static final int empty_tv = 2131297619;
            public static final int end_tips_tv = 2131297373;
            public static final int exchange_1_ll;
            public static final int exchange_2_ll;
            public static final int exchange_bt;
            public static final int exchange_course_webView = 2131296817;
            public static final int exchange_fee_iv = 2131296571;
            public static final int exchange_fee_rl;
            public static final int exchange_lable_tv = 2131296330;
            /**
             * The exchange_record_* entries, together with exchange_rl, fill the run 2131297201 to
             * 2131297213 with no gaps. exchange_rl is the lowest, then top_line, red_bg, time_ly,
             * timeH_tv, timeM_tv, count_ly, count_tv, billPhone_tv, progress_ll, progress_tv,
             * error_ll and error_iv.
             */
            public static final int exchange_record_billPhone_tv = 2131297209;
            public static final int exchange_record_count_ly = 2131297207;
            public static final int exchange_record_count_tv = 2131297208;
            public static final int exchange_record_error_iv = 2131297213;
            public static final int exchange_record_error_ll = 2131297212;
            public static final int exchange_record_progress_ll = 2131297210;
            public static final int exchange_record_progress_tv = 2131297211;
            public static final int exchange_record_red_bg = 2131297203;
            public static final int exchange_record_timeH_tv = 2131297205;
            public static final int exchange_record_timeM_tv = 2131297206;
            public static final int exchange_record_time_ly = 2131297204;
            public static final int exchange_record_top_line = 2131297202;
            public static final int exchange_rl = 2131297201;
            public static final int exit_rl_btn;
            public static final int fate_change_tv;
            public static final int fate_et;
            public static final int fate_et_num_tv;
            public static final int fate_setting_tips_tv;
            public static final int fate_summit_tv;
            public static final int fate_user_icon;
            public static final int fate_user_msg_tv;
            public static final int fengHao_tv;
            public static final int findapp_img = 2131297038;
            public static final int findapp_tv = 2131297039;
            public static final int finish;
            public static final int firstDo_title = 2131296645;
            public static final int firstDo_tv;
            public static final int focusI_icon;
            public static final int focusI_name;
            public static final int focusI_name_lay = 2131296499;
            public static final int focusI_openVip;
            public static final int focusI_recyclerView;
            public static final int focusI_visitor_count;
            public static final int focusI_visitor_day = 2131296502;
            public static final int focusI_visitor_lay = 2131296501;
            public static final int focusI_visitor_txt;
            public static final int focus_default_bg;
            public static final int focus_default_tv;
            public static final int focus_default_tvbg;
            public static final int focus_footer_rl;
            public static final int focus_no_network_ll;
            /**
             * The gift_N_ll and gift_N_diamond_ll values for slots 0 to 7 step by 8 per slot. Slot
             * N is slot 0 plus 8*N. For example, gift_5_ll = 2131297311 + 40 = 2131297351, and
             * gift_5_diamond_ll = 2131297314 + 40 = 2131297354. If one is edited, keep the stride,
             * or the per-slot arithmetic no longer holds.
             */
            public static final int gift_0_diamond_ll = 2131297314;
            public static final int gift_0_ll = 2131297311;
            public static final int gift_1_diamond_ll = 2131297322;
            public static final int gift_1_ll = 2131297319;
            public static final int gift_2_diamond_ll = 2131297330;
            public static final int gift_2_ll = 2131297327;
            public static final int gift_3_diamond_ll = 2131297338;
            public static final int gift_3_ll = 2131297335;
            public static final int gift_4_diamond_ll = 2131297346;
            public static final int gift_4_ll = 2131297343;
            public static final int gift_5_diamond_ll = 2131297354;
            public static final int gift_5_ll = 2131297351;
            public static final int gift_6_diamond_ll = 2131297362;
            public static final int gift_6_ll = 2131297359;
            public static final int gift_7_diamond_ll = 2131297370;
            public static final int gift_7_ll = 2131297367;
            public static final int gift_charm_value_tv = 2131296915;
            public static final int gift_charms_tv;
            public static final int gift_content_fl;
            public static final int gift_img_iv = 2131296933;
            public static final int gift_list_ll = 2131296920;
            public static final int gift_notice_ll = 2131296930;
            public static final int gift_notice_tv = 2131296931;
            public static final int gift_num_edit = 2131296918;
            public static final int gift_num_tv;
            public static final int gift_price_tv;
            public static final int gift_receiver_no_data_ll;
            /**
             * gift_rest_num_N_tv follows the same stride of 8, starting at 2131297310. So
             * gift_rest_num_3_tv = 2131297310 + 24 = 2131297334.
             */
            public static final int gift_rest_num_0_tv = 2131297310;
            public static final int gift_rest_num_1_tv = 2131297318;
            public static final int gift_rest_num_2_tv = 2131297326;
            public static final int gift_rest_num_3_tv = 2131297334;
            public static final int gift_rest_num_4_tv = 2131297342;
            public static final int gift_rest_num_5_tv = 2131297350;
            public static final int gift_rest_num_6_tv = 2131297358;
            public static final int gift_rest_num_7_tv = 2131297366;
            public static final int gift_send_no_data_ll;
            public static final int gift_show_ll = 2131296932;
            public static final int gift_swiper;
            public static final int gift_tab_ll = 2131296924;
            public static final int gift_toChat_tv;
            public static final int give_month = 2131297414;
            public static final int goUserPager = 2131297003;
            public static final int go_charge_tv = 2131296929;
            public static final int go_vip_code;
            public static final int gridview_items;
            public static final int hasCar_img = 2131296720;
            public static final int hasCar_rl;
            public static final int hasCar_title = 2131296634;
            public static final int hasCar_tv;
            public static final int hasRoom_img = 2131296717;
            public static final int hasRoom_rl;
            public static final int hasRoom_title = 2131296631;
            public static final int hasRoom_tv;
            public static final int head_common_layout = 2131296849;
            public static final int head_icon_iv = 2131297244;
            public static final int height_img = 2131296703;
            public static final int height_rl;
            public static final int height_title = 2131296616;
            public static final int height_tv;
            public static final int hello;
            public static final int hour = 2131297129;
            public static final int huodong_tv;
            public static final int icon_lyt = 2131297751;
            public static final int icon_state;
            public static final int icon_state_tv;
            public static final int image;
            /**
             * image0 to image4 do not rise with their suffix. image0 is the highest (2131297076)
             * and image4 the lowest (2131297027).
             */
            public static final int image0 = 2131297076;
            public static final int image1 = 2131297071;
            public static final int image2 = 2131297064;
            public static final int image3 = 2131297032;
            public static final int image4 = 2131297027;
            public static final int imageView6 = 2131296748;
            public static final int imageView7 = 2131296745;
            public static final int imageView8 = 2131296750;
            public static final int image_check;
            public static final int image_clean;
            public static final int image_indicator;
            public static final int image_time_tv;
            public static final int imageitem_ischeak;
            public static final int img_btn;
            public static final int img_icn;
            public static final int income_alired_name_tv;
            public static final int income_all_coupon_tv;
            public static final int income_bill_name_tv;
            public static final int income_coupon_left_iv = 2131296469;
            public static final int income_coupon_right_iv;
            public static final int income_coupon_right_ll;
            public static final int income_exchange_bill_ll;
            public static final int income_exchange_bill_tv;
            public static final int income_exchange_count_tv;
            public static final int income_exchange_left_iv = 2131296474;
            public static final int income_exchange_wxred_ll;
            public static final int income_exchange_wxred_tv;
            public static final int income_exchange_zfb_ll;
            public static final int income_exchange_zfb_tv = 2131296483;
            public static final int income_has_exchange_count_tv;
            public static final int income_img = 2131296714;
            public static final int income_rl;
            public static final int income_title = 2131296628;
            public static final int income_tv;
            public static final int income_wxred_name_tv;
            public static final int income_yesterday_coupon_tv;
            public static final int indicator;
            public static final int indulged_img = 2131297526;
            public static final int indulged_title = 2131297527;
            public static final int indulged_tv;
            public static final int item_image = 2131297410;
            public static final int item_img;
            public static final int item_layout;
            public static final int item_layout2 = 2131296317;
            public static final int item_record_coupon_tv;
            public static final int item_record_quality_time_tv;
            public static final int item_record_quality_tv;
            public static final int item_record_root_view;
            public static final int item_record_time_tv;
            public static final int item_record_userIcon_iv;
            public static final int item_record_userInfo_ll;
            public static final int item_record_userName_tv;
            /**
             * 2131296256 is the smallest value in this table. defaultLoading is the next one up,
             * at 2131296257.
             */
            public static final int item_touch_helper_previous_elevation = 2131296256;
            public static final int items_address;
            public static final int items_age;
            public static final int items_height;
            public static final int label_ll = 2131297250;
            public static final int label_tv = 2131297274;
            public static final int lable_diamon_num_tv = 2131296927;
            public static final int layout_viewager_content;
            public static final int layout_viewpager_indicator;
            public static final int left = 2131296267;
            public static final int lehv_tv;
            public static final int lesv_error_tv;
            public static final int lesv_select_ll;
            public static final int lesv_status_tv;
            public static final int lexs_select_iv;
            /**
             * The lgl_* and gift_* slot fields together make eight blocks of eight consecutive
             * values, one block per slot. Slot 0 covers 2131297309 to 2131297316 in this order:
             * lgl_out_ll, gift_rest_num_tv, gift_ll, lgl_img, lgl_gift_name, gift_diamond_ll,
             * lgl_gift_count, lgl_gift_down_tv. Slot 7 ends at 2131297372, and end_tips_tv follows
             * at 2131297373.
             */
            public static final int lgl_gift_count_0 = 2131297315;
            public static final int lgl_gift_count_1 = 2131297323;
            public static final int lgl_gift_count_2 = 2131297331;
            public static final int lgl_gift_count_3 = 2131297339;
            public static final int lgl_gift_count_4 = 2131297347;
            public static final int lgl_gift_count_5 = 2131297355;
            public static final int lgl_gift_count_6 = 2131297363;
            public static final int lgl_gift_count_7 = 2131297371;
            /**
             * lgl_gift_down_tv_N is the last value of each slot's block, at 2131297316 + 8*N. For
             * example, lgl_gift_down_tv_2 = 2131297316 + 16 = 2131297332.
             */
            public static final int lgl_gift_down_tv_0 = 2131297316;
            public static final int lgl_gift_down_tv_1 = 2131297324;
            public static final int lgl_gift_down_tv_2 = 2131297332;
            public static final int lgl_gift_down_tv_3 = 2131297340;
            public static final int lgl_gift_down_tv_4 = 2131297348;
            public static final int lgl_gift_down_tv_5 = 2131297356;
            public static final int lgl_gift_down_tv_6 = 2131297364;
            public static final int lgl_gift_down_tv_7 = 2131297372;
            public static final int lgl_gift_name_0 = 2131297313;
            public static final int lgl_gift_name_1 = 2131297321;
            public static final int lgl_gift_name_2 = 2131297329;
            public static final int lgl_gift_name_3 = 2131297337;
            public static final int lgl_gift_name_4 = 2131297345;
            public static final int lgl_gift_name_5 = 2131297353;
            public static final int lgl_gift_name_6 = 2131297361;
            public static final int lgl_gift_name_7 = 2131297369;
            /**
             * lgl_img_N = 2131297312 + 8*N. For example, lgl_img_3 = 2131297312 + 24 = 2131297336.
             */
            public static final int lgl_img_0 = 2131297312;
            public static final int lgl_img_1 = 2131297320;
            public static final int lgl_img_2 = 2131297328;
            public static final int lgl_img_3 = 2131297336;
            public static final int lgl_img_4 = 2131297344;
            public static final int lgl_img_5 = 2131297352;
            public static final int lgl_img_6 = 2131297360;
            public static final int lgl_img_7 = 2131297368;
            /**
             * lgl_out_ll_N opens each slot's block, at 2131297309 + 8*N. For example, lgl_out_ll_7
             * = 2131297309 + 56 = 2131297365.
             */
            public static final int lgl_out_ll_0 = 2131297309;
            public static final int lgl_out_ll_1 = 2131297317;
            public static final int lgl_out_ll_2 = 2131297325;
            public static final int lgl_out_ll_3 = 2131297333;
            public static final int lgl_out_ll_4 = 2131297341;
            public static final int lgl_out_ll_5 = 2131297349;
            public static final int lgl_out_ll_6 = 2131297357;
            public static final int lgl_out_ll_7 = 2131297365;
            public static final int line = 2131296270;
            /**
             * The line* suffixes do not follow value order either. line0 is 2131297457, line4
             * 2131297468, line5 2131297485, line6 2131297511, line2 2131297521 and line3
             * 2131297536. The plain line entry, by contrast, is low at 2131296270.
             */
            public static final int line0 = 2131297457;
            public static final int line1;
            public static final int line2 = 2131297521;
            public static final int line3 = 2131297536;
            public static final int line4 = 2131297468;
            public static final int line5 = 2131297485;
            public static final int line6 = 2131297511;
            /**
             * linear (2131296282) follows directly after the last direction name, TR_BL
             * (2131296281).
             */
            public static final int linear = 2131296282;
            public static final int list_empty;
            public static final int loading;
            public static final int login_time;
            public static final int login_time_lay;
            public static final int login_title;
            public static final int look = 2131296774;
            public static final int look_QQ_tv;
            public static final int look_WX_tv;
            public static final int look_time_tv;
            public static final int love;
            public static final int loveAddress_title = 2131296648;
            public static final int loveAddress_tv;
            public static final int lovePlace_img = 2131297533;
            public static final int lovePlace_rl;
            public static final int lovePlace_title = 2131297534;
            public static final int lovePlace_tv;
            public static final int mScrollView;
        }
}
