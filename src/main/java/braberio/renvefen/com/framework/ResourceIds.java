/*
 * Holds integer resource identifiers as public static final fields, sorted into nested classes by
 * kind: ids, drawables, colors, layouts, mipmaps, strings, styleable attribute arrays, animations,
 * integers and styles. Callers name a field instead of writing the raw number. Each int field has
 * a literal initializer, so it is a compile-time constant that the compiler copies into every
 * class reading it; a changed value reaches a caller only after that caller is recompiled. The int
 * arrays in Styleable are the only members built at run time, and each is read through the index
 * fields declared beside it. The value ranges of the nested classes do not overlap.
 */
package braberio.renvefen.com.framework;

/**
 * Declared final and given only static nested classes with static fields, so it carries no
 * instance state and acts as a namespace. A value is reached as ResourceIds.ColorRes.Red_B, and
 * fields sharing a simple name, such as base_layout in both IdRes and LayoutRes or update_title in
 * both IdRes and StringRes, stay apart because the nested class qualifies them and their values
 * differ.
 */
public final class ResourceIds {

	/**
	 * id
	 */
	public static final class IdRes {
		/**
		 * Lowest value in IdRes, 2131296256; the class reaches up to 2131297755 at msg_count.
		 * Fields are not declared in numeric order, so finding the field for a given number means
		 * scanning the whole class, not stopping at the first larger value.
		 */
		public static final int item_touch_helper_previous_elevation=2131296256;
		public static final int defaultLoading=2131296257;
		public static final int showImageLoading=2131296259;
		/**
		 * nullLoading is 2131296258, one below showImageLoading just above it. Declaration order
		 * carries no meaning for static constants, so fields may be moved within the class without
		 * changing any value or any caller.
		 */
		public static final int nullLoading=2131296258;
		/**
		 * Together with both, declared further down at 2131296260, these two take 2131296260 to
		 * 2131296262; how fields are grouped in the source does not follow their numbers.
		 */
		public static final int pullDownFromTop=2131296261;
		public static final int pullUpFromBottom=2131296262;
		/**
		 * textCenter through timepicker take every value from 2131297441 to 2131297451, and
		 * search_empty follows at 2131297452. Any of these can serve as a case label in a switch,
		 * since each is a constant expression.
		 */
		public static final int textCenter=2131297441;
		public static final int ageoptionspicker=2131297442;
		public static final int ageoptionspickerv=2131297443;
		public static final int bt_layout=2131297444;
		/**
		 * A click handler can branch on case ResourceIds.IdRes.btnCancel and case
		 * ResourceIds.IdRes.btnSubmit; the compiler writes the literals 2131297445 and 2131297446
		 * into that handler, so changing either number here without rebuilding the handler leaves
		 * it matching the old value.
		 */
		public static final int btnCancel=2131297445;
		public static final int btnSubmit=2131297446;
		public static final int optionspicker=2131297447;
		public static final int optionspickerv=2131297448;
		/**
		 * city_lv is declared first yet holds 2131297450, one above provence_lv at 2131297449, so
		 * neither value can be derived from the order of the two fields.
		 */
		public static final int city_lv=2131297450;
		public static final int provence_lv=2131297449;
		public static final int timepicker=2131297451;
		/**
		 * center_point comes first but holds the top of its run: icon_lyt, tab_widget_icon and
		 * tab_widget_text hold 2131297751 to 2131297753, center_point 2131297754, and msg_count
		 * further down closes the run at 2131297755.
		 */
		public static final int center_point=2131297754;
		public static final int icon_lyt=2131297751;
		public static final int tab_widget_icon=2131297752;
		public static final int tab_widget_text=2131297753;
		public static final int details_tv=2131297420;
		public static final int details_line_ll=2131297419;
		/**
		 * no_network_tv2 continues the run of empty_ll through empty_tv at 2131297615 to
		 * 2131297619 and no_network_ll at 2131297620. It is a separate field from no_network_tv
		 * near the end of IdRes, whose value 2131296852 lies in another range.
		 */
		public static final int no_network_tv2=2131297621;
		public static final int line=2131296270;
		public static final int bottom_tips_tv=2131296904;
		public static final int end_tips_tv=2131297373;
		/**
		 * linear, radial and sweep take 2131296282 to 2131296284, the top of the low block of
		 * IdRes values that starts at 2131296256 with item_touch_helper_previous_elevation.
		 */
		public static final int linear=2131296282;
		public static final int radial=2131296283;
		public static final int sweep=2131296284;
		public static final int tvToast=2131297393;
		public static final int msg_count=2131297755;
		/**
		 * day, hour and min hold 2131297128 to 2131297130. With options1 to options3, year and
		 * month near the end of IdRes they fill 2131297123 to 2131297130 without a gap. The
		 * StringRes fields called day, month and year are different constants; StringRes.day is
		 * 2131427482, not 2131297128.
		 */
		public static final int day=2131297128;
		public static final int hour=2131297129;
		public static final int min=2131297130;
		public static final int vchat_label_sb=2131297589;
		public static final int empty_ll=2131297615;
		public static final int empty_img=2131297616;
		public static final int empty_title_tv=2131297617;
		public static final int empty_title_tv2=2131297618;
		public static final int empty_tv=2131297619;
		public static final int search_empty=2131297452;
		public static final int no_network_ll=2131297620;
		/**
		 * The four photo fields take 2131297387 to 2131297390, and tvToast sits nearby at
		 * 2131297393. Names must be written exactly as spelled here, since Java matches field
		 * names character for character.
		 */
		public static final int photo_select_root_view=2131297387;
		public static final int photo_slecet_camera_btn=2131297388;
		public static final int photo_slecet_photo_btn=2131297389;
		public static final int photo_select_cancel=2131297390;
		/**
		 * mark_ok_btn through mark_bad_btn and the five mts fields hold every value from
		 * 2131297374 to 2131297382, with end_tips_tv one below at 2131297373. Within the mark
		 * buttons, mark_bad_btn is declared before mark_good_btn but has the higher value,
		 * 2131297378 against 2131297376.
		 */
		public static final int mark_ok_btn=2131297374;
		public static final int mark_chat_out_ll=2131297375;
		public static final int mark_bad_btn=2131297378;
		public static final int mark_good_btn=2131297376;
		public static final int mark_nomal_btn=2131297377;
		public static final int mts_in_ll=2131297379;
		public static final int mts_avatar_iv=2131297380;
		public static final int mts_nickname_tv=2131297381;
		public static final int mts_msg_tv=2131297382;
		/**
		 * IdRes.base_layout is 2131296848, while LayoutRes.base_layout is 2130968654; code that
		 * passes one where the other is expected gets a number from the wrong range.
		 * head_common_layout at 2131296849 and the no_network and ys fields further down continue
		 * this run to 2131296854.
		 */
		public static final int base_layout=2131296848;
		public static final int head_common_layout=2131296849;
		public static final int nickname_tv=2131296311;
		/**
		 * cancel_btn and sure_btn are not neighbours: 2131297303 and 2131297297. Values between
		 * them, 2131297288 to 2131297296, belong to the baselayout fields and the vchat and
		 * benefit fields declared elsewhere in IdRes.
		 */
		public static final int cancel_btn=2131297303;
		public static final int sure_btn=2131297297;
		public static final int head_icon_iv=2131297244;
		public static final int baselayout_tv_left_title=2131297693;
		public static final int baselayout_tv_right_title=2131297694;
		/**
		 * clean and submit, at 2131296898 and 2131296897, close a run that starts at dlg_income_iv
		 * with 2131296881. The update fields take 2131296894 to 2131296896, and the run's middle
		 * is filled by dialog fields, textView fields, btns and dialog_close_iv spread through the
		 * class.
		 */
		public static final int clean=2131296898;
		public static final int submit=2131296897;
		public static final int update_title=2131296894;
		public static final int update_version=2131296895;
		public static final int update_content=2131296896;
		public static final int vchat_time_tv=2131297293;
		public static final int chat_price_tv=2131297251;
		public static final int vchat_cost_tv=2131297294;
		public static final int vchat_remain_tv=2131297295;
		public static final int benefit_info_tv=2131297296;
		public static final int label_ll=2131297250;
		/**
		 * dcp_play_out_rl holds 2131296863 and dcp_framelayout_out 2131296864, the reverse of
		 * their declaration order; the remaining dcp fields and all seven dcr fields continue
		 * without a gap to 2131296874.
		 */
		public static final int dcp_framelayout_out=2131296864;
		public static final int dcp_play_out_rl=2131296863;
		public static final int dcp_videoplayview=2131296865;
		public static final int dcp_play_progress_bar=2131296866;
		public static final int dcp_video_length_tv=2131296867;
		public static final int dcr_framelayout=2131296868;
		public static final int dcr_surfaceview=2131296869;
		public static final int dcr_recorder_out_ll=2131296870;
		public static final int dcr_recorder_tv=2131296871;
		public static final int dcr_progressbar=2131296872;
		public static final int dcr_cancel_ll=2131296873;
		public static final int dcr_cancel_toast_tv=2131296874;
		/**
		 * webview and web_network_ll hold 2131296814 and 2131296815, apart from the dialog run
		 * that begins at 2131296881.
		 */
		public static final int webview=2131296814;
		public static final int web_network_ll=2131296815;
		public static final int textView2=2131296758;
		/**
		 * Example of how the dialog run fits: dlg_income_iv 2131296881, dlg_income_clean_iv
		 * 2131296882, dialog_content 2131296883, dlg_main 2131296884, dlg_title_rl 2131296885,
		 * dlg_title_bg 2131296886, then textView12 at 2131296887 and prompt at 2131296888; btns,
		 * declared near the end of IdRes, holds 2131296889.
		 */
		public static final int dlg_income_iv=2131296881;
		public static final int dlg_income_clean_iv=2131296882;
		public static final int dialog_content=2131296883;
		public static final int dlg_title_rl=2131296885;
		public static final int dlg_title_bg=2131296886;
		public static final int dlg_main=2131296884;
		/**
		 * The digits in textView12, textView3 and textView20 say nothing about their values, which
		 * are 2131296887, 2131296890 and 2131296891; textView2, declared earlier, is 2131296758.
		 * Each must be looked up by name, never computed from its suffix.
		 */
		public static final int textView12=2131296887;
		public static final int prompt=2131296888;
		public static final int textView3=2131296890;
		public static final int update_dialog_content=2131296893;
		public static final int textView20=2131296891;
		/**
		 * ys_ball_loading_v and ys_status_tv hold 2131296853 and 2131296854, directly after the
		 * no_network toast fields at 2131296850 to 2131296852.
		 */
		public static final int ys_ball_loading_v=2131296853;
		public static final int ys_status_tv=2131296854;
		/**
		 * The five baselayout fields here hold 2131297288 to 2131297292 in an order unlike their
		 * declaration: baselayout_iv_left is the lowest and baselayout_tv_right_yunqi the highest.
		 * vchat_time_tv through benefit_info_tv continue at 2131297293 to 2131297296.
		 */
		public static final int baselayout_tv_left=2131297291;
		public static final int baselayout_iv_left=2131297288;
		public static final int baselayout_tv_right_yunqi=2131297292;
		public static final int baselayout_tv_title=2131297289;
		public static final int baselayout_iv_right=2131297290;
		/**
		 * title_iv_left, titlebar_tabstrip and title_iv_right hold 2131297695 to 2131297697. With
		 * the two baselayout title fields at 2131297693 and 2131297694 and the seven yue_title
		 * fields at 2131297698 to 2131297704 they form one unbroken run of twelve values.
		 */
		public static final int title_iv_left=2131297695;
		public static final int titlebar_tabstrip=2131297696;
		public static final int title_iv_right=2131297697;
		public static final int yue_title_leftLine=2131297699;
		public static final int yue_title_left_tv=2131297698;
		public static final int yue_title_centerLine=2131297701;
		public static final int yue_title_center_tv=2131297700;
		public static final int yue_title_rightLine=2131297704;
		public static final int yue_title_right_rl=2131297702;
		public static final int yue_title_right_tv=2131297703;
		
