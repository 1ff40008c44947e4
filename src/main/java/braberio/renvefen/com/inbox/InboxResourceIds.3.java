package braberio.renvefen.com.inbox;

/**
 * Holds only int fields inside two nested holder classes. No method here reads or changes them, so
 * each value matters only to the code that refers to it by name. The string values all lie between
 * 2131427363 and 2131428009, and the drawable values between 2130903040 and 2130903386, so the two
 * groups never share a number.
 */
public final class InboxResourceIds {

    /**
     * Every field in this class is a blank final set in the static block below, so none of them is
     * a compile-time constant. Callers read each value from this class at run time, so a changed
     * value here reaches them without recompiling them. The first such read runs the static block.
     * In exchange, none of these fields can serve as a case label in a switch statement or as an
     * annotation value.
     */
    public static final class StringIds {
        /**
         * Each blank final static must be assigned exactly once in a static initializer. Adding a
         * field here without a matching assignment, or assigning one twice, fails to compile.
         */
        public static final int app_action_confirm;
        public static final int vchat_start_failed_title;
        public static final int vchat_timeout_msg;
        public static final int vchat_refuse_msg;
        public static final int vchat_failed_btn;
        public static final int user_page_dialog_openVip;
        public static final int user_page_dialog_seePrivateAlbum;
        public static final int inbox_msg_dlg_getMsgPackage;
        public static final int inbox_msg_chat_top_tips;
        public static final int gift_response_dialog_btn;
        public static final int dis_company;
        public static final int chat_title_inbox;
        public static final int chat_title_dialog_upload;
        public static final int chat_title_report_user;
        public static final int chat_report_limit_photo;
        public static final int chat_report_reason;
        public static final int chat_report_fail;
        public static final int chat_report_evidence;
        public static final int chat_msg_rebate_gift_tv;
        public static final int chat_msg_thanks_msg_tv;
        public static final int chat_msg_recorder_cancel;
        public static final int chat_msg_recorder_move_cancel;
        public static final int chat_msg_dlg_upload_icon_tips;
        public static final int chat_msg_dlg_upload_icon_fails_tips;
        public static final int chat_msg_dlg_upload_icon_status_tips;
        public static final int chat_msg_dlg_oneKeyRead;
        public static final int chat_msg_dlg_oneKeyDel;
        public static final int chat_msg_dlg_binding_tv;
        public static final int chat_msg_dlg_binding_title;
        public static final int chat_msg_dialog_upload_tips;
        public static final int chat_msg_dialog_upload_photo;
        public static final int chat_msg_dialog_upload_icon;
        public static final int chat_msg_dialog_open_sendMsg;
        public static final int chat_msg_destroy_tips;
        public static final int chat_msg_check_version_tips;
        public static final int chat_error_check_pms;
        public static final int finish;
        public static final int inbox_msg_chat_diamondstab;
        public static final int inbox_msg_chat_charm;

        static {
            // Assignment order is free because no value depends on another, so entries can be
            // moved or regrouped without effect. All 39 values here are distinct, so each number
            // maps back to exactly one name.
            app_action_confirm = 2131427363;
            vchat_start_failed_title = 2131428008;
            vchat_timeout_msg = 2131428009;
            vchat_refuse_msg = 2131428004;
            vchat_failed_btn = 2131427999;
            user_page_dialog_openVip = 2131427982;
            user_page_dialog_seePrivateAlbum = 2131427986;
            inbox_msg_dlg_getMsgPackage = 2131427626;
            inbox_msg_chat_top_tips = 2131427623;
            gift_response_dialog_btn = 2131427593;
            dis_company = 2131427491;
            chat_title_inbox = 2131427442;
            chat_title_dialog_upload = 2131427441;
            chat_title_report_user = 2131427443;
            chat_report_limit_photo = 2131427436;
            chat_report_reason = 2131427437;
            chat_report_fail = 2131427435;
            chat_report_evidence = 2131427434;
            chat_msg_rebate_gift_tv = 2131427426;
            chat_msg_thanks_msg_tv = 2131427429;
            chat_msg_recorder_cancel = 2131427427;
            chat_msg_recorder_move_cancel = 2131427428;
            chat_msg_dlg_upload_icon_tips = 2131427412;
            chat_msg_dlg_upload_icon_fails_tips = 2131427410;
            chat_msg_dlg_upload_icon_status_tips = 2131427411;
            chat_msg_dlg_oneKeyRead = 2131427409;
            chat_msg_dlg_oneKeyDel = 2131427408;
            chat_msg_dlg_binding_tv = 2131427407;
            chat_msg_dlg_binding_title = 2131427406;
            chat_msg_dialog_upload_tips = 2131427404;
            chat_msg_dialog_upload_photo = 2131427403;
            chat_msg_dialog_upload_icon = 2131427402;
            chat_msg_dialog_open_sendMsg = 2131427401;
            chat_msg_destroy_tips = 2131427400;
            chat_msg_check_version_tips = 2131427396;
            chat_error_check_pms = 2131427393;
            finish = 2131427508;
            inbox_msg_chat_diamondstab = 2131427620;
            inbox_msg_chat_charm = 2131427619;
        }
    }

