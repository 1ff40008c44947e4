package braberio.renvefen.com.inbox;

// Nested resource id holders for layouts and view ids, with their constant values.
public final class InboxResourceIds {

  /**
   * Layout ids rise in the same order as the field names sort. They start at 2130968576 for
   * activity_about_me, and activity_account follows at 2130968577. The values need not be
   * consecutive: activity_album_imageitme is 2130968579. A value must stay unique within this
   * class, or two layouts would share one id.
   */
  public static final class LayoutResources {

    /**
     * Every field here that has an inline value is a compile-time constant, so code that uses it
     * holds a copy of the number. If a value changes here, every class that reads it must be
     * recompiled, or it keeps using the old number.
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

    /**
     * This blank final gets its value from the static block below. That value is 2130968587, which
     * falls between activity_binding_phone (2130968586) and activity_chatting_addlabel
     * (2130968588), so the rising order holds.
     */
    public static final int activity_chat;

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

    /**
     * Set in the static block to 2130968629, above activity_release_chatting (2130968628) and
     * below activity_scan_code (2130968632).
     */
    public static final int activity_report_user;

    public static final int activity_scan_code = 2130968632;

    public static final int activity_setting = 2130968636;

    public static final int activity_show_all_album = 2130968637;

    public static final int activity_suggest = 2130968638;

    public static final int activity_user_pager = 2130968640;

    public static final int activity_user_pager_new = 2130968641;

    public static final int activity_vchat;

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
     * This field has the same name as Id.base_layout, whose value is 2131296848. Qualify it as
     * LayoutResources.base_layout wherever both nested classes are in scope.
     */
    public static final int base_layout = 2130968654;

    public static final int dailog_no_network = 2130968655;

    public static final int dailog_ys_loading = 2130968656;

    /**
     * This field and the next are set in the static block to 2130968658 and 2130968659, right
     * before dialog_chat_play at 2130968660.
     */
    public static final int dialog_chat_address;

    public static final int dialog_chat_allure_tips;

    public static final int dialog_chat_play = 2130968660;

    public static final int dialog_chat_recorder = 2130968661;

    public static final int dialog_chat_user = 2130968662;

    public static final int dialog_del_recent_msg = 2130968663;

    public static final int dialog_income_guide = 2130968664;

    public static final int dialog_nearby_prompt = 2130968665;

    public static final int dialog_new_update_app = 2130968666;

    public static final int dialog_prompt = 2130968668;

    public static final int dialog_recorder_status;

    /**
     * The trailing underscore is part of the name, so every reference has to spell it the same
     * way.
     */
    public static final int dialog_send_and_buy_gift_ = 2130968671;

    public static final int dialog_send_gift = 2130968672;

    public static final int exchange_user_list_item = 2130968673;

    public static final int focus_item = 2130968675;

    public static final int focus_item_footer = 2130968676;

    public static final int fragment_deposit_text = 2130968678;

    public static final int fragment_deposit_voice = 2130968679;

    /**
     * Set to 2130968683 in the static block, between fragment_deposit_voice (2130968679) and
     * fragment_mine (2130968685).
     */
    public static final int fragment_inbox;

    public static final int fragment_mine = 2130968685;

    public static final int fragment_mine_new = 2130968686;

    public static final int fragment_mine_receiver_gift = 2130968687;

    public static final int fragment_mine_send_gift = 2130968688;

    public static final int fragment_new_inbox;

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

    /**
     * This field and the two after it are set in the static block to 2130968708, 2130968709 and
     * 2130968710. That puts them just after item_chat_gift (2130968707) and just before
     * item_deposit_msg (2130968711).
     */
    public static final int item_chat_receiver;

    public static final int item_chat_send;

    public static final int item_chat_text_tips;

    public static final int item_deposit_msg = 2130968711;

    public static final int item_diamond = 2130968712;

    public static final int item_diamond_pay_type = 2130968713;

    public static final int item_emoji;

    public static final int item_exchange_record_comment = 2130968715;

    public static final int item_exchange_record_header = 2130968716;

    public static final int item_mine_gift = 2130968718;

    public static final int item_page_emoji;

    public static final int item_recentcontant = 2130968721;

    public static final int item_recetntcontant_footer;

    public static final int item_report_reason;

    public static final int items_chatting_label = 2130968727;

