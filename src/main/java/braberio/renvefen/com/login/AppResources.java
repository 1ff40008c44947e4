/*
 * Maps names to fixed int values, sorted into six nested classes that act as separate namespaces.
 * There is no state, no method and no required call order. Every member is a public static final
 * int set from an int literal, so each one is a compile-time constant that javac copies into any
 * class that reads it. Each nested class keeps all of its values inside one block with the same
 * upper 16 bits: 0x7f03, 0x7f04, 0x7f09, 0x7f02, 0x7f0b and 0x7f08, in order of declaration. These
 * six blocks are all different, so a value from one group never equals a value from another.
 */
package braberio.renvefen.com.login;

/**
 * The outer class declares no fields of its own, only the six nested classes, so callers write
 * names such as AppResources.Strings.cancel. Because the constants are inlined when callers
 * compile, changing a number here reaches only the classes that are recompiled afterwards. Any
 * class already built against the old number keeps using it.
 */
public final class AppResources {
  /**
   * Every value lies between 0x7f030000 and 0x7f030156, and the entries rise in value in the same
   * order as their alphabetical names, so a name's neighbours by spelling are also its neighbours
   * by value. The low 16 bits run from 0 to 0x156 (342), but only 82 names are declared. Most
   * slots in that range belong to no entry here, so the list cannot be read as a dense array of
   * consecutive numbers.
   */
  public static final class Drawables {
    /**
     * Lowest value in this class. Here 0x7f030000 & 0xffff gives 0, and 0x7f030000 >>> 16 gives
     * 0x7f03, the upper half that every other entry in this class shares.
     */
    public static final int add_pic_normal = 0x7f030000;
    public static final int add_pic_perssed = 0x7f030001;
    public static final int apk_all_new = 0x7f030002;
    public static final int apk_all_newsbg = 0x7f030003;
    public static final int apk_all_newsbigbg = 0x7f030004;
    public static final int apk_all_topback = 0x7f030005;
    public static final int apk_all_topback_up = 0x7f030006;
    /**
     * The value steps from 0x7f030006 on the line above to 0x7f030008 here. 0x7f030007 has no name
     * in this class, so code that walks consecutive numbers will reach values that nothing here
     * names.
     */
    public static final int bg_above_timepicker = 0x7f030008;
    public static final int bg_line_timepicker = 0x7f030009;
    public static final int button_red = 0x7f03000c;
    public static final int button_white = 0x7f03000d;
    public static final int enter_arrow_down = 0x7f030011;
    public static final int enter_arrow_up = 0x7f030012;
    public static final int gongge_icon = 0x7f030014;
    public static final int hot_icon = 0x7f030016;
    public static final int ic_chat_dlg_bg = 0x7f03001c;
    public static final int ic_chat_dlg_clean = 0x7f03001d;
    public static final int ic_income_coupon_right = 0x7f030030;
    public static final int ic_launcher = 0x7f030033;
    public static final int ic_new_msg = 0x7f03003a;
    public static final int ic_other_aibei_pay = 0x7f03003d;
    public static final int ic_other_aibei_pay_old = 0x7f03003e;
    public static final int ic_updat_app = 0x7f03003f;
    public static final int liebiao_icon = 0x7f03005b;
    public static final int nearby_loading_bg = 0x7f03005f;
    public static final int notification_icon = 0x7f030060;
    public static final int pay_check_normal = 0x7f030063;
    public static final int pay_check_pressed = 0x7f030064;
    public static final int ranking_loading_bg = 0x7f03006c;
    public static final int title_right_normar = 0x7f030070;
    public static final int title_right_pressed = 0x7f030071;
    public static final int tuhao_icon = 0x7f030072;
    public static final int update_closed_normal = 0x7f030073;
    public static final int userpage_loading_bg = 0x7f030074;
    public static final int vip_icon = 0x7f030077;
    public static final int w_btn_ht = 0x7f030079;
    public static final int w_btn_ht_sal = 0x7f03007a;
    public static final int w_djhqnr_dj = 0x7f030080;
    public static final int w_fx_chahua = 0x7f030083;
    public static final int w_fx_chahua1 = 0x7f030084;
    /**
     * Biggest jump in this class: the line above holds 0x7f030084 and this one holds 0x7f0300b5, a
     * step of 0x31 (49) with no name in between. From here through w_login_icon_zhanghao, twelve
     * names take the unbroken run 0x7f0300b5 to 0x7f0300c0.
     */
    public static final int w_login_bg_new = 0x7f0300b5;
    public static final int w_login_icon_chumo = 0x7f0300b6;
    public static final int w_login_icon_cm = 0x7f0300b7;
    public static final int w_login_icon_man = 0x7f0300b8;
    public static final int w_login_icon_nor = 0x7f0300b9;
    public static final int w_login_icon_password = 0x7f0300ba;
    public static final int w_login_icon_qq = 0x7f0300bb;
    public static final int w_login_icon_sel = 0x7f0300bc;
    public static final int w_login_icon_weixin = 0x7f0300bd;
    public static final int w_login_icon_woman = 0x7f0300be;
    public static final int w_login_icon_yjzc = 0x7f0300bf;
    public static final int w_login_icon_zhanghao = 0x7f0300c0;
    public static final int w_me_hyzx_icon_bjvip = 0x7f0300c7;
    public static final int w_me_hyzx_icon_byhy = 0x7f0300c8;
    public static final int w_me_hyzx_icon_hjvip = 0x7f0300cc;
    public static final int w_me_hyzx_icon_zsvip = 0x7f0300d0;
    public static final int w_mess_sp_icon_j = 0x7f0300df;
    public static final int w_pop_close = 0x7f0300fb;
    public static final int w_pop_t = 0x7f0300fc;
    /**
     * The five names ending in 1 to 5 hold the consecutive values 0x7f030106 to 0x7f03010a, so the
     * digit in a name matches the value's distance from the first one. For example, yybft4 is
     * 0x7f030106 + 3 = 0x7f030109.
     */
    public static final int w_profile_icon_yybft1 = 0x7f030106;
    public static final int w_profile_icon_yybft2 = 0x7f030107;
    public static final int w_profile_icon_yybft3 = 0x7f030108;
    public static final int w_profile_icon_yybft4 = 0x7f030109;
    public static final int w_profile_icon_yybft5 = 0x7f03010a;
    public static final int w_qdy = 0x7f03010e;
    /**
     * The twelve names from w_tab_fj_nor to w_tab_y_sel form the unbroken run 0x7f030115 to
     * 0x7f030120. Within each pair, the _nor entry is one below its _sel partner, e.g. 0x7f030119
     * and 0x7f03011a.
     */
    public static final int w_tab_fj_nor = 0x7f030115;
    public static final int w_tab_fj_sel = 0x7f030116;
    public static final int w_tab_fx_nor = 0x7f030117;
    public static final int w_tab_fx_sel = 0x7f030118;
    public static final int w_tab_ml_nor = 0x7f030119;
    public static final int w_tab_ml_sel = 0x7f03011a;
    public static final int w_tab_sx_nor = 0x7f03011b;
    public static final int w_tab_sx_sel = 0x7f03011c;
    public static final int w_tab_w_nor = 0x7f03011d;
    public static final int w_tab_w_sel = 0x7f03011e;
    public static final int w_tab_y_nor = 0x7f03011f;
    public static final int w_tab_y_sel = 0x7f030120;
    public static final int w_wlwlj_jth = 0x7f030138;
    public static final int w_xingxiang_xhwd = 0x7f03013a;
    public static final int w_xingxiang_zjfk = 0x7f03013b;
    public static final int w_y_vip = 0x7f03013f;
    /**
     * Highest value in this class, 0x7f030156. Any value kept in the same block must stay at or
     * below 0x7f03ffff to keep the shared upper half 0x7f03.
     */
    public static final int yue_loading_bg = 0x7f030156;
  }
  
  /**
   * Holds 40 entries from 0x7f040002 to 0x7f0400ea. Each value is larger than the one on the line
   * above, and the names are in alphabetical order. The block starts at low half 2, not 0. Gaps
   * between neighbours range from 1 (0x7f040036 to 0x7f040037) up to 0x23, that is 35 (0x7f04005c
   * to 0x7f04007f), so positions in the list do not map to values.
   */
  public static final class Layouts {
    public static final int activity_accout_login = 0x7f040002;
    public static final int activity_login = 0x7f04001a;
    public static final int activity_onekey_register = 0x7f040027;
    public static final int activity_resetpwd_getmessage = 0x7f040036;
    public static final int activity_resetpwd_modpassword = 0x7f040037;
    public static final int activity_web = 0x7f040046;
    /**
     * Layouts.base_layout (0x7f04004e) and ViewIds.base_layout (0x7f090250) are two fields with
     * one simple name and different values. A static import on demand of both nested classes makes
     * the bare name base_layout ambiguous, and javac rejects any use of it, so callers must
     * qualify it with the class.
     */
    public static final int base_layout = 0x7f04004e;
    public static final int dailog_no_network = 0x7f04004f;
    public static final int dailog_ys_loading = 0x7f040050;
    public static final int dialog_chat_play = 0x7f040054;
    public static final int dialog_chat_recorder = 0x7f040055;
    public static final int dialog_income_guide = 0x7f040058;
    public static final int dialog_nearby_prompt = 0x7f040059;
    public static final int dialog_new_update_app = 0x7f04005a;
    public static final int dialog_prompt = 0x7f04005c;
    public static final int include_ageoptionspicker = 0x7f04007f;
    public static final int include_optionspicker = 0x7f040080;
    public static final int include_timepicker = 0x7f040081;
    public static final int layout_base_header_common = 0x7f04009b;
    public static final int layout_benefit_vchat_dialog = 0x7f04009c;
    public static final int layout_mark_vchat_dialog = 0x7f0400a3;
    public static final int layout_message_toast = 0x7f0400a4;
    public static final int layout_photo_new = 0x7f0400a7;
    public static final int layout_start_vchat_dialog = 0x7f0400a9;
    public static final int layout_toast = 0x7f0400aa;
    public static final int layout_vchat_not_enough_dialog = 0x7f0400ab;
    public static final int pc_pcpicher = 0x7f0400b5;
    public static final int popu_useraccount_itmes = 0x7f0400b7;
    /**
     * pw_age, pw_options, pw_second_level and pw_time hold the four consecutive values 0x7f0400bb
     * to 0x7f0400be, and search_empty_lay follows at 0x7f0400bf.
     */
    public static final int pw_age = 0x7f0400bb;
    public static final int pw_options = 0x7f0400bc;
    public static final int pw_second_level = 0x7f0400bd;
    public static final int pw_time = 0x7f0400be;
    public static final int search_empty_lay = 0x7f0400bf;
    public static final int text_layout = 0x7f0400c1;
    public static final int view_dialog_vchat_label = 0x7f0400cb;
    public static final int view_load_failed = 0x7f0400cf;
    public static final int view_titlebar_tab = 0x7f0400df;
    public static final int view_top_title = 0x7f0400e0;
    public static final int view_top_title_new = 0x7f0400e1;
    /**
     * Highest value in this class, 0x7f0400ea, on the last line, since this class keeps name order
     * and value order together.
     */
    public static final int widget_tab = 0x7f0400ea;
  }
  