		/**
		 * These eight direction-named fields take each value from 2131296274 to 2131296281 exactly
		 * once; for instance BL_TR is the lowest at 2131296274 and TR_BL the highest at
		 * 2131296281, so the order of declaration tells nothing about the values.
		 */
		public static final int TL_BR=2131296279;
		public static final int TR_BL=2131296281;
		public static final int BL_TR=2131296274;
		public static final int BR_TL=2131296276;
		public static final int LEFT_RIGHT=2131296277;
		public static final int RIGHT_LEFT=2131296278;
		public static final int TOP_BOTTOM=2131296280;
		public static final int BOTTOM_TOP=2131296275;
		
		/**
		 * both holds 2131296260; bottom, center, left, right and top take 2131296265 to
		 * 2131296269, line from earlier in IdRes takes 2131296270, and oval, rectangle and ring
		 * follow at 2131296271 to 2131296273.
		 */
		public static final int both=2131296260;
		public static final int top=2131296269;
		public static final int bottom=2131296265;
		public static final int left=2131296267;
		public static final int center=2131296266;
		public static final int right=2131296268;
		public static final int oval=2131296271;
		public static final int rectangle=2131296272;
		public static final int ring=2131296273;

		/**
		 * btns at 2131296889 and dialog_close_iv at 2131296892 fill two gaps in the dialog run,
		 * one after prompt and one between textView20 and update_dialog_content.
		 */
		public static final int btns=2131296889;
		public static final int dialog_close_iv=2131296892;
		public static final int month=2131297127;
		/**
		 * no_network_toast_root_ll holds 2131296850, below no_network_img at 2131296851 even
		 * though it is declared after it; no_network_tv follows at 2131296852.
		 */
		public static final int no_network_img=2131296851;
		public static final int no_network_toast_root_ll=2131296850;
		public static final int no_network_tv=2131296852;
		/**
		 * options1 to options3 hold 2131297123 to 2131297125, and year and month take 2131297126
		 * and 2131297127, joining up with day at 2131297128.
		 */
		public static final int options1=2131297123;
		public static final int options2=2131297124;
		public static final int options3=2131297125;
		public static final int year=2131297126;
		
	}

	/**
	 * drawable
	 */
	public static final class DrawableRes {
		/**
		 * DrawableRes values run from 2130837504 at add_pic_bg_selector to 2130837647 at
		 * userPage_simi_tab_color, a range disjoint from MipmapRes, which starts at 2130903040, so
		 * a drawable constant and a mipmap constant never share a value.
		 */
		public static final int btn_check_box_selector=2130837513;
		public static final int search_bg_normal=2130837530;
		public static final int voice_recorder_img_selector=2130837638;
		public static final int voice_round_gray_bg=2130837639;
		public static final int video_recorder_grey_bg=2130837637;
		public static final int prompt_dialog_clean_bg=2130837527;
		/**
		 * upload_red_round_radius_20_bg is 2130837636 and the blue variant just below it is
		 * 2130837635, one lower though declared second.
		 */
		public static final int upload_red_round_radius_20_bg=2130837636;
		public static final int upload_blue_round_radius_20_bg=2130837635;
		/**
		 * The number in a radius name does not order the values: shape_white_round_radius_10_bg is
		 * 2130837612, radius_12 is 2130837613, radius_20 is 2130837614, radius_4 is 2130837615,
		 * radius_50 is 2130837616, radius_6 is 2130837617 and radius_8 is 2130837618. A neighbour
		 * cannot be reached by adding to or subtracting from one of them.
		 */
		public static final int shape_white_round_radius_10_bg=2130837612;
		public static final int shape_white_round_radius_20_bg=2130837614;
		public static final int shape_white_stroke_radius_10_bg=2130837619;
		public static final int pay_counter_checkbox_selector=2130837523;
		/**
		 * The shape_red fields hold each value from 2130837587 to 2130837604 once, though they are
		 * scattered through DrawableRes; shape_red_round_radius_8_bg, declared last in the class,
		 * supplies 2130837594 between radius_5 and the first stroke field.
		 */
		public static final int shape_red_gradient_bg=2130837587;
		public static final int shape_red_round_radius_10_bg=2130837589;
		public static final int shape_red_round_radius_40_bg=2130837591;
		public static final int shape_red_round_radius_20_bg=2130837590;
		public static final int shape_red_round_radius_5_bg=2130837593;
		public static final int shape_red_round_radius_4_bg=2130837592;
		public static final int shape_white_round_radius_6_bg=2130837617;
		public static final int shape_no_type_msg_bg=2130837579;
		public static final int shape_pressvoice_nor_bg=2130837582;
		public static final int shape_pressvoice_press_bg=2130837583;
		public static final int selector_press_voice_bg=2130837531;
		public static final int shape_purple_round_bg=2130837584;
		public static final int shape_white_round_radius_12_bg=2130837613;
		public static final int shape_red_round_bg=2130837588;
		public static final int shape_white_focus_fenghao_bg=2130837610;
		public static final int shape_gray_stroke_radius_40_bg=2130837564;
		public static final int shape_gray_stroke_radius_6_bg=2130837566;
		public static final int shape_trans_round_bg=2130837607;
		/**
		 * Each nor and pre pair sits on consecutive values with nor one lower: 114 uses 2130837595
		 * and 2130837596, 130 uses 2130837597 and 2130837598, 148 uses 2130837599 and 2130837600.
		 * The 130 pair is declared with pre first.
		 */
		public static final int shape_red_round_stroke_114_nor_bg=2130837595;
		public static final int shape_red_round_stroke_114_pre_bg=2130837596;
		public static final int shape_red_round_stroke_148_nor_bg=2130837599;
		public static final int shape_red_round_stroke_148_pre_bg=2130837600;
		public static final int shape_red_round_stroke_130_pre_bg=2130837598;
		public static final int shape_red_round_stroke_130_nor_bg=2130837597;
		public static final int shape_white_round_radius_4_bg=2130837615;
		public static final int shape_recorder_status_bg=2130837585;
		public static final int shape_new_exchange_bg=2130837578;
		/**
		 * tab_gift_select holds 2130837622; tab_item_find_selector, declared later, takes
		 * 2130837623, then the home, inbox, miliao, mine and nearby tab selectors and
		 * tab_widget_text_color_selector fill 2130837624 to 2130837629.
		 */
		public static final int tab_gift_select=2130837622;
		public static final int photo_white_bg_selector=2130837524;
		public static final int shape_yellow_round_radius_4_bg=2130837621;
		public static final int update_dialog_red_bg=2130837632;
		public static final int update_left_red_bg=2130837633;
		public static final int update_red_bg=2130837634;
		/**
		 * add_pic_bg_selector is the lowest DrawableRes value, 2130837504. MipmapRes has
		 * add_pic_normal and add_pic_perssed as separate constants in a different range.
		 */
		public static final int add_pic_bg_selector=2130837504;
		public static final int title_right_image_selector=2130837630;
		public static final int shape_white_round_radius_50_bg=2130837616;
		public static final int shape_black_icon_state_round_bg=2130837540;
		public static final int shape_black_albume_photo_bg=2130837538;
		public static final int album_red_bg=2130837505;
		public static final int album_white_bg=2130837506;
		public static final int back_layout_selector=2130837512;
		public static final int shape_black_b_round_radius_3_bg=2130837539;
		public static final int shape_black_simi_video_bg=2130837541;
		public static final int shape_black_userpager_voice_bg=2130837542;
		/**
		 * shape_titlebar_left_red_bg is 2130837605; its right counterpart, appended at the end of
		 * the class, is 2130837606, and shape_trans_round_bg follows at 2130837607.
		 */
		public static final int shape_titlebar_left_red_bg=2130837605;
		/**
		 * welcome_layer_list, wheel_timebtn, wheel_val and zy_tab_widget_text_color take
		 * 2130837640 to 2130837643. The ColorRes fields wheel_timebtn_nor and wheel_timebtn_pre
		 * are separate constants, not variants of DrawableRes.wheel_timebtn.
		 */
		public static final int welcome_layer_list=2130837640;
		public static final int shape_login_wechat_bg=2130837577;
		public static final int shape_login_qq_bg=2130837575;
		public static final int shape_login_bg=2130837573;
		public static final int shape_red_stroke_radius_yue_40_bg=2130837604;
		public static final int shape_gift_down_bg=2130837552;
		public static final int shape_item_gift_bg=2130837570;
		public static final int wheel_timebtn=2130837641;
		public static final int wheel_val=2130837642;
		public static final int zy_tab_widget_text_color=2130837643;
		public static final int shape_circle_online_bg=2130837545;
		public static final int tab_item_home_selector=2130837624;
		public static final int tab_item_inbox_selector=2130837625;
		public static final int tab_item_miliao_selector=2130837626;
		public static final int tab_item_mine_selector=2130837627;
		public static final int tab_item_nearby_selector=2130837628;
		public static final int tab_widget_text_color_selector=2130837629;
		public static final int recommed_bg=2130837529;
		public static final int tab_item_find_selector=2130837623;
		public static final int serach_lines_bg_selector=2130837532;
		public static final int shape_input_editview_input_bg=2130837569;
		public static final int shape_input_editview_bg=2130837567;
		public static final int shape_input_editview_destroy_bg=2130837568;
		/**
		 * progress_bar_bgstates and progress_bg are neighbours at 2130837525 and 2130837526, right
		 * after pay_counter_checkbox_selector at 2130837523 and photo_white_bg_selector at
		 * 2130837524.
		 */
		public static final int progress_bar_bgstates=2130837525;
		public static final int progress_bg=2130837526;
		public static final int shape_red_stroke_radius_6_bg=2130837603;
		public static final int shape_red_stroke_radius_40_bg=2130837602;
		public static final int shape_red_round_stroke_48_bg=2130837601;
		public static final int toast_backgroup=2130837631;
		public static final int shape_loading_bg=2130837572;
		public static final int shape_gray_round_radius_4_bg=2130837563;
		public static final int shape_gray_round_bg=2130837562;
		public static final int shape_gray_round_2radius_4_bg=2130837561;
		public static final int shape_banner_gift_select_strip_bg=2130837535;
		/**
		 * popu_list_driver, trans_color and the two userPage tab color fields take 2130837644 to
		 * 2130837647, the four highest DrawableRes values.
		 */
		public static final int popu_list_driver=2130837644;
		public static final int shape_assistion_msg_bg=2130837533;
		public static final int shape_lightred_round_radius_5_bg=2130837571;
		public static final int trans_color=2130837645;
		public static final int userPage_basic_tab_color=2130837646;
		public static final int userPage_simi_tab_color=2130837647;
		/**
		 * Although named for an animation, this constant sits in DrawableRes with value 2130837510
		 * and is unrelated to the AnimRes range starting at 2131034112; code must read it from
		 * DrawableRes.
		 */
		public static final int animation_userpage_play_voice=2130837510;
		public static final int apk_default_titlebar_bg=2130837511;
		public static final int shape_gray_stroke_radius_5_bg=2130837565;
		public static final int shape_white_round_bg=2130837611;
		public static final int shape_white_round_radius_8_bg=2130837618;
		public static final int shape_whitei_round_radius_10_bg=2130837620;
		/**
		 * These last two fields, 2130837606 and 2130837594, fill gaps in the titlebar and
		 * shape_red runs; where a field is declared has no effect on its value.
		 */
		public static final int shape_titlebar_right_red_bg = 2130837606;
		public static final int shape_red_round_radius_8_bg = 2130837594;

	}

