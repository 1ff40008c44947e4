package braberio.renvefen.com.inbox;

/**
 * Groups integer ids by kind into nested classes. Every value is a literal fixed in this file, and
 * nothing here checks it against another table. Within each nested class no two fields share a
 * value, and adding a field must keep that true.
 */
public final class InboxResourceIds {

	/**
	 * Ids run from 2131034112 (0x7F050000) to 2131034128 (0x7F050010), one per name with no gaps.
	 * The upper 16 bits are the same for the whole class and the lower 16 bits count up.
	 */
	public static final class Anim {

		/**
		 * Fields with an initializer are compile-time constants and get copied into every class
		 * that reads them when that class is compiled. A changed value only reaches those classes
		 * after they are recompiled. The blank finals set in static blocks are read at run time
		 * instead.
		 */
		public static final int activity_animation_new_in = 2131034112;
		public static final int activity_animation_new_out = 2131034113;

		public static final int activity_animation_none = 2131034114;
		public static final int activity_animation_old_in = 2131034115;
		public static final int activity_animation_old_out = 2131034116;
		public static final int activity_preview_image_in = 2131034117;
		public static final int activity_preview_image_out = 2131034118;
		public static final int animation_vertial_in = 2131034119;
		/**
		 * chat_shake has no initializer, so it is a blank final set in the static block below. It
		 * is therefore not a compile-time constant. Callers read it at run time instead of
		 * inlining it, and it cannot appear as a switch case label or annotation value. Its value,
		 * 2131034120, fills the slot between animation_vertial_in (2131034119) and cycle
		 * (2131034121).
		 */
		public static final int chat_shake;
		public static final int cycle = 2131034121;
		public static final int down_out = 2131034122;

		public static final int gift_show = 2131034123;
		public static final int timepicker_anim_enter_bottom = 2131034124;
		public static final int timepicker_anim_exit_bottom = 2131034125;
		public static final int tip_bubble_hide = 2131034126;
		public static final int tip_bubble_show = 2131034127;
		public static final int up_in = 2131034128;

		static {
			chat_shake = 2131034120;
		}

	}

	/**
	 * Ids run without gaps from 2131230720 (0x7F080000) to 2131230813 (0x7F08005D). Black_F,
	 * Red_A, White_C and white_a get their values in the static block but still sit in sequence.
	 * For example, Black_F is 2131230725, between Black_E (…724) and Black_G (…726).
	 */
	public static final class Color {

		public static final int Black_A = 2131230720;
		public static final int Black_B = 2131230721;
		public static final int Black_C = 2131230722;
		public static final int Black_D = 2131230723;
		public static final int Black_E = 2131230724;
		public static final int Black_F;
		public static final int Black_G = 2131230726;
		public static final int Black_G_00 = 2131230727;
		public static final int Black_G_30 = 2131230728;
		public static final int Black_G_33 = 2131230729;
		public static final int Black_G_38 = 2131230730;
		public static final int Black_G_7F = 2131230731;
		public static final int Black_G_90 = 2131230732;
		public static final int Black_G_99 = 2131230733;
		public static final int Black_G_E5 = 2131230734;
		public static final int Black_H = 2131230735;
		public static final int Black_I = 2131230736;
		public static final int Black_J = 2131230737;
		public static final int Black_K = 2131230738;
		public static final int Black_L = 2131230739;
		public static final int Black_M = 2131230740;

		public static final int Black_N = 2131230741;
		public static final int Black_O = 2131230742;
		public static final int Black_P = 2131230743;
		public static final int Black_Q = 2131230744;
		public static final int Black_R = 2131230745;
		public static final int Black_S = 2131230746;
		public static final int Black_T = 2131230747;
		public static final int Black_U = 2131230748;
		public static final int Blue_A = 2131230749;
		public static final int Blue_B = 2131230750;
		public static final int Blue_C = 2131230751;
		public static final int Blue_D = 2131230752;