  /**
   * Holds 177 entries in block 0x7f09. Unlike Drawables, Layouts, Strings and Colors, the listing
   * follows the names and not the values, so the values jump around. For example,
   * account_forget_pwd_tv is 0x7f090034, while the next line, account_input_et, is 0x7f09002d. Low
   * halves 0x0000 to 0x001c, except 0x0007 and 0x0008, belong to short names such as both, left,
   * oval and the upper-case pairs. The rest start at 0x7f09002b and climb to 0x7f0905db.
   */
  public static final class ViewIds {
    /**
     * The eight upper-case names from here to TR_BL hold the consecutive values 0x7f090012 to
     * 0x7f090019, one per line in this order. linear, radial and sweep further down continue the
     * run with 0x7f09001a, 0x7f09001b and 0x7f09001c.
     */
    public static final int BL_TR = 0x7f090012;
    public static final int BOTTOM_TOP = 0x7f090013;
    public static final int BR_TL = 0x7f090014;
    public static final int LEFT_RIGHT = 0x7f090015;
    public static final int RIGHT_LEFT = 0x7f090016;
    public static final int TL_BR = 0x7f090017;
    public static final int TOP_BOTTOM = 0x7f090018;
    public static final int TR_BL = 0x7f090019;
    /**
     * Although it sorts first by name, this entry closes the run 0x7f09002b to 0x7f090034. That
     * run also holds left_img (0x7f09002c), password_ll, password_input_et and done_ll. The other
     * two account_ names, account_login_line and account_login_tv, sit apart at 0x7f09009f and
     * 0x7f0900a0, just after wx_login_tv and one_key_reg_tv.
     */
    public static final int account_forget_pwd_tv = 0x7f090034;
    public static final int account_input_et = 0x7f09002d;
    public static final int account_list_icon = 0x7f09002f;
    public static final int account_list_lay = 0x7f09002e;
    public static final int account_ll = 0x7f09002b;
    public static final int account_login_line = 0x7f09009f;
    public static final int account_login_tv = 0x7f0900a0;
    public static final int account_one_key_reg_tv = 0x7f090033;
    public static final int ageoptionspicker = 0x7f0904a2;
    public static final int ageoptionspickerv = 0x7f0904a3;
    /**
     * Starts the run 0x7f090250 to 0x7f090256, which continues through head_common_layout,
     * no_network_toast_root_ll, no_network_img, no_network_tv, ys_ball_loading_v and ys_status_tv,
     * each one higher than the last.
     */
    public static final int base_layout = 0x7f090250;
    public static final int baselayout_iv_left = 0x7f090408;
    public static final int baselayout_iv_right = 0x7f09040a;
    public static final int baselayout_tv_left = 0x7f09040b;
    public static final int baselayout_tv_left_title = 0x7f09059d;
    public static final int baselayout_tv_right_title = 0x7f09059e;
    public static final int baselayout_tv_right_yunqi = 0x7f09040c;
    public static final int baselayout_tv_title = 0x7f090409;
    public static final int benefit_info_tv = 0x7f090410;
    /**
     * both (0x7f090004), pullDownFromTop (5) and pullUpFromBottom (6) run in sequence. The next
     * value used in this class is bottom at 0x7f090009, so 0x7f090007 and 0x7f090008 belong to no
     * name here.
     */
    public static final int both = 0x7f090004;
    public static final int bottom = 0x7f090009;
    public static final int bottom_tips_tv = 0x7f090288;
    public static final int bt_layout = 0x7f0904a4;
    /**
     * btnCancel and btnSubmit hold 0x7f0904a5 and 0x7f0904a6, in the run from textCenter
     * (0x7f0904a1) to search_empty (0x7f0904ac). That run also covers the two picker pairs,
     * provence_lv, city_lv and timepicker.
     */
    public static final int btnCancel = 0x7f0904a5;
    public static final int btnSubmit = 0x7f0904a6;
    public static final int btns = 0x7f090279;
    public static final int cancel_btn = 0x7f090417;
    public static final int center = 0x7f09000a;
    public static final int center_point = 0x7f0905da;
    public static final int chat_price_tv = 0x7f0903e3;
    public static final int city_lv = 0x7f0904aa;
    public static final int clean = 0x7f090282;
    /**
     * In value order, year, month, day, hour and min form the run 0x7f090366 to 0x7f09036a, right
     * after options1 to options3 (0x7f090363 to 0x7f090365). Strings also declares day, month and
     * year with other values, so the bare names do not show which group is meant.
     */
    public static final int day = 0x7f090368;
    public static final int dcp_framelayout_out = 0x7f090260;
    /**
     * The dcp_ names hold 0x7f09025f to 0x7f090263, and the dcr_ names continue straight on from
     * 0x7f090264 to 0x7f09026a. The order by value is not the order by name: dcr_surfaceview is
     * 0x7f090265, while dcr_cancel_ll is 0x7f090269.
     */
    public static final int dcp_play_out_rl = 0x7f09025f;
    public static final int dcp_play_progress_bar = 0x7f090262;
    public static final int dcp_video_length_tv = 0x7f090263;
    public static final int dcp_videoplayview = 0x7f090261;
    public static final int dcr_cancel_ll = 0x7f090269;
    public static final int dcr_cancel_toast_tv = 0x7f09026a;
    public static final int dcr_framelayout = 0x7f090264;
    public static final int dcr_progressbar = 0x7f090268;
    public static final int dcr_recorder_out_ll = 0x7f090266;
    public static final int dcr_recorder_tv = 0x7f090267;
    public static final int dcr_surfaceview = 0x7f090265;
    public static final int defaultLoading = 0x7f090001;
    public static final int delete = 0x7f090492;
    public static final int details_line_ll = 0x7f09048b;
    public static final int details_tv = 0x7f09048c;
    public static final int dialog_close_iv = 0x7f09027c;
    public static final int dialog_content = 0x7f090273;
    /**
     * This pair, dlg_income_iv (0x7f090271) and dlg_income_clean_iv (0x7f090272), starts a run
     * that goes on through dialog_content, dlg_main, dlg_title_rl, dlg_title_bg, textView12,
     * prompt, btns, textView3, textView20, dialog_close_iv and the four update_ entries. The run
     * ends at clean, 0x7f090282.
     */
    public static final int dlg_income_clean_iv = 0x7f090272;
    public static final int dlg_income_iv = 0x7f090271;
    public static final int dlg_main = 0x7f090274;
    public static final int dlg_title_bg = 0x7f090276;
    public static final int dlg_title_rl = 0x7f090275;
    public static final int done_ll = 0x7f090032;
    public static final int empty_img = 0x7f090550;
    public static final int empty_ll = 0x7f09054f;
    public static final int empty_title_tv = 0x7f090551;
    public static final int empty_title_tv2 = 0x7f090552;
    public static final int empty_tv = 0x7f090553;
    public static final int end_tips_tv = 0x7f09045d;
    public static final int head_common_layout = 0x7f090251;
    public static final int head_icon_iv = 0x7f0903dc;
    public static final int hour = 0x7f090369;
    public static final int icon_lyt = 0x7f0905d7;
    /**
     * Lowest value in this class, 0x7f090000. defaultLoading, nullLoading and showImageLoading,
     * listed elsewhere by name, follow it as 0x7f090001, 0x7f090002 and 0x7f090003.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f090000;
    public static final int label_ll = 0x7f0903e2;
    public static final int left = 0x7f09000b;
    public static final int left_img = 0x7f09002c;
    public static final int line = 0x7f09000e;
    public static final int linear = 0x7f09001a;
    /**
     * The mark_ group holds 0x7f09045e to 0x7f090462, in value order mark_ok_btn,
     * mark_chat_out_ll, mark_good_btn, mark_nomal_btn, mark_bad_btn. end_tips_tv sits just below
     * it at 0x7f09045d, and the mts_ entries continue from 0x7f090463.
     */
    public static final int mark_bad_btn = 0x7f090462;
    public static final int mark_chat_out_ll = 0x7f09045f;
    public static final int mark_good_btn = 0x7f090460;
    public static final int mark_nomal_btn = 0x7f090461;
    public static final int mark_ok_btn = 0x7f09045e;
    public static final int min = 0x7f09036a;
    public static final int month = 0x7f090367;
    /**
     * Highest value in this class, 0x7f0905db. It sits mid-list by name, and the last line (year,
     * 0x7f090366) does not hold the maximum.
     */
    public static final int msg_count = 0x7f0905db;
    public static final int mts_avatar_iv = 0x7f090464;
    public static final int mts_in_ll = 0x7f090463;
    public static final int mts_msg_tv = 0x7f090466;
    public static final int mts_nickname_tv = 0x7f090465;
    public static final int nickname_tv = 0x7f090037;
    public static final int no_network_img = 0x7f090253;
    public static final int no_network_ll = 0x7f090554;
    public static final int no_network_toast_root_ll = 0x7f090252;
    public static final int no_network_tv = 0x7f090254;
    public static final int no_network_tv2 = 0x7f090555;
    public static final int nullLoading = 0x7f090002;
    /**
     * The okr_ entries fill 0x7f0900fb to 0x7f090102. In value order: okr_old_et, okr_man_sel_ll,
     * okr_man_iv, okr_man_sel_iv, okr_women_sel_ll, okr_women_iv, okr_women_sel_iv, okr_done_tv.
     */
    public static final int okr_done_tv = 0x7f090102;
    public static final int okr_man_iv = 0x7f0900fd;
    public static final int okr_man_sel_iv = 0x7f0900fe;
    public static final int okr_man_sel_ll = 0x7f0900fc;
    public static final int okr_old_et = 0x7f0900fb;
    public static final int okr_women_iv = 0x7f090100;
    public static final int okr_women_sel_iv = 0x7f090101;
    public static final int okr_women_sel_ll = 0x7f0900ff;
    public static final int one_key_reg_tv = 0x7f09009e;
    public static final int options1 = 0x7f090363;
    public static final int options2 = 0x7f090364;
    public static final int options3 = 0x7f090365;
    public static final int optionspicker = 0x7f0904a7;
    public static final int optionspickerv = 0x7f0904a8;
    public static final int oval = 0x7f09000f;
    public static final int password_input_et = 0x7f090031;
    public static final int password_ll = 0x7f090030;
    public static final int photo_select_cancel = 0x7f09046e;
    public static final int photo_select_root_view = 0x7f09046b;
    public static final int photo_slecet_camera_btn = 0x7f09046c;
    public static final int photo_slecet_photo_btn = 0x7f09046d;
    public static final int prompt = 0x7f090278;
    public static final int provence_lv = 0x7f0904a9;
    public static final int pullDownFromTop = 0x7f090005;
    public static final int pullUpFromBottom = 0x7f090006;
    public static final int radial = 0x7f09001b;
    public static final int rectangle = 0x7f090010;
    public static final int right = 0x7f09000c;
    public static final int ring = 0x7f090011;
    /**
     * The rsp_one_ names take 0x7f0901ab to 0x7f0901af and the rsp_two_ names take 0x7f0901b0 to
     * 0x7f0901b2, so the two prefixes share one unbroken run. Within it the values follow neither
     * spelling: rsp_one_phone_rl is lowest and rsp_one_code_et is 0x7f0901ae.
     */
    public static final int rsp_one_code_et = 0x7f0901ae;
    public static final int rsp_one_getcode_tv = 0x7f0901ac;
    public static final int rsp_one_nextstep_tv = 0x7f0901af;
    public static final int rsp_one_phone_et = 0x7f0901ad;
    public static final int rsp_one_phone_rl = 0x7f0901ab;
    public static final int rsp_two_done_tv = 0x7f0901b2;
    public static final int rsp_two_pwd_done_et = 0x7f0901b1;
    public static final int rsp_two_pwd_et = 0x7f0901b0;
    public static final int search_empty = 0x7f0904ac;
    public static final int showImageLoading = 0x7f090003;
    public static final int submit = 0x7f090281;
    public static final int sure_btn = 0x7f090411;
    public static final int sweep = 0x7f09001c;
    public static final int tab_widget_icon = 0x7f0905d8;
    public static final int tab_widget_text = 0x7f0905d9;
    public static final int textCenter = 0x7f0904a1;
    /**
     * textView12, textView2, textView20 and textView3 sort as strings, so the digits do not
     * predict where each name sits or its value: 0x7f090277, 0x7f0901f6, 0x7f09027b and
     * 0x7f09027a.
     */
    public static final int textView12 = 0x7f090277;
    public static final int textView2 = 0x7f0901f6;
    public static final int textView20 = 0x7f09027b;
    public static final int textView3 = 0x7f09027a;
    /**
     * Java identifiers are case-sensitive, so textview (0x7f090491) is a separate field from the
     * textView names above. A wrong letter case in a caller can compile and read a different
     * value.
     */
    public static final int textview = 0x7f090491;
    public static final int timepicker = 0x7f0904ab;
    public static final int title_iv_left = 0x7f09059f;
    public static final int title_iv_right = 0x7f0905a1;
    public static final int titlebar_tabstrip = 0x7f0905a0;
    public static final int top = 0x7f09000d;
    public static final int tvToast = 0x7f090471;
    public static final int update_content = 0x7f090280;
    public static final int update_dialog_content = 0x7f09027d;
    /**
     * update_title here is 0x7f09027e, and Strings.update_title is 0x7f0b0284. The update_ names
     * in this class run 0x7f09027d (update_dialog_content), 0x7f09027e, 0x7f09027f
     * (update_version), 0x7f090280 (update_content), followed by submit and clean.
     */
    public static final int update_title = 0x7f09027e;
    public static final int update_version = 0x7f09027f;
    public static final int vchat_cost_tv = 0x7f09040e;
    public static final int vchat_label_sb = 0x7f090535;
    public static final int vchat_remain_tv = 0x7f09040f;
    public static final int vchat_time_tv = 0x7f09040d;
    public static final int web_network_ll = 0x7f09022f;
    public static final int webview = 0x7f09022e;
    public static final int wx_login_tv = 0x7f09009d;
    public static final int year = 0x7f090366;
    public static final int ys_ball_loading_v = 0x7f090255;
    public static final int ys_status_tv = 0x7f090256;
    /**
     * The yue_title_ entries fill 0x7f0905a2 to 0x7f0905a8. In value order: left_tv, leftLine,
     * center_tv, centerLine, right_rl, right_tv, rightLine. The listing instead puts centerLine
     * first, because upper-case L sorts before the '_' in center_tv.
     */
    public static final int yue_title_centerLine = 0x7f0905a5;
    public static final int yue_title_center_tv = 0x7f0905a4;
    public static final int yue_title_leftLine = 0x7f0905a3;
    public static final int yue_title_left_tv = 0x7f0905a2;
    public static final int yue_title_rightLine = 0x7f0905a8;
    public static final int yue_title_right_rl = 0x7f0905a6;
    public static final int yue_title_right_tv = 0x7f0905a7;
  }
  
