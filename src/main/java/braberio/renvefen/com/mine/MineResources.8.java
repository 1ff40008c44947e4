package braberio.renvefen.com.mine;

/**
 * Resource identifier constants grouped by resource type: drawables, dimensions,
 * colors and arrays.
 */
@SuppressWarnings("all")
public final class MineResources {

    /**
     * Drawable identifiers. Most are set where they are declared, and twenty are set in the static
     * block at the end of the class, so both places hold values for this group.
     */
    public static final class Drawable2 {
        /**
         * Fields given a value where they are declared are constant variables. The compiler copies
         * the number into every class that reads them, so a changed value only reaches those
         * classes after they are recompiled. 2130837504 is 0x7F020000, and every drawable here
         * lies between it and 2130837647 (0x7F02008F): a span of 144 numbers, not all of them
         * used.
         */
        public static final int add_pic_bg_selector = 2130837504;
        public static final int album_red_bg = 2130837505;
        public static final int album_white_bg = 2130837506;
        public static final int animation_play_voice_reivcer = 2130837508;
        public static final int animation_userpage_play_voice = 2130837510;
        public static final int apk_default_titlebar_bg = 2130837511;
        public static final int back_layout_selector = 2130837512;
        public static final int btn_check_box_selector = 2130837513;
        public static final int chatting_add_label_selector = 2130837517;
        public static final int chatting_checkbox_bg = 2130837518;
        public static final int edit_laylist = 2130837519;
        public static final int gift_bill_range_selector = 2130837520;
        public static final int gift_icon_selector = 2130837521;
        public static final int income_exchange_bg_selector = 2130837522;
        public static final int pay_counter_checkbox_selector = 2130837523;
        public static final int photo_white_bg_selector = 2130837524;
        /**
         * popu_list_driver and trans_color take 2130837644 and 2130837645, and the two userPage
         * fields take 2130837646 and 2130837647. These sit above the rest of the run, so drawable
         * values do not follow declaration order the way dimension values do.
         */
        public static final int popu_list_driver = 2130837644;
        public static final int progress_bar_bgstates = 2130837525;
        public static final int progress_bg = 2130837526;
        public static final int prompt_dialog_clean_bg = 2130837527;
        public static final int qipao = 2130837528;
        public static final int recommed_bg = 2130837529;
        public static final int search_bg_normal = 2130837530;
        public static final int selector_press_voice_bg = 2130837531;
        public static final int serach_lines_bg_selector = 2130837532;
        public static final int shape_assistion_msg_bg = 2130837533;
        public static final int shape_banner_gift_select_strip_bg = 2130837535;
        /**
         * This field and every other drawable declared without a value are blank finals, so they
         * are not compile-time constants. A class that reads one gets the number at run time,
         * which first initializes Drawable2, and it cannot be used as a switch case label or an
         * annotation element value. Moving a field between the two forms changes where callers are
         * allowed to use it.
         */
        public static final int shape_black_albume_photo_bg;
        public static final int shape_black_b_round_radius_3_bg = 2130837539;
        public static final int shape_black_icon_state_round_bg = 2130837540;
        public static final int shape_black_simi_video_bg = 2130837541;
        public static final int shape_black_userpager_voice_bg = 2130837542;
        public static final int shape_chatting_price_bg = 2130837543;
        public static final int shape_chatting_service_bg = 2130837544;
        public static final int shape_circle_online_bg = 2130837545;
        public static final int shape_deposit_menu_sel;
        public static final int shape_deposit_menu_unsel;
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
        public static final int shape_gray_round_2radius_4_bg;
        public static final int shape_gray_round_bg;
        public static final int shape_gray_round_radius_4_bg = 2130837563;
        public static final int shape_gray_stroke_radius_40_bg;
        public static final int shape_gray_stroke_radius_5_bg;
        public static final int shape_gray_stroke_radius_6_bg = 2130837566;
        public static final int shape_input_editview_bg = 2130837567;
        public static final int shape_input_editview_destroy_bg = 2130837568;
        public static final int shape_input_editview_input_bg = 2130837569;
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
        public static final int shape_red_round_radius_5_bg;
        public static final int shape_red_round_radius_8_bg = 2130837594;
        public static final int shape_red_round_stroke_114_nor_bg;
        public static final int shape_red_round_stroke_114_pre_bg;
        public static final int shape_red_round_stroke_130_nor_bg;
        public static final int shape_red_round_stroke_130_pre_bg;
        public static final int shape_red_round_stroke_148_nor_bg;
        public static final int shape_red_round_stroke_148_pre_bg;
        public static final int shape_red_round_stroke_48_bg = 2130837601;
        public static final int shape_red_stroke_radius_40_bg;
        public static final int shape_red_stroke_radius_6_bg = 2130837603;
        public static final int shape_red_stroke_radius_yue_40_bg = 2130837604;
        public static final int shape_titlebar_left_red_bg = 2130837605;
        public static final int shape_titlebar_right_red_bg = 2130837606;
        public static final int shape_trans_round_bg = 2130837607;
        public static final int shape_white_focus_fenghao_bg = 2130837610;
        public static final int shape_white_round_bg;
        public static final int shape_white_round_radius_10_bg = 2130837612;
        public static final int shape_white_round_radius_12_bg = 2130837613;
        public static final int shape_white_round_radius_20_bg = 2130837614;
        public static final int shape_white_round_radius_4_bg = 2130837615;
        public static final int shape_white_round_radius_50_bg = 2130837616;
        public static final int shape_white_round_radius_6_bg = 2130837617;
        public static final int shape_white_round_radius_8_bg = 2130837618;
        public static final int shape_white_stroke_radius_10_bg = 2130837619;
        public static final int shape_whitei_round_radius_10_bg = 2130837620;
        public static final int shape_yellow_round_radius_4_bg;
        public static final int tab_gift_select = 2130837622;
        public static final int tab_item_find_selector = 2130837623;
        public static final int tab_item_home_selector = 2130837624;
        public static final int tab_item_inbox_selector = 2130837625;
        public static final int tab_item_miliao_selector = 2130837626;
        public static final int tab_item_mine_selector = 2130837627;
        public static final int tab_item_nearby_selector = 2130837628;
        public static final int tab_widget_text_color_selector = 2130837629;
        public static final int title_right_image_selector;
        public static final int toast_backgroup = 2130837631;
        /**
         * trans_color is declared between toast_backgroup and update_dialog_red_bg, yet its number
         * is higher than both of theirs. The name does not tell where its value falls.
         */
        public static final int trans_color = 2130837645;
        public static final int update_dialog_red_bg = 2130837632;
        public static final int update_left_red_bg = 2130837633;
        public static final int update_red_bg = 2130837634;
        public static final int upload_blue_round_radius_20_bg = 2130837635;
        public static final int upload_red_round_radius_20_bg = 2130837636;
        /**
         * userPage_basic_tab_color and userPage_simi_tab_color are blank finals with the two
         * highest drawable values, assigned at the end of the static block below.
         */
        public static final int userPage_basic_tab_color;
        public static final int userPage_simi_tab_color;
        public static final int video_recorder_grey_bg = 2130837637;
        public static final int voice_recorder_img_selector = 2130837638;
        public static final int voice_round_gray_bg = 2130837639;
        public static final int welcome_layer_list = 2130837640;
        public static final int wheel_timebtn = 2130837641;
        public static final int wheel_val = 2130837642;
        public static final int zy_tab_widget_text_color = 2130837643;