		public static final int Blue_E = 2131230753;
		public static final int Blue_F = 2131230754;
		public static final int Blue_G = 2131230755;
		public static final int Blue_H = 2131230756;
		public static final int Green_A = 2131230757;
		public static final int Green_B = 2131230758;
		public static final int Green_C = 2131230759;
		public static final int Green_D = 2131230760;
		public static final int Green_E = 2131230761;
		public static final int Green_F = 2131230762;
		public static final int Purple_A = 2131230763;
		public static final int Purple_B = 2131230764;

		public static final int Red_A;
		public static final int Red_A_33 = 2131230766;
		public static final int Red_A_66 = 2131230767;
		public static final int Red_A_7F = 2131230768;
		public static final int Red_A_99 = 2131230769;
		public static final int Red_B = 2131230770;
		public static final int Red_C = 2131230771;
		public static final int Red_D = 2131230772;
		public static final int Red_E = 2131230773;
		public static final int Red_F = 2131230774;
		public static final int Red_F_33 = 2131230775;
		public static final int Red_F_66 = 2131230776;

		public static final int Red_F_99 = 2131230777;
		public static final int Red_H = 2131230778;
		public static final int White_A = 2131230779;
		public static final int White_A_19 = 2131230780;
		public static final int White_A_33 = 2131230781;
		public static final int White_A_47 = 2131230782;
		public static final int White_A_66 = 2131230783;
		public static final int White_A_7F = 2131230784;
		public static final int White_A_CC = 2131230785;
		public static final int White_B = 2131230786;
		public static final int White_C;
		public static final int White_D = 2131230788;

		public static final int White_E = 2131230789;
		public static final int White_F = 2131230790;
		public static final int White_G = 2131230791;
		public static final int White_H = 2131230792;
		public static final int White_I = 2131230793;
		public static final int Yellow_A = 2131230794;
		public static final int Yellow_B = 2131230795;
		public static final int Yellow_C = 2131230796;
		public static final int Yellow_D = 2131230797;
		public static final int Yellow_E = 2131230798;
		public static final int Yellow_F = 2131230799;

		public static final int Yellow_G = 2131230800;
		public static final int default_overlay_color = 2131230801;
		public static final int home_hint_txtcolor = 2131230802;
		public static final int login_recoer_has_login = 2131230803;
		public static final int login_record_center_bg = 2131230804;
		public static final int login_record_line = 2131230805;
		public static final int login_record_no_login = 2131230806;
		public static final int new_vip_no_select_status_color = 2131230807;
		public static final int red_b_8 = 2131230808;
		public static final int search_lines_bg_normal = 2131230809;
		public static final int search_lines_bg_perssed = 2131230810;
		public static final int wheel_timebtn_nor = 2131230811;
		public static final int wheel_timebtn_pre = 2131230812;
		/**
		 * This field is distinct from White_A because Java names are case-sensitive. It holds
		 * 2131230813, the last id in this class, while White_A holds 2131230779.
		 */
		public static final int white_a;

		static {
			Black_F = 2131230725;
			Red_A = 2131230765;
			White_C = 2131230787;
			white_a = 2131230813;
		}
	}

	/**
	 * Ids start at 2130837504 (0x7F020000) but are not contiguous. For example, 2130837534,
	 * 2130837536 and 2130837537 belong to no field here. A missing id cannot be inferred by adding
	 * one to a neighbour, and a new field must not reuse a value already taken.
	 */
	public static final class Drawable2 {

		public static final int add_pic_bg_selector = 2130837504;
		public static final int album_red_bg = 2130837505;
		public static final int album_white_bg = 2130837506;
		public static final int animation_play_voice_reivcer;
		public static final int animation_play_voice_send;
		public static final int animation_userpage_play_voice = 2130837510;
		public static final int apk_default_titlebar_bg = 2130837511;
		public static final int back_layout_selector = 2130837512;

		public static final int btn_check_box_selector = 2130837513;
		public static final int chat_report_reason_divider;
		public static final int chat_report_reason_select;
		public static final int chat_right_menu_shape;
		public static final int chatting_add_label_selector = 2130837517;
		public static final int chatting_checkbox_bg = 2130837518;
		public static final int edit_laylist = 2130837519;
		public static final int gift_bill_range_selector = 2130837520;
		public static final int gift_icon_selector = 2130837521;
		public static final int income_exchange_bg_selector = 2130837522;
		public static final int pay_counter_checkbox_selector = 2130837523;
		public static final int photo_white_bg_selector = 2130837524;