  /**
   * Holds 107 entries from 0x7f020000 to 0x7f02008f in block 0x7f02, listed by name. Values rise
   * with the names except for four entries: popu_list_driver, trans_color and the two userPage_
   * entries. They hold 0x7f02008c, 0x7f02008d, 0x7f02008e and 0x7f02008f, the four highest values,
   * even though they sit mid-list. So the last line, at 0x7f02008b, does not carry the largest
   * value.
   */
  public static final class BackgroundDrawables {
    public static final int add_pic_bg_selector = 0x7f020000;
    public static final int album_red_bg = 0x7f020001;
    public static final int album_white_bg = 0x7f020002;
    /**
     * After album_white_bg at 0x7f020002, the values skip to 0x7f020006 here. 0x7f020003 to
     * 0x7f020005 belong to no name in this class.
     */
    public static final int animation_userpage_play_voice = 0x7f020006;
    public static final int apk_default_titlebar_bg = 0x7f020007;
    public static final int back_layout_selector = 0x7f020008;
    public static final int btn_check_box_selector = 0x7f020009;
    public static final int pay_counter_checkbox_selector = 0x7f020013;
    public static final int photo_white_bg_selector = 0x7f020014;
    /**
     * 0x7f02008c does not lie between its neighbours' values, 0x7f020014 above and 0x7f020015
     * below, unlike almost every other entry in this class.
     */
    public static final int popu_list_driver = 0x7f02008c;
    public static final int progress_bar_bgstates = 0x7f020015;
    public static final int progress_bg = 0x7f020016;
    public static final int prompt_dialog_clean_bg = 0x7f020017;
    public static final int recommed_bg = 0x7f020019;
    public static final int search_bg_normal = 0x7f02001a;
    public static final int selector_press_voice_bg = 0x7f02001b;
    public static final int serach_lines_bg_selector = 0x7f02001c;
    public static final int shape_assistion_msg_bg = 0x7f02001d;
    public static final int shape_banner_gift_select_strip_bg = 0x7f02001f;
    public static final int shape_black_albume_photo_bg = 0x7f020022;
    public static final int shape_black_b_round_radius_3_bg = 0x7f020023;
    public static final int shape_black_icon_state_round_bg = 0x7f020024;
    public static final int shape_black_simi_video_bg = 0x7f020025;
    public static final int shape_black_userpager_voice_bg = 0x7f020026;
    public static final int shape_circle_online_bg = 0x7f020029;
    public static final int shape_gift_down_bg = 0x7f020030;
    public static final int shape_gray_round_2radius_4_bg = 0x7f020039;
    public static final int shape_gray_round_bg = 0x7f02003a;
    public static final int shape_gray_round_radius_4_bg = 0x7f02003b;
    public static final int shape_gray_stroke_radius_40_bg = 0x7f02003c;
    public static final int shape_gray_stroke_radius_5_bg = 0x7f02003d;
    public static final int shape_gray_stroke_radius_6_bg = 0x7f02003e;
    public static final int shape_input_editview_bg = 0x7f02003f;
    public static final int shape_input_editview_destroy_bg = 0x7f020040;
    public static final int shape_input_editview_input_bg = 0x7f020041;
    public static final int shape_item_gift_bg = 0x7f020042;
    public static final int shape_lightred_round_radius_5_bg = 0x7f020043;
    public static final int shape_loading_bg = 0x7f020044;
    public static final int shape_login_bg = 0x7f020045;
    public static final int shape_login_line_bg = 0x7f020046;
    public static final int shape_login_qq_bg = 0x7f020047;
    public static final int shape_login_red_bg = 0x7f020048;
    public static final int shape_login_wechat_bg = 0x7f020049;
    public static final int shape_new_exchange_bg = 0x7f02004a;
    public static final int shape_no_type_msg_bg = 0x7f02004b;
    public static final int shape_pressvoice_nor_bg = 0x7f02004e;
    public static final int shape_pressvoice_press_bg = 0x7f02004f;
    public static final int shape_purple_round_bg = 0x7f020050;
    public static final int shape_recorder_status_bg = 0x7f020051;
    public static final int shape_red_gradient_bg = 0x7f020053;
    public static final int shape_red_round_bg = 0x7f020054;
    public static final int shape_red_round_radius_10_bg = 0x7f020055;
    public static final int shape_red_round_radius_20_bg = 0x7f020056;
    public static final int shape_red_round_radius_40_bg = 0x7f020057;
    public static final int shape_red_round_radius_4_bg = 0x7f020058;
    public static final int shape_red_round_radius_5_bg = 0x7f020059;
    public static final int shape_red_round_radius_8_bg = 0x7f02005a;
    /**
     * The three numbered stroke pairs hold 0x7f02005b to 0x7f020060 in the order 114, 130, 148.
     * Each _nor value is one below its _pre partner. Here the numbers in the names happen to sort
     * in numeric order because all three have three digits.
     */
    public static final int shape_red_round_stroke_114_nor_bg = 0x7f02005b;
    public static final int shape_red_round_stroke_114_pre_bg = 0x7f02005c;
    public static final int shape_red_round_stroke_130_nor_bg = 0x7f02005d;
    public static final int shape_red_round_stroke_130_pre_bg = 0x7f02005e;
    public static final int shape_red_round_stroke_148_nor_bg = 0x7f02005f;
    public static final int shape_red_round_stroke_148_pre_bg = 0x7f020060;
    public static final int shape_red_round_stroke_48_bg = 0x7f020061;
    public static final int shape_red_stroke_radius_40_bg = 0x7f020062;
    public static final int shape_red_stroke_radius_6_bg = 0x7f020063;
    public static final int shape_red_stroke_radius_yue_40_bg = 0x7f020064;
    public static final int shape_titlebar_left_red_bg = 0x7f020065;
    public static final int shape_titlebar_right_red_bg = 0x7f020066;
    public static final int shape_trans_round_bg = 0x7f020067;
    public static final int shape_white_focus_fenghao_bg = 0x7f02006a;
    public static final int shape_white_round_bg = 0x7f02006b;
    public static final int shape_white_round_radius_10_bg = 0x7f02006c;
    public static final int shape_white_round_radius_12_bg = 0x7f02006d;
    public static final int shape_white_round_radius_20_bg = 0x7f02006e;
    public static final int shape_white_round_radius_4_bg = 0x7f02006f;
    public static final int shape_white_round_radius_50_bg = 0x7f020070;
    public static final int shape_white_round_radius_6_bg = 0x7f020071;
    public static final int shape_white_round_radius_8_bg = 0x7f020072;
    public static final int shape_white_stroke_radius_10_bg = 0x7f020073;
    public static final int shape_whitei_round_radius_10_bg = 0x7f020074;
    public static final int shape_yellow_round_radius_4_bg = 0x7f020075;
    public static final int tab_gift_select = 0x7f020076;
    public static final int tab_item_find_selector = 0x7f020077;
    public static final int tab_item_home_selector = 0x7f020078;
    public static final int tab_item_inbox_selector = 0x7f020079;
    public static final int tab_item_miliao_selector = 0x7f02007a;
    public static final int tab_item_mine_selector = 0x7f02007b;
    public static final int tab_item_nearby_selector = 0x7f02007c;
    public static final int tab_widget_text_color_selector = 0x7f02007d;
    public static final int title_right_image_selector = 0x7f02007e;
    public static final int toast_backgroup = 0x7f02007f;
    /**
     * 0x7f02008d comes between toast_backgroup (0x7f02007f) and update_dialog_red_bg (0x7f020080)
     * by name, but not by value.
     */
    public static final int trans_color = 0x7f02008d;
    public static final int update_dialog_red_bg = 0x7f020080;
    public static final int update_left_red_bg = 0x7f020081;
    public static final int update_red_bg = 0x7f020082;
    public static final int upload_blue_round_radius_20_bg = 0x7f020083;
    public static final int upload_red_round_radius_20_bg = 0x7f020084;
    /**
     * These two hold 0x7f02008e and 0x7f02008f, the highest values in this class. The names around
     * them by spelling hold 0x7f020084 above and 0x7f020085 below.
     */
    public static final int userPage_basic_tab_color = 0x7f02008e;
    public static final int userPage_simi_tab_color = 0x7f02008f;
    public static final int video_recorder_grey_bg = 0x7f020085;
    public static final int voice_recorder_img_selector = 0x7f020086;
    public static final int voice_round_gray_bg = 0x7f020087;
    public static final int welcome_layer_list = 0x7f020088;
    public static final int wheel_timebtn = 0x7f020089;
    public static final int wheel_val = 0x7f02008a;
    public static final int zy_tab_widget_text_color = 0x7f02008b;
  }
  