        static {
            // Every blank final of Drawable2 must be assigned exactly once in this block, or the
            // class does not compile. These numbers fill gaps left by the initialized fields. For
            // example, 2130837538 sits between 2130837535 and 2130837539. Checking a new value
            // against the group therefore means reading both the declarations and this block.
            shape_black_albume_photo_bg = 2130837538;
            shape_deposit_menu_sel = 2130837546;
            shape_deposit_menu_unsel = 2130837547;
            shape_gray_round_2radius_4_bg = 2130837561;
            shape_gray_round_bg = 2130837562;
            shape_gray_stroke_radius_40_bg = 2130837564;
            shape_gray_stroke_radius_5_bg = 2130837565;
            shape_red_round_radius_5_bg = 2130837593;
            shape_red_round_stroke_114_nor_bg = 2130837595;
            shape_red_round_stroke_114_pre_bg = 2130837596;
            shape_red_round_stroke_130_nor_bg = 2130837597;
            shape_red_round_stroke_130_pre_bg = 2130837598;
            shape_red_round_stroke_148_nor_bg = 2130837599;
            shape_red_round_stroke_148_pre_bg = 2130837600;
            shape_red_stroke_radius_40_bg = 2130837602;
            shape_white_round_bg = 2130837611;
            shape_yellow_round_radius_4_bg = 2130837621;
            title_right_image_selector = 2130837630;
            userPage_basic_tab_color = 2130837646;
            userPage_simi_tab_color = 2130837647;
        }
    }