		public static final int progress_bar_bgstates = 2130837525;
		public static final int progress_bg = 2130837526;
		public static final int prompt_dialog_clean_bg = 2130837527;
		public static final int qipao = 2130837528;
		public static final int recommed_bg = 2130837529;
		public static final int search_bg_normal = 2130837530;
		public static final int selector_press_voice_bg = 2130837531;
		public static final int serach_lines_bg_selector = 2130837532;
		public static final int shape_assistion_msg_bg = 2130837533;
		/**
		 * The value jumps from 2130837533 to 2130837535, and the next field jumps again to
		 * 2130837538. The skipped numbers belong to no field in this class.
		 */
		public static final int shape_banner_gift_select_strip_bg = 2130837535;
		public static final int shape_black_albume_photo_bg = 2130837538;

		public static final int shape_black_b_round_radius_3_bg = 2130837539;
		public static final int shape_black_icon_state_round_bg = 2130837540;
		public static final int shape_black_simi_video_bg = 2130837541;
		public static final int shape_black_userpager_voice_bg = 2130837542;
		public static final int shape_chatting_price_bg = 2130837543;
		public static final int shape_chatting_service_bg = 2130837544;
		public static final int shape_circle_online_bg = 2130837545;
		public static final int shape_deposit_menu_sel = 2130837546;
		public static final int shape_deposit_menu_unsel = 2130837547;
		public static final int shape_deposit_voice = 2130837548;
		public static final int shape_gift_bg = 2130837549;

		public static final int shape_gift_bill_stroke_sel = 2130837550;
		public static final int shape_gift_bill_stroke_unsel = 2130837551;
		public static final int shape_gift_down_bg = 2130837552;
		public static final int shape_gift_edit_frame = 2130837553;
		public static final int shape_gift_give_succ = 2130837554;
		public static final int shape_gift_icon_sel = 2130837555;
		public static final int shape_gift_icon_unsel = 2130837556;
		public static final int shape_gift_pack_num = 2130837557;
		public static final int shape_gift_page_sel = 2130837558;
		public static final int shape_gift_page_unsel = 2130837559;
		public static final int shape_gift_tab_indicate = 2130837560;
		public static final int shape_gray_round_2radius_4_bg = 2130837561;

		public static final int shape_gray_round_bg = 2130837562;
		public static final int shape_gray_round_radius_4_bg = 2130837563;
		public static final int shape_gray_stroke_radius_40_bg = 2130837564;
		public static final int shape_gray_stroke_radius_5_bg = 2130837565;
		public static final int shape_gray_stroke_radius_6_bg = 2130837566;
		public static final int shape_input_editview_bg;
		public static final int shape_input_editview_destroy_bg;
		public static final int shape_input_editview_input_bg;
		public static final int shape_item_gift_bg = 2130837570;
		public static final int shape_lightred_round_radius_5_bg = 2130837571;
		public static final int shape_loading_bg = 2130837572;

		public static final int shape_login_bg = 2130837573;
		public static final int shape_login_qq_bg = 2130837575;
		public static final int shape_login_wechat_bg = 2130837577;
		public static final int shape_new_exchange_bg = 2130837578;
		public static final int shape_no_type_msg_bg = 2130837579;
		public static final int shape_pressvoice_nor_bg = 2130837582;
		public static final int shape_pressvoice_press_bg = 2130837583;
		public static final int shape_purple_round_bg = 2130837584;
		public static final int shape_recorder_status_bg = 2130837585;
		public static final int shape_red_exchange_record_bg = 2130837586;
		public static final int shape_red_gradient_bg = 2130837587;