	/**
	 * color
	 */
	public static final class ColorRes{
		/**
		 * The 94 ColorRes fields take every value from 2131230720 to 2131230813 exactly once.
		 * Black_A through Black_G hold 2131230720 to 2131230726, and the Black_G variants continue
		 * from 2131230727.
		 */
		public static final int Black_A=2131230720;
		public static final int Black_B=2131230721;
		public static final int Black_C=2131230722;
		public static final int Black_D=2131230723;
		public static final int Black_E=2131230724;
		public static final int Black_F=2131230725;
		public static final int Black_G=2131230726;
		/**
		 * Black_G_30 holds 2131230728. The value below it, 2131230727, belongs to Black_G_00,
		 * declared near the end of ColorRes, so reading these fields in source order skips numbers
		 * that are still in use.
		 */
		public static final int Black_G_30=2131230728;
		public static final int Black_G_33=2131230729;
		public static final int Black_G_7F=2131230731;
		public static final int Black_G_90=2131230732;
		public static final int Black_G_99=2131230733;
		public static final int Black_G_E5=2131230734;
		/**
		 * Black_H through Black_U take fourteen consecutive values, 2131230735 to 2131230748,
		 * right after Black_G_E5 at 2131230734.
		 */
		public static final int Black_H=2131230735;
		public static final int Black_I=2131230736;
		public static final int Black_J=2131230737;
		public static final int Black_K=2131230738;
		public static final int Black_L=2131230739;
		public static final int Black_M=2131230740;
		public static final int Black_N=2131230741;
		public static final int Black_O=2131230742;
		public static final int Black_P=2131230743;
		public static final int Black_Q=2131230744;
		public static final int Black_R=2131230745;
		public static final int Black_S=2131230746;
		public static final int Black_T=2131230747;
		public static final int Black_U=2131230748;
		/**
		 * Blue_A through Blue_G take 2131230749 to 2131230755; Blue_H, appended at the end of the
		 * class, holds 2131230756 just before Green_A.
		 */
		public static final int Blue_A=2131230749;
		public static final int Blue_B=2131230750;
		public static final int Blue_C=2131230751;
		public static final int Blue_D=2131230752;
		public static final int Blue_E=2131230753;
		public static final int Blue_F=2131230754;
		public static final int Blue_G=2131230755;
		/**
		 * Green_A through Green_F hold 2131230757 to 2131230762, followed by Purple_A and Purple_B
		 * at 2131230763 and 2131230764.
		 */
		public static final int Green_A=2131230757;
		public static final int Green_B=2131230758;
		public static final int Green_C=2131230759;
		public static final int Green_D=2131230760;
		public static final int Green_E=2131230761;
		public static final int Green_F=2131230762;
		public static final int Purple_A=2131230763;
		public static final int Purple_B=2131230764;
		/**
		 * Red_A_33 holds 2131230766. Red_A itself is declared near the end of ColorRes with
		 * 2131230765, and the Red_A variants run up to Red_A_99 at 2131230769 before Red_B at
		 * 2131230770.
		 */
		public static final int Red_A_33=2131230766;
		public static final int Red_A_66=2131230767;
		public static final int Red_A_7F=2131230768;
		public static final int Red_A_99=2131230769;
		public static final int Red_B=2131230770;
		public static final int Red_C=2131230771;
		public static final int Red_D=2131230772;
		public static final int Red_E=2131230773;
		public static final int Red_F=2131230774;
		/**
		 * The Red_F variants take 2131230775 to 2131230777 after Red_F at 2131230774; no Red_G
		 * field exists, so Red_H follows directly at 2131230778.
		 */
		public static final int Red_F_33=2131230775;
		public static final int Red_F_66=2131230776;
		public static final int Red_F_99=2131230777;
		public static final int Red_H=2131230778;
		/**
		 * White_A_19 holds 2131230780, with White_A, appended at the end, one below at 2131230779;
		 * the White_A variants reach White_A_CC at 2131230785 and White_B follows at 2131230786.
		 */
		public static final int White_A_19=2131230780;
		public static final int White_A_33=2131230781;
		public static final int White_A_47=2131230782;
		public static final int White_A_66=2131230783;
		public static final int White_A_7F=2131230784;
		public static final int White_A_CC=2131230785;
		public static final int White_B=2131230786;
		public static final int White_C=2131230787;
		public static final int White_D=2131230788;
		public static final int White_E=2131230789;
		public static final int White_F=2131230790;
		public static final int White_G=2131230791;
		public static final int White_H=2131230792;
		public static final int White_I=2131230793;
		/**
		 * Yellow_A through Yellow_G hold 2131230794 to 2131230800, and the lower-case named fields
		 * after them start at 2131230801.
		 */
		public static final int Yellow_A=2131230794;
		public static final int Yellow_B=2131230795;
		public static final int Yellow_C=2131230796;
		public static final int Yellow_D=2131230797;
		public static final int Yellow_E=2131230798;
		public static final int Yellow_F=2131230799;
		public static final int Yellow_G=2131230800;
		public static final int default_overlay_color=2131230801;
		public static final int home_hint_txtcolor=2131230802;
		/**
		 * login_record_center_bg is declared first but holds 2131230804, above
		 * login_recoer_has_login at 2131230803.
		 */
		public static final int login_record_center_bg=2131230804;
		public static final int login_recoer_has_login=2131230803;
		public static final int login_record_line=2131230805;
		public static final int login_record_no_login=2131230806;
		public static final int new_vip_no_select_status_color=2131230807;
		/**
		 * red_b_8 at 2131230808 is a different field from Red_B at 2131230770; Java names are
		 * case-sensitive, so the two never resolve to each other.
		 */
		public static final int red_b_8=2131230808;
		public static final int search_lines_bg_normal=2131230809;
		public static final int search_lines_bg_perssed=2131230810;
		public static final int wheel_timebtn_nor=2131230811;
		public static final int wheel_timebtn_pre=2131230812;
		/**
		 * These four fields are appended after the rest yet fill values inside the runs above:
		 * Black_G_38 takes 2131230730, Black_G_00 2131230727, Blue_H 2131230756 and Red_A
		 * 2131230765.
		 */
		public static final int Black_G_38 = 2131230730;
		public static final int Black_G_00 = 2131230727;
		public static final int Blue_H = 2131230756;
		public static final int Red_A = 2131230765;
		public static final int White_A = 2131230779;
		/**
		 * white_a holds 2131230813, the highest ColorRes value, while White_A holds 2131230779;
		 * they differ only in letter case, so a mistyped capital selects a different color
		 * constant.
		 */
		public static final int white_a = 2131230813;
		
		
	}

	/**
	 * layout
	 */
	public static final class LayoutRes {
		/**
		 * include_timepicker is declared first but holds the highest of the three include fields:
		 * include_ageoptionspicker is 2130968703, include_optionspicker 2130968704 and
		 * include_timepicker 2130968705.
		 */
		public static final int include_timepicker=2130968705;
		public static final int include_ageoptionspicker=2130968703;
		public static final int include_optionspicker=2130968704;
		/**
		 * pw_age through pw_time take 2130968763 to 2130968766, and search_empty_lay follows at
		 * 2130968767; text_layout is at 2130968769.
		 */
		public static final int pw_age=2130968763;
		public static final int pw_options=2130968764;
		public static final int pw_second_level=2130968765;
		public static final int pw_time=2130968766;
		/**
		 * layout_toast at 2130968746 and layout_message_toast at 2130968740 are separate layouts,
		 * and the dialog layout fields near them fall between 2130968731 and 2130968747.
		 */
		public static final int layout_toast=2130968746;
		public static final int layout_vchat_not_enough_dialog=2130968747;
		public static final int search_empty_lay=2130968767;
		public static final int text_layout=2130968769;
		public static final int widget_tab=2130968810;
		public static final int pc_pcpicher=2130968757;
		/**
		 * dailog_no_network holds 2130968655 and dailog_ys_loading 2130968656, right after
		 * LayoutRes.base_layout at 2130968654.
		 */
		public static final int dailog_no_network=2130968655;
		public static final int layout_message_toast=2130968740;
		public static final int view_titlebar_tab=2130968799;
		public static final int view_top_title=2130968800;
		public static final int dailog_ys_loading=2130968656;
		/**
		 * The dialog layout fields are not contiguous: dialog_chat_play 2130968660,
		 * dialog_chat_recorder 2130968661, dialog_income_guide 2130968664, dialog_nearby_prompt
		 * 2130968665, dialog_new_update_app 2130968666 and dialog_prompt 2130968668.
		 */
		public static final int dialog_chat_play=2130968660;
		public static final int dialog_chat_recorder=2130968661;
		public static final int dialog_income_guide=2130968664;
		public static final int dialog_nearby_prompt=2130968665;
		public static final int dialog_new_update_app=2130968666;
		public static final int dialog_prompt=2130968668;
		public static final int base_layout=2130968654;
		public static final int layout_base_header_common=2130968731;
		public static final int layout_benefit_vchat_dialog=2130968732;
		public static final int layout_start_vchat_dialog=2130968745;
		public static final int view_load_failed=2130968783;
		/**
		 * activity_web holds 2130968646, the lowest LayoutRes value; widget_tab at 2130968810 is
		 * the highest.
		 */
		public static final int activity_web=2130968646;
		public static final int layout_photo_new=2130968743;
		public static final int layout_mark_vchat_dialog=2130968739;
		public static final int view_dialog_vchat_label=2130968779;
		/**
		 * view_top_title_new at 2130968801 follows view_top_title at 2130968800 and
		 * view_titlebar_tab at 2130968799.
		 */
		public static final int view_top_title_new=2130968801;


	}

