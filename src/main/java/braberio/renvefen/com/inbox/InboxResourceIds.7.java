package braberio.renvefen.com.inbox;

// View identifier constants used by the inbox screens.
public final class InboxResourceIds {

    /**
     * Nested static holder, so callers write InboxResourceIds.Id.name without creating an outer
     * instance. Every field below is a static final int set from a literal, which makes it a
     * compile-time constant. The Java compiler copies the number into each class that reads it, so
     * a changed value here reaches those classes only once they are recompiled.
     */
    public static final class Id {

        /**
         * A constant identifies a view only through its number. Renaming a field has no runtime
         * effect. Changing a number breaks the match with whatever view carries the old value.
         */
        public static final int chat_root_view = 2131296344;

        public static final int chat_title_rl = 2131296345;

        public static final int chat_title_left_iv = 2131296346;

        public static final int chat_userName_tv = 2131296347;

        public static final int chat_distance_ll = 2131296348;

        public static final int chat_distance_tv = 2131296349;

        public static final int chat_title_right_iv = 2131296350;

        public static final int user_dialog_lay = 2131296351;

        public static final int chat_body_recycleview = 2131296352;

        public static final int chat_input_view = 2131296353;

        /**
         * Declarations are not in numeric order. For example, vip_code_recycler (2131296812) comes
         * before user_address (2131296769), which is 43 lower. Position in this list carries no
         * meaning, so a new entry can go anywhere as long as its value is not already used.
         */
        public static final int vip_code_recycler = 2131296812;
        public static final int webview = 2131296814;
        public static final int web_network_ll = 2131296815;
        public static final int yilianpay_webview = 2131296816;
        public static final int wx_exchange_input_rl = 2131296818;
        public static final int wx_exchange_input_et = 2131296820;
        public static final int zfb_ll = 2131296821;
        public static final int zfb_account_et = 2131296822;
        public static final int zfb_namme_et = 2131296824;
        public static final int zfb_hint = 2131296825;
        public static final int video_record_rl = 2131296829;
        public static final int video_empty_lay = 2131296833;
        public static final int video_length = 2131296834;
        public static final int video_play_progress = 2131296836;
        public static final int video_rest_record = 2131296837;
        public static final int video_submit_record = 2131296840;
        public static final int video_delete_record = 2131296841;
        public static final int video_status = 2131296842;
        public static final int ys_ball_loading_v = 2131296853;
        public static final int ys_status_tv = 2131296854;

        /**
         * Being constants, these values can serve as switch case labels. Two equal values in one
         * switch fail to compile, and anywhere else they would make two views indistinguishable by
         * id.
         */
        public static final int user_address = 2131296769;

        public static final int inbox_network_ll = 2131296982;

        public static final int inbox_recyclerview = 2131296983;

        public static final int inbox_del_bottom_ll = 2131296984;
        public static final int inbox_del_del_tv = 2131296985;
        public static final int inbox_del_done_tv = 2131296986;

        public static final int inbox_nomsg_ll = 2131296987;
        public static final int inbox_nomsg_iv = 2131296988;
        public static final int inbox_nomsg_tv = 2131296989;
        public static final int inbox_moreinfo_tv = 2131296990;

        public static final int userinfo_rl = 2131296994;

        public static final int dialog_address_ll = 2131296859;
        public static final int dialog_address_tv = 2131296860;
        public static final int dialog_address_title_tv = 2131296861;
        public static final int chat_allure_tips_tv = 2131296862;

        public static final int dialog_diamonds_tv = 2131296875;
        public static final int dialog_lookQQ_tv = 2131296876;

        public static final int dialog_lookWX_tv = 2131296877;
        public static final int dialog_sendGift_tv = 2131296878;

        public static final int dialog_mic_r_view = 2131296908;
        public static final int dialog_mic_r_tv = 2131296909;

        public static final int user_name = 2131296767;
        public static final int user_pager_container = 2131296764;

        public static final int user_icon = 2131296766;
        public static final int user_gift_ll = 2131296782;
        public static final int user_gift_title = 2131296783;
        public static final int user_pager_tab = 2131296786;
        public static final int user_page_pager = 2131296787;
        public static final int user_page_bottomLay = 2131296788;

        public static final int user_vipInfo_rl = 2131296551;
        public static final int vip_package_iv = 2131296552;
        public static final int vip_package_rl = 2131296553;
        public static final int vip_package_tv = 2131296554;
        public static final int vip_package_name_tv = 2131296555;
        public static final int vip_package_endTime_tv = 2131296556;
        public static final int vip_sendMessage_rl = 2131296557;
        public static final int vip_sendMessage_tv = 2131296558;
        public static final int vip_sendMessage_name_tv = 2131296559;
        public static final int vip_sendMessage_endTime_tv = 2131296560;
        public static final int vip_package_recycler = 2131296572;

