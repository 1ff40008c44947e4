package braberio.renvefen.com.mine;

/**
 * Holds only integer constants, grouped by kind in the nested classes. Every field is a static
 * final int set from a literal, so it is a compile-time constant: other classes copy the number
 * into their own compiled code instead of reading this field. After any value here changes, every
 * class that uses it must be recompiled, or it keeps the old number. Being constant also lets
 * these fields serve as switch case labels.
 */
public final class MineResources {
    /**
     * Values run from 2130903040 up to 2130903386, all inside the block 2130903040 to 2130968575
     * (65536 values). That keeps them from overlapping the LayoutIds block that starts at
     * 2130968576, so one number never names both a drawable and a layout.
     */
    public static final class DrawableIds {
        /**
         * The first drawable value is exactly the block start, 2130903040. Each later entry is
         * strictly larger than the one before, so no two drawables share a value.
         */
        public static final int add_pic_normal = 2130903040;
        public static final int add_pic_perssed = 2130903041;
        public static final int apk_all_new = 2130903042;
        public static final int apk_all_newsbg = 2130903043;
        public static final int apk_all_newsbigbg = 2130903044;
        public static final int apk_all_topback = 2130903045;
        public static final int apk_all_topback_up = 2130903046;
        /**
         * The numbering has gaps: 2130903047 is skipped between apk_all_topback_up and this entry.
         * A value therefore can't be worked out by counting positions from a neighbour, and a new
         * entry must not reuse a skipped number just because it is free here.
         */
        public static final int bg_above_timepicker = 2130903048;
        public static final int bg_line_timepicker = 2130903049;
        public static final int binding_phone = 2130903050;
        public static final int bjvip = 2130903051;
        public static final int button_red = 2130903052;
        public static final int button_white = 2130903053;
        public static final int clean = 2130903054;
        public static final int dismiss_pwd = 2130903055;
        public static final int dzvip = 2130903056;
        /**
         * Another gap: 2130903057 and 2130903058 are skipped after dzvip. Reading an id straight
         * from this table is the only reliable way to get it.
         */
        public static final int focus_img = 2130903059;
        public static final int gongge_icon = 2130903060;
        public static final int hjvip = 2130903061;
        public static final int hot_icon = 2130903062;
        public static final int huan_icon = 2130903063;
        /**
         * Field order follows the plain character order of the names, so '_' sorts before
         * lower-case letters. That is why ic_xx_icon comes before icon_bukexuan, and w_y_vip
         * before wdzs_dz_icon. Values rise in that same order, so keep the sort when adding a
         * name, or the table stops being ascending.
         */
        public static final int ic_bb_mylw_icon = 2130903065;
        public static final int ic_chat_dlg_bg = 2130903068;
        public static final int ic_chat_dlg_clean = 2130903069;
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
        public static final int liebiao_icon = 2130903131;
        public static final int list_arrow = 2130903132;
        public static final int lw_zs_icon = 2130903134;
        public static final int nearby_loading_bg = 2130903135;
        public static final int notification_icon = 2130903136;
        public static final int notvip_victors_bg = 2130903137;
        public static final int open_vip = 2130903138;
        public static final int pay_check_normal = 2130903139;
        public static final int pay_check_pressed = 2130903140;
        public static final int pic1 = 2130903142;
        public static final int pic2 = 2130903143;
        public static final int pic3 = 2130903144;
        public static final int pic_fabupeiliao = 2130903145;
        public static final int pic_wupeiliaojilu = 2130903146;
        public static final int qq = 2130903147;
        public static final int ranking_loading_bg = 2130903148;
        public static final int shanchu_icon = 2130903150;
        public static final int show_pwd = 2130903151;
        public static final int title_right_normar = 2130903152;
        public static final int title_right_pressed = 2130903153;
        public static final int tuhao_icon = 2130903154;
        public static final int userpage_loading_bg = 2130903156;
        public static final int vip_icon = 2130903159;
        public static final int w_btn_ht = 2130903161;
        public static final int w_btn_ht_sal = 2130903162;
        public static final int w_djhqnr_dj = 2130903168;
        public static final int w_fx_chahua = 2130903171;
        public static final int w_fx_chahua1 = 2130903172;
        public static final int w_gezy_bg = 2130903174;
        public static final int w_grzy_icon_aa = 2130903175;
        public static final int w_grzy_icon_cz = 2130903176;
        public static final int w_grzy_icon_fz = 2130903177;
        public static final int w_grzy_icon_jm = 2130903178;
        public static final int w_grzy_icon_jymd = 2130903179;
        public static final int w_grzy_icon_jzd = 2130903180;
        public static final int w_grzy_icon_lag = 2130903181;
        public static final int w_grzy_icon_nl = 2130903182;
        public static final int w_grzy_icon_sg = 2130903183;
        public static final int w_grzy_icon_sj = 2130903184;
        public static final int w_grzy_icon_time = 2130903185;
        public static final int w_grzy_icon_tz = 2130903186;
        public static final int w_grzy_icon_wx = 2130903187;
        public static final int w_grzy_icon_xl = 2130903188;
        public static final int w_grzy_icon_y_jzd = 2130903189;
        public static final int w_grzy_icon_y_nl = 2130903190;
        public static final int w_grzy_icon_y_sg = 2130903191;
        public static final int w_grzy_icon_y_xl = 2130903192;
        public static final int w_grzy_icon_y_ysr = 2130903193;
        public static final int w_grzy_icon_ysr = 2130903194;
        public static final int w_grzy_icon_zy = 2130903195;
        public static final int w_grzy_pull = 2130903196;
        public static final int w_grzy_pull_down = 2130903197;
        /**
         * A large jump here, from 2130903197 to 2130903207, is still inside the drawable block.
         * Only the block bounds and the ascending order are rules; the spacing between values is
         * not.
         */
        public static final int w_icon_xhaaddf = 2130903207;
        public static final int w_lty_duihuak = 2130903233;
        public static final int w_lzyy_icon_lb = 2130903237;
        public static final int w_me_hyzx_icon_bjvip = 2130903239;
        public static final int w_me_hyzx_icon_byhy = 2130903240;
        public static final int w_me_hyzx_icon_dnor = 2130903241;
        public static final int w_me_hyzx_icon_dsel = 2130903242;
        public static final int w_me_hyzx_icon_hfdh = 2130903243;
        public static final int w_me_hyzx_icon_hjvip = 2130903244;
        public static final int w_me_hyzx_icon_letter = 2130903245;
        public static final int w_me_hyzx_icon_pthy = 2130903246;
        public static final int w_me_hyzx_icon_vip = 2130903247;
        public static final int w_me_hyzx_icon_zsvip = 2130903248;
        public static final int w_me_icon_lw = 2130903249;
        public static final int w_me_icon_sy = 2130903250;
        public static final int w_me_icon_vip = 2130903251;
        public static final int w_me_pic_rcz = 2130903252;
        public static final int w_me_skgw_pic = 2130903253;
        public static final int w_mess_icon_bf = 2130903255;
        public static final int w_mess_icon_zs = 2130903261;
        public static final int w_mess_sp_icon_j = 2130903263;
        public static final int w_message_btn_go = 2130903265;
        public static final int w_message_icon_yy_receiver1 = 2130903271;
        public static final int w_message_icon_yy_receiver2 = 2130903272;
        public static final int w_message_icon_yy_receiver3 = 2130903273;
        public static final int w_p_icon_dzh = 2130903283;
        public static final int w_p_icon_fxx = 2130903284;
        public static final int w_p_icon_slw = 2130903285;
        public static final int w_peraonal_qq = 2130903286;
        public static final int w_peraonal_xh = 2130903287;
        public static final int w_personal_jl = 2130903288;
        public static final int w_personal_landmark = 2130903289;
        public static final int w_pop_close = 2130903291;
        public static final int w_pop_t = 2130903292;
        public static final int w_profile_icon_fxapp = 2130903293;
        public static final int w_profile_icon_rcz = 2130903294;
        public static final int w_profile_icon_sjrrz = 2130903295;
        public static final int w_profile_icon_smsp = 2130903296;
        public static final int w_profile_icon_smz = 2130903297;
        public static final int w_profile_icon_sz = 2130903298;
        public static final int w_profile_icon_wdzl = 2130903299;
        public static final int w_profile_icon_xc = 2130903300;
        public static final int w_profile_icon_yjfk = 2130903301;
        public static final int w_profile_icon_yybft1 = 2130903302;
        public static final int w_profile_icon_yybft2 = 2130903303;
        public static final int w_profile_icon_yybft3 = 2130903304;
        public static final int w_profile_icon_yybft4 = 2130903305;
        public static final int w_profile_icon_yybft5 = 2130903306;
        public static final int w_profile_icon_yyjs = 2130903307;
        public static final int w_profile_icon_zhaq = 2130903308;
        public static final int w_profile_icon_zybz = 2130903309;
        public static final int w_qdy = 2130903310;
        public static final int w_tab_fj_nor = 2130903317;
        public static final int w_tab_fj_sel = 2130903318;
        public static final int w_tab_fx_nor = 2130903319;
        public static final int w_tab_fx_sel = 2130903320;
        public static final int w_tab_ml_nor = 2130903321;
        public static final int w_tab_ml_sel = 2130903322;
        public static final int w_tab_sx_nor = 2130903323;
        public static final int w_tab_sx_sel = 2130903324;
        public static final int w_tab_w_nor = 2130903325;
        public static final int w_tab_w_sel = 2130903326;
        public static final int w_tab_y_nor = 2130903327;
        public static final int w_tab_y_sel = 2130903328;
        public static final int w_tk_bg = 2130903329;
        public static final int w_userpage_icon_sp = 2130903332;
        public static final int w_userpage_icon_wz = 2130903333;
        public static final int w_userpage_icon_yy = 2130903334;
        public static final int w_userpage_icon_yybft = 2130903335;
        public static final int w_w_camera = 2130903336;
        public static final int w_w_phone_nor = 2130903337;
        public static final int w_w_vip_dt = 2130903338;
        public static final int w_w_vip_icon_vip = 2130903339;
        public static final int w_w_vip_nor = 2130903340;
        public static final int w_w_vip_sstj = 2130903341;
        public static final int w_w_vip_weixin = 2130903342;
        public static final int w_w_vip_xiaoxi = 2130903343;
        public static final int w_w_vip_xihuansstj = 2130903344;
        public static final int w_w_vip_xx = 2130903345;
        public static final int w_w_vip_zhifubao = 2130903346;
        public static final int w_w_xc_nav_icon_ljt = 2130903347;
        public static final int w_w_xhwdr_chahua = 2130903348;
        public static final int w_w_xhwdr_chahua_wz = 2130903349;
        public static final int w_w_zjfk_chahua = 2130903350;
        public static final int w_w_zjfk_chahua_wz = 2130903351;
        public static final int w_wlwlj_jth = 2130903352;
        public static final int w_wo_hyzx_zf_yinlian = 2130903353;
        public static final int w_xingxiang_xhwd = 2130903354;
        public static final int w_xingxiang_zjfk = 2130903355;
        public static final int w_y_vip = 2130903359;
        public static final int wdzs_dz_icon = 2130903360;
        public static final int wdzs_zs_icon = 2130903361;
        public static final int weixin = 2130903362;
        public static final int xiugai_icon = 2130903368;
        public static final int yue_loading_bg = 2130903382;
        public static final int yuyinxiaoxi_icon = 2130903383;
        public static final int zfb_icon = 2130903384;
        public static final int zk_bg = 2130903385;
        /**
         * This is the highest drawable value, 2130903386. It is 65189 below the end of the block,
         * and every value stays far below Integer.MAX_VALUE (2147483647), so all of them fit as
         * positive ints.
         */
        public static final int zsvip = 2130903386;
    }