	/**
	 * mipmap
	 */
	public static final class MipmapRes {
		/**
		 * MipmapRes values span 2130903040 at add_pic_normal to 2130903382 at yue_loading_bg,
		 * below the LayoutRes range that begins at 2130968646.
		 */
		public static final int add_pic_normal=2130903040;
		public static final int add_pic_perssed=2130903041;
		public static final int bg_above_timepicker=2130903048;
		public static final int bg_line_timepicker=2130903049;
		public static final int button_red=2130903052;
		public static final int button_white=2130903053;
		public static final int gongge_icon=2130903060;
		public static final int hot_icon=2130903062;
		public static final int liebiao_icon=2130903131;
		/**
		 * w_btn_ht and w_btn_ht_sal are neighbours at 2130903161 and 2130903162.
		 */
		public static final int w_btn_ht=2130903161;
		public static final int w_btn_ht_sal=2130903162;
		public static final int w_djhqnr_dj=2130903168;
		public static final int w_fx_chahua=2130903171;
		public static final int w_fx_chahua1=2130903172;
		public static final int w_mess_sp_icon_j=2130903263;
		public static final int w_pop_close=2130903291;
		public static final int w_pop_t=2130903292;
		/**
		 * The five yybft fields are consecutive and follow their digit: w_profile_icon_yybft1 is
		 * 2130903302 and w_profile_icon_yybft5 is 2130903306, so yybft3 is 2130903304. This holds
		 * only for this group.
		 */
		public static final int w_profile_icon_yybft1=2130903302;
		public static final int w_profile_icon_yybft2=2130903303;
		public static final int w_profile_icon_yybft3=2130903304;
		public static final int w_profile_icon_yybft4=2130903305;
		public static final int w_profile_icon_yybft5=2130903306;
		public static final int w_qdy=2130903310;
		/**
		 * Each w_tab pair has nor one below sel, running from w_tab_fj_nor at 2130903317 to
		 * w_tab_y_sel at 2130903328 with no gap across the six pairs.
		 */
		public static final int w_tab_fj_nor=2130903317;
		public static final int w_tab_fj_sel=2130903318;
		public static final int w_tab_fx_nor=2130903319;
		public static final int w_tab_fx_sel=2130903320;
		public static final int w_tab_ml_nor=2130903321;
		public static final int w_tab_ml_sel=2130903322;
		public static final int w_tab_sx_nor=2130903323;
		public static final int w_tab_sx_sel=2130903324;
		public static final int w_tab_w_nor=2130903325;
		public static final int w_tab_w_sel=2130903326;
		public static final int w_tab_y_nor=2130903327;
		public static final int w_tab_y_sel=2130903328;
		public static final int w_wlwlj_jth=2130903352;
		public static final int w_xingxiang_xhwd=2130903354;
		public static final int w_xingxiang_zjfk=2130903355;
		public static final int w_y_vip=2130903359;
		/**
		 * apk_all_topback and apk_all_topback_up hold 2130903045 and 2130903046; apk_all_new at
		 * 2130903042 and the two news fields appended at the end, 2130903043 and 2130903044,
		 * complete the run.
		 */
		public static final int apk_all_topback=2130903045;
		public static final int apk_all_topback_up=2130903046;
		public static final int apk_all_new=2130903042;
		/**
		 * The four loading_bg fields are far apart: nearby_loading_bg 2130903135,
		 * ranking_loading_bg 2130903148, userpage_loading_bg 2130903156 and yue_loading_bg
		 * 2130903382, the highest MipmapRes value.
		 */
		public static final int ranking_loading_bg=2130903148;
		public static final int nearby_loading_bg=2130903135;
		public static final int yue_loading_bg=2130903382;
		public static final int userpage_loading_bg=2130903156;
		public static final int ic_launcher=2130903091;
		public static final int notification_icon=2130903136;
		public static final int tuhao_icon=2130903154;
		public static final int vip_icon=2130903159;
		public static final int ic_chat_dlg_clean=2130903069;
		public static final int ic_chat_dlg_bg=2130903068;
		public static final int ic_income_coupon_right=2130903088;
		public static final int ic_new_msg=2130903098;
		/**
		 * pay_check_normal and pay_check_pressed hold 2130903139 and 2130903140;
		 * title_right_normar and title_right_pressed likewise sit one apart at 2130903152 and
		 * 2130903153.
		 */
		public static final int pay_check_normal=2130903139;
		public static final int pay_check_pressed=2130903140;
		public static final int ic_other_aibei_pay=2130903101;
		public static final int ic_other_aibei_pay_old=2130903102;
		public static final int title_right_normar=2130903152;
		public static final int title_right_pressed=2130903153;
		public static final int ic_updat_app=2130903103;
		/**
		 * The four w_me_hyzx fields are not consecutive: 2130903248, 2130903244, 2130903240 and
		 * 2130903239, declared in descending order.
		 */
		public static final int w_me_hyzx_icon_zsvip=2130903248;
		public static final int w_me_hyzx_icon_hjvip=2130903244;
		public static final int w_me_hyzx_icon_byhy=2130903240;
		public static final int w_me_hyzx_icon_bjvip=2130903239;
		public static final int apk_all_newsbg = 2130903043;
		public static final int apk_all_newsbigbg = 2130903044;


	}

	/**
	 * string
	 */
	public static final class StringRes {
		/**
		 * StringRes spans 2131427328 to 2131428053, the largest class in the file. The search
		 * fields here hold 2131427934 to 2131427938, with search_not_vip_default between the
		 * marriage and region fields.
		 */
		public static final int search_age_txt=2131427934;
		public static final int search_not_vip_default=2131427937;
		public static final int search_hight_txt=2131427935;
		public static final int search_region_txt=2131427938;
		public static final int search_marriage_state_txt=2131427936;
		public static final int title_name=2131427968;
		public static final int girl_height_default=2131427607;
		public static final int boy_height_default=2131427378;
		public static final int education_default=2131427496;
		public static final int professional_default=2131427912;
		public static final int income_company=2131427630;
		public static final int lovePlace_default=2131427676;
		public static final int dis_company=2131427491;
		public static final int age_company=2131427342;
		public static final int height_company=2131427615;
		public static final int weight_company=2131428016;
		public static final int blood_company=2131427377;
		public static final int gift_msg_company=2131427553;
		/**
		 * day, hours, minutes and seconds are far apart: 2131427482, 2131427616, 2131427859 and
		 * 2131427939; year and month hold 2131428020 and 2131427860.
		 */
		public static final int day=2131427482;
		public static final int hours=2131427616;
		public static final int minutes=2131427859;
		public static final int seconds=2131427939;
		public static final int year=2131428020;
		public static final int month=2131427860;
		public static final int not_vip_tv=2131427873;
		/**
		 * The six tab strings take 2131427960 to 2131427965, tab_find lowest and tab_nearby
		 * highest, though declared in another order.
		 */
		public static final int tab_miliao=2131427963;
		public static final int tab_nearby=2131427965;
		public static final int tab_home=2131427961;
		public static final int tab_inbox=2131427962;
		public static final int tab_mine=2131427964;
		public static final int tab_find=2131427960;
		public static final int yue_title_recommend_tv=2131428051;
		public static final int title_settings_dialog=2131427969;
		public static final int new_version=2131427869;
		/**
		 * dialog_confirm_text, dialog_message_text, dialog_title and dialog_title_text hold
		 * 2131427487 to 2131427490 across their scattered declarations.
		 */
		public static final int dialog_confirm_text=2131427487;
		public static final int dialog_title_text=2131427490;
		public static final int load_more_war=2131427633;
		public static final int no_audit_txt=2131427872;
		public static final int bill_nofi=2131427373;
		public static final int dialog_title=2131427489;
		public static final int dialog_message_text=2131427488;
		public static final int exchange_success=2131427498;
		public static final int chumo_msg_wel_bottom=2131427462;
		public static final int img_code_null=2131427617;
		public static final int binding_succ_text=2131427376;
		public static final int sms_send_succ_text=2131427946;
		public static final int getsmscode=2131427529;
		public static final int login_time=2131427674;
		/**
		 * account_tv_txt_two, three and fore hold 2131427338, 2131427337 and 2131427336, so values
		 * fall as declared. With account_bt_txt, account_title, account_title_txt and account_tv
		 * they fill 2131427332 to 2131427338.
		 */
		public static final int account_tv_txt_two=2131427338;
		public static final int binding_phone=2131427375;
		public static final int account_tv_txt_three=2131427337;
		public static final int rebinding_phone=2131427920;
		public static final int account_tv_txt_fore=2131427336;
		public static final int phone_null_str=2131427908;
		public static final int pls_correct_phone_number=2131427909;
		public static final int login_title_resetPwd=2131427675;
		public static final int popupwindow_labels=2131427911;
		public static final int upload_man_tv=2131427973;
		public static final int upload_woman_tv=2131427976;
		public static final int upload_tv1=2131427974;
		public static final int upload_tv2=2131427975;
		/**
		 * StringRes.cancel at 2131427385 and app_action_cancel at 2131427362 are separate strings;
		 * change, declared further down, holds 2131427386 right after cancel.
		 */
		public static final int cancel=2131427385;
		public static final int finish=2131427508;
		public static final int mine_title_recordVoice=2131427854;
		public static final int mine_title_sendMsg=2131427856;
		public static final int active_title=2131427339;
		public static final int account_bt_txt=2131427332;
		public static final int account_title_txt=2131427334;
		public static final int account_title=2131427333;
		public static final int account_tv=2131427335;
		public static final int choose_condition_title=2131427445;
		public static final int send_msg_toboy=2131427941;
		public static final int focus_txt=2131427510;
		public static final int person_album=2131427902;
		public static final int person_visitors=2131427907;
		public static final int person_love_me=2131427905;
		public static final int date_qq=2131427478;
		public static final int date_wx=2131427481;
		public static final int gift=2131427530;
		public static final int date_nick_name=2131427476;
		public static final int date_sex=2131427479;
		public static final int date_age=2131427471;
		public static final int date_height_default=2131427475;
		public static final int date_age_default=2131427472;
		public static final int date_purpose=2131427477;
		public static final int date_first_address=2131427473;
		public static final int date_first_do=2131427474;
		public static final int date_view_of_love=2131427480;
		public static final int pwd_tv=2131427914;
		public static final int age_default=2131427343;
		public static final int suggest_war=2131427956;
		public static final int say_hello_all=2131427933;
		/**
		 * chat_msg_rebate_gift_tv at 2131427426 and chat_msg_give_msg_tv at 2131427416 fill the
		 * two gaps in the chat_msg run declared later in StringRes.
		 */
		public static final int chat_msg_rebate_gift_tv=2131427426;
		public static final int chat_msg_give_msg_tv=2131427416;
		public static final int mine_title_diamond=2131427850;
		public static final int exchange_fee=2131427497;
		public static final int user_page_sayhi_suc=2131427994;
		public static final int user_page_sayhi=2131427993;
		public static final int user_page_dialog_title=2131427991;
		public static final int user_page_dialog_show_tv=2131427990;
		public static final int user_page_dialog_sayhi_tv=2131427984;
		public static final int user_page_dialog_seeVideo=2131427988;
		public static final int user_page_dialog_seeAlbum=2131427985;
		public static final int user_page_dialog_seeVoice=2131427989;
		public static final int user_page_dialog_seePrivateAlbum=2131427986;
		public static final int user_page_dialog_seeSimiDate=2131427987;
		public static final int user_page_dialog_sayhi_end=2131427983;
		public static final int user_page_dialog_openVip=2131427982;
		public static final int user_page_dialog_tv=2131427992;
		public static final int mine_send_gift=2131427836;
		public static final int mine_reveiver_gift=2131427835;
		public static final int mine_receiver_gift_count=2131427834;
		public static final int mine_send_gift_count=2131427837;
		/**
		 * The five bottom layout buttons hold 2131427977 to 2131427981 in the order btn, fore,
		 * one, three, two, not in the order of the words in their names.
		 */
		public static final int user_page_bottom_layout_btn=2131427977;
		public static final int user_page_bottom_layout_btn_one=2131427979;
		public static final int user_page_bottom_layout_btn_two=2131427981;
		public static final int user_page_bottom_layout_btn_three=2131427980;
		public static final int user_page_bottom_layout_btn_fore=2131427978;
		public static final int focus_btu_text=2131427509;
		public static final int visitors_btu_text=2131428014;
		public static final int user_pager_title=2131427995;
		public static final int visitors_time=2131428015;
		public static final int send_msg_togril=2131427942;
		public static final int nick_tv=2131427871;
		public static final int dismiss_pwd_txt=2131427492;
		public static final int reast_pwd_txt=2131427919;
		public static final int safety_tv_txt_one=2131427932;
		public static final int clear_cache_txt=2131427463;
		public static final int check_updates_txt=2131427444;
		/**
		 * The vchat strings sit between 2131427996 and 2131428012 but are declared in three
		 * places; vchat_not_enough is 2131428001 and vchat_price 2131428002.
		 */
		public static final int vchat_not_enough=2131428001;
		public static final int vchat_consume_diamond=2131427997;
		public static final int vchat_diamond_remian=2131427998;
		public static final int vchat_price=2131428002;
		public static final int vchat_start_busy_msg=2131428005;
		public static final int vchat_refuse_msg=2131428004;
		public static final int vchat_start_failed_title=2131428008;
		public static final int vchat_timeout_msg=2131428009;
		public static final int vchat_receiver_dialog_msg=2131428003;
		/**
		 * The mine_deposit_msg strings here take 2131427689 to 2131427694;
		 * mine_deposit_msg_result_error, declared later, holds 2131427691 in the middle of that
		 * run.
		 */
		public static final int mine_deposit_msg_submit_succ_1=2131427692;
		public static final int mine_deposit_msg_submit_succ_2=2131427693;
		public static final int mine_deposit_msg_text_null=2131427694;
		public static final int mine_deposit_msg_delete_hint=2131427689;
		public static final int mine_deposit_msg_edit_hint=2131427690;
		/**
		 * paylibrary and paylibray are two different prefixes for separate fields: paylibrary
		 * fields hold 2131427884 to 2131427890 and paylibray fields 2131427891 to 2131427901. A
		 * field must be named with its own prefix.
		 */
		public static final int paylibrary_title_qrcode=2131427888;
		public static final int qq_hint=2131427915;
		public static final int wx_hint=2131428017;
		public static final int pls_select=2131427910;
		public static final int alter_success=2131427359;
		public static final int alter_fail=2131427350;
		public static final int alter_qq_war=2131427358;
		public static final int alter_wx_title=2131427360;
		public static final int alter_wx_war=2131427361;
		public static final int mine_msg_tips=2131427811;
		public static final int mine_msg_get_coupon=2131427766;
		public static final int mine_msg_exchange_coupon=2131427749;
		public static final int mine_msg_give=2131427768;
		public static final int mine_msg_exchange_coupon_count=2131427750;
		public static final int mine_msg_all_coupon=2131427716;
		public static final int mine_msg_has_exchange_coupon=2131427769;
		public static final int mine_msg_discount=2131427740;
		/**
		 * mine_msg_error_tips_fore holds 2131427744 and fills the gap between
		 * mine_msg_error_tips_five at 2131427743 and mine_msg_error_tips_one at 2131427745,
		 * declared later.
		 */
		public static final int mine_msg_error_tips_fore=2131427744;
		public static final int mine_msg_exchange_tips=2131427752;
		public static final int sugget_title=2131427959;
		public static final int suggest_comit=2131427951;
		public static final int suggest_hint=2131427953;
		public static final int suggest_qq=2131427955;
		public static final int qq_number=2131427916;
		public static final int suggest_phone=2131427954;
		public static final int wx_number=2131428018;
		public static final int be_view_user_no_pic=2131427371;
		public static final int suggest_war_three=2131427957;
		public static final int state_tv_one=2131427948;
		public static final int state_tv_two=2131427949;
		public static final int state_tv=2131427947;
		public static final int suggest_war_two=2131427958;