    public static final int items_mine_chatting_label = 2130968728;

    public static final int itmes_chatting_record = 2130968729;

    public static final int layout_base_header_common = 2130968731;

    public static final int layout_benefit_vchat_dialog = 2130968732;

    public static final int layout_chat_right_menu;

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

    public static final int list_item_swipe_recent;

    public static final int open_vip_list_items = 2130968754;

    public static final int pay_banner = 2130968755;

    public static final int pay_type_list_itmes = 2130968756;

    public static final int pc_pcpicher = 2130968757;

    public static final int person_album_gridview_items = 2130968758;

    public static final int popup_record_fail = 2130968760;

    public static final int popwindow_inbo_del;

    public static final int popwindow_secret_guide;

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

    /**
     * Set in the static block to 2130968776, between view_banner (2130968773) and
     * view_cycle_viewpager_contet (2130968777).
     */
    public static final int view_chat_input;

    public static final int view_cycle_viewpager_contet = 2130968777;

    public static final int view_cycle_viewpager_indicator = 2130968778;

    public static final int view_dialog_vchat_label = 2130968779;

    public static final int view_emoji;

    public static final int view_focusi_recycler_items = 2130968781;

    public static final int view_inbox_tab_strip;

    public static final int view_load_failed = 2130968783;

    public static final int view_message_destory_status;

    public static final int view_message_status;

    public static final int view_mic_speed;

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
    static {
      // Each blank final above gets its value exactly once here. If a line is dropped, that field
      // stays unassigned and the class no longer compiles. If a line is repeated, it is a second
      // assignment to a final and is rejected too. Because these are not constant expressions,
      // other classes read the current value at run time instead of holding a copied number. They
      // also cannot be used as switch case labels, which need constants.
      activity_chat = 2130968587;
      activity_report_user = 2130968629;
      activity_vchat = 2130968642;
      dialog_chat_address = 2130968658;
      dialog_chat_allure_tips = 2130968659;
      dialog_recorder_status = 2130968670;
      fragment_inbox = 2130968683;
      fragment_new_inbox = 2130968691;
      item_chat_receiver = 2130968708;
      item_chat_send = 2130968709;
      item_chat_text_tips = 2130968710;
      item_emoji = 2130968714;
      item_page_emoji = 2130968720;
      item_recetntcontant_footer = 2130968722;
      item_report_reason = 2130968723;
      layout_chat_right_menu = 2130968734;
      list_item_swipe_recent = 2130968751;
      popwindow_inbo_del = 2130968761;
      popwindow_secret_guide = 2130968762;
      view_chat_input = 2130968776;
      view_emoji = 2130968780;
      view_inbox_tab_strip = 2130968782;
      view_message_destory_status = 2130968784;
      view_message_status = 2130968785;
      view_mic_speed = 2130968786;
    }
  }

  /**
   * View ids follow no name order. For example, account_pwd_rl is 2131296292, one below
   * account_pwd at 2131296293, while account_img is 2131297073. The shown values run from
   * 2131296257 up to 2131297754. That range never meets the layout ids, which stay between
   * 2130968576 and 2130968810, so a value can't be valid as both a layout and a view id.
   */
  public static final class Id {

    /**
     * FILL and STROKE take 2131296263 and 2131296264. The eight upper-case pairs take one value
     * each from 2131296274 to 2131296281 in the order their names sort, starting with BL_TR and
     * ending with TR_BL.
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

    public static final int avchat_end_tv;

    public static final int banner_pag = 2131296549;

    public static final int bannner_fl = 2131296461;

    /**
     * This field has the same name as LayoutResources.base_layout but a different value:
     * 2131296848 here and 2130968654 there. Code that imports both nested classes has to qualify
     * the name to choose between them.
     */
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

    public static final int both = 2131296260;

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

    public static final int chat_allure_tips_tv;

    public static final int chat_body_recycleview;

    public static final int chat_distance_ll;

    public static final int chat_distance_tv;

    public static final int chat_input_rootview;

    public static final int chat_input_view;

    public static final int chat_price_tv = 2131297251;

    public static final int chat_root_view;

    public static final int chat_title_left_iv;

    public static final int chat_title_right_iv;

    public static final int chat_title_rl;

    public static final int chat_userName_tv;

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
  }
}