    /**
     * Fields here come in two kinds. Those with an initializer on the declaration line are
     * compile-time constants. The compiler copies their number into every class that uses them,
     * and reading them never runs this class's static block. Those declared without a value are
     * blank finals set in the static block at the bottom and read from this class at run time.
     */
    public static final class DrawableResourceIds {
        /**
         * Code reading w_w_vip_weixin is compiled with 2130903342 baked in, so changing this line
         * has no effect on that code until it is recompiled too. Code reading w_y_vip instead
         * loads 2130903359 from this class when it runs, after the static block has set it.
         */
        public static final int w_w_vip_weixin = 2130903342;
        public static final int w_w_vip_icon_vip = 2130903339;
        /**
         * This field must be assigned exactly once in the static block. Moving its value onto this
         * line would make it a compile-time constant that is usable as a switch case label. Moving
         * an inline value into the static block would break compilation of any switch case or
         * annotation that already uses it.
         */
        public static final int w_message_tool_icon_tp;
        public static final int w_personal_jl = 2130903288;
        public static final int w_p_icon_dzh = 2130903283;
        public static final int w_mess_icon_gd;
        public static final int w_mess_icon_bf = 2130903255;
        public static final int w_liaotian_yuyin;
        public static final int wz_bg = 2130903367;
        public static final int w_message_icon_yy_send3 = 2130903277;
        public static final int w_message_icon_yy_send2 = 2130903276;
        public static final int w_message_icon_yy_send1 = 2130903275;
        public static final int w_tk_bg = 2130903329;
        public static final int w_message_icon_yy_send = 2130903274;
        public static final int w_message_icon_yy_receiver3 = 2130903273;
        public static final int w_message_icon_yy_receiver2 = 2130903272;
        public static final int w_message_icon_yy_receiver1 = 2130903271;
        public static final int w_message_icon_yy_receiver = 2130903270;
        public static final int w_message_icon_xsp;
        public static final int w_message_icon_tp;
        public static final int w_message_icon_sz;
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
        public static final int w_message_tool_icon_jp;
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
        public static final int w_mess_dzhdr_img;
        public static final int w_fx_chahua1 = 2130903172;
        public static final int wdzs_dz_icon = 2130903360;
        public static final int w_fx_chahua = 2130903171;
        public static final int wdzs_zs_icon = 2130903361;
        public static final int w_djhqnr_dj = 2130903168;
        public static final int w_me_icon_vip = 2130903251;
        public static final int w_me_icon_sy = 2130903250;
        public static final int w_btn_xx_sel;
        public static final int w_btn_ht_sal = 2130903162;
        public static final int w_grzy_pull_down = 2130903197;
        public static final int w_xx_chahua;
        public static final int w_icon_xhaaddf = 2130903207;
        public static final int w_btn_ht = 2130903161;
        public static final int w_icon_xx_vip = 2130903211;
        public static final int w_btn_xx_nor;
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
        public static final int w_indicator_nomal;
        public static final int w_grzy_icon_y_jzd = 2130903189;
        public static final int w_grzy_icon_xl = 2130903188;
        public static final int w_tab_fj_sel = 2130903318;
        public static final int w_grzy_icon_wx = 2130903187;
        public static final int w_indicator_select;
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
        public static final int nearby_loading_bg;
        public static final int w_grzy_icon_jm = 2130903178;
        public static final int w_grzy_icon_fz = 2130903177;
        public static final int w_tab_sx_sel = 2130903324;
        public static final int w_grzy_icon_cz = 2130903176;
        public static final int w_tab_ml_nor = 2130903321;
        public static final int w_grzy_icon_aa = 2130903175;
        public static final int yhjf_tp_icon = 2130903380;
        public static final int w_y_vip;
        public static final int yhjf_ts_icon = 2130903381;
        public static final int yhjf_smz_mb = 2130903377;
        public static final int yhjf_sp_icon = 2130903378;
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
        public static final int yhjf_on_icon_yy;
        public static final int w_w_zjfk_chahua_wz = 2130903351;
        public static final int yhjf_on_icon_tp;
        public static final int w_w_zjfk_chahua = 2130903350;
        public static final int yhjf_on_icon_splt;
        public static final int w_tab_y_sel = 2130903328;
        public static final int yhjf_on_icon_jp;
        public static final int yhjf_on_icon_gn;
        public static final int w_tab_y_nor = 2130903327;
        public static final int yhjf_on_icon_gb;
        public static final int yuyinxiaoxi_icon = 2130903383;
        public static final int w_tab_w_nor = 2130903325;
        public static final int yhjf_on_icon_smz;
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
        public static final int ic_no_pic_peiliao;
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
        public static final int w_message_tool_icon_bq;
        public static final int w_peraonal_qq = 2130903286;
        public static final int w_peraonal_xh = 2130903287;
        public static final int w_wlwlj_jth = 2130903352;
        public static final int zfb_icon = 2130903384;

        static {
            // The 24 blank finals declared above get their values here, and declaration order and
            // assignment order need not match. A field listed above without a value that is
            // missing here fails to compile.
            ic_no_pic_peiliao = 2130903099;
            nearby_loading_bg = 2130903135;
            w_btn_xx_nor = 2130903163;
            w_btn_xx_sel = 2130903164;
            w_indicator_nomal = 2130903217;
            w_indicator_select = 2130903218;
            w_liaotian_yuyin = 2130903220;
            w_mess_dzhdr_img = 2130903254;
            w_mess_icon_gd = 2130903256;
            w_message_icon_sz = 2130903267;
            w_message_icon_tp = 2130903268;
            w_message_icon_xsp = 2130903269;
            w_message_tool_icon_bq = 2130903278;
            w_message_tool_icon_jp = 2130903279;
            w_message_tool_icon_tp = 2130903281;
            w_xx_chahua = 2130903356;
            w_y_vip = 2130903359;
            yhjf_on_icon_gb = 2130903370;
            yhjf_on_icon_gn = 2130903371;
            yhjf_on_icon_jp = 2130903372;
            yhjf_on_icon_smz = 2130903373;
            yhjf_on_icon_splt = 2130903374;
            yhjf_on_icon_tp = 2130903375;
            yhjf_on_icon_yy = 2130903376;
        }
    }
}