        public static final int visitor_savetime_tips = 2131296956;

        public static final int vchat_tv = 2131297600;
        public static final int vchat_out_ll = 2131297599;
        public static final int vchat_label_sb = 2131297589;

        /**
         * Voice and keyboard toggles sit next to each other: vci_keybroad_iv is 2131297559 and
         * vci_voice_iv is 2131297560, declared in the reverse order.
         */
        public static final int vci_voice_iv = 2131297560;
        public static final int vci_keybroad_iv = 2131297559;

        /**
         * vci_input_media_ll (2131297570) is one below vci_input_media_in_one_ll (2131297571),
         * while vci_input_media_in_two_ll is 2131297582. The "one" and "two" suffixes do not mark
         * adjacent numbers.
         */
        public static final int vci_input_media_in_one_ll = 2131297571;
        public static final int vci_input_media_ll = 2131297570;

        public static final int year = 2131297126;

        public static final int viewPagerStrip = 2131296463;

        public static final int isr_container = 2131297398;

        public static final int icr_freechat_tv = 2131297237;

        public static final int video_self_img = 2131297010;
        public static final int video_self_rl = 2131297009;

        public static final int weight_rl = 2131297472;

        public static final int irc_online_tv = 2131297234;

        public static final int user_head_iv = 2131297217;
        public static final int user_name_tv = 2131297218;
        public static final int vip_icon_iv = 2131297219;
        public static final int vip_icon = 2131296947;
        public static final int grid_emoji_page = 2131297229;

        public static final int weight_img = 2131297473;

        public static final int voice_self_img = 2131297019;
        public static final int voice_self_rl = 2131297018;
        public static final int msgsv_voice_ll = 2131297628;

        public static final int vci_enjoy_iv = 2131297563;

        public static final int ll_emoji = 2131297568;
        public static final int emojjView = 2131297569;

        public static final int ichat_sendGift_tv = 2131297142;

        public static final int ichatr_context_rl = 2131297146;
        public static final int ichatr_msgbody_rl = 2131297147;
        public static final int ichatr_time_ll = 2131297143;
        public static final int ichatr_time_tv = 2131297144;
        public static final int ichatr_hasdestroy_tv = 2131297145;

        public static final int ichatr_gift_rl = 2131297157;

        public static final int ichatr_no_type_fl = 2131297158;
        public static final int ichatr_assistant_fl = 2131297159;
        public static final int ichatr_assistant_tv = 2131297160;
        public static final int ichatr_system_fl = 2131297161;
        public static final int ichatr_system_tv = 2131297162;

        public static final int ichattr_system_go = 2131297163;
        public static final int ichatr_destroy_view = 2131297164;

        public static final int ichats_status_msv = 2131297170;

        public static final int ichats_msgbody_rl = 2131297171;

        public static final int ichats_time_tv = 2131297168;

        public static final int ichats_avatar_img = 2131297169;

        public static final int ichats_img_iv = 2131297172;
        public static final int ichats_video_thum_iv = 2131297173;
        public static final int ichats_voice_img = 2131297174;
        public static final int ichats_destroy_view = 2131297177;

        public static final int ichat_text_tips_ll = 2131297178;
        public static final int ichat_text_tips_tv = 2131297179;

        /**
         * The values rise by one as the suffix falls. mic_speek_v_8 is the lowest at 2131297631
         * and mic_speek_v_1 the highest at 2131297638, a span of 7. Only these declarations tie
         * the eight values together. The vci_input_* lines mixed in between do not belong to that
         * run, so look each bar up by its own field rather than by offset from another.
         */
        public static final int mic_speek_v_8 = 2131297631;
        public static final int vci_input_out_ll = 2131297558;
        public static final int mic_speek_v_7 = 2131297632;
        public static final int vci_input_et = 2131297561;
        public static final int mic_speek_v_6 = 2131297633;
        public static final int vci_press_voice_tv = 2131297562;
        public static final int mic_speek_v_5 = 2131297634;
        public static final int mic_speek_v_4 = 2131297635;
        public static final int mic_speek_v_3 = 2131297636;
        public static final int mic_speek_v_2 = 2131297637;
        public static final int mic_speek_v_1 = 2131297638;

        public static final int vchat_cost_tv = 2131297294;
        public static final int voice_btn = 2131297301;