    /**
     * Dimension identifiers run without gaps from 2131099648 (0x7F060000) to 2131099762
     * (0x7F060072), which gives 115 values for 115 fields. Each value is the base plus the field's
     * position in declaration order. Inserting a field in the middle would shift that pattern for
     * everything after it.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int dp_0 = 2131099650;
        public static final int dp_60 = 2131099651;
        public static final int dp_65 = 2131099652;
        public static final int dp_value_0_5 = 2131099653;
        public static final int dp_value_1 = 2131099654;
        public static final int dp_value_10 = 2131099655;
        public static final int dp_value_100 = 2131099656;
        public static final int dp_value_102 = 2131099657;
        public static final int dp_value_11 = 2131099658;
        public static final int dp_value_110 = 2131099659;
        public static final int dp_value_12 = 2131099660;
        public static final int dp_value_120 = 2131099661;
        public static final int dp_value_128 = 2131099662;
        public static final int dp_value_13 = 2131099663;
        public static final int dp_value_135 = 2131099664;
        public static final int dp_value_14 = 2131099665;
        public static final int dp_value_140 = 2131099666;
        public static final int dp_value_15 = 2131099667;
        public static final int dp_value_150 = 2131099668;
        public static final int dp_value_16 = 2131099669;
        public static final int dp_value_160 = 2131099670;
        public static final int dp_value_162 = 2131099671;
        public static final int dp_value_17 = 2131099672;
        public static final int dp_value_175 = 2131099673;
        public static final int dp_value_18 = 2131099674;
        public static final int dp_value_180 = 2131099675;
        public static final int dp_value_19 = 2131099676;
        public static final int dp_value_190 = 2131099677;
        /**
         * dp_value_2 is a blank final set in the static block below. Unlike its neighbours, its
         * number is not copied into reading classes, and it cannot label a switch case.
         */
        public static final int dp_value_2;
        public static final int dp_value_20 = 2131099679;
        public static final int dp_value_200 = 2131099680;
        public static final int dp_value_22 = 2131099681;
        public static final int dp_value_220 = 2131099682;
        public static final int dp_value_230 = 2131099683;
        public static final int dp_value_24 = 2131099684;
        public static final int dp_value_25 = 2131099685;
        public static final int dp_value_26 = 2131099686;
        public static final int dp_value_27 = 2131099687;
        public static final int dp_value_28 = 2131099688;
        public static final int dp_value_280 = 2131099689;
        public static final int dp_value_29 = 2131099690;
        public static final int dp_value_3 = 2131099691;
        public static final int dp_value_30 = 2131099692;
        public static final int dp_value_300 = 2131099693;
        public static final int dp_value_31 = 2131099694;
        public static final int dp_value_32 = 2131099695;
        public static final int dp_value_34 = 2131099696;
        public static final int dp_value_35 = 2131099697;
        public static final int dp_value_36 = 2131099698;
        public static final int dp_value_38 = 2131099699;
        public static final int dp_value_4 = 2131099700;
        public static final int dp_value_40 = 2131099701;
        public static final int dp_value_400 = 2131099702;
        public static final int dp_value_42 = 2131099703;
        public static final int dp_value_44 = 2131099704;
        public static final int dp_value_45 = 2131099705;
        public static final int dp_value_46 = 2131099706;
        public static final int dp_value_47 = 2131099707;
        public static final int dp_value_48 = 2131099708;
        public static final int dp_value_5 = 2131099709;
        public static final int dp_value_50 = 2131099710;
        public static final int dp_value_51 = 2131099711;
        public static final int dp_value_52 = 2131099712;
        public static final int dp_value_53 = 2131099713;
        public static final int dp_value_55 = 2131099714;
        public static final int dp_value_56 = 2131099715;
        public static final int dp_value_59 = 2131099716;
        public static final int dp_value_6 = 2131099717;
        public static final int dp_value_60 = 2131099718;
        public static final int dp_value_64 = 2131099719;
        public static final int dp_value_65 = 2131099720;
        public static final int dp_value_68 = 2131099721;
        public static final int dp_value_7 = 2131099722;
        public static final int dp_value_70 = 2131099723;
        public static final int dp_value_72 = 2131099724;
        public static final int dp_value_75 = 2131099725;
        public static final int dp_value_76 = 2131099726;
        public static final int dp_value_78 = 2131099727;
        public static final int dp_value_8 = 2131099728;
        public static final int dp_value_80 = 2131099729;
        public static final int dp_value_82 = 2131099730;
        public static final int dp_value_85 = 2131099731;
        public static final int dp_value_86 = 2131099732;
        public static final int dp_value_88 = 2131099733;
        public static final int dp_value_9 = 2131099734;
        public static final int dp_value_90 = 2131099735;
        public static final int dp_value_92 = 2131099736;
        public static final int dp_value_93 = 2131099737;
        public static final int dp_value_95 = 2131099738;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099739;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099740;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099741;
        public static final int text_size_10 = 2131099742;
        public static final int text_size_11 = 2131099743;
        public static final int text_size_12 = 2131099744;
        public static final int text_size_13 = 2131099745;
        public static final int text_size_14 = 2131099746;
        public static final int text_size_15 = 2131099747;
        public static final int text_size_16 = 2131099748;
        public static final int text_size_17 = 2131099749;
        public static final int text_size_18 = 2131099750;
        public static final int text_size_19 = 2131099751;
        public static final int text_size_20 = 2131099752;
        public static final int text_size_21 = 2131099753;
        public static final int text_size_22 = 2131099754;
        public static final int text_size_24 = 2131099755;
        public static final int text_size_26 = 2131099756;
        public static final int text_size_28 = 2131099757;
        public static final int text_size_30 = 2131099758;
        public static final int text_size_36 = 2131099759;
        public static final int text_size_7;
        public static final int text_size_8 = 2131099761;
        public static final int text_size_9 = 2131099762;