		/**
		 * viewpager_indicator is a string at 2131428013 and has no link to the Styleable indicator
		 * array or its index fields.
		 */
		public static final int viewpager_indicator=2131428013;

		/**
		 * login_error_register_noNetWork holds 2131427638 and the age_wrong variant 2131427637.
		 * The login_error fields together take 2131427635 to 2131427641, login_error_wxLogin_tips,
		 * declared later, being the highest.
		 */
		public static final int login_error_register_noNetWork=2131427638;
		public static final int login_error_register_age_wrong=2131427637;

		public static final int login_error_resetCode_tips=2131427639;
		public static final int login_error_resetPwd_tips=2131427640;

		public static final int login_error_login_fail=2131427635;
		public static final int login_error_login_fail_tips=2131427636;

		/**
		 * The login_msg fields declared from here down take every value from 2131427642 to
		 * 2131427673 once, 32 fields. login_time and login_title_resetPwd, declared earlier,
		 * follow at 2131427674 and 2131427675.
		 */
		public static final int login_msg_oneKey_reg=2131427654;
		public static final int login_msg_account_login=2131427644;
		public static final int login_msg_wx_login=2131427673;
		public static final int login_msg_qq_login=2131427656;
		public static final int login_msg_loginAccount_tips=2131427651;
		public static final int login_msg_account_hint=2131427643;
		public static final int login_msg_forget_pwd=2131427649;
		public static final int login_msg_login_tips=2131427652;
		public static final int login_msg_no_netWork_tips=2131427653;
		public static final int login_msg_getUserInfo_tips=2131427650;
		public static final int login_msg_register_tips=2131427665;
		public static final int login_msg_account_empty_tips=2131427642;
		public static final int login_msg_pwd_empty_tips=2131427655;
		public static final int login_msg_check_locationPsm_tips=2131427645;
		public static final int login_msg_resetPwd_send_code=2131427670;
		public static final int login_msg_resetPwd_input_pwd=2131427666;
		public static final int login_msg_resetPwd_input_pwdAgain=2131427667;
		public static final int login_msg_resetPwd_input_wrong=2131427668;

		/**
		 * login_msg_resetPwd_reset_code holds 2131427669, between login_msg_resetPwd_input_wrong
		 * at 2131427668 and login_msg_resetPwd_send_code at 2131427670.
		 */
		public static final int login_msg_resetPwd_reset_code=2131427669;

		public static final int login_msg_resetPwd_timp=2131427671;
		public static final int login_msg_dlg_tips=2131427648;
		public static final int login_msg_dlg_leftTv=2131427646;
		public static final int login_msg_dlg_rightTv=2131427647;
		public static final int login_msg_user_removed=2131427672;
		public static final int login_msg_register_suc=2131427664;
		public static final int login_msg_register_choose_sex=2131427661;
		public static final int login_msg_register_sex_tips=2131427663;
		public static final int login_msg_register_boy=2131427660;
		public static final int login_msg_register_girl=2131427662;

		public static final int login_msg_register_age_hint=2131427658;
		public static final int login_msg_register_age_tips=2131427659;
		public static final int login_msg_register_age_empty_tips=2131427657;

		public static final int vchat_unfollow_dialog=2131428011;
		public static final int vchat_failed_btn=2131427999;
		public static final int vchat_no_follow=2131428000;
		public static final int vchat_benefit_dialog_msg=2131427996;
		public static final int vchat_start_failed_msg=2131428007;
		public static final int vchat_start_dialog_msg=2131428006;


		public static final int gift_bill_phone_hint=2131427536;
		public static final int gift_bill_no_sel_hint=2131427535;
		public static final int gift_error_account_exception=2131427539;
		public static final int gift_error_bill_exchange_tips=2131427540;
		public static final int gift_error_exchange_tips=2131427541;
		public static final int gift_error_exchange_tips_one=2131427542;
		/**
		 * gift_error_exchange_tips_two is 2131427544 and gift_error_exchange_tips_tree 2131427543,
		 * so the later-declared field has the lower value.
		 */
		public static final int gift_error_exchange_tips_two=2131427544;
		public static final int gift_error_exchange_tips_tree=2131427543;
		/**
		 * The framework strings take every value from 2131427512 to 2131427528;
		 * framework_error_tipbubble_tips, declared in the long sorted run below, supplies
		 * 2131427517.
		 */
		public static final int framework_error_open_photo_tips=2131427515;
		public static final int framework_error_open_camera_tips=2131427514;
		public static final int framework_error_check_pms_camera_tips=2131427512;
		public static final int framework_error_check_pms_sdk_tips=2131427513;
		public static final int framework_error_uploadfile_tips=2131427518;
		public static final int framework_error_recoder_tips=2131427516;
		public static final int framework_msg_loading_dialog=2131427526;
		public static final int framework_msg_location_tips=2131427527;
		public static final int framework_msg_vip_lable=2131427528;
		public static final int framework_msg_dlg_chatRecord_tv=2131427521;
		public static final int framework_msg_dlg_chatRecordClean_tv=2131427519;
		public static final int framework_msg_dlg_chatVideo_tv=2131427522;
		public static final int framework_msg_dlg_chatRecordMove_tv=2131427520;
		public static final int framework_msg_dlg_load_tv=2131427523;
		public static final int framework_msg_load_again_tv=2131427524;
		public static final int framework_msg_load_failed_tv=2131427525;

		/**
		 * service_title and setting_title are neighbours at 2131427943 and 2131427944.
		 */
		public static final int service_title=2131427943;
		public static final int setting_title=2131427944;
		public static final int exit_txt=2131427501;
		public static final int about_me_title=2131427329;
		public static final int new_msg_switch_shake=2131427867;
		public static final int new_msg_switch_voice=2131427868;
		public static final int alter_describe_title=2131427349;
		public static final int alter_nic_war_five=2131427351;
		/**
		 * The recorder_tv values follow the spelling of their suffixes, not the numbers: five
		 * 2131427921, fore 2131427922, one 2131427923, seven 2131427924, six 2131427925, three
		 * 2131427926, two 2131427927.
		 */
		public static final int recorder_tv_five=2131427921;
		public static final int recorder_tv_fore=2131427922;
		public static final int recorder_tv_one=2131427923;
		public static final int recorder_tv_seven=2131427924;
		public static final int recorder_tv_six=2131427925;
		public static final int recorder_tv_three=2131427926;
		public static final int recorder_tv_two=2131427927;
		public static final int recorder_video_tv=2131427928;
		public static final int album_war=2131427346;
		public static final int album_warr=2131427347;
		public static final int isOpen_tv=2131427632;
		public static final int qq_state=2131427917;
		public static final int wx_state=2131428019;
		public static final int about_me_txt=2131427330;
		public static final int submit_success=2131427950;
		public static final int vhcat_list_hint=2131428012;
		public static final int find_app_title=2131427502;
		public static final int find_new_version=2131427505;
		public static final int alter_describe_success=2131427348;