		public static final int shape_red_round_bg = 2130837588;
		public static final int shape_red_round_radius_10_bg = 2130837589;
		public static final int shape_red_round_radius_20_bg = 2130837590;
		public static final int shape_red_round_radius_40_bg = 2130837591;
		public static final int shape_red_round_radius_4_bg = 2130837592;
		public static final int shape_red_round_radius_5_bg = 2130837593;
		public static final int shape_red_round_radius_8_bg = 2130837594;
		public static final int shape_red_round_stroke_114_nor_bg = 2130837595;
		public static final int shape_red_round_stroke_114_pre_bg = 2130837596;
		public static final int shape_red_round_stroke_130_nor_bg = 2130837597;
		public static final int shape_red_round_stroke_130_pre_bg = 2130837598;
		public static final int shape_red_round_stroke_148_nor_bg = 2130837599;

		public static final int shape_red_round_stroke_148_pre_bg = 2130837600;
		public static final int shape_red_round_stroke_48_bg = 2130837601;
		public static final int shape_red_stroke_radius_40_bg = 2130837602;
		public static final int shape_red_stroke_radius_6_bg = 2130837603;
		public static final int shape_red_stroke_radius_yue_40_bg = 2130837604;
		public static final int shape_titlebar_left_red_bg = 2130837605;
		public static final int shape_titlebar_right_red_bg = 2130837606;
		public static final int shape_trans_round_bg = 2130837607;
		public static final int shape_white_focus_fenghao_bg = 2130837610;
		public static final int shape_white_round_bg = 2130837611;
		public static final int shape_white_round_radius_10_bg = 2130837612;

		public static final int shape_white_round_radius_12_bg = 2130837613;
		public static final int shape_white_round_radius_20_bg = 2130837614;
		public static final int shape_white_round_radius_4_bg = 2130837615;
		public static final int shape_white_round_radius_50_bg = 2130837616;
		public static final int shape_white_round_radius_6_bg = 2130837617;
		public static final int shape_white_round_radius_8_bg = 2130837618;
		public static final int shape_white_stroke_radius_10_bg = 2130837619;
		public static final int shape_whitei_round_radius_10_bg = 2130837620;
		public static final int shape_yellow_round_radius_4_bg = 2130837621;
		public static final int tab_gift_select = 2130837622;

		public static final int tab_item_find_selector = 2130837623;
		public static final int tab_item_home_selector = 2130837624;
		public static final int tab_item_inbox_selector = 2130837625;
		public static final int tab_item_miliao_selector = 2130837626;
		public static final int tab_item_mine_selector = 2130837627;
		public static final int tab_item_nearby_selector = 2130837628;
		public static final int tab_widget_text_color_selector = 2130837629;
		public static final int title_right_image_selector = 2130837630;
		public static final int toast_backgroup = 2130837631;
		/**
		 * trans_color is declared between toast_backgroup and update_dialog_red_bg, but its value
		 * 2130837645 lies between popu_list_driver (2130837644) and userPage_basic_tab_color
		 * (2130837646). Declaration order does not follow value order in this class.
		 */
		public static final int trans_color;
		public static final int update_dialog_red_bg = 2130837632;
		public static final int update_left_red_bg = 2130837633;
		public static final int update_red_bg = 2130837634;

		public static final int upload_blue_round_radius_20_bg = 2130837635;
		public static final int upload_red_round_radius_20_bg = 2130837636;
		public static final int video_recorder_grey_bg = 2130837637;
		public static final int voice_recorder_img_selector = 2130837638;
		public static final int voice_round_gray_bg = 2130837639;
		public static final int welcome_layer_list = 2130837640;
		public static final int wheel_timebtn = 2130837641;
		public static final int wheel_val = 2130837642;
		public static final int zy_tab_widget_text_color = 2130837643;
		public static final int popu_list_driver = 2130837644;
		public static final int userPage_basic_tab_color = 2130837646;
		public static final int userPage_simi_tab_color = 2130837647;

		static {
			animation_play_voice_reivcer = 2130837508;
			animation_play_voice_send = 2130837509;
			chat_report_reason_divider = 2130837514;
			chat_report_reason_select = 2130837515;
			chat_right_menu_shape = 2130837516;
			shape_input_editview_bg = 2130837567;
			shape_input_editview_destroy_bg = 2130837568;
			shape_input_editview_input_bg = 2130837569;
			trans_color = 2130837645;
		}

	}
}
