package braberio.renvefen.com.inbox;

/**
 * Resource ID constants for the deposit, dialog, gift, chat, inbox and related screens.
 */
public final class InboxResourceIds {

    /**
     * Each field either copies its R.id counterpart under the same name or is a plain static int.
     * The copies are final and take their value once, when this class is initialized.
     */
    public static final class Id {
        /**
         * Holds the same value as R.id.deposit_head_iv, so lookups by either name find the same
         * view.
         */
        public static final int deposit_head_iv = R.id.deposit_head_iv;
        public static final int deposit_item_rl = R.id.deposit_item_rl;
        public static final int deposit_line_view = R.id.deposit_line_view;
        public static final int deposit_main_ll = R.id.deposit_main_ll;
        public static final int deposit_marginTop_view = R.id.deposit_marginTop_view;
        public static final int deposit_menu_ll = R.id.deposit_menu_ll;
        public static final int deposit_msg_av = R.id.deposit_msg_av;
        public static final int deposit_msg_delete = R.id.deposit_msg_delete;
        public static final int deposit_msg_edit_tv = R.id.deposit_msg_edit_tv;
        public static final int deposit_msg_hint_tv = R.id.deposit_msg_hint_tv;
        public static final int deposit_msg_img = R.id.deposit_msg_img;
        public static final int deposit_msg_index_tv = R.id.deposit_msg_index_tv;
        public static final int deposit_msg_info_tv = R.id.deposit_msg_info_tv;
        public static final int deposit_msg_max_rl = R.id.deposit_msg_max_rl;
        public static final int deposit_msg_max_tv = R.id.deposit_msg_max_tv;
        public static final int deposit_msg_recyc = R.id.deposit_msg_recyc;
        public static final int deposit_msg_rl = R.id.deposit_msg_rl;
        public static final int deposit_msg_sb = R.id.deposit_msg_sb;
        public static final int deposit_msg_status_tv = R.id.deposit_msg_status_tv;
        public static final int deposit_msg_text_tv = R.id.deposit_msg_text_tv;
        public static final int deposit_msg_tv = R.id.deposit_msg_tv;
        public static final int deposit_right_ll = R.id.deposit_right_ll;
        public static final int deposit_voice_img = R.id.deposit_voice_img;
        public static final int deposit_voice_length_tv = R.id.deposit_voice_length_tv;
        public static final int deposit_voice_ll = R.id.deposit_voice_ll;
        public static final int deposit_voice_play_ll = R.id.deposit_voice_play_ll;
        public static final int deposti_msg_other_tv = R.id.deposti_msg_other_tv;
        public static final int describe_ll = R.id.describe_ll;
        public static final int describe_tv = R.id.describe_tv;
        public static final int details_line_ll = R.id.details_line_ll;
        public static final int details_tv = R.id.details_tv;
        public static final int dga_out_rl = R.id.dga_out_rl;
        public static final int dga_package_viewpager = R.id.dga_package_viewpager;
        public static final int dga_send_bottom_out_rl = R.id.dga_send_bottom_out_rl;
        public static final int dga_send_bug_send_tv = R.id.dga_send_bug_send_tv;
        public static final int dga_send_in_bottom_rl = R.id.dga_send_in_bottom_rl;
        public static final int dga_send_out_rl = R.id.dga_send_out_rl;
        public static final int dga_send_strip = R.id.dga_send_strip;
        public static final int dga_send_viewpager = R.id.dga_send_viewpager;
        /**
         * This field and the two after it are neither final nor initialized here. Java gives them
         * 0 until something assigns them at run time, so they must be set before any view lookup
         * uses them. Being non-final, they also cannot serve as switch case labels.
         */
        public static int dialog_address_ll;
        public static int dialog_address_title_tv;
        public static int dialog_address_tv;
        public static final int dialog_close_iv = R.id.dialog_close_iv;
        public static final int dialog_content = R.id.dialog_content;
        /**
         * Like dialog_address_ll, this reads 0 until assigned at run time.
         */
        public static int dialog_diamonds_tv;
        public static int dialog_lookQQ_tv;
        public static int dialog_lookWX_tv;
        public static final int dialog_mic_r_img = R.id.dialog_mic_r_img;
        /**
         * Non-final like dialog_address_ll. Unlike dialog_mic_r_img just above, it has no R.id
         * value bound here.
         */
        public static int dialog_mic_r_tv;
        public static int dialog_mic_r_view;
        public static int dialog_sendGift_tv;
        public static final int diamon_num_tv = R.id.diamon_num_tv;
        public static final int diamond_bannder_viewpager = R.id.diamond_bannder_viewpager;
        public static final int diamond_give_tv = R.id.diamond_give_tv;
        public static final int diamond_money_tv = R.id.diamond_money_tv;
        public static final int diamond_num_tv = R.id.diamond_num_tv;
        public static final int diamond_ordinal_price_fl = R.id.diamond_ordinal_price_fl;
        public static final int diamond_ordinal_price_tv = R.id.diamond_ordinal_price_tv;
        public static final int diamond_pay_recyc = R.id.diamond_pay_recyc;
        public static final int diamond_price_ll = R.id.diamond_price_ll;
        public static final int discount_ll = R.id.discount_ll;
        public static final int dlg_income_clean_iv = R.id.dlg_income_clean_iv;
        public static final int dlg_income_iv = R.id.dlg_income_iv;
        public static final int dlg_main = R.id.dlg_main;
        public static final int dlg_title_bg = R.id.dlg_title_bg;
        public static final int dlg_title_rl = R.id.dlg_title_rl;
        public static final int e_liaotian_jb_icon_iv = R.id.e_liaotian_jb_icon_iv;
        public static final int editText1 = R.id.editText1;
        public static final int editText2 = R.id.editText2;
        public static final int edit_phone = R.id.edit_phone;
        public static final int edit_service_et = R.id.edit_service_et;
        public static final int edit_service_et_num_tv = R.id.edit_service_et_num_tv;
        public static final int edit_tv = R.id.edit_tv;
        public static final int educationLevel_img = R.id.educationLevel_img;
        public static final int educationLevel_rl = R.id.educationLevel_rl;
        public static final int educationLevel_title = R.id.educationLevel_title;
        public static final int educationLevel_tv = R.id.educationLevel_tv;
        public static final int education_title = R.id.education_title;
        public static final int education_tv = R.id.education_tv;
        /**
         * Non-final and unset, so it reads 0 until assigned. The same holds for emojjView,
         * grid_emoji_page, iv_emojj and ll_emoji.
         */
        public static int emoji_indicator;
        public static final int emoji_line = R.id.emoji_line;
        public static int emojjView;
        public static final int empty_img = R.id.empty_img;
        public static final int empty_ll = R.id.empty_ll;
        public static final int empty_title_tv = R.id.empty_title_tv;
        public static final int empty_title_tv2 = R.id.empty_title_tv2;
        public static final int empty_tv = R.id.empty_tv;
        public static final int end_tips_tv = R.id.end_tips_tv;
        public static final int exchange_1_ll = R.id.exchange_1_ll;
        public static final int exchange_2_ll = R.id.exchange_2_ll;
        public static final int exchange_bt = R.id.exchange_bt;
        public static final int exchange_course_webView = R.id.exchange_course_webView;
        public static final int exchange_fee_iv = R.id.exchange_fee_iv;
        public static final int exchange_fee_rl = R.id.exchange_fee_rl;
        public static final int exchange_lable_tv = R.id.exchange_lable_tv;
        public static final int exchange_record_billPhone_tv = R.id.exchange_record_billPhone_tv;
        public static final int exchange_record_count_ly = R.id.exchange_record_count_ly;
        public static final int exchange_record_count_tv = R.id.exchange_record_count_tv;
        public static final int exchange_record_error_iv = R.id.exchange_record_error_iv;
        public static final int exchange_record_error_ll = R.id.exchange_record_error_ll;
        public static final int exchange_record_progress_ll = R.id.exchange_record_progress_ll;
        public static final int exchange_record_progress_tv = R.id.exchange_record_progress_tv;
        public static final int exchange_record_red_bg = R.id.exchange_record_red_bg;
        public static final int exchange_record_timeH_tv = R.id.exchange_record_timeH_tv;
        public static final int exchange_record_timeM_tv = R.id.exchange_record_timeM_tv;
        public static final int exchange_record_time_ly = R.id.exchange_record_time_ly;
        public static final int exchange_record_top_line = R.id.exchange_record_top_line;
        public static final int exchange_rl = R.id.exchange_rl;
        public static final int exit_rl_btn = R.id.exit_rl_btn;
        public static final int fate_change_tv = R.id.fate_change_tv;
        public static final int fate_et = R.id.fate_et;
        public static final int fate_et_num_tv = R.id.fate_et_num_tv;
        public static final int fate_setting_tips_tv = R.id.fate_setting_tips_tv;
        public static final int fate_summit_tv = R.id.fate_summit_tv;
        public static final int fate_user_icon = R.id.fate_user_icon;
        public static final int fate_user_msg_tv = R.id.fate_user_msg_tv;
        public static final int fengHao_tv = R.id.fengHao_tv;
        public static final int findapp_img = R.id.findapp_img;
        public static final int findapp_tv = R.id.findapp_tv;
        public static final int finish = R.id.finish;
        public static final int firstDo_title = R.id.firstDo_title;
        public static final int firstDo_tv = R.id.firstDo_tv;
        public static final int focusI_icon = R.id.focusI_icon;
        public static final int focusI_name = R.id.focusI_name;
        public static final int focusI_name_lay = R.id.focusI_name_lay;
        public static final int focusI_openVip = R.id.focusI_openVip;
        public static final int focusI_recyclerView = R.id.focusI_recyclerView;
        public static final int focusI_visitor_count = R.id.focusI_visitor_count;
        public static final int focusI_visitor_day = R.id.focusI_visitor_day;
        public static final int focusI_visitor_lay = R.id.focusI_visitor_lay;
        public static final int focusI_visitor_txt = R.id.focusI_visitor_txt;
        public static final int focus_default_bg = R.id.focus_default_bg;
        public static final int focus_default_tv = R.id.focus_default_tv;
        public static final int focus_default_tvbg = R.id.focus_default_tvbg;
        public static final int focus_footer_rl = R.id.focus_footer_rl;
        public static final int focus_no_network_ll = R.id.focus_no_network_ll;
        /**
         * Each gift_N_ll pairs with gift_N_diamond_ll of the same N, from 0 to 7. Code that walks
         * them by index depends on both runs staying the same length.
         */
        public static final int gift_0_diamond_ll = R.id.gift_0_diamond_ll;
        public static final int gift_0_ll = R.id.gift_0_ll;
        public static final int gift_1_diamond_ll = R.id.gift_1_diamond_ll;
        public static final int gift_1_ll = R.id.gift_1_ll;
        public static final int gift_2_diamond_ll = R.id.gift_2_diamond_ll;
        public static final int gift_2_ll = R.id.gift_2_ll;
        public static final int gift_3_diamond_ll = R.id.gift_3_diamond_ll;
        public static final int gift_3_ll = R.id.gift_3_ll;
        public static final int gift_4_diamond_ll = R.id.gift_4_diamond_ll;
        public static final int gift_4_ll = R.id.gift_4_ll;
        public static final int gift_5_diamond_ll = R.id.gift_5_diamond_ll;
        public static final int gift_5_ll = R.id.gift_5_ll;
        public static final int gift_6_diamond_ll = R.id.gift_6_diamond_ll;
        public static final int gift_6_ll = R.id.gift_6_ll;
        public static final int gift_7_diamond_ll = R.id.gift_7_diamond_ll;
        public static final int gift_7_ll = R.id.gift_7_ll;
        public static final int gift_charm_value_tv = R.id.gift_charm_value_tv;
        public static final int gift_charms_tv = R.id.gift_charms_tv;
        public static final int gift_content_fl = R.id.gift_content_fl;
        public static final int gift_img_iv = R.id.gift_img_iv;
        public static final int gift_list_ll = R.id.gift_list_ll;
        public static final int gift_notice_ll = R.id.gift_notice_ll;
        public static final int gift_notice_tv = R.id.gift_notice_tv;
        public static final int gift_num_edit = R.id.gift_num_edit;
        public static final int gift_num_tv = R.id.gift_num_tv;
        public static final int gift_price_tv = R.id.gift_price_tv;
        public static final int gift_receiver_no_data_ll = R.id.gift_receiver_no_data_ll;
        /**
         * One rest-number view for each gift slot 0 to 7, matching the gift_N_ll run above.
         */
        public static final int gift_rest_num_0_tv = R.id.gift_rest_num_0_tv;
        public static final int gift_rest_num_1_tv = R.id.gift_rest_num_1_tv;
        public static final int gift_rest_num_2_tv = R.id.gift_rest_num_2_tv;
        public static final int gift_rest_num_3_tv = R.id.gift_rest_num_3_tv;
        public static final int gift_rest_num_4_tv = R.id.gift_rest_num_4_tv;
        public static final int gift_rest_num_5_tv = R.id.gift_rest_num_5_tv;
        public static final int gift_rest_num_6_tv = R.id.gift_rest_num_6_tv;
        public static final int gift_rest_num_7_tv = R.id.gift_rest_num_7_tv;
        public static final int gift_send_no_data_ll = R.id.gift_send_no_data_ll;
        public static final int gift_show_ll = R.id.gift_show_ll;
        public static final int gift_swiper = R.id.gift_swiper;
        public static final int gift_tab_ll = R.id.gift_tab_ll;
        public static final int gift_textView = R.id.gift_textView;
        public static final int gift_toChat_tv = R.id.gift_toChat_tv;
        public static final int give_month = R.id.give_month;
        public static final int goUserPager = R.id.goUserPager;
        public static final int go_charge_tv = R.id.go_charge_tv;
        public static final int go_vip_code = R.id.go_vip_code;
        /**
         * Reads 0 until assigned, like the other non-final emoji fields.
         */
        public static int grid_emoji_page;
        public static final int gridview_items = R.id.gridview_items;
        public static final int hasCar_img = R.id.hasCar_img;
        public static final int hasCar_rl = R.id.hasCar_rl;
        public static final int hasCar_title = R.id.hasCar_title;
        public static final int hasCar_tv = R.id.hasCar_tv;
        public static final int hasRoom_img = R.id.hasRoom_img;
        public static final int hasRoom_rl = R.id.hasRoom_rl;
        public static final int hasRoom_title = R.id.hasRoom_title;
        public static final int hasRoom_tv = R.id.hasRoom_tv;
        public static final int head_common_layout = R.id.head_common_layout;
        public static final int head_icon_iv = R.id.head_icon_iv;
        public static final int height_img = R.id.height_img;
        public static final int height_rl = R.id.height_rl;
        public static final int height_title = R.id.height_title;
        public static final int height_tv = R.id.height_tv;
        public static final int hello = R.id.hello;
        public static final int hour = R.id.hour;
        public static final int huodong_tv = R.id.huodong_tv;
        /**
         * All the ibd_ fields are non-final and read 0 until assigned at run time.
         */
        public static int ibd_batchdel_tv;
        public static int ibd_del_ll;
        public static int ibd_onekey_del_ll;
        public static int ibd_onekeyread_tv;
        public static int ibd_onkeydel_tv;
        public static int ibd_read_ll;
        public static int ic_fengHao_tv;
        /**
         * ichat_giftInfo_rl is bound to R.id here, but the gift avatar, charm and count fields
         * below are not. Both kinds sit side by side in this block, so check which kind a field is
         * before relying on its value being set.
         */
        public static final int ichat_giftInfo_rl = R.id.ichat_giftInfo_rl;
        public static int ichat_gift_avatar_img;
        public static int ichat_gift_charm_tv;
        public static int ichat_gift_count_tv;
        public static final int ichat_gift_img_rl = R.id.ichat_gift_img_rl;
        public static final int ichat_gift_info_ll = R.id.ichat_gift_info_ll;
        public static int ichat_gift_name_tv;
        public static final int ichat_gift_out = R.id.ichat_gift_out;
        public static int ichat_gift_tv;
        public static int ichat_sendGift_tv;
        public static int ichat_text_tips_ll;
        public static int ichat_text_tips_tv;
        /**
         * Every ichatr_ field except ichatr_destroy_secret_img_bg_iv is non-final and reads 0
         * until assigned.
         */
        public static int ichatr_assistant_fl;
        public static int ichatr_assistant_tv;
        public static int ichatr_avatar_img;
        public static int ichatr_context_rl;
        public static int ichatr_destroy_img_rl;
        public static final int ichatr_destroy_secret_img_bg_iv = R.id.ichatr_destroy_secret_img_bg_iv;
        public static int ichatr_destroy_secret_img_rl;
        public static int ichatr_destroy_video_bg_iv;
        public static int ichatr_destroy_video_rl;
        public static int ichatr_destroy_view;
        public static int ichatr_gift_rl;
        public static int ichatr_hasdestroy_tv;
        public static int ichatr_img_iv;
        public static int ichatr_msgbody_rl;
        public static int ichatr_no_type_fl;
        public static int ichatr_status_msv;
        public static int ichatr_system_fl;
        public static int ichatr_system_tv;
        public static int ichatr_text_tv;
        public static int ichatr_time_ll;
        public static int ichatr_time_tv;
        public static int ichatr_video_thum_iv;
        public static int ichatr_voice_img;
        /**
         * The ichats_ fields mix the two kinds. ichats_root_view and ichats_time_ll are bound to
         * R.id; the rest read 0 until assigned.
         */
        public static int ichats_avatar_img;
        public static int ichats_destroy_view;
        public static int ichats_img_iv;
        public static int ichats_msgbody_rl;
        public static final int ichats_root_view = R.id.ichats_root_view;
        public static int ichats_status_msv;
        public static int ichats_text_tv;
        public static final int ichats_time_ll = R.id.ichats_time_ll;
        public static int ichats_time_tv;
        public static int ichats_video_thum_iv;
        public static int ichats_voice_img;
        public static int ichattr_system_go;
        public static final int icon_lyt = R.id.icon_lyt;
        public static final int icon_state = R.id.icon_state;
        public static final int icon_state_tv = R.id.icon_state_tv;
        public static int icr_assistion_tv;
        public static int icr_freechat_tv;
        public static final int image = R.id.image;
        public static final int image0 = R.id.image0;
        public static final int image1 = R.id.image1;
        public static final int image2 = R.id.image2;
        public static final int image3 = R.id.image3;
        public static final int image4 = R.id.image4;
        public static final int imageView6 = R.id.imageView6;
        public static final int imageView7 = R.id.imageView7;
        public static final int imageView8 = R.id.imageView8;
        public static final int image_check = R.id.image_check;
        public static final int image_clean = R.id.image_clean;
        public static final int image_indicator = R.id.image_indicator;
        public static final int image_time_tv = R.id.image_time_tv;
        public static final int imageitem_ischeak = R.id.imageitem_ischeak;
        public static final int img_btn = R.id.img_btn;
        public static final int img_icn = R.id.img_icn;
        /**
         * All inbox_ fields are non-final and read 0 until assigned at run time.
         */
        public static int inbox_del_bottom_ll;
        public static int inbox_del_del_tv;
        public static int inbox_del_done_tv;
        public static int inbox_moreinfo_tv;
        public static int inbox_network_ll;
        public static int inbox_new_pager;
        public static int inbox_new_tabs;
        public static int inbox_nomsg_iv;
        public static int inbox_nomsg_ll;
        public static int inbox_nomsg_tv;
        public static int inbox_recyclerview;
        public static final int income_alired_name_tv = R.id.income_alired_name_tv;
        public static final int income_all_coupon_tv = R.id.income_all_coupon_tv;
        public static final int income_bill_name_tv = R.id.income_bill_name_tv;
        public static final int income_coupon_left_iv = R.id.income_coupon_left_iv;
        public static final int income_coupon_right_iv = R.id.income_coupon_right_iv;
        public static final int income_coupon_right_ll = R.id.income_coupon_right_ll;
        public static final int income_exchange_bill_ll = R.id.income_exchange_bill_ll;
        public static final int income_exchange_bill_tv = R.id.income_exchange_bill_tv;
        public static final int income_exchange_count_tv = R.id.income_exchange_count_tv;
        public static final int income_exchange_left_iv = R.id.income_exchange_left_iv;
        public static final int income_exchange_wxred_ll = R.id.income_exchange_wxred_ll;
        public static final int income_exchange_wxred_tv = R.id.income_exchange_wxred_tv;
        public static final int income_exchange_zfb_ll = R.id.income_exchange_zfb_ll;
        public static final int income_exchange_zfb_tv = R.id.income_exchange_zfb_tv;
        public static final int income_has_exchange_count_tv = R.id.income_has_exchange_count_tv;
        public static final int income_img = R.id.income_img;
        public static final int income_rl = R.id.income_rl;
        public static final int income_title = R.id.income_title;
        public static final int income_tv = R.id.income_tv;
        public static final int income_wxred_name_tv = R.id.income_wxred_name_tv;
        public static final int income_yesterday_coupon_tv = R.id.income_yesterday_coupon_tv;
        public static final int indicator = R.id.indicator;
        public static final int indulged_img = R.id.indulged_img;
        public static final int indulged_title = R.id.indulged_title;
        public static final int indulged_tv = R.id.indulged_tv;
        /**
         * Among the irc_ fields, only irc_avator_rl is bound to R.id. The others read 0 until
         * assigned.
         */
        public static int irc_avator_liv;
        public static final int irc_avator_rl = R.id.irc_avator_rl;
        public static int irc_del_sel_iv;
        public static int irc_loc_iv;
        public static int irc_message_tv;
        public static int irc_nickname_tv;
        public static int irc_online_tv;
        public static int irc_time_tv;
        public static int irc_unread_tv;
        /**
         * The isr_ fields read 0 until assigned at run time.
         */
        public static int isr_container;
        public static int isr_del_tv;
        public static final int item_image = R.id.item_image;
        public static final int item_img = R.id.item_img;
        public static final int item_layout = R.id.item_layout;
        public static final int item_layout2 = R.id.item_layout2;
        public static final int item_record_coupon_tv = R.id.item_record_coupon_tv;
        public static final int item_record_quality_time_tv = R.id.item_record_quality_time_tv;
        public static final int item_record_quality_tv = R.id.item_record_quality_tv;
        public static final int item_record_root_view = R.id.item_record_root_view;
        public static final int item_record_time_tv = R.id.item_record_time_tv;
        public static final int item_record_userIcon_iv = R.id.item_record_userIcon_iv;
        public static final int item_record_userInfo_ll = R.id.item_record_userInfo_ll;
        public static final int item_record_userName_tv = R.id.item_record_userName_tv;
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int items_address = R.id.items_address;
        public static final int items_age = R.id.items_age;
        public static final int items_height = R.id.items_height;
        public static int iv_emojj;
        public static final int label_ll = R.id.label_ll;
        public static final int label_tv = R.id.label_tv;
        public static final int lable_diamon_num_tv = R.id.lable_diamon_num_tv;
        public static final int layout_viewager_content = R.id.layout_viewager_content;
        public static final int layout_viewpager_indicator = R.id.layout_viewpager_indicator;
        public static final int left = R.id.left;
        public static final int lehv_tv = R.id.lehv_tv;
        public static final int lesv_error_tv = R.id.lesv_error_tv;
        public static final int lesv_select_ll = R.id.lesv_select_ll;
        public static final int lesv_status_tv = R.id.lesv_status_tv;
        public static final int lexs_select_iv = R.id.lexs_select_iv;
        /**
         * The lgl_ runs of count, down text, name, image and outer layout each cover indices 0 to
         * 7. One index picks one matching view from each run.
         */
        public static final int lgl_gift_count_0 = R.id.lgl_gift_count_0;
        public static final int lgl_gift_count_1 = R.id.lgl_gift_count_1;
        public static final int lgl_gift_count_2 = R.id.lgl_gift_count_2;
        public static final int lgl_gift_count_3 = R.id.lgl_gift_count_3;
        public static final int lgl_gift_count_4 = R.id.lgl_gift_count_4;
        public static final int lgl_gift_count_5 = R.id.lgl_gift_count_5;
        public static final int lgl_gift_count_6 = R.id.lgl_gift_count_6;
        public static final int lgl_gift_count_7 = R.id.lgl_gift_count_7;
        public static final int lgl_gift_down_tv_0 = R.id.lgl_gift_down_tv_0;
        public static final int lgl_gift_down_tv_1 = R.id.lgl_gift_down_tv_1;
        public static final int lgl_gift_down_tv_2 = R.id.lgl_gift_down_tv_2;
        public static final int lgl_gift_down_tv_3 = R.id.lgl_gift_down_tv_3;
        public static final int lgl_gift_down_tv_4 = R.id.lgl_gift_down_tv_4;
        public static final int lgl_gift_down_tv_5 = R.id.lgl_gift_down_tv_5;
        public static final int lgl_gift_down_tv_6 = R.id.lgl_gift_down_tv_6;
        public static final int lgl_gift_down_tv_7 = R.id.lgl_gift_down_tv_7;
        public static final int lgl_gift_name_0 = R.id.lgl_gift_name_0;
        public static final int lgl_gift_name_1 = R.id.lgl_gift_name_1;
        public static final int lgl_gift_name_2 = R.id.lgl_gift_name_2;
        public static final int lgl_gift_name_3 = R.id.lgl_gift_name_3;
        public static final int lgl_gift_name_4 = R.id.lgl_gift_name_4;
        public static final int lgl_gift_name_5 = R.id.lgl_gift_name_5;
        public static final int lgl_gift_name_6 = R.id.lgl_gift_name_6;
        public static final int lgl_gift_name_7 = R.id.lgl_gift_name_7;
        public static final int lgl_img_0 = R.id.lgl_img_0;
        public static final int lgl_img_1 = R.id.lgl_img_1;
        public static final int lgl_img_2 = R.id.lgl_img_2;
        public static final int lgl_img_3 = R.id.lgl_img_3;
        public static final int lgl_img_4 = R.id.lgl_img_4;
        public static final int lgl_img_5 = R.id.lgl_img_5;
        public static final int lgl_img_6 = R.id.lgl_img_6;
        public static final int lgl_img_7 = R.id.lgl_img_7;
        public static final int lgl_out_ll_0 = R.id.lgl_out_ll_0;
        public static final int lgl_out_ll_1 = R.id.lgl_out_ll_1;
        public static final int lgl_out_ll_2 = R.id.lgl_out_ll_2;
        public static final int lgl_out_ll_3 = R.id.lgl_out_ll_3;
        public static final int lgl_out_ll_4 = R.id.lgl_out_ll_4;
        public static final int lgl_out_ll_5 = R.id.lgl_out_ll_5;
        public static final int lgl_out_ll_6 = R.id.lgl_out_ll_6;
        public static final int lgl_out_ll_7 = R.id.lgl_out_ll_7;
        public static final int line = R.id.line;
        public static final int line0 = R.id.line0;
        public static final int line1 = R.id.line1;
        public static final int line2 = R.id.line2;
        public static final int line3 = R.id.line3;
        public static final int line4 = R.id.line4;
        public static final int line5 = R.id.line5;
        public static final int line6 = R.id.line6;
        public static final int linear = R.id.linear;
        public static final int list_empty = R.id.list_empty;
        public static int ll_emoji;
        public static final int ll_indicator = R.id.ll_indicator;
        public static final int loading = R.id.loading;
        public static final int login_time = R.id.login_time;
        public static final int login_time_lay = R.id.login_time_lay;
        public static final int login_title = R.id.login_title;
        public static final int look = R.id.look;
        public static final int look_QQ_tv = R.id.look_QQ_tv;
        public static final int look_WX_tv = R.id.look_WX_tv;
        public static final int look_time_tv = R.id.look_time_tv;
        public static final int love = R.id.love;
        public static final int loveAddress_title = R.id.loveAddress_title;
        public static final int loveAddress_tv = R.id.loveAddress_tv;
        public static final int lovePlace_img = R.id.lovePlace_img;
        public static final int lovePlace_rl = R.id.lovePlace_rl;
        public static final int lovePlace_title = R.id.lovePlace_title;
        public static final int lovePlace_tv = R.id.lovePlace_tv;
        public static final int mScrollView = R.id.mScrollView;
    }
}