		/**
		 * change holds 2131427386 and binding 2131427374; both are plain words and share no range
		 * with binding_phone at 2131427375 apart from sitting next to it.
		 */
		public static final int change=2131427386;
		public static final int binding=2131427374;
		public static final int mine_deposit_hint_1=2131427686;
		public static final int mine_deposit_hint_2=2131427687;
		public static final int mine_deposit_voice_label1=2131427698;
		public static final int mine_deposit_voice_label2=2131427699;
		public static final int mine_deposit_other_msg_1=2131427695;
		public static final int mine_deposit_other_msg_2=2131427696;
		public static final int mine_deposit_other_msg_3=2131427697;
		public static final int mine_deposit_info_h5=2131427688;
		
		/**
		 * This field holds 2131427691 and lies inside the run of mine_deposit_msg fields declared
		 * above.
		 */
		public static final int mine_deposit_msg_result_error=2131427691;

		public static final int paylibray_action_save_qrcode=2131427891;
		public static final int paylibray_action_wx_login_cancel=2131427892;
		public static final int paylibray_action_wx_login_fail=2131427893;
		public static final int paylibray_action_wx_login_suc=2131427894;
		public static final int paylibray_msg_qrcode=2131427896;
		public static final int paylibray_msg_qrcode_tips=2131427898;
		public static final int paylibray_msg_qrcode_tips_one=2131427899;
		public static final int paylibray_msg_qrcode_tips_two=2131427901;
		public static final int paylibray_msg_qrcode_tips_three=2131427900;
		public static final int paylibray_msg_qrcode_dialog=2131427897;
		public static final int paylibray_error_wx_pay_tips=2131427895;

		/**
		 * paylibrary_msg_pay_type_alipay and its neighbour hold 2131427885 and 2131427886, and
		 * paylibrary_error_qrcode_tips is the lowest of the paylibrary fields at 2131427884.
		 */
		public static final int paylibrary_msg_pay_type_alipay=2131427885;
		public static final int paylibrary_msg_pay_type_yinl=2131427886;
		public static final int paylibrary_title_web_pay_xinqi=2131427889;
		public static final int paylibrary_title_aili_pay=2131427887;
		public static final int paylibrary_title_wx_pay=2131427890;
		public static final int paylibrary_error_qrcode_tips=2131427884;