        /**
         * Declaration order does not follow the numbers here either. ibd_del_ll (2131297429) is
         * the lowest of this group and pop_sg_ll (2131297436) the highest.
         */
        public static final int ibd_read_ll = 2131297433;
        public static final int ibd_onkeydel_tv = 2131297432;
        public static final int ibd_onekey_del_ll = 2131297431;
        public static final int ibd_onekeyread_tv = 2131297434;
        public static final int ibd_del_ll = 2131297429;
        public static final int ibd_batchdel_tv = 2131297430;
        public static final int pop_sg_ll = 2131297436;

        public static final int vci_input_gift_new_tv = 2131297580;

        public static final int vci_input_gift_iv = 2131297579;
        public static final int vci_input_secret_iv = 2131297577;
        public static final int vci_input_secret_img = 2131297578;

        public static final int vci_input_videoselect_img = 2131297575;
        public static final int vci_input_videoselect_iv = 2131297574;

        public static final int vci_input_destroy_new_tv = 2131297584;

        public static final int vci_input_media_in_two_ll = 2131297582;

        public static final int vci_input_destory_iv = 2131297583;

        public static final int vibn_unread_vchat_tv = 2131297601;

        public static final int vibn_love_out_ll = 2131297605;

        public static final int vibn_sayhi_out_ll = 2131297602;

        public static final int view_destroy_time_tv = 2131297623;
        public static final int view_destroy_img = 2131297622;

        public static final int wx_edit_title = 2131296318;

        public static final int weight_title = 2131296619;
        public static final int weight_tv = 2131296620;
        public static final int wx_exchange_allCoupon_ll = 2131296323;
        public static final int wx_exchange_left_iv = 2131296324;
        public static final int wx_exchange_allCoupon_tv = 2131296325;
        public static final int wx_exchange_money_ll = 2131296326;
        public static final int wx_exchange_allMoney_tv = 2131296327;
        public static final int wx_exchange_todayMoney_tv = 2131296328;
        public static final int wx_exchange_input_ll = 2131296329;
        public static final int wx_exchange_byBill_tv = 2131296337;
        public static final int wx_exchange_bill_iv = 2131296336;
        public static final int wx_exchange_byBill_rl = 2131296335;
        public static final int wx_exchange_submit_tv = 2131296333;
        public static final int wx_exchange_rule_tv = 2131296334;
        public static final int wx_scancode_top_tv = 2131296691;
        public static final int wx_scancode_hint = 2131296693;
        public static final int wx_tv = 2131296609;
        public static final int wx_title = 2131296608;
        public static final int wx_img = 2131297542;

        public static final int wx_scancode_iv = 2131296692;

        /**
         * inbox_new_tabs (2131297093) is one below inbox_new_pager (2131297094) although it is
         * declared after it.
         */
        public static final int inbox_new_pager = 2131297094;

        public static final int inbox_new_tabs = 2131297093;

        public static final int user_page_gift_item_tv = 2131297721;
        public static final int user_page_gift_item_iv = 2131297720;
        public static final int user_love_tv = 2131296776;
        public static final int user_album_ll = 2131296778;
        public static final int user_love_ll = 2131296775;

        public static final int username = 2131296938;

        public static final int user_gift_count_tv = 2131296784;
        public static final int user_gift_gallery = 2131296785;

        public static final int avchat_end_tv = 2131296794;

        public static final int vchat_remain_tv = 2131297295;

        public static final int vchat_time_tv = 2131297293;

        public static final int vip_all_code_recycler = 2131297740;
        public static final int vip_code_rl = 2131297739;

        public static final int vchat_time_out_rl = 2131296792;
        public static final int vchat_ch_tv = 2131296793;

        public static final int menu_go_user_ll = 2131297298;
        public static final int menu_report_ll = 2131297299;

        public static final int report_evidence_image_ll = 2131296679;
        public static final int report_content_ll = 2131296675;
        public static final int report_reason_recycler = 2131296676;
        public static final int select_photo_ll = 2131296677;
        public static final int submit_ll = 2131296680;
        public static final int report_success_ll = 2131296682;

        public static final int report_reason_tv = 2131297242;
        public static final int irc_message_tv = 2131297241;
        public static final int irc_time_tv = 2131297240;
        public static final int irc_loc_iv = 2131297236;
        public static final int irc_nickname_tv = 2131297235;
        public static final int irc_unread_tv = 2131297233;
        public static final int irc_del_sel_iv = 2131297230;
        public static final int irc_avator_liv = 2131297232;
        public static final int report_reason_cb = 2131297243;