        static {
            // Both values keep the declaration-order sequence. dp_value_2 is the 31st field, so
            // 2131099648 + 30 = 2131099678. text_size_7 is the 113th field, so 2131099648 + 112 =
            // 2131099760.
            dp_value_2 = 2131099678;
            text_size_7 = 2131099760;
        }
    }

    /**
     * Color identifiers run without gaps from 2131230720 (0x7F080000) to 2131230813 (0x7F08005D),
     * which gives 94 values for 94 fields. As with Dimen, each value is the base plus the field's
     * position in declaration order.
     */
    public static final class Color {
        /**
         * Black_A, Black_H, Black_L, Black_T, Red_A, White_A, White_B, White_C, Yellow_G, the
         * three login_record fields, new_vip_no_select_status_color and white_a are blank finals.
         * Only the static block below gives them their values, so none of them can be a switch
         * case label.
         */
        public static final int Black_A;
        public static final int Black_B = 2131230721;
        public static final int Black_C = 2131230722;
        public static final int Black_D = 2131230723;
        public static final int Black_E = 2131230724;
        public static final int Black_F = 2131230725;
        public static final int Black_G = 2131230726;
        public static final int Black_G_00 = 2131230727;
        public static final int Black_G_30 = 2131230728;
        public static final int Black_G_33 = 2131230729;
        public static final int Black_G_38 = 2131230730;
        public static final int Black_G_7F = 2131230731;
        public static final int Black_G_90 = 2131230732;
        public static final int Black_G_99 = 2131230733;
        public static final int Black_G_E5 = 2131230734;
        public static final int Black_H;
        public static final int Black_I = 2131230736;
        public static final int Black_J = 2131230737;
        public static final int Black_K = 2131230738;
        public static final int Black_L;
        public static final int Black_M = 2131230740;
        public static final int Black_N = 2131230741;
        public static final int Black_O = 2131230742;
        public static final int Black_P = 2131230743;
        public static final int Black_Q = 2131230744;
        public static final int Black_R = 2131230745;
        public static final int Black_S = 2131230746;
        public static final int Black_T;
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
        /**
         * White_A is a blank final, while its alpha-suffixed variants on the following lines are
         * constant variables. Only those variants can appear in switch case labels.
         */
        public static final int White_A;
        public static final int White_A_19 = 2131230780;
        public static final int White_A_33 = 2131230781;
        public static final int White_A_47 = 2131230782;
        public static final int White_A_66 = 2131230783;
        public static final int White_A_7F = 2131230784;
        public static final int White_A_CC = 2131230785;
        public static final int White_B;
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
        public static final int Yellow_G;
        public static final int default_overlay_color = 2131230801;
        public static final int home_hint_txtcolor = 2131230802;
        public static final int login_recoer_has_login;
        public static final int login_record_center_bg = 2131230804;
        public static final int login_record_line;
        public static final int login_record_no_login;
        public static final int new_vip_no_select_status_color;
        public static final int red_b_8 = 2131230808;
        public static final int search_lines_bg_normal = 2131230809;
        public static final int search_lines_bg_perssed = 2131230810;
        public static final int wheel_timebtn_nor = 2131230811;
        public static final int wheel_timebtn_pre = 2131230812;
        /**
         * white_a and White_A are separate fields with different numbers, 2131230813 and
         * 2131230779, because Java names are case-sensitive.
         */
        public static final int white_a;

        static {
            // Each assignment matches the field's position. Black_A is first, at the base itself.
            // Red_A is the 46th field, so 2131230720 + 45 = 2131230765. white_a is the last field,
            // at 2131230720 + 93 = 2131230813.
            Black_A = 2131230720;
            Black_H = 2131230735;
            Black_L = 2131230739;
            Black_T = 2131230747;
            Red_A = 2131230765;
            White_A = 2131230779;
            White_B = 2131230786;
            White_C = 2131230787;
            Yellow_G = 2131230800;
            login_recoer_has_login = 2131230803;
            login_record_line = 2131230805;
            login_record_no_login = 2131230806;
            new_vip_no_select_status_color = 2131230807;
            white_a = 2131230813;
        }
    }

    /**
     * Array identifiers run without gaps from 2131165184 (0x7F070000) to 2131165194, which gives
     * eleven values for eleven fields in declaration order.
     */
    public static final class Array {
        /**
         * Only showDistrictCity and yue_global_default_describe are compile-time constants. The
         * other nine are assigned in the static block below, so they are read at run time and
         * cannot be used as case labels.
         */
        public static final int age;
        public static final int boy_age_group;
        public static final int boy_height_group;
        public static final int fate_deposit_msgs;
        public static final int girl_age_group;
        public static final int girl_height_group;
        public static final int height;
        public static final int incom_group;
        /**
         * showDistrictCity is set where it is declared, and its neighbours incom_group and weight
         * are set in the static block. The number order still follows declaration order across
         * both forms.
         */
        public static final int showDistrictCity = 2131165192;
        public static final int weight;
        public static final int yue_global_default_describe = 2131165194;

        static {
            // weight is the tenth field, so it gets 2131165184 + 9 = 2131165193. That fits between
            // showDistrictCity at 2131165192 and yue_global_default_describe at 2131165194.
            age = 2131165184;
            boy_age_group = 2131165185;
            boy_height_group = 2131165186;
            fate_deposit_msgs = 2131165187;
            girl_age_group = 2131165188;
            girl_height_group = 2131165189;
            height = 2131165190;
            incom_group = 2131165191;
            weight = 2131165193;
        }
    }
}