		/**
		 * From here to the end of StringRes each field's value is greater than the one before it.
		 * Skipped values belong to fields declared earlier: about_me_service is 2131427328,
		 * about_me_title 2131427329 and about_me_txt 2131427330 are declared above, and
		 * accessibility_content_view follows at 2131427331.
		 */
		public static final int about_me_service=2131427328;
		public static final int accessibility_content_view=2131427331;
		public static final int activity_person_data_adress=2131427340;
		public static final int activity_person_myself_text=2131427341;
		public static final int album_imageItems_title=2131427344;
		public static final int album_submit_success=2131427345;
		public static final int alter_nic_war_fore=2131427352;
		public static final int alter_nic_war_one=2131427353;
		public static final int alter_nic_war_three=2131427354;
		public static final int alter_nic_war_two=2131427355;
		public static final int alter_nickname_title=2131427356;
		public static final int alter_qq_title=2131427357;
		public static final int app_action_cancel=2131427362;
		public static final int app_action_confirm=2131427363;
		public static final int app_action_give=2131427364;
		public static final int app_action_login=2131427365;
		public static final int app_action_upload=2131427366;
		public static final int app_error_login_tips=2131427367;
		public static final int app_user_sex_boy=2131427369;
		public static final int app_user_sex_girl=2131427370;
		public static final int be_view_user_no_simipic=2131427372;
		public static final int boy_height_value=2131427379;
		public static final int boy_height_xvalue=2131427380;
		public static final int boy_max_age=2131427381;
		public static final int boy_max_age_default=2131427382;
		public static final int boy_max_height_default=2131427383;
		public static final int boy_min_height_default=2131427384;
		/**
		 * Each added letter r raises the value by one: changeFee_er is 2131427387 and
		 * changeFee_errrrrr is 2131427392.
		 */
		public static final int changeFee_er=2131427387;
		public static final int changeFee_err=2131427388;
		public static final int changeFee_errr=2131427389;
		public static final int changeFee_errrr=2131427390;
		public static final int changeFee_errrrr=2131427391;
		public static final int changeFee_errrrrr=2131427392;
		public static final int chat_error_check_pms=2131427393;
		public static final int chat_has_destory_tips=2131427394;
		public static final int chat_msg_assistant_go=2131427395;
		public static final int chat_msg_check_version_tips=2131427396;
		public static final int chat_msg_clean_sendMsg=2131427397;
		public static final int chat_msg_delAll=2131427398;
		public static final int chat_msg_del_msg=2131427399;
		public static final int chat_msg_destroy_tips=2131427400;
		public static final int chat_msg_dialog_open_sendMsg=2131427401;
		public static final int chat_msg_dialog_upload_icon=2131427402;
		public static final int chat_msg_dialog_upload_photo=2131427403;
		public static final int chat_msg_dialog_upload_tips=2131427404;
		public static final int chat_msg_dlg_binding_tips=2131427405;
		public static final int chat_msg_dlg_binding_title=2131427406;
		public static final int chat_msg_dlg_binding_tv=2131427407;
		public static final int chat_msg_dlg_oneKeyDel=2131427408;
		public static final int chat_msg_dlg_oneKeyRead=2131427409;
		public static final int chat_msg_dlg_upload_icon_fails_tips=2131427410;
		public static final int chat_msg_dlg_upload_icon_status_tips=2131427411;
		public static final int chat_msg_dlg_upload_icon_tips=2131427412;
		public static final int chat_msg_free_sendMsg=2131427413;
		public static final int chat_msg_get_msg_tv=2131427414;
		public static final int chat_msg_gift=2131427415;
		public static final int chat_msg_inputView_destroy=2131427417;
		public static final int chat_msg_inputView_emoji=2131427418;
		public static final int chat_msg_inputView_hint=2131427419;
		public static final int chat_msg_inputView_unLock=2131427420;
		public static final int chat_msg_inputView_video=2131427421;
		public static final int chat_msg_inputView_voice=2131427422;
		public static final int chat_msg_onkey_del=2131427423;
		public static final int chat_msg_onkey_read=2131427424;
		public static final int chat_msg_open_sendMsg=2131427425;
		public static final int chat_msg_recorder_cancel=2131427427;
		public static final int chat_msg_recorder_move_cancel=2131427428;
		public static final int chat_msg_thanks_msg_tv=2131427429;
		public static final int chat_msg_upApp=2131427430;
		public static final int chat_msg_upApp_tips=2131427431;
		public static final int chat_msg_userDate_wx=2131427432;
		public static final int chat_msg_wxOrqq_dft=2131427433;
		public static final int chat_report_evidence=2131427434;
		public static final int chat_report_fail=2131427435;
		public static final int chat_report_limit_photo=2131427436;
		public static final int chat_report_reason=2131427437;
		public static final int chat_report_submited=2131427438;
		public static final int chat_report_success_msg_1=2131427439;
		public static final int chat_report_success_msg_2=2131427440;
		public static final int chat_title_dialog_upload=2131427441;
		public static final int chat_title_inbox=2131427442;
		public static final int chat_title_report_user=2131427443;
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
		public static final int creat_ordering_txt=2131427464;
		public static final int data_educationLevel=2131427465;
		public static final int data_hasCar=2131427466;
		public static final int data_hasRoom=2131427467;
		public static final int data_income=2131427468;
		public static final int data_professional=2131427469;
		public static final int data_weight=2131427470;
		public static final int describe_war=2131427483;
		public static final int describe_warr=2131427484;
		public static final int dialog_alter_album=2131427485;
		public static final int dialog_alter_camera=2131427486;
		public static final int download_progress=2131427493;
		public static final int download_success=2131427494;
		public static final int editHint_tv=2131427495;
		public static final int exchange_tv=2131427499;
		public static final int exit_dialog_tv=2131427500;
		public static final int find_code_hint=2131427503;
		public static final int find_msg_vchat_tips=2131427504;
		public static final int find_phone_hint=2131427506;
		public static final int find_title_vchat=2131427507;
		public static final int focus_txt_openVip=2131427511;
		public static final int framework_error_tipbubble_tips=2131427517;
		public static final int gift_action_buy=2131427531;
		public static final int gift_action_give_suc=2131427532;
		public static final int gift_apply_exchange_fail=2131427533;
		public static final int gift_apply_exchange_succ=2131427534;
		public static final int gift_charm_value=2131427537;
		public static final int gift_coupon_exchange=2131427538;
		public static final int gift_error_phone_bind=2131427545;
		public static final int gift_exchange_allMoney=2131427546;
		public static final int gift_exchange_money=2131427547;
		public static final int gift_exchange_record=2131427548;
		public static final int gift_exchange_rule=2131427549;
		public static final int gift_exchange_submit=2131427550;
		public static final int gift_label_meili_value=2131427551;
		public static final int gift_mine_diamond=2131427552;
		/**
		 * These four counts are ordered by spelling: five is 2131427554, one 2131427555, ten
		 * 2131427556, three 2131427557. gift_msg_company, declared earlier, holds 2131427553.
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
		public static final int gift_response_dialog_btn=2131427593;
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
		public static final int girl_height_value=2131427608;
		public static final int girl_height_xvalue=2131427609;
		public static final int girl_max_age=2131427610;
		public static final int girl_max_age_default=2131427611;
		public static final int girl_max_height_default=2131427612;
		public static final int girl_min_height_default=2131427613;
		public static final int give_month=2131427614;
		public static final int inbox_msg_chat_allure_tips=2131427618;
		public static final int inbox_msg_chat_charm=2131427619;
		public static final int inbox_msg_chat_diamondstab=2131427620;
		public static final int inbox_msg_chat_qqtab=2131427621;
		public static final int inbox_msg_chat_tab=2131427622;
		public static final int inbox_msg_chat_top_tips=2131427623;
		public static final int inbox_msg_chat_top_tips_cheater=2131427624;
		public static final int inbox_msg_chat_wxtab=2131427625;
		public static final int inbox_msg_dlg_getMsgPackage=2131427626;
		public static final int inbox_msg_netWork_fail=2131427627;
		public static final int inbox_msg_noMsg=2131427628;
		public static final int inbox_msg_sayHi_tab=2131427629;
		public static final int income_err=2131427631;
		public static final int login_btn_again=2131427634;
		public static final int login_error_wxLogin_tips=2131427641;
		public static final int max_income_default=2131427677;
		public static final int min_age=2131427678;
		public static final int min_age_default=2131427679;
		public static final int min_income_default=2131427680;
		public static final int min_title=2131427681;
		public static final int mine_account_error=2131427682;
		public static final int mine_action_close_notice=2131427683;
		public static final int mine_action_dlg_bindingPhone=2131427684;
		public static final int mine_action_open_notice=2131427685;
		public static final int mine_diamond=2131427700;
		public static final int mine_diamond_give=2131427701;
		public static final int mine_diamond_label=2131427702;
		public static final int mine_diamond_money_count=2131427703;
		public static final int mine_diamond_num_msg=2131427704;
		public static final int mine_error_getUserInfo_fail=2131427705;
		public static final int mine_error_record_fail=2131427706;
		public static final int mine_error_updateIcon_fail=2131427707;
		public static final int mine_error_uploadVideo_fail=2131427708;
		public static final int mine_gift_charm_value=2131427709;
		public static final int mine_gift_charms=2131427710;
		public static final int mine_gift_suggest_time=2131427711;
		public static final int mine_gift_title=2131427712;
		public static final int mine_gift_user_no=2131427713;
		public static final int mine_gift_value=2131427714;
		public static final int mine_msg_account_risk=2131427715;
		public static final int mine_msg_basic_date=2131427717;
		public static final int mine_msg_basic_hasCar=2131427718;
		public static final int mine_msg_basic_hasRoom=2131427719;
		public static final int mine_msg_basic_voice=2131427720;
		public static final int mine_msg_basic_word=2131427721;
		public static final int mine_msg_bill_exchange_tips=2131427722;
		public static final int mine_msg_bindingPhone_number=2131427723;
		public static final int mine_msg_binding_phone=2131427724;
		public static final int mine_msg_binding_tips=2131427725;
		public static final int mine_msg_block_vip=2131427726;
		public static final int mine_msg_buyNow=2131427727;
		public static final int mine_msg_chatting_price=2131427728;
		public static final int mine_msg_chatting_status=2131427729;
		public static final int mine_msg_chatting_status_one=2131427730;
		public static final int mine_msg_chatting_status_two=2131427731;
		public static final int mine_msg_chatting_title=2131427732;
		public static final int mine_msg_check_autoPms=2131427733;
		public static final int mine_msg_check_cameraPms=2131427734;
		public static final int mine_msg_choose_pay_type=2131427735;
		public static final int mine_msg_coupon_point=2131427736;
		public static final int mine_msg_dateNum=2131427737;
		public static final int mine_msg_delPhoto_suc=2131427738;
		public static final int mine_msg_del_fail=2131427739;
		public static final int mine_msg_dlg_bindingPhone_tips=2131427741;
		public static final int mine_msg_downLoading_tips=2131427742;
		public static final int mine_msg_error_tips_five=2131427743;
		public static final int mine_msg_error_tips_one=2131427745;
		public static final int mine_msg_error_tips_three=2131427746;
		public static final int mine_msg_error_tips_two=2131427747;
		public static final int mine_msg_exchange_bill=2131427748;
		public static final int mine_msg_exchange_fee=2131427751;
		public static final int mine_msg_exchange_wxred=2131427753;
		public static final int mine_msg_fate_reward_tips=2131427754;
		public static final int mine_msg_fate_tips=2131427755;
		public static final int mine_msg_fate_tips_change=2131427756;
		public static final int mine_msg_fate_tips_guide=2131427757;
		public static final int mine_msg_fate_tips_one=2131427758;
		public static final int mine_msg_fate_tips_three=2131427759;
		public static final int mine_msg_fate_tips_title=2131427760;
		public static final int mine_msg_fate_tips_two=2131427761;
		public static final int mine_msg_fate_title=2131427762;
		public static final int mine_msg_findApp_downLoading=2131427763;
		public static final int mine_msg_findApp_payCount=2131427764;
		public static final int mine_msg_findApp_upload=2131427765;
		public static final int mine_msg_get_video_fail=2131427767;
		public static final int mine_msg_height=2131427770;
		public static final int mine_msg_lockStatus=2131427771;
		public static final int mine_msg_look_code=2131427772;
		public static final int mine_msg_look_loginTime=2131427773;
		public static final int mine_msg_look_online_title=2131427774;
		public static final int mine_msg_look_phone=2131427775;
		public static final int mine_msg_love_tv=2131427776;
		public static final int mine_msg_noBindingPhone_tips=2131427777;
		public static final int mine_msg_noBinding_tips=2131427778;
		public static final int mine_msg_noPubAlbum_tips=2131427779;
		public static final int mine_msg_notVip=2131427780;
		public static final int mine_msg_notVip_span=2131427781;
		public static final int mine_msg_notVip_span_end=2131427782;
		public static final int mine_msg_not_binding=2131427783;
		public static final int mine_msg_online_dlg_tips=2131427784;
		public static final int mine_msg_openVip_exchange_fee=2131427785;
		public static final int mine_msg_openVip_huodong=2131427786;
		public static final int mine_msg_openVip_ordinaryVip=2131427787;
		public static final int mine_msg_openVip_service=2131427788;
		public static final int mine_msg_openVip_vipCode=2131427789;
		public static final int mine_msg_open_autoPms_tips=2131427790;
		public static final int mine_msg_pay_oldFee=2131427791;
		public static final int mine_msg_pay_type=2131427792;
		public static final int mine_msg_phone=2131427793;
		public static final int mine_msg_private_album_tips=2131427794;
		public static final int mine_msg_public_album_tips=2131427795;
		public static final int mine_msg_pwd_again=2131427796;
		public static final int mine_msg_pwd_confirm=2131427797;
		public static final int mine_msg_pwd_hint=2131427798;
		public static final int mine_msg_record_fail=2131427799;
		public static final int mine_msg_record_short=2131427800;
		public static final int mine_msg_record_video=2131427801;
		public static final int mine_msg_release_title=2131427802;
		public static final int mine_msg_search_firstDo=2131427803;
		public static final int mine_msg_search_loveAdr=2131427804;
		public static final int mine_msg_sendMsg_service=2131427805;
		public static final int mine_msg_simi_date=2131427806;
		public static final int mine_msg_simi_loginTime=2131427807;
		public static final int mine_msg_simi_phone=2131427808;
		public static final int mine_msg_simi_video=2131427809;
		public static final int mine_msg_suggest=2131427810;
		public static final int mine_msg_upload=2131427812;
		public static final int mine_msg_upload_video_tips=2131427813;
		public static final int mine_msg_userAge_dft=2131427814;
		public static final int mine_msg_userDate=2131427815;
		public static final int mine_msg_userPage_adr=2131427816;
		public static final int mine_msg_userPage_dis=2131427817;
		public static final int mine_msg_userPage_getGift=2131427818;
		public static final int mine_msg_userPage_look=2131427819;
		public static final int mine_msg_userPage_love=2131427820;
		public static final int mine_msg_userPage_qqWx=2131427821;
		public static final int mine_msg_userPage_senGift=2131427822;
		public static final int mine_msg_user_date=2131427823;
		public static final int mine_msg_user_phone=2131427824;
		public static final int mine_msg_user_vipLable=2131427825;
		public static final int mine_msg_video=2131427826;
		public static final int mine_msg_vip_code=2131427827;
		public static final int mine_msg_visitor_tv=2131427828;
		public static final int mine_msg_voice_self=2131427829;
		public static final int mine_msg_wx_exchange_tips=2131427830;
		public static final int mine_msg_yesterday_coupon=2131427831;
		public static final int mine_msg_zfb_red=2131427832;
		public static final int mine_pay_aipay_no_app=2131427833;
		public static final int mine_setting_deposit_enter_tip=2131427838;
		public static final int mine_setting_deposit_msg=2131427839;
		public static final int mine_setting_deposit_swtich=2131427840;
		public static final int mine_sugget_title=2131427841;
		public static final int mine_title_alter_chatting=2131427842;
		public static final int mine_title_chatting=2131427843;
		public static final int mine_title_chatting_record=2131427844;
		public static final int mine_title_chatting_service=2131427845;
		public static final int mine_title_deposit_img=2131427846;
		public static final int mine_title_deposit_msg_info=2131427847;
		public static final int mine_title_deposit_text=2131427848;
		public static final int mine_title_deposit_voice=2131427849;
		public static final int mine_title_diamond_pay=2131427851;
		public static final int mine_title_lookBigPhoto=2131427852;
		public static final int mine_title_open_chatting=2131427853;
		public static final int mine_title_release_chatting=2131427855;
		public static final int mine_title_toKnow_chatting=2131427857;
		public static final int mine_title_vipCode=2131427858;
		public static final int myGift_title=2131427861;
		public static final int myProfit_title=2131427862;
		public static final int nearby_action_dlg_toSett=2131427863;
		public static final int nearby_msg_dlg_location=2131427864;
		public static final int nearby_msg_sayHi_end=2131427865;
		public static final int nearby_title_recommend=2131427866;
		public static final int next_step=2131427870;
		public static final int openVip_txt=2131427874;
		public static final int open_gps=2131427875;
		public static final int open_vip_title=2131427876;
		public static final int pay_btn_text=2131427877;
		public static final int pay_counter=2131427878;
		public static final int pay_discount_tv=2131427879;
		/**
		 * pay_one_moth is 2131427880, pay_six_moth 2131427881, pay_three_moth 2131427882 and
		 * pay_twelve_moth 2131427883, so a plan length cannot be turned into a string id by
		 * arithmetic.
		 */
		public static final int pay_one_moth=2131427880;
		public static final int pay_six_moth=2131427881;
		public static final int pay_three_moth=2131427882;
		public static final int pay_twelve_moth=2131427883;
		public static final int person_album_title=2131427903;
		public static final int person_date_title=2131427904;
		public static final int person_private_album_title=2131427906;
		public static final int pwSubmit=2131427913;
		public static final int rationale_ask_again=2131427918;
		public static final int reload_text=2131427929;
		public static final int remove_text=2131427930;
		public static final int remove_whether_text=2131427931;
		public static final int secret=2131427940;
		public static final int simi_view_user_no_pic=2131427945;
		public static final int suggest_edit_hint=2131427952;
		public static final int textview_alter_nickname=2131427966;
		public static final int this_view_user_no_pic=2131427967;
		public static final int update_clean=2131427970;
		public static final int update_submit=2131427971;
		public static final int update_title=2131427972;
		public static final int vchat_title_follow=2131428010;
		public static final int yue_msg_caiQi_service=2131428021;
		public static final int yue_msg_city=2131428022;
		public static final int yue_msg_global_tab=2131428023;
		public static final int yue_msg_meiLi_service=2131428024;
		public static final int yue_msg_ranking_addMeiLi=2131428025;
		public static final int yue_msg_ranking_addRenQi=2131428026;
		public static final int yue_msg_ranking_caiqi=2131428027;
		public static final int yue_msg_ranking_count=2131428028;
		public static final int yue_msg_ranking_diffCaiQi=2131428029;
		public static final int yue_msg_ranking_diffMeiLi=2131428030;
		public static final int yue_msg_ranking_diffRenQi=2131428031;
		public static final int yue_msg_ranking_later=2131428032;
		public static final int yue_msg_ranking_meili=2131428033;
		public static final int yue_msg_ranking_one=2131428034;
		public static final int yue_msg_ranking_renqi=2131428035;
		public static final int yue_msg_ranking_rule=2131428036;
		public static final int yue_msg_ranking_self=2131428037;
		public static final int yue_msg_ranking_three=2131428038;
		public static final int yue_msg_ranking_tips=2131428039;
		public static final int yue_msg_ranking_two=2131428040;
		public static final int yue_msg_recommend_tab=2131428041;
		public static final int yue_msg_refresh=2131428042;
		public static final int yue_msg_renQi_service=2131428043;
		public static final int yue_msg_renQi_tv=2131428044;
		public static final int yue_msg_sayHiAll=2131428045;
		public static final int yue_msg_search_fail=2131428046;
		public static final int yue_msg_search_tv=2131428047;
		public static final int yue_rank_show_gift_record=2131428048;
		public static final int yue_title_ranking=2131428049;
		public static final int yue_title_recommend=2131428050;
		public static final int yue_title_searchCondition=2131428052;
		/**
		 * The last StringRes field holds 2131428053, the highest string value.
		 */
		public static final int yue_title_searchResult=2131428053;
	}