        public static final int viewOfLove_title = 2131296642;
        public static final int viewOfLove_tv = 2131296643;

        /**
         * The vibn_* entries span 2131297595 (vibn_top_ll) to 2131297614 (vibn_b_visit_view), but
         * vibn_* and vchat_* fields are interleaved in that range. vchat_out_ll is 2131297599 and
         * vchat_tv is 2131297600. Do not treat the prefix as a numeric block.
         */
        public static final int vibn_b_love_view = 2131297613;
        public static final int vibn_bottom_rl = 2131297609;

        public static final int vibn_b_visit_view = 2131297614;

        public static final int vibn_visit_out_ll = 2131297607;
        public static final int vibn_b_vchat_view = 2131297611;

        public static final int vibn_unread_chat_tv = 2131297598;
        public static final int vibn_chat_out_ll = 2131297596;
        public static final int vibn_b_chat_view = 2131297610;
        public static final int viewPager = 2131297586;
        public static final int vibn_b_sayhi_view = 2131297612;
        public static final int vibn_chat_tv = 2131297597;

        public static final int vibn_love_tv = 2131297606;

        public static final int vibn_sayhi_tv = 2131297603;
        public static final int vibn_unread_sayhi_tv = 2131297604;

        public static final int vibn_top_ll = 2131297595;

        public static final int vibn_visit_tv = 2131297608;
        public static final int vci_send_tv = 2131297566;

        public static final int vci_add_media_iv = 2131297565;
        public static final int vci_left_ll = 2131297564;
        public static final int emoji_indicator = 2131297593;
        public static final int vci_input_imageselet_iv = 2131297572;
        public static final int vci_input_imageselet_img = 2131297573;

        public static final int vci_input_out_luck_ll = 2131297567;

        public static final int ichats_text_tv = 2131297175;

        public static final int ichatr_text_tv = 2131297151;

        public static final int ichatr_destroy_video_rl = 2131297155;
        public static final int ichatr_destroy_video_bg_iv = 2131297156;
        public static final int ichatr_video_thum_iv = 2131297149;
        public static final int ichatr_img_iv = 2131297148;
        public static final int ichatr_voice_img = 2131297150;
        public static final int vp_emoji_pages = 2131297591;

        public static final int ichatr_destroy_img_rl = 2131297152;

        public static final int ichatr_destroy_secret_img_rl = 2131297153;

        public static final int ichat_gift_tv = 2131297141;
        public static final int ichat_gift_charm_tv = 2131297140;
        public static final int ichat_gift_count_tv = 2131297139;

        public static final int ichat_gift_name_tv = 2131297138;

        public static final int ichat_gift_avatar_img = 2131297137;
        public static final int ichatr_avatar_img = 2131297135;

        public static final int msgsv_s_tv = 2131297630;
        public static final int msgsv_red_view = 2131297629;

        /**
         * vci_input_secret_new_tv is 2131297438, far below the other vci_input_* ids (2131297557
         * to 2131297584). A shared prefix says nothing about where a value falls.
         */
        public static final int vci_input_secret_new_tv = 2131297438;
        public static final int msgsv_send_status_ll = 2131297626;
        public static final int msgsv_send_fail_ll = 2131297624;

        public static final int isr_del_tv = 2131297397;

        public static final int ic_fengHao_tv = 2131297239;

        public static final int vip_bg = 2131297416;
        public static final int yue_title_left_tv = 2131297698;
        public static final int yue_title_leftLine = 2131297699;
        public static final int yue_title_center_tv = 2131297700;
        public static final int yue_title_centerLine = 2131297701;
        public static final int yue_title_right_rl = 2131297702;
        public static final int yue_title_right_tv = 2131297703;
        public static final int yue_title_rightLine = 2131297704;
        public static final int icr_assistion_tv = 2131297238;
        public static final int iv_emojj = 2131297200;

        public static final int ichatr_status_msv = 2131297165;

        public static final int user_page_gallery_view = 2131296780;
        public static final int user_page_item_iv = 2131297506;
        public static final int user_page_gallery_tv = 2131296781;
        public static final int user_qq_tv = 2131296773;
        public static final int user_qq_ll = 2131296772;
        public static final int user_dis = 2131296771;
        public static final int user_simiDate_ll = 2131297008;

        /**
         * chat_input_rootview (2131297557) is numerically adjacent to vci_input_out_ll
         * (2131297558) rather than to the chat_* ids, which begin at 2131296344.
         */
        public static final int chat_input_rootview = 2131297557;
    }
}