    /**
     * Values run from 2130968576 up to 2130968810, starting exactly 65536 above the DrawableIds
     * start (2130968576 − 2130903040 = 65536). A layout value can't be passed where a drawable
     * value is expected without producing a number outside the drawable block.
     */
    public static final class LayoutIds {
        /**
         * The first layout value is the block start, and values rise in the same name order used
         * for the drawables. For example, activity_about_me (2130968576) comes before
         * activity_account (2130968577).
         */
        public static final int activity_about_me = 2130968576;
        public static final int activity_account = 2130968577;
        /**
         * A gap: 2130968578 is skipped. As with the drawables, take a layout value from this
         * table, never from its position in the list.
         */
        public static final int activity_album_imageitme = 2130968579;
        public static final int activity_alter_describe = 2130968580;
        public static final int activity_alter_nickname = 2130968581;
        public static final int activity_alter_qq = 2130968582;
        public static final int activity_alter_wx = 2130968583;
        public static final int activity_bill_exchange = 2130968585;
        public static final int activity_binding_phone = 2130968586;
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
        public static final int activity_scan_code = 2130968632;
        public static final int activity_setting = 2130968636;
        public static final int activity_show_all_album = 2130968637;
        public static final int activity_suggest = 2130968638;
        public static final int activity_user_pager = 2130968640;
        public static final int activity_user_pager_new = 2130968641;
        public static final int activity_vip_code = 2130968645;
        public static final int activity_web = 2130968646;
        public static final int activity_web_pay = 2130968647;
        public static final int activity_wx_exchange_course = 2130968648;
        public static final int activity_wx_red_exchange = 2130968649;
        public static final int activity_zfb_exchange = 2130968650;
        public static final int activiy_recorder_video = 2130968651;
        public static final int album_imgitem_itmes = 2130968652;
        public static final int all_album_gridview_itmes = 2130968653;
        public static final int base_layout = 2130968654;
        public static final int dailog_no_network = 2130968655;
        public static final int dailog_ys_loading = 2130968656;
        public static final int dialog_chat_play = 2130968660;
        public static final int dialog_chat_recorder = 2130968661;
        public static final int dialog_income_guide = 2130968664;
        public static final int dialog_nearby_prompt = 2130968665;
        public static final int dialog_new_update_app = 2130968666;
        public static final int dialog_prompt = 2130968668;
        /**
         * The trailing underscore is part of this field's name. Code must refer to it exactly as
         * spelled.
         */
        public static final int dialog_send_and_buy_gift_ = 2130968671;
        public static final int exchange_user_list_item = 2130968673;
        public static final int focus_item = 2130968675;
        public static final int focus_item_footer = 2130968676;
        public static final int fragment_deposit_text = 2130968678;
        public static final int fragment_deposit_voice = 2130968679;
        public static final int fragment_mine = 2130968685;
        public static final int fragment_mine_new = 2130968686;
        public static final int fragment_mine_receiver_gift = 2130968687;
        public static final int fragment_mine_send_gift = 2130968688;
        public static final int fragment_open_vip_block = 2130968692;
        public static final int gift_strip = 2130968700;
        public static final int image_detail_fragment = 2130968701;
        public static final int image_detail_pager = 2130968702;
        public static final int include_ageoptionspicker = 2130968703;
        public static final int include_optionspicker = 2130968704;
        public static final int include_timepicker = 2130968705;
        public static final int item_bill = 2130968706;
        public static final int item_deposit_msg = 2130968711;
        public static final int item_diamond = 2130968712;
        public static final int item_diamond_pay_type = 2130968713;
        public static final int item_exchange_record_comment = 2130968715;
        public static final int item_exchange_record_header = 2130968716;
        public static final int item_mine_gift = 2130968718;
        public static final int items_chatting_label = 2130968727;
        public static final int items_mine_chatting_label = 2130968728;
        public static final int itmes_chatting_record = 2130968729;
        public static final int layout_base_header_common = 2130968731;
        public static final int layout_benefit_vchat_dialog = 2130968732;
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
        public static final int open_vip_list_items = 2130968754;
        public static final int pay_banner = 2130968755;
        public static final int pay_type_list_itmes = 2130968756;
        public static final int pc_pcpicher = 2130968757;
        public static final int person_album_gridview_items = 2130968758;
        public static final int popup_record_fail = 2130968760;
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
        public static final int view_cycle_viewpager_contet = 2130968777;
        public static final int view_cycle_viewpager_indicator = 2130968778;
        public static final int view_dialog_vchat_label = 2130968779;
        public static final int view_focusi_recycler_items = 2130968781;
        public static final int view_load_failed = 2130968783;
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
        /**
         * This is the highest layout value, 2130968810. It ends the LayoutIds range, and every
         * layout value is strictly larger than every drawable value.
         */
        public static final int widget_tab = 2130968810;
    }

}