	/**
	 * prepared array
	 */
	public static final class Styleable{
		/**
		 * One shared array, created when Styleable is first initialized; indexes 0 to 2 are valid,
		 * any other throws ArrayIndexOutOfBoundsException. Values in each Styleable array ascend,
		 * and the index fields depend on that order, so inserting an entry shifts every later
		 * index. Reading only an index constant does not initialize Styleable.
		 */
		public static final int[] TagFlowLayout = { 2130772047, 2130772048, 2130772049 };
		public static final int TagFlowLayout_auto_select_effect = 0;
		/**
		 * Index 2 selects 2130772049 from TagFlowLayout; auto_select_effect at 0 selects
		 * 2130772047 and max_select at 1 selects 2130772048.
		 */
		public static final int TagFlowLayout_gravity = 2;
		public static final int TagFlowLayout_max_select = 1;

		/**
		 * Five consecutive values, 2130772050 to 2130772054; the five index fields below use each
		 * of 0 to 4 once, so indicator_icon_w_h at 4 reads 2130772054.
		 */
		public static final int[] indicator = { 2130772050, 2130772051, 2130772052, 2130772053, 2130772054 };
		public static final int indicator_normalColor = 0;
		public static final int indicator_selectColor = 1;
		public static final int indicator_normalKongxin = 2;
		public static final int indicator_selectKongxin = 3;
		public static final int indicator_icon_w_h = 4;


		/**
		 * Two entries, 2130772055 and 2130772056; tip_bubble_maxLength reads index 0 and
		 * tip_bubble_maxLengthMask index 1. AnimRes has tip_bubble_hide and tip_bubble_show as
		 * separate constants.
		 */
		public static final int[] tip_bubble = { 2130772055, 2130772056 };
		public static final int tip_bubble_maxLength = 0;
		public static final int tip_bubble_maxLengthMask = 1;

		/**
		 * Twenty-eight consecutive values, so the element at index i is 2130772001 plus i. The 28
		 * index fields below use each of 0 to 27 once; they are declared alphabetically, not by
		 * index.
		 */
		public static final int[] SuperButton = new int[] { 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028 };
		public static final int SuperButton_sCornersBottomLeftRadius = 9;
		public static final int SuperButton_sCornersBottomRightRadius = 10;
		public static final int SuperButton_sCornersRadius = 6;
		public static final int SuperButton_sCornersTopLeftRadius = 7;
		public static final int SuperButton_sCornersTopRightRadius = 8;
		/**
		 * The gradient indices run 17 to 25 and 27: orientation 17 reads 2130772018, angle 18
		 * reads 2130772019, and end color 24 reads 2130772025.
		 */
		public static final int SuperButton_sGradientAngle = 18;
		public static final int SuperButton_sGradientCenterColor = 23;
		public static final int SuperButton_sGradientCenterX = 19;
		public static final int SuperButton_sGradientCenterY = 20;
		public static final int SuperButton_sGradientEndColor = 24;
		public static final int SuperButton_sGradientGradientRadius = 21;
		public static final int SuperButton_sGradientOrientation = 17;
		public static final int SuperButton_sGradientStartColor = 22;
		/**
		 * sGradientType uses the last index, 27, which reads 2130772028; sUseSelector at 26 reads
		 * 2130772027.
		 */
		public static final int SuperButton_sGradientType = 27;
		public static final int SuperButton_sGradientUseLevel = 25;
		/**
		 * sGravity uses index 0, the first element 2130772001, and sShapeType index 1 reads
		 * 2130772002.
		 */
		public static final int SuperButton_sGravity = 0;
		public static final int SuperButton_sSelectorDisableColor = 4;
		public static final int SuperButton_sSelectorNormalColor = 5;
		public static final int SuperButton_sSelectorPressedColor = 3;
		public static final int SuperButton_sShapeType = 1;
		public static final int SuperButton_sSizeHeight = 16;
		public static final int SuperButton_sSizeWidth = 15;
		public static final int SuperButton_sSolidColor = 2;
		public static final int SuperButton_sStrokeColor = 14;
		public static final int SuperButton_sStrokeDashGap = 13;
		public static final int SuperButton_sStrokeDashWidth = 12;
		public static final int SuperButton_sStrokeWidth = 11;
		public static final int SuperButton_sUseSelector = 26;

		/**
		 * Eighteen consecutive values from 2130772029, so index i reads 2130772029 plus i. The
		 * index fields below use each of 0 to 17 once.
		 */
		public static final int[] SwitchButton = new int[] { 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046 };
		public static final int SwitchButton_sb_background = 16;
		public static final int SwitchButton_sb_border_width = 5;
		public static final int SwitchButton_sb_button_color = 14;
		public static final int SwitchButton_sb_checked = 11;
		public static final int SwitchButton_sb_checked_color = 4;
		public static final int SwitchButton_sb_checkline_color = 6;
		public static final int SwitchButton_sb_checkline_width = 7;
		public static final int SwitchButton_sb_effect_duration = 13;
		/**
		 * sb_enable_effect uses the last index, 17, and reads 2130772046; sb_shadow_radius at 0
		 * reads 2130772029.
		 */
		public static final int SwitchButton_sb_enable_effect = 17;
		public static final int SwitchButton_sb_shadow_color = 2;
		public static final int SwitchButton_sb_shadow_effect = 12;
		public static final int SwitchButton_sb_shadow_offset = 1;
		public static final int SwitchButton_sb_shadow_radius = 0;
		public static final int SwitchButton_sb_show_indicator = 15;
		public static final int SwitchButton_sb_uncheck_color = 3;
		public static final int SwitchButton_sb_uncheckcircle_color = 8;
		public static final int SwitchButton_sb_uncheckcircle_radius = 10;
		public static final int SwitchButton_sb_uncheckcircle_width = 9;

		/**
		 * The first two entries, 16842948 and 16842993, are far below the other four, 2130771989
		 * to 2130771992, yet keep the array ascending; only the two index fields with the android_
		 * prefix point at them.
		 */
		public static final int[] RecyclerView = new int[] { 16842948, 16842993, 2130771989, 2130771990, 2130771991, 2130771992 };
		/**
		 * descendantFocusability reads index 1, 16842993, and orientation reads index 0, 16842948;
		 * the four other fields read 2 to 5, so stackFromEnd at 5 gives 2130771992.
		 */
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_stackFromEnd = 5;

		/**
		 * Three values, 2130771986 to 2130771988; blurRadius, downsampleFactor and overlayColor
		 * read indexes 0, 1 and 2.
		 */
		public static final int[] PxBlurringView = new int[] { 2130771986, 2130771987, 2130771988 };
		public static final int PxBlurringView_blurRadius = 0;
		public static final int PxBlurringView_downsampleFactor = 1;
		public static final int PxBlurringView_overlayColor = 2;

		/**
		 * Five values, 2130771981 to 2130771985; PullToRefresh_mode at index 4 reads 2130771985
		 * and adapterViewBackground at 0 reads 2130771981.
		 */
		public static final int[] PullToRefresh = new int[] { 2130771981, 2130771982, 2130771983, 2130771984, 2130771985 };
		public static final int PullToRefresh_adapterViewBackground = 0;
		public static final int PullToRefresh_headerBackground = 1;
		public static final int PullToRefresh_headerTextColor = 2;
		public static final int PullToRefresh_loadingLayout = 3;
		public static final int PullToRefresh_mode = 4;

		/**
		 * Thirteen consecutive values starting at 2130771968, the lowest attribute value in
		 * Styleable; index i reads 2130771968 plus i, and the fields below use each of 0 to 12
		 * once.
		 */
		public static final int[] PagerSlidingTabStrip = new int[] { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980 };
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsIndicatorPadding = 4;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
		/**
		 * pstsTextSize uses the last index, 12, and reads 2130771980, one below the first
		 * PullToRefresh entry.
		 */
		public static final int PagerSlidingTabStrip_pstsTextSize = 12;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
	}

	/**
	 * Holds animation ids from 2131034112 to 2131034127; the shown fields leave 2131034120 to
	 * 2131034123 unused.
	 */
	public static final class AnimRes {
		/**
		 * The activity_animation fields take 2131034112 to 2131034116 and the two preview fields
		 * 2131034117 and 2131034118, so new_in, new_out, old_in and old_out are neighbours.
		 */
		public static final int activity_animation_new_in=2131034112;
		public static final int activity_animation_new_out=2131034113;
		public static final int activity_animation_none=2131034114;
		public static final int activity_animation_old_in=2131034115;
		public static final int activity_animation_old_out=2131034116;
		public static final int activity_preview_image_in=2131034117;
		public static final int activity_preview_image_out=2131034118;
		public static final int animation_vertial_in=2131034119;
		/**
		 * timepicker_anim_enter_bottom and timepicker_anim_exit_bottom hold 2131034124 and
		 * 2131034125; StyleRes.timepopwindow_anim_style is a separate constant in the style range.
		 */
		public static final int timepicker_anim_enter_bottom=2131034124;
		public static final int timepicker_anim_exit_bottom=2131034125;
		public static final int tip_bubble_hide=2131034126;
		public static final int tip_bubble_show=2131034127;
	}

	/**
	 * The eleven IntegerRes fields take every value from 2131165184 to 2131165194 once, with age
	 * lowest and yue_global_default_describe highest.
	 */
	public static final class IntegerRes{
		public static final int showDistrictCity=2131165192;
		public static final int age=2131165184;
		public static final int height=2131165190;
		public static final int weight=2131165193;
		public static final int incom_group=2131165191;
		/**
		 * boy_age_group, boy_height_group, fate_deposit_msgs, girl_age_group and girl_height_group
		 * hold 2131165185 to 2131165189 in that order, which differs from their declaration order.
		 */
		public static final int boy_age_group=2131165185;
		public static final int girl_age_group=2131165188;
		public static final int boy_height_group=2131165186;
		public static final int girl_height_group=2131165189;
		public static final int fate_deposit_msgs=2131165187;
		public static final int yue_global_default_describe=2131165194;
	}

	/**
	 * style
	 */
	public static final class StyleRes{
		/**
		 * StyleRes spans 2131492865 to 2131492882 with gaps; AppSettingDlgStyle holds the lowest
		 * value, and DialogPanel follows at 2131492867.
		 */
		public static final int AppSettingDlgStyle=2131492865;
		public static final int DialogPanel=2131492867;
		public static final int EasyPermissions=2131492868;
		public static final int EasyPermissions_Transparent=2131492869;
		public static final int PhotoActivityTheme=2131492870;
		public static final int common_tip_bubble=2131492876;
		public static final int dialog=2131492877;
		/**
		 * head_common_iv_left and head_common_tv_title hold 2131492879 and 2131492880; they are
		 * styles, apart from IdRes.head_common_layout at 2131296849.
		 */
		public static final int head_common_iv_left=2131492879;
		public static final int head_common_tv_title=2131492880;
		public static final int secret_dialog_style=2131492881;
		/**
		 * 2131492882 is the highest value in the file and stays below Integer.MAX_VALUE,
		 * 2147483647, so every constant shown fits in an int as a positive number.
		 */
		public static final int timepopwindow_anim_style=2131492882;
	}
}