  /**
   * Holds 725 entries in ASCII name order, where upper-case letters sort before '_' and '_' before
   * lower case, so chat_msg_delAll comes before chat_msg_del_msg. Values rise by exactly one per
   * line from 0x7f0b0000 to 0x7f0b02d5, except for one step of two at app_user_sex_boy. Past that
   * step, the value minus 0x7f0b0000 equals the entry's zero-based position plus one. For example,
   * yue_title_searchResult at position 724 holds 0x2d5 = 725.
   */
  public static final class Strings {
    /**
     * Position 0 with offset 0. Up to app_error_login_tips, an entry's offset from 0x7f0b0000
     * equals its zero-based position.
     */
    public static final int about_me_service = 0x7f0b0000;
    public static final int about_me_title = 0x7f0b0001;
    public static final int about_me_txt = 0x7f0b0002;
    public static final int accessibility_content_view = 0x7f0b0003;
    public static final int account_bt_txt = 0x7f0b0004;
    public static final int account_title = 0x7f0b0005;
    public static final int account_title_txt = 0x7f0b0006;
    public static final int account_tv = 0x7f0b0007;
    public static final int account_tv_txt_fore = 0x7f0b0008;
    public static final int account_tv_txt_three = 0x7f0b0009;
    public static final int account_tv_txt_two = 0x7f0b000a;
    public static final int active_title = 0x7f0b000b;
    public static final int activity_person_data_adress = 0x7f0b000c;
    public static final int activity_person_myself_text = 0x7f0b000d;
    public static final int age_company = 0x7f0b000e;
    public static final int age_default = 0x7f0b000f;
    public static final int album_imageItems_title = 0x7f0b0010;
    public static final int album_submit_success = 0x7f0b0011;
    public static final int album_war = 0x7f0b0012;
    public static final int album_warr = 0x7f0b0013;
    public static final int alter_describe_success = 0x7f0b0014;
    public static final int alter_describe_title = 0x7f0b0015;
    public static final int alter_fail = 0x7f0b0016;
    public static final int alter_nic_war_five = 0x7f0b0017;
    public static final int alter_nic_war_fore = 0x7f0b0018;
    public static final int alter_nic_war_one = 0x7f0b0019;
    public static final int alter_nic_war_three = 0x7f0b001a;
    public static final int alter_nic_war_two = 0x7f0b001b;
    public static final int alter_nickname_title = 0x7f0b001c;
    public static final int alter_qq_title = 0x7f0b001d;
    public static final int alter_qq_war = 0x7f0b001e;
    public static final int alter_success = 0x7f0b001f;
    public static final int alter_wx_title = 0x7f0b0020;
    public static final int alter_wx_war = 0x7f0b0021;
    public static final int app_action_cancel = 0x7f0b0022;
    public static final int app_action_confirm = 0x7f0b0023;
    public static final int app_action_give = 0x7f0b0024;
    public static final int app_action_login = 0x7f0b0025;
    public static final int app_action_upload = 0x7f0b0026;
    /**
     * app_error_login_tips sits at position 39 and holds 0x27 = 39. The next entry holds
     * 0x7f0b0029, so 0x7f0b0028 belongs to no name. This is the only break in this class's run,
     * and from here on the offset is position plus one.
     */
    public static final int app_error_login_tips = 0x7f0b0027;
    public static final int app_user_sex_boy = 0x7f0b0029;
    public static final int app_user_sex_girl = 0x7f0b002a;
    public static final int be_view_user_no_pic = 0x7f0b002b;
    public static final int be_view_user_no_simipic = 0x7f0b002c;
    public static final int bill_nofi = 0x7f0b002d;
    public static final int binding = 0x7f0b002e;
    public static final int binding_phone = 0x7f0b002f;
    public static final int binding_succ_text = 0x7f0b0030;
    public static final int blood_company = 0x7f0b0031;
    public static final int boy_height_default = 0x7f0b0032;
    public static final int boy_height_value = 0x7f0b0033;
    public static final int boy_height_xvalue = 0x7f0b0034;
    public static final int boy_max_age = 0x7f0b0035;
    public static final int boy_max_age_default = 0x7f0b0036;
    public static final int boy_max_height_default = 0x7f0b0037;
    public static final int boy_min_height_default = 0x7f0b0038;
    public static final int cancel = 0x7f0b0039;
    public static final int change = 0x7f0b003a;
    /**
     * These six names differ only in how many r's they end with. Since a shorter prefix sorts
     * first, their values 0x7f0b003b to 0x7f0b0040 grow by one with each extra r.
     */
    public static final int changeFee_er = 0x7f0b003b;
    public static final int changeFee_err = 0x7f0b003c;
    public static final int changeFee_errr = 0x7f0b003d;
    public static final int changeFee_errrr = 0x7f0b003e;
    public static final int changeFee_errrrr = 0x7f0b003f;
    public static final int changeFee_errrrrr = 0x7f0b0040;
    public static final int chat_error_check_pms = 0x7f0b0041;
    public static final int chat_has_destory_tips = 0x7f0b0042;
    public static final int chat_msg_assistant_go = 0x7f0b0043;
    public static final int chat_msg_check_version_tips = 0x7f0b0044;
    public static final int chat_msg_clean_sendMsg = 0x7f0b0045;
    public static final int chat_msg_delAll = 0x7f0b0046;
    public static final int chat_msg_del_msg = 0x7f0b0047;
    public static final int chat_msg_destroy_tips = 0x7f0b0048;
    public static final int chat_msg_dialog_open_sendMsg = 0x7f0b0049;
    public static final int chat_msg_dialog_upload_icon = 0x7f0b004a;
    public static final int chat_msg_dialog_upload_photo = 0x7f0b004b;
    public static final int chat_msg_dialog_upload_tips = 0x7f0b004c;
    public static final int chat_msg_dlg_binding_tips = 0x7f0b004d;
    public static final int chat_msg_dlg_binding_title = 0x7f0b004e;
    public static final int chat_msg_dlg_binding_tv = 0x7f0b004f;
    public static final int chat_msg_dlg_oneKeyDel = 0x7f0b0050;
    public static final int chat_msg_dlg_oneKeyRead = 0x7f0b0051;
    public static final int chat_msg_dlg_upload_icon_fails_tips = 0x7f0b0052;
    public static final int chat_msg_dlg_upload_icon_status_tips = 0x7f0b0053;
    public static final int chat_msg_dlg_upload_icon_tips = 0x7f0b0054;
    public static final int chat_msg_free_sendMsg = 0x7f0b0055;
    public static final int chat_msg_get_msg_tv = 0x7f0b0056;
    public static final int chat_msg_gift = 0x7f0b0057;
    public static final int chat_msg_give_msg_tv = 0x7f0b0058;
    public static final int chat_msg_inputView_destroy = 0x7f0b0059;
    public static final int chat_msg_inputView_emoji = 0x7f0b005a;
    public static final int chat_msg_inputView_hint = 0x7f0b005b;
    public static final int chat_msg_inputView_unLock = 0x7f0b005c;
    public static final int chat_msg_inputView_video = 0x7f0b005d;
    public static final int chat_msg_inputView_voice = 0x7f0b005e;
    public static final int chat_msg_onkey_del = 0x7f0b005f;
    public static final int chat_msg_onkey_read = 0x7f0b0060;
    public static final int chat_msg_open_sendMsg = 0x7f0b0061;
    public static final int chat_msg_rebate_gift_tv = 0x7f0b0062;
    public static final int chat_msg_recorder_cancel = 0x7f0b0063;
    public static final int chat_msg_recorder_move_cancel = 0x7f0b0064;
    public static final int chat_msg_thanks_msg_tv = 0x7f0b0065;
    public static final int chat_msg_upApp = 0x7f0b0066;
    public static final int chat_msg_upApp_tips = 0x7f0b0067;
    public static final int chat_msg_userDate_wx = 0x7f0b0068;
    public static final int chat_msg_wxOrqq_dft = 0x7f0b0069;
    public static final int chat_report_evidence = 0x7f0b006a;
    public static final int chat_report_fail = 0x7f0b006b;
    public static final int chat_report_limit_photo = 0x7f0b006c;
    public static final int chat_report_reason = 0x7f0b006d;
    public static final int chat_report_submited = 0x7f0b006e;
    public static final int chat_report_success_msg_1 = 0x7f0b006f;
    public static final int chat_report_success_msg_2 = 0x7f0b0070;
    public static final int chat_title_dialog_upload = 0x7f0b0071;
    public static final int chat_title_inbox = 0x7f0b0072;
    public static final int chat_title_report_user = 0x7f0b0073;
    public static final int check_updates_txt = 0x7f0b0074;
    public static final int choose_condition_title = 0x7f0b0075;
    public static final int chumo_msg_checkPms_again_tips = 0x7f0b0076;
    public static final int chumo_msg_checkPms_tips = 0x7f0b0077;
    public static final int chumo_msg_getGiftMsg_tips = 0x7f0b0078;
    public static final int chumo_msg_getImgMsg_tips = 0x7f0b0079;
    public static final int chumo_msg_getSiMiImgMsg_tips = 0x7f0b007a;
    public static final int chumo_msg_getVideoMsg_tips = 0x7f0b007b;
    public static final int chumo_msg_getVoiceMsg_tips = 0x7f0b007c;
    public static final int chumo_msg_lock_msg = 0x7f0b007d;
    public static final int chumo_msg_lock_reply = 0x7f0b007e;
    public static final int chumo_msg_lock_send = 0x7f0b007f;
    public static final int chumo_msg_msg = 0x7f0b0080;
    public static final int chumo_msg_upload_icon = 0x7f0b0081;
    public static final int chumo_msg_upload_icon_fromAlbum = 0x7f0b0082;
    public static final int chumo_msg_upload_icon_skip = 0x7f0b0083;
    public static final int chumo_msg_userLove_tips = 0x7f0b0084;
    public static final int chumo_msg_userVersion_tips = 0x7f0b0085;
    public static final int chumo_msg_wel_bottom = 0x7f0b0086;
    public static final int clear_cache_txt = 0x7f0b0087;
    public static final int creat_ordering_txt = 0x7f0b0088;
    public static final int data_educationLevel = 0x7f0b0089;
    public static final int data_hasCar = 0x7f0b008a;
    public static final int data_hasRoom = 0x7f0b008b;
    public static final int data_income = 0x7f0b008c;
    public static final int data_professional = 0x7f0b008d;
    public static final int data_weight = 0x7f0b008e;
    public static final int date_age = 0x7f0b008f;
    public static final int date_age_default = 0x7f0b0090;
    public static final int date_first_address = 0x7f0b0091;
    public static final int date_first_do = 0x7f0b0092;
    public static final int date_height_default = 0x7f0b0093;
    public static final int date_nick_name = 0x7f0b0094;
    public static final int date_purpose = 0x7f0b0095;
    public static final int date_qq = 0x7f0b0096;
    public static final int date_sex = 0x7f0b0097;
    public static final int date_view_of_love = 0x7f0b0098;
    public static final int date_wx = 0x7f0b0099;
    /**
     * day is also declared in ViewIds at 0x7f090368. month and year below repeat the same pairing
     * with ViewIds.month and ViewIds.year, so two static imports on demand would make these bare
     * names ambiguous.
     */
    public static final int day = 0x7f0b009a;
    public static final int describe_war = 0x7f0b009b;
    public static final int describe_warr = 0x7f0b009c;
    public static final int dialog_alter_album = 0x7f0b009d;
    public static final int dialog_alter_camera = 0x7f0b009e;
    public static final int dialog_confirm_text = 0x7f0b009f;
    public static final int dialog_message_text = 0x7f0b00a0;
    public static final int dialog_title = 0x7f0b00a1;
    public static final int dialog_title_text = 0x7f0b00a2;
    public static final int dis_company = 0x7f0b00a3;
    public static final int dismiss_pwd_txt = 0x7f0b00a4;
    public static final int download_progress = 0x7f0b00a5;
    public static final int download_success = 0x7f0b00a6;
    public static final int editHint_tv = 0x7f0b00a7;
    public static final int education_default = 0x7f0b00a8;
    public static final int exchange_fee = 0x7f0b00a9;
    public static final int exchange_success = 0x7f0b00aa;
    public static final int exchange_tv = 0x7f0b00ab;
    public static final int exit_dialog_tv = 0x7f0b00ac;
    public static final int exit_txt = 0x7f0b00ad;
    public static final int find_app_title = 0x7f0b00ae;
    public static final int find_code_hint = 0x7f0b00af;
    public static final int find_msg_vchat_tips = 0x7f0b00b0;
    public static final int find_new_version = 0x7f0b00b1;
    public static final int find_phone_hint = 0x7f0b00b2;
    public static final int find_title_vchat = 0x7f0b00b3;
    public static final int finish = 0x7f0b00b4;
    public static final int focus_btu_text = 0x7f0b00b5;
    public static final int focus_txt = 0x7f0b00b6;
    public static final int focus_txt_openVip = 0x7f0b00b7;
    public static final int framework_error_check_pms_camera_tips = 0x7f0b00b8;
    public static final int framework_error_check_pms_sdk_tips = 0x7f0b00b9;
    public static final int framework_error_open_camera_tips = 0x7f0b00ba;
    public static final int framework_error_open_photo_tips = 0x7f0b00bb;
    public static final int framework_error_recoder_tips = 0x7f0b00bc;
    public static final int framework_error_tipbubble_tips = 0x7f0b00bd;
    public static final int framework_error_uploadfile_tips = 0x7f0b00be;
    public static final int framework_msg_dlg_chatRecordClean_tv = 0x7f0b00bf;
    public static final int framework_msg_dlg_chatRecordMove_tv = 0x7f0b00c0;
    public static final int framework_msg_dlg_chatRecord_tv = 0x7f0b00c1;
    public static final int framework_msg_dlg_chatVideo_tv = 0x7f0b00c2;
    public static final int framework_msg_dlg_load_tv = 0x7f0b00c3;
    public static final int framework_msg_load_again_tv = 0x7f0b00c4;
    public static final int framework_msg_load_failed_tv = 0x7f0b00c5;
    public static final int framework_msg_loading_dialog = 0x7f0b00c6;
    public static final int framework_msg_location_tips = 0x7f0b00c7;
    public static final int framework_msg_vip_lable = 0x7f0b00c8;
    public static final int getsmscode = 0x7f0b00c9;
    public static final int gift = 0x7f0b00ca;
    public static final int gift_action_buy = 0x7f0b00cb;
    public static final int gift_action_give_suc = 0x7f0b00cc;
    public static final int gift_apply_exchange_fail = 0x7f0b00cd;
    public static final int gift_apply_exchange_succ = 0x7f0b00ce;
    public static final int gift_bill_no_sel_hint = 0x7f0b00cf;
    public static final int gift_bill_phone_hint = 0x7f0b00d0;
    public static final int gift_charm_value = 0x7f0b00d1;
    public static final int gift_coupon_exchange = 0x7f0b00d2;
    public static final int gift_error_account_exception = 0x7f0b00d3;
    public static final int gift_error_bill_exchange_tips = 0x7f0b00d4;
    public static final int gift_error_exchange_tips = 0x7f0b00d5;
    public static final int gift_error_exchange_tips_one = 0x7f0b00d6;
    public static final int gift_error_exchange_tips_tree = 0x7f0b00d7;
    public static final int gift_error_exchange_tips_two = 0x7f0b00d8;
    public static final int gift_error_phone_bind = 0x7f0b00d9;
    public static final int gift_exchange_allMoney = 0x7f0b00da;
    public static final int gift_exchange_money = 0x7f0b00db;
    public static final int gift_exchange_record = 0x7f0b00dc;
    public static final int gift_exchange_rule = 0x7f0b00dd;
    public static final int gift_exchange_submit = 0x7f0b00de;
    public static final int gift_label_meili_value = 0x7f0b00df;
    public static final int gift_mine_diamond = 0x7f0b00e0;
    public static final int gift_msg_company = 0x7f0b00e1;
    /**
     * The count names sort alphabetically, not by the number they spell: five 0x7f0b00e2, one
     * 0x7f0b00e3, ten 0x7f0b00e4, three 0x7f0b00e5. The word in a name does not tell its rank.
     */
    public static final int gift_msg_count_five = 0x7f0b00e2;
    public static final int gift_msg_count_one = 0x7f0b00e3;
    public static final int gift_msg_count_ten = 0x7f0b00e4;
    public static final int gift_msg_count_three = 0x7f0b00e5;
    public static final int gift_msg_coupon = 0x7f0b00e6;
    public static final int gift_msg_coupon_explain = 0x7f0b00e7;
    public static final int gift_msg_edit_num = 0x7f0b00e8;
    public static final int gift_msg_exchange_ali_text = 0x7f0b00e9;
    public static final int gift_msg_exchange_byBill = 0x7f0b00ea;
    public static final int gift_msg_exchange_byWx = 0x7f0b00eb;
    public static final int gift_msg_gift_dft = 0x7f0b00ec;
    public static final int gift_msg_gift_down = 0x7f0b00ed;
    public static final int gift_msg_go_pay = 0x7f0b00ee;
    public static final int gift_msg_haveGift = 0x7f0b00ef;
    public static final int gift_msg_inputmoney_hint = 0x7f0b00f0;
    public static final int gift_msg_max_send = 0x7f0b00f1;
    public static final int gift_msg_need_money = 0x7f0b00f2;
    public static final int gift_msg_no_rest = 0x7f0b00f3;
    public static final int gift_msg_no_select = 0x7f0b00f4;
    public static final int gift_msg_payType_ali = 0x7f0b00f5;
    public static final int gift_msg_payType_wx = 0x7f0b00f6;
    public static final int gift_msg_payType_yinlian = 0x7f0b00f7;
    public static final int gift_msg_record_empty = 0x7f0b00f8;
    public static final int gift_msg_record_fail_tips = 0x7f0b00f9;
    public static final int gift_msg_record_fails = 0x7f0b00fa;
    public static final int gift_msg_record_finish = 0x7f0b00fb;
    public static final int gift_msg_record_money_fail = 0x7f0b00fc;
    public static final int gift_msg_record_not_grant = 0x7f0b00fd;
    public static final int gift_msg_record_zfbfails = 0x7f0b00fe;
    public static final int gift_msg_wx_exchange_course = 0x7f0b00ff;
    public static final int gift_msg_zfb_account = 0x7f0b0100;
    public static final int gift_msg_zfb_account_input_empty_error = 0x7f0b0101;
    public static final int gift_msg_zfb_account_input_error = 0x7f0b0102;
    public static final int gift_msg_zfb_account_name_empty_error = 0x7f0b0103;
    public static final int gift_msg_zfb_name = 0x7f0b0104;
    public static final int gift_no_package_msg = 0x7f0b0105;
    public static final int gift_package = 0x7f0b0106;
    public static final int gift_receiver_no_data = 0x7f0b0107;
    public static final int gift_recharge = 0x7f0b0108;
    public static final int gift_response_dialog_btn = 0x7f0b0109;
    public static final int gift_send_no_data = 0x7f0b010a;
    public static final int gift_submit_loading = 0x7f0b010b;
    public static final int gift_title_bill = 0x7f0b010c;
    public static final int gift_title_exchange_count = 0x7f0b010d;
    public static final int gift_title_exchange_progress = 0x7f0b010e;
    public static final int gift_title_exchange_rule = 0x7f0b010f;
    public static final int gift_title_exchange_time = 0x7f0b0110;
    public static final int gift_title_zfb = 0x7f0b0111;
    public static final int gift_today_exchange_todayMoney = 0x7f0b0112;
    public static final int gift_wx_exchange = 0x7f0b0113;
    public static final int gift_wx_input_exchange_value_hint = 0x7f0b0114;
    public static final int gift_zfb_input_hint = 0x7f0b0115;
    public static final int gift_zfb_name = 0x7f0b0116;
    public static final int girl_height_default = 0x7f0b0117;
    public static final int girl_height_value = 0x7f0b0118;
    public static final int girl_height_xvalue = 0x7f0b0119;
    public static final int girl_max_age = 0x7f0b011a;
    public static final int girl_max_age_default = 0x7f0b011b;
    public static final int girl_max_height_default = 0x7f0b011c;
    public static final int girl_min_height_default = 0x7f0b011d;
    public static final int give_month = 0x7f0b011e;
    public static final int height_company = 0x7f0b011f;
    /**
     * This class spells hours, minutes and seconds, while ViewIds uses hour and min. No field here
     * is named hour or min, and ViewIds has no seconds, so the name has to match the class
     * exactly.
     */
    public static final int hours = 0x7f0b0120;
    public static final int img_code_null = 0x7f0b0121;
    public static final int inbox_msg_chat_allure_tips = 0x7f0b0122;
    public static final int inbox_msg_chat_charm = 0x7f0b0123;
    public static final int inbox_msg_chat_diamondstab = 0x7f0b0124;
    public static final int inbox_msg_chat_qqtab = 0x7f0b0125;
    public static final int inbox_msg_chat_tab = 0x7f0b0126;
    public static final int inbox_msg_chat_top_tips = 0x7f0b0127;
    public static final int inbox_msg_chat_top_tips_cheater = 0x7f0b0128;
    public static final int inbox_msg_chat_wxtab = 0x7f0b0129;
    public static final int inbox_msg_dlg_getMsgPackage = 0x7f0b012a;
    public static final int inbox_msg_netWork_fail = 0x7f0b012b;
    public static final int inbox_msg_noMsg = 0x7f0b012c;
    public static final int inbox_msg_sayHi_tab = 0x7f0b012d;
    public static final int income_company = 0x7f0b012e;
    public static final int income_err = 0x7f0b012f;
    public static final int isOpen_tv = 0x7f0b0130;
    public static final int load_more_war = 0x7f0b0131;
    public static final int login_btn_again = 0x7f0b0132;
    public static final int login_error_login_fail = 0x7f0b0133;
    public static final int login_error_login_fail_tips = 0x7f0b0134;
    public static final int login_error_register_age_wrong = 0x7f0b0135;
    public static final int login_error_register_noNetWork = 0x7f0b0136;
    public static final int login_error_resetCode_tips = 0x7f0b0137;
    public static final int login_error_resetPwd_tips = 0x7f0b0138;
    public static final int login_error_wxLogin_tips = 0x7f0b0139;
    public static final int login_msg_account_empty_tips = 0x7f0b013a;
    public static final int login_msg_account_hint = 0x7f0b013b;
    public static final int login_msg_account_login = 0x7f0b013c;
    public static final int login_msg_check_locationPsm_tips = 0x7f0b013d;
    public static final int login_msg_dlg_leftTv = 0x7f0b013e;
    public static final int login_msg_dlg_rightTv = 0x7f0b013f;
    public static final int login_msg_dlg_tips = 0x7f0b0140;
    public static final int login_msg_forget_pwd = 0x7f0b0141;
    public static final int login_msg_getUserInfo_tips = 0x7f0b0142;
    public static final int login_msg_loginAccount_tips = 0x7f0b0143;
    public static final int login_msg_login_tips = 0x7f0b0144;
    public static final int login_msg_no_netWork_tips = 0x7f0b0145;
    public static final int login_msg_oneKey_reg = 0x7f0b0146;
    public static final int login_msg_pwd_empty_tips = 0x7f0b0147;
    public static final int login_msg_qq_login = 0x7f0b0148;
    public static final int login_msg_register_age_empty_tips = 0x7f0b0149;
    public static final int login_msg_register_age_hint = 0x7f0b014a;
    public static final int login_msg_register_age_tips = 0x7f0b014b;
    public static final int login_msg_register_boy = 0x7f0b014c;
    public static final int login_msg_register_choose_sex = 0x7f0b014d;
    public static final int login_msg_register_girl = 0x7f0b014e;
    public static final int login_msg_register_sex_tips = 0x7f0b014f;
    public static final int login_msg_register_suc = 0x7f0b0150;
    public static final int login_msg_register_tips = 0x7f0b0151;
    public static final int login_msg_resetPwd_input_pwd = 0x7f0b0152;
    public static final int login_msg_resetPwd_input_pwdAgain = 0x7f0b0153;
    public static final int login_msg_resetPwd_input_wrong = 0x7f0b0154;
    public static final int login_msg_resetPwd_reset_code = 0x7f0b0155;
    public static final int login_msg_resetPwd_send_code = 0x7f0b0156;
    public static final int login_msg_resetPwd_timp = 0x7f0b0157;
    public static final int login_msg_user_removed = 0x7f0b0158;
    public static final int login_msg_wx_login = 0x7f0b0159;
    public static final int login_time = 0x7f0b015a;
    public static final int login_title_resetPwd = 0x7f0b015b;
    public static final int lovePlace_default = 0x7f0b015c;
    public static final int max_income_default = 0x7f0b015d;
    public static final int min_age = 0x7f0b015e;
    public static final int min_age_default = 0x7f0b015f;
    public static final int min_income_default = 0x7f0b0160;
    public static final int min_title = 0x7f0b0161;
    public static final int mine_account_error = 0x7f0b0162;
    public static final int mine_action_close_notice = 0x7f0b0163;
    public static final int mine_action_dlg_bindingPhone = 0x7f0b0164;
    public static final int mine_action_open_notice = 0x7f0b0165;
    public static final int mine_deposit_hint_1 = 0x7f0b0166;
    public static final int mine_deposit_hint_2 = 0x7f0b0167;
    public static final int mine_deposit_info_h5 = 0x7f0b0168;
    public static final int mine_deposit_msg_delete_hint = 0x7f0b0169;
    public static final int mine_deposit_msg_edit_hint = 0x7f0b016a;
    public static final int mine_deposit_msg_result_error = 0x7f0b016b;
    public static final int mine_deposit_msg_submit_succ_1 = 0x7f0b016c;
    public static final int mine_deposit_msg_submit_succ_2 = 0x7f0b016d;
    public static final int mine_deposit_msg_text_null = 0x7f0b016e;
    public static final int mine_deposit_other_msg_1 = 0x7f0b016f;
    public static final int mine_deposit_other_msg_2 = 0x7f0b0170;
    public static final int mine_deposit_other_msg_3 = 0x7f0b0171;
    public static final int mine_deposit_voice_label1 = 0x7f0b0172;
    public static final int mine_deposit_voice_label2 = 0x7f0b0173;
    public static final int mine_diamond = 0x7f0b0174;
    public static final int mine_diamond_give = 0x7f0b0175;
    public static final int mine_diamond_label = 0x7f0b0176;
    public static final int mine_diamond_money_count = 0x7f0b0177;
    public static final int mine_diamond_num_msg = 0x7f0b0178;
    public static final int mine_error_getUserInfo_fail = 0x7f0b0179;
    public static final int mine_error_record_fail = 0x7f0b017a;
    public static final int mine_error_updateIcon_fail = 0x7f0b017b;
    public static final int mine_error_uploadVideo_fail = 0x7f0b017c;
    public static final int mine_gift_charm_value = 0x7f0b017d;
    public static final int mine_gift_charms = 0x7f0b017e;
    public static final int mine_gift_suggest_time = 0x7f0b017f;
    public static final int mine_gift_title = 0x7f0b0180;
    public static final int mine_gift_user_no = 0x7f0b0181;
    public static final int mine_gift_value = 0x7f0b0182;
    public static final int mine_msg_account_risk = 0x7f0b0183;
    public static final int mine_msg_all_coupon = 0x7f0b0184;
    public static final int mine_msg_basic_date = 0x7f0b0185;
    public static final int mine_msg_basic_hasCar = 0x7f0b0186;
    public static final int mine_msg_basic_hasRoom = 0x7f0b0187;
    public static final int mine_msg_basic_voice = 0x7f0b0188;
    public static final int mine_msg_basic_word = 0x7f0b0189;
    public static final int mine_msg_bill_exchange_tips = 0x7f0b018a;
    public static final int mine_msg_bindingPhone_number = 0x7f0b018b;
    public static final int mine_msg_binding_phone = 0x7f0b018c;
    public static final int mine_msg_binding_tips = 0x7f0b018d;
    public static final int mine_msg_block_vip = 0x7f0b018e;
    public static final int mine_msg_buyNow = 0x7f0b018f;
    public static final int mine_msg_chatting_price = 0x7f0b0190;
    public static final int mine_msg_chatting_status = 0x7f0b0191;
    public static final int mine_msg_chatting_status_one = 0x7f0b0192;
    public static final int mine_msg_chatting_status_two = 0x7f0b0193;
    public static final int mine_msg_chatting_title = 0x7f0b0194;
    public static final int mine_msg_check_autoPms = 0x7f0b0195;
    public static final int mine_msg_check_cameraPms = 0x7f0b0196;
    public static final int mine_msg_choose_pay_type = 0x7f0b0197;
    public static final int mine_msg_coupon_point = 0x7f0b0198;
    public static final int mine_msg_dateNum = 0x7f0b0199;
    public static final int mine_msg_delPhoto_suc = 0x7f0b019a;
    public static final int mine_msg_del_fail = 0x7f0b019b;
    public static final int mine_msg_discount = 0x7f0b019c;
    public static final int mine_msg_dlg_bindingPhone_tips = 0x7f0b019d;
    public static final int mine_msg_downLoading_tips = 0x7f0b019e;
    /**
     * As with the count names, the five error tips sort by spelling: five 0x7f0b019f, fore
     * 0x7f0b01a0, one 0x7f0b01a1, three 0x7f0b01a2, two 0x7f0b01a3.
     */
    public static final int mine_msg_error_tips_five = 0x7f0b019f;
    public static final int mine_msg_error_tips_fore = 0x7f0b01a0;
    public static final int mine_msg_error_tips_one = 0x7f0b01a1;
    public static final int mine_msg_error_tips_three = 0x7f0b01a2;
    public static final int mine_msg_error_tips_two = 0x7f0b01a3;
    public static final int mine_msg_exchange_bill = 0x7f0b01a4;
    public static final int mine_msg_exchange_coupon = 0x7f0b01a5;
    public static final int mine_msg_exchange_coupon_count = 0x7f0b01a6;
    public static final int mine_msg_exchange_fee = 0x7f0b01a7;
    public static final int mine_msg_exchange_tips = 0x7f0b01a8;
    public static final int mine_msg_exchange_wxred = 0x7f0b01a9;
    public static final int mine_msg_fate_reward_tips = 0x7f0b01aa;
    public static final int mine_msg_fate_tips = 0x7f0b01ab;
    public static final int mine_msg_fate_tips_change = 0x7f0b01ac;
    public static final int mine_msg_fate_tips_guide = 0x7f0b01ad;
    public static final int mine_msg_fate_tips_one = 0x7f0b01ae;
    public static final int mine_msg_fate_tips_three = 0x7f0b01af;
    public static final int mine_msg_fate_tips_title = 0x7f0b01b0;
    public static final int mine_msg_fate_tips_two = 0x7f0b01b1;
    public static final int mine_msg_fate_title = 0x7f0b01b2;
    public static final int mine_msg_findApp_downLoading = 0x7f0b01b3;
    public static final int mine_msg_findApp_payCount = 0x7f0b01b4;
    public static final int mine_msg_findApp_upload = 0x7f0b01b5;
    public static final int mine_msg_get_coupon = 0x7f0b01b6;
    public static final int mine_msg_get_video_fail = 0x7f0b01b7;
    public static final int mine_msg_give = 0x7f0b01b8;
    public static final int mine_msg_has_exchange_coupon = 0x7f0b01b9;
    public static final int mine_msg_height = 0x7f0b01ba;
    public static final int mine_msg_lockStatus = 0x7f0b01bb;
    public static final int mine_msg_look_code = 0x7f0b01bc;
    public static final int mine_msg_look_loginTime = 0x7f0b01bd;
    public static final int mine_msg_look_online_title = 0x7f0b01be;
    public static final int mine_msg_look_phone = 0x7f0b01bf;
    public static final int mine_msg_love_tv = 0x7f0b01c0;
    public static final int mine_msg_noBindingPhone_tips = 0x7f0b01c1;
    public static final int mine_msg_noBinding_tips = 0x7f0b01c2;
    public static final int mine_msg_noPubAlbum_tips = 0x7f0b01c3;
    public static final int mine_msg_notVip = 0x7f0b01c4;
    public static final int mine_msg_notVip_span = 0x7f0b01c5;
    public static final int mine_msg_notVip_span_end = 0x7f0b01c6;
    public static final int mine_msg_not_binding = 0x7f0b01c7;
    public static final int mine_msg_online_dlg_tips = 0x7f0b01c8;
    public static final int mine_msg_openVip_exchange_fee = 0x7f0b01c9;
    public static final int mine_msg_openVip_huodong = 0x7f0b01ca;
    public static final int mine_msg_openVip_ordinaryVip = 0x7f0b01cb;
    public static final int mine_msg_openVip_service = 0x7f0b01cc;
    public static final int mine_msg_openVip_vipCode = 0x7f0b01cd;
    public static final int mine_msg_open_autoPms_tips = 0x7f0b01ce;
    public static final int mine_msg_pay_oldFee = 0x7f0b01cf;
    public static final int mine_msg_pay_type = 0x7f0b01d0;
    public static final int mine_msg_phone = 0x7f0b01d1;
    public static final int mine_msg_private_album_tips = 0x7f0b01d2;
    public static final int mine_msg_public_album_tips = 0x7f0b01d3;
    public static final int mine_msg_pwd_again = 0x7f0b01d4;
    public static final int mine_msg_pwd_confirm = 0x7f0b01d5;
    public static final int mine_msg_pwd_hint = 0x7f0b01d6;
    public static final int mine_msg_record_fail = 0x7f0b01d7;
    public static final int mine_msg_record_short = 0x7f0b01d8;
    public static final int mine_msg_record_video = 0x7f0b01d9;
    public static final int mine_msg_release_title = 0x7f0b01da;
    public static final int mine_msg_search_firstDo = 0x7f0b01db;
    public static final int mine_msg_search_loveAdr = 0x7f0b01dc;
    public static final int mine_msg_sendMsg_service = 0x7f0b01dd;
    public static final int mine_msg_simi_date = 0x7f0b01de;
    public static final int mine_msg_simi_loginTime = 0x7f0b01df;
    public static final int mine_msg_simi_phone = 0x7f0b01e0;
    public static final int mine_msg_simi_video = 0x7f0b01e1;
    public static final int mine_msg_suggest = 0x7f0b01e2;
    public static final int mine_msg_tips = 0x7f0b01e3;
    public static final int mine_msg_upload = 0x7f0b01e4;
    public static final int mine_msg_upload_video_tips = 0x7f0b01e5;
    public static final int mine_msg_userAge_dft = 0x7f0b01e6;
    public static final int mine_msg_userDate = 0x7f0b01e7;
    public static final int mine_msg_userPage_adr = 0x7f0b01e8;
    public static final int mine_msg_userPage_dis = 0x7f0b01e9;
    public static final int mine_msg_userPage_getGift = 0x7f0b01ea;
    public static final int mine_msg_userPage_look = 0x7f0b01eb;
    public static final int mine_msg_userPage_love = 0x7f0b01ec;
    public static final int mine_msg_userPage_qqWx = 0x7f0b01ed;
    public static final int mine_msg_userPage_senGift = 0x7f0b01ee;
    public static final int mine_msg_user_date = 0x7f0b01ef;
    public static final int mine_msg_user_phone = 0x7f0b01f0;
    public static final int mine_msg_user_vipLable = 0x7f0b01f1;
    public static final int mine_msg_video = 0x7f0b01f2;
    public static final int mine_msg_vip_code = 0x7f0b01f3;
    public static final int mine_msg_visitor_tv = 0x7f0b01f4;
    public static final int mine_msg_voice_self = 0x7f0b01f5;
    public static final int mine_msg_wx_exchange_tips = 0x7f0b01f6;
    public static final int mine_msg_yesterday_coupon = 0x7f0b01f7;
    public static final int mine_msg_zfb_red = 0x7f0b01f8;
    public static final int mine_pay_aipay_no_app = 0x7f0b01f9;
    public static final int mine_receiver_gift_count = 0x7f0b01fa;
    public static final int mine_reveiver_gift = 0x7f0b01fb;
    public static final int mine_send_gift = 0x7f0b01fc;
    public static final int mine_send_gift_count = 0x7f0b01fd;
    public static final int mine_setting_deposit_enter_tip = 0x7f0b01fe;
    public static final int mine_setting_deposit_msg = 0x7f0b01ff;
    public static final int mine_setting_deposit_swtich = 0x7f0b0200;
    public static final int mine_sugget_title = 0x7f0b0201;
    public static final int mine_title_alter_chatting = 0x7f0b0202;
    public static final int mine_title_chatting = 0x7f0b0203;
    public static final int mine_title_chatting_record = 0x7f0b0204;
    public static final int mine_title_chatting_service = 0x7f0b0205;
    public static final int mine_title_deposit_img = 0x7f0b0206;
    public static final int mine_title_deposit_msg_info = 0x7f0b0207;
    public static final int mine_title_deposit_text = 0x7f0b0208;
    public static final int mine_title_deposit_voice = 0x7f0b0209;
    public static final int mine_title_diamond = 0x7f0b020a;
    public static final int mine_title_diamond_pay = 0x7f0b020b;
    public static final int mine_title_lookBigPhoto = 0x7f0b020c;
    public static final int mine_title_open_chatting = 0x7f0b020d;
    public static final int mine_title_recordVoice = 0x7f0b020e;
    public static final int mine_title_release_chatting = 0x7f0b020f;
    public static final int mine_title_sendMsg = 0x7f0b0210;
    public static final int mine_title_toKnow_chatting = 0x7f0b0211;
    public static final int mine_title_vipCode = 0x7f0b0212;
    public static final int minutes = 0x7f0b0213;
    public static final int month = 0x7f0b0214;
    public static final int myGift_title = 0x7f0b0215;
    public static final int myProfit_title = 0x7f0b0216;
    public static final int nearby_action_dlg_toSett = 0x7f0b0217;
    public static final int nearby_msg_dlg_location = 0x7f0b0218;
    public static final int nearby_msg_sayHi_end = 0x7f0b0219;
    public static final int nearby_title_recommend = 0x7f0b021a;
    public static final int new_msg_switch_shake = 0x7f0b021b;
    public static final int new_msg_switch_voice = 0x7f0b021c;
    public static final int new_version = 0x7f0b021d;
    public static final int next_step = 0x7f0b021e;
    public static final int nick_tv = 0x7f0b021f;
    public static final int no_audit_txt = 0x7f0b0220;
    public static final int not_vip_tv = 0x7f0b0221;
    public static final int openVip_txt = 0x7f0b0222;
    public static final int open_gps = 0x7f0b0223;
    public static final int open_vip_title = 0x7f0b0224;
    public static final int pay_btn_text = 0x7f0b0225;
    public static final int pay_counter = 0x7f0b0226;
    public static final int pay_discount_tv = 0x7f0b0227;
    /**
     * pay_one_moth, pay_six_moth, pay_three_moth and pay_twelve_moth hold 0x7f0b0228 to 0x7f0b022b
     * in that alphabetical order, not in the order of the month counts their names spell.
     */
    public static final int pay_one_moth = 0x7f0b0228;
    public static final int pay_six_moth = 0x7f0b0229;
    public static final int pay_three_moth = 0x7f0b022a;
    public static final int pay_twelve_moth = 0x7f0b022b;
    /**
     * paylibrary_ entries come before paylibray_ ones because the two prefixes first differ at 'r'
     * against 'y'. The switch from 0x7f0b0232 to 0x7f0b0233 happens between
     * paylibrary_title_wx_pay and paylibray_action_save_qrcode.
     */
    public static final int paylibrary_error_qrcode_tips = 0x7f0b022c;
    public static final int paylibrary_msg_pay_type_alipay = 0x7f0b022d;
    public static final int paylibrary_msg_pay_type_yinl = 0x7f0b022e;
    public static final int paylibrary_title_aili_pay = 0x7f0b022f;
    public static final int paylibrary_title_qrcode = 0x7f0b0230;
    public static final int paylibrary_title_web_pay_xinqi = 0x7f0b0231;
    public static final int paylibrary_title_wx_pay = 0x7f0b0232;
    public static final int paylibray_action_save_qrcode = 0x7f0b0233;
    public static final int paylibray_action_wx_login_cancel = 0x7f0b0234;
    public static final int paylibray_action_wx_login_fail = 0x7f0b0235;
    public static final int paylibray_action_wx_login_suc = 0x7f0b0236;
    public static final int paylibray_error_wx_pay_tips = 0x7f0b0237;
    public static final int paylibray_msg_qrcode = 0x7f0b0238;
    public static final int paylibray_msg_qrcode_dialog = 0x7f0b0239;
    public static final int paylibray_msg_qrcode_tips = 0x7f0b023a;
    public static final int paylibray_msg_qrcode_tips_one = 0x7f0b023b;
    public static final int paylibray_msg_qrcode_tips_three = 0x7f0b023c;
    public static final int paylibray_msg_qrcode_tips_two = 0x7f0b023d;
    public static final int person_album = 0x7f0b023e;
    public static final int person_album_title = 0x7f0b023f;
    public static final int person_date_title = 0x7f0b0240;
    public static final int person_love_me = 0x7f0b0241;
    public static final int person_private_album_title = 0x7f0b0242;
    public static final int person_visitors = 0x7f0b0243;
    public static final int phone_null_str = 0x7f0b0244;
    public static final int pls_correct_phone_number = 0x7f0b0245;
    public static final int pls_select = 0x7f0b0246;
    public static final int popupwindow_labels = 0x7f0b0247;
    public static final int professional_default = 0x7f0b0248;
    public static final int pwSubmit = 0x7f0b0249;
    public static final int pwd_tv = 0x7f0b024a;
    public static final int qq_hint = 0x7f0b024b;
    public static final int qq_number = 0x7f0b024c;
    public static final int qq_state = 0x7f0b024d;
    public static final int rationale_ask_again = 0x7f0b024e;
    public static final int reast_pwd_txt = 0x7f0b024f;
    public static final int rebinding_phone = 0x7f0b0250;
    /**
     * The seven recorder_tv_ names sort by spelling, not by number: five 0x7f0b0251, fore
     * 0x7f0b0252, one 0x7f0b0253, seven 0x7f0b0254, six 0x7f0b0255, three 0x7f0b0256, two
     * 0x7f0b0257.
     */
    public static final int recorder_tv_five = 0x7f0b0251;
    public static final int recorder_tv_fore = 0x7f0b0252;
    public static final int recorder_tv_one = 0x7f0b0253;
    public static final int recorder_tv_seven = 0x7f0b0254;
    public static final int recorder_tv_six = 0x7f0b0255;
    public static final int recorder_tv_three = 0x7f0b0256;
    public static final int recorder_tv_two = 0x7f0b0257;
    public static final int recorder_video_tv = 0x7f0b0258;
    public static final int reload_text = 0x7f0b0259;
    public static final int remove_text = 0x7f0b025a;
    public static final int remove_whether_text = 0x7f0b025b;
    public static final int safety_tv_txt_one = 0x7f0b025c;
    public static final int say_hello_all = 0x7f0b025d;
    public static final int search_age_txt = 0x7f0b025e;
    public static final int search_hight_txt = 0x7f0b025f;
    public static final int search_marriage_state_txt = 0x7f0b0260;
    public static final int search_not_vip_default = 0x7f0b0261;
    public static final int search_region_txt = 0x7f0b0262;
    public static final int seconds = 0x7f0b0263;
    public static final int secret = 0x7f0b0264;
    public static final int send_msg_toboy = 0x7f0b0265;
    public static final int send_msg_togril = 0x7f0b0266;
    public static final int service_title = 0x7f0b0267;
    public static final int setting_title = 0x7f0b0268;
    public static final int simi_view_user_no_pic = 0x7f0b0269;
    public static final int sms_send_succ_text = 0x7f0b026a;
    public static final int state_tv = 0x7f0b026b;
    public static final int state_tv_one = 0x7f0b026c;
    public static final int state_tv_two = 0x7f0b026d;
    public static final int submit_success = 0x7f0b026e;
    public static final int suggest_comit = 0x7f0b026f;
    public static final int suggest_edit_hint = 0x7f0b0270;
    public static final int suggest_hint = 0x7f0b0271;
    public static final int suggest_phone = 0x7f0b0272;
    public static final int suggest_qq = 0x7f0b0273;
    public static final int suggest_war = 0x7f0b0274;
    public static final int suggest_war_three = 0x7f0b0275;
    public static final int suggest_war_two = 0x7f0b0276;
    public static final int sugget_title = 0x7f0b0277;
    public static final int tab_find = 0x7f0b0278;
    public static final int tab_home = 0x7f0b0279;
    public static final int tab_inbox = 0x7f0b027a;
    public static final int tab_miliao = 0x7f0b027b;
    public static final int tab_mine = 0x7f0b027c;
    public static final int tab_nearby = 0x7f0b027d;
    public static final int textview_alter_nickname = 0x7f0b027e;
    public static final int this_view_user_no_pic = 0x7f0b027f;
    public static final int title_name = 0x7f0b0280;
    public static final int title_settings_dialog = 0x7f0b0281;
    public static final int update_clean = 0x7f0b0282;
    public static final int update_submit = 0x7f0b0283;
    /**
     * Strings.update_title is 0x7f0b0284, and ViewIds.update_title is 0x7f09027e. The bare name is
     * ambiguous if both classes are imported on demand.
     */
    public static final int update_title = 0x7f0b0284;
    public static final int upload_man_tv = 0x7f0b0285;
    public static final int upload_tv1 = 0x7f0b0286;
    public static final int upload_tv2 = 0x7f0b0287;
    public static final int upload_woman_tv = 0x7f0b0288;
    public static final int user_page_bottom_layout_btn = 0x7f0b0289;
    public static final int user_page_bottom_layout_btn_fore = 0x7f0b028a;
    public static final int user_page_bottom_layout_btn_one = 0x7f0b028b;
    public static final int user_page_bottom_layout_btn_three = 0x7f0b028c;
    public static final int user_page_bottom_layout_btn_two = 0x7f0b028d;
    public static final int user_page_dialog_openVip = 0x7f0b028e;
    public static final int user_page_dialog_sayhi_end = 0x7f0b028f;
    public static final int user_page_dialog_sayhi_tv = 0x7f0b0290;
    public static final int user_page_dialog_seeAlbum = 0x7f0b0291;
    public static final int user_page_dialog_seePrivateAlbum = 0x7f0b0292;
    public static final int user_page_dialog_seeSimiDate = 0x7f0b0293;
    public static final int user_page_dialog_seeVideo = 0x7f0b0294;
    public static final int user_page_dialog_seeVoice = 0x7f0b0295;
    public static final int user_page_dialog_show_tv = 0x7f0b0296;
    public static final int user_page_dialog_title = 0x7f0b0297;
    public static final int user_page_dialog_tv = 0x7f0b0298;
    public static final int user_page_sayhi = 0x7f0b0299;
    public static final int user_page_sayhi_suc = 0x7f0b029a;
    public static final int user_pager_title = 0x7f0b029b;
    public static final int vchat_benefit_dialog_msg = 0x7f0b029c;
    public static final int vchat_consume_diamond = 0x7f0b029d;
    public static final int vchat_diamond_remian = 0x7f0b029e;
    public static final int vchat_failed_btn = 0x7f0b029f;
    public static final int vchat_no_follow = 0x7f0b02a0;
    public static final int vchat_not_enough = 0x7f0b02a1;
    public static final int vchat_price = 0x7f0b02a2;
    public static final int vchat_receiver_dialog_msg = 0x7f0b02a3;
    public static final int vchat_refuse_msg = 0x7f0b02a4;
    public static final int vchat_start_busy_msg = 0x7f0b02a5;
    public static final int vchat_start_dialog_msg = 0x7f0b02a6;
    public static final int vchat_start_failed_msg = 0x7f0b02a7;
    public static final int vchat_start_failed_title = 0x7f0b02a8;
    public static final int vchat_timeout_msg = 0x7f0b02a9;
    public static final int vchat_title_follow = 0x7f0b02aa;
    public static final int vchat_unfollow_dialog = 0x7f0b02ab;
    public static final int vhcat_list_hint = 0x7f0b02ac;
    public static final int viewpager_indicator = 0x7f0b02ad;
    public static final int visitors_btu_text = 0x7f0b02ae;
    public static final int visitors_time = 0x7f0b02af;
    public static final int weight_company = 0x7f0b02b0;
    public static final int wx_hint = 0x7f0b02b1;
    public static final int wx_number = 0x7f0b02b2;
    public static final int wx_state = 0x7f0b02b3;
    public static final int year = 0x7f0b02b4;
    public static final int yue_msg_caiQi_service = 0x7f0b02b5;
    public static final int yue_msg_city = 0x7f0b02b6;
    public static final int yue_msg_global_tab = 0x7f0b02b7;
    public static final int yue_msg_meiLi_service = 0x7f0b02b8;
    public static final int yue_msg_ranking_addMeiLi = 0x7f0b02b9;
    public static final int yue_msg_ranking_addRenQi = 0x7f0b02ba;
    public static final int yue_msg_ranking_caiqi = 0x7f0b02bb;
    public static final int yue_msg_ranking_count = 0x7f0b02bc;
    public static final int yue_msg_ranking_diffCaiQi = 0x7f0b02bd;
    public static final int yue_msg_ranking_diffMeiLi = 0x7f0b02be;
    public static final int yue_msg_ranking_diffRenQi = 0x7f0b02bf;
    public static final int yue_msg_ranking_later = 0x7f0b02c0;
    public static final int yue_msg_ranking_meili = 0x7f0b02c1;
    public static final int yue_msg_ranking_one = 0x7f0b02c2;
    public static final int yue_msg_ranking_renqi = 0x7f0b02c3;
    public static final int yue_msg_ranking_rule = 0x7f0b02c4;
    public static final int yue_msg_ranking_self = 0x7f0b02c5;
    public static final int yue_msg_ranking_three = 0x7f0b02c6;
    public static final int yue_msg_ranking_tips = 0x7f0b02c7;
    public static final int yue_msg_ranking_two = 0x7f0b02c8;
    public static final int yue_msg_recommend_tab = 0x7f0b02c9;
    public static final int yue_msg_refresh = 0x7f0b02ca;
    public static final int yue_msg_renQi_service = 0x7f0b02cb;
    public static final int yue_msg_renQi_tv = 0x7f0b02cc;
    public static final int yue_msg_sayHiAll = 0x7f0b02cd;
    public static final int yue_msg_search_fail = 0x7f0b02ce;
    public static final int yue_msg_search_tv = 0x7f0b02cf;
    public static final int yue_rank_show_gift_record = 0x7f0b02d0;
    public static final int yue_title_ranking = 0x7f0b02d1;
    public static final int yue_title_recommend = 0x7f0b02d2;
    public static final int yue_title_recommend_tv = 0x7f0b02d3;
    public static final int yue_title_searchCondition = 0x7f0b02d4;
    /**
     * Last entry and highest value in this class, 0x7f0b02d5. It sits at zero-based position 724,
     * and the offset 725 is one higher because of the skip at app_user_sex_boy.
     */
    public static final int yue_title_searchResult = 0x7f0b02d5;
  }
  
  /**
   * Holds 94 entries forming an unbroken run from 0x7f080000 to 0x7f08005d, one per line in ASCII
   * name order. All names starting with an upper-case letter therefore come before
   * default_overlay_color and the other lower-case names. An entry's offset from 0x7f080000 equals
   * its zero-based position; for example, Blue_A at position 29 holds 0x1d.
   */
  public static final class Colors {
    public static final int Black_A = 0x7f080000;
    public static final int Black_B = 0x7f080001;
    public static final int Black_C = 0x7f080002;
    public static final int Black_D = 0x7f080003;
    public static final int Black_E = 0x7f080004;
    public static final int Black_F = 0x7f080005;
    public static final int Black_G = 0x7f080006;
    /**
     * The suffixed Black_G_ names sort after Black_G, because a name that extends another sorts
     * after it. They sort before Black_H because 'G' comes before 'H'. That places their values
     * 0x7f080007 to 0x7f08000e between Black_G (6) and Black_H (0xf).
     */
    public static final int Black_G_00 = 0x7f080007;
    public static final int Black_G_30 = 0x7f080008;
    public static final int Black_G_33 = 0x7f080009;
    public static final int Black_G_38 = 0x7f08000a;
    public static final int Black_G_7F = 0x7f08000b;
    public static final int Black_G_90 = 0x7f08000c;
    public static final int Black_G_99 = 0x7f08000d;
    public static final int Black_G_E5 = 0x7f08000e;
    public static final int Black_H = 0x7f08000f;
    public static final int Black_I = 0x7f080010;
    public static final int Black_J = 0x7f080011;
    public static final int Black_K = 0x7f080012;
    public static final int Black_L = 0x7f080013;
    public static final int Black_M = 0x7f080014;
    public static final int Black_N = 0x7f080015;
    public static final int Black_O = 0x7f080016;
    public static final int Black_P = 0x7f080017;
    public static final int Black_Q = 0x7f080018;
    public static final int Black_R = 0x7f080019;
    public static final int Black_S = 0x7f08001a;
    public static final int Black_T = 0x7f08001b;
    public static final int Black_U = 0x7f08001c;
    public static final int Blue_A = 0x7f08001d;
    public static final int Blue_B = 0x7f08001e;
    public static final int Blue_C = 0x7f08001f;
    public static final int Blue_D = 0x7f080020;
    public static final int Blue_E = 0x7f080021;
    public static final int Blue_F = 0x7f080022;
    public static final int Blue_G = 0x7f080023;
    public static final int Blue_H = 0x7f080024;
    public static final int Green_A = 0x7f080025;
    public static final int Green_B = 0x7f080026;
    public static final int Green_C = 0x7f080027;
    public static final int Green_D = 0x7f080028;
    public static final int Green_E = 0x7f080029;
    public static final int Green_F = 0x7f08002a;
    public static final int Purple_A = 0x7f08002b;
    public static final int Purple_B = 0x7f08002c;
    /**
     * Red_A's suffixed names take 0x7f08002e to 0x7f080031 before Red_B at 0x7f080032. Red_F's
     * take 0x7f080037 to 0x7f080039 before Red_H. No Red_G is declared, so Red_H directly follows
     * them at 0x7f08003a.
     */
    public static final int Red_A = 0x7f08002d;
    public static final int Red_A_33 = 0x7f08002e;
    public static final int Red_A_66 = 0x7f08002f;
    public static final int Red_A_7F = 0x7f080030;
    public static final int Red_A_99 = 0x7f080031;
    public static final int Red_B = 0x7f080032;
    public static final int Red_C = 0x7f080033;
    public static final int Red_D = 0x7f080034;
    public static final int Red_E = 0x7f080035;
    public static final int Red_F = 0x7f080036;
    public static final int Red_F_33 = 0x7f080037;
    public static final int Red_F_66 = 0x7f080038;
    public static final int Red_F_99 = 0x7f080039;
    public static final int Red_H = 0x7f08003a;
    /**
     * White_A (0x7f08003b) and white_a on the last line (0x7f08005d) differ only in letter case.
     * Java treats them as two fields, so a caller who gets the case wrong still compiles and gets
     * the other value.
     */
    public static final int White_A = 0x7f08003b;
    public static final int White_A_19 = 0x7f08003c;
    public static final int White_A_33 = 0x7f08003d;
    public static final int White_A_47 = 0x7f08003e;
    public static final int White_A_66 = 0x7f08003f;
    public static final int White_A_7F = 0x7f080040;
    public static final int White_A_CC = 0x7f080041;
    public static final int White_B = 0x7f080042;
    public static final int White_C = 0x7f080043;
    public static final int White_D = 0x7f080044;
    public static final int White_E = 0x7f080045;
    public static final int White_F = 0x7f080046;
    public static final int White_G = 0x7f080047;
    public static final int White_H = 0x7f080048;
    public static final int White_I = 0x7f080049;
    public static final int Yellow_A = 0x7f08004a;
    public static final int Yellow_B = 0x7f08004b;
    public static final int Yellow_C = 0x7f08004c;
    public static final int Yellow_D = 0x7f08004d;
    public static final int Yellow_E = 0x7f08004e;
    public static final int Yellow_F = 0x7f08004f;
    public static final int Yellow_G = 0x7f080050;
    public static final int default_overlay_color = 0x7f080051;
    public static final int home_hint_txtcolor = 0x7f080052;
    public static final int login_recoer_has_login = 0x7f080053;
    public static final int login_record_center_bg = 0x7f080054;
    public static final int login_record_line = 0x7f080055;
    public static final int login_record_no_login = 0x7f080056;
    public static final int new_vip_no_select_status_color = 0x7f080057;
    public static final int red_b_8 = 0x7f080058;
    public static final int search_lines_bg_normal = 0x7f080059;
    public static final int search_lines_bg_perssed = 0x7f08005a;
    public static final int wheel_timebtn_nor = 0x7f08005b;
    public static final int wheel_timebtn_pre = 0x7f08005c;
    /**
     * Last entry and highest value in this class. 0x5d = 93 matches its zero-based position, since
     * the run has no gaps.
     */
    public static final int white_a = 0x7f08005d;
  }
}
