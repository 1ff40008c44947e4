package braberio.renvefen.com.mine;

/**
 * Holds compile-time int constants only. Java inlines a static final int with a constant
 * initializer into every class that reads it, so a changed value only reaches callers after they
 * are recompiled.
 */
public final class MineResources {

    /**
     * Each int[] here lists attribute ids in a fixed order. The int constants after each array
     * give positions in that array, not ids. A position constant must stay equal to the index of
     * its attribute in the array, so reordering, inserting or removing an array entry means
     * renumbering every position constant after it.
     */
    public static final class Styleable{

        /**
         * 13 entries, so valid indexes run 0 to 12. The ids continue from here into PullToRefresh,
         * which starts at 0x7F01000D.
         */
        public static final int[] PagerSlidingTabStrip = {
                0x7F010000,
                0x7F010001,
                0x7F010002,
                0x7F010003,
                0x7F010004,
                0x7F010005,
                0x7F010006,
                0x7F010007,
                0x7F010008,
                0x7F010009,
                0x7F01000A,
                0x7F01000B,
                0x7F01000C
        };

        /**
         * Index constants, not ids. For example,
         * PagerSlidingTabStrip[PagerSlidingTabStrip_pstsIndicatorColor] is
         * PagerSlidingTabStrip[0], which is 0x7F010000.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00000000;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00000001;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00000002;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00000003;
        public static final int PagerSlidingTabStrip_pstsIndicatorPadding = 0x00000004;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00000005;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00000006;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00000007;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00000008;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00000009;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x0000000A;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x0000000B;
        /**
         * Last index: 0x0C is 12, so it selects the final entry, 0x7F01000C. A new attribute
         * appended to the array would take index 13.
         */
        public static final int PagerSlidingTabStrip_pstsTextSize = 0x0000000C;

        /**
         * 5 entries, indexes 0 to 4. The ids pick up where PagerSlidingTabStrip stopped
         * (0x7F01000D) and end at 0x7F010011.
         */
        public static final int[] PullToRefresh = {
                0x7F01000D,
                0x7F01000E,
                0x7F01000F,
                0x7F010010,
                0x7F010011,
        };

        /**
         * PullToRefresh_mode (4) is the highest index and selects 0x7F010011.
         */
        public static final int PullToRefresh_adapterViewBackground = 0x00000000;
        public static final int PullToRefresh_headerBackground = 0x00000001;
        public static final int PullToRefresh_headerTextColor = 0x00000002;
        public static final int PullToRefresh_loadingLayout = 0x00000003;
        public static final int PullToRefresh_mode = 0x00000004;

        /**
         * 3 entries, indexes 0 to 2. The ids run 0x7F010012 to 0x7F010014.
         */
        public static final int[] PxBlurringView = {
                0x7F010012,
                0x7F010013,
                0x7F010014,
        };
        /**
         * PxBlurringView_overlayColor (2) selects 0x7F010014, the last entry.
         */
        public static final int PxBlurringView_blurRadius = 0x00000000;
        public static final int PxBlurringView_downsampleFactor = 0x00000001;
        public static final int PxBlurringView_overlayColor = 0x00000002;

        /**
         * The first two entries come from a different id range than every other entry in this
         * class. They line up with the two android_-prefixed indexes below. The remaining four
         * entries, 0x7F010015 to 0x7F010018, take indexes 2 to 5.
         */
        public static final int[] RecyclerView = {
                0x010100c4,
                0x010100f1,
                0x7F010015,
                0x7F010016,
                0x7F010017,
                0x7F010018,
        };
        /**
         * Indexes 0 and 1 address the two entries outside the 0x7F01 range. Moving those entries
         * would shift layoutManager and the indexes after it.
         */
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;

        /**
         * Starts at 2 because the first two slots are taken by the android_ entries.
         * RecyclerView[2] is 0x7F010015.
         */
        public static final int RecyclerView_layoutManager = 0x00000002;
        public static final int RecyclerView_spanCount = 0x00000003;
        public static final int RecyclerView_reverseLayout = 0x00000004;
        public static final int RecyclerView_stackFromEnd = 0x00000005;

        /**
         * 8 entries, indexes 0 to 7. The ids run 0x7F010019 to 0x7F010020.
         */
        public static final int[] RoundProgressBar = {
                0x7F010019,
                0x7F01001A,
                0x7F01001B,
                0x7F01001C,
                0x7F01001D,
                0x7F01001E,
                0x7F01001F,
                0x7F010020
        };

        /**
         * These literals have seven hex digits rather than eight. The width has no effect on the
         * value: 0x0000000 is 0, and 0x0000007 is 7.
         */
        public static final int RoundProgressBar_roundColor = 0x0000000;
        public static final int RoundProgressBar_roundProgressColor = 0x0000001;
        public static final int RoundProgressBar_roundWidth = 0x0000002;
        public static final int RoundProgressBar_textColor = 0x0000003;
        public static final int RoundProgressBar_textSize = 0x0000004;
        public static final int RoundProgressBar_max = 0x0000005;
        public static final int RoundProgressBar_textIsDisplayable = 0x0000006;
        /**
         * Index 7 is the last valid one and selects 0x7F010020.
         */
        public static final int RoundProgressBar_style = 0x0000007;

        /**
         * 28 entries, indexes 0 to 27. The ids run 0x7F010021 to 0x7F01003C.
         */
        public static final int[] SuperButton = {
                0x7F010021,
                0x7F010022,
                0x7F010023,
                0x7F010024,
                0x7F010025,
                0x7F010026,
                0x7F010027,
                0x7F010028,
                0x7F010029,
                0x7F01002A,
                0x7F01002B,
                0x7F01002C,
                0x7F01002D,
                0x7F01002E,
                0x7F01002F,
                0x7F010030,
                0x7F010031,
                0x7F010032,
                0x7F010033,
                0x7F010034,
                0x7F010035,
                0x7F010036,
                0x7F010037,
                0x7F010038,
                0x7F010039,
                0x7F01003A,
                0x7F01003B,
                0x7F01003C,
        };
        /**
         * SuperButton[SuperButton_sGravity] is SuperButton[0], which is 0x7F010021. Each later
         * constant moves one slot forward.
         */
        public static final int SuperButton_sGravity = 0x00000000;
        public static final int SuperButton_sShapeType = 0x00000001;
        public static final int SuperButton_sSolidColor = 0x00000002;
        public static final int SuperButton_sSelectorPressedColor = 0x00000003;
        public static final int SuperButton_sSelectorDisableColor = 0x00000004;
        public static final int SuperButton_sSelectorNormalColor = 0x00000005;
        public static final int SuperButton_sCornersRadius = 0x00000006;
        public static final int SuperButton_sCornersTopLeftRadius = 0x00000007;
        public static final int SuperButton_sCornersTopRightRadius = 0x00000008;
        public static final int SuperButton_sCornersBottomLeftRadius = 0x00000009;
        public static final int SuperButton_sCornersBottomRightRadius = 0x0000000A;
        public static final int SuperButton_sStrokeWidth = 0x0000000B;
        public static final int SuperButton_sStrokeDashWidth = 0x0000000C;
        public static final int SuperButton_sStrokeDashGap = 0x0000000D;
        public static final int SuperButton_sStrokeColor = 0x0000000E;
        public static final int SuperButton_sSizeWidth = 0x0000000F;
        public static final int SuperButton_sSizeHeight = 0x00000010;
        public static final int SuperButton_sGradientOrientation = 0x00000011;
        public static final int SuperButton_sGradientAngle = 0x00000012;
        public static final int SuperButton_sGradientCenterX = 0x00000013;
        public static final int SuperButton_sGradientCenterY = 0x00000014;
        public static final int SuperButton_sGradientGradientRadius = 0x00000015;
        public static final int SuperButton_sGradientStartColor = 0x00000016;
        public static final int SuperButton_sGradientCenterColor = 0x00000017;
        public static final int SuperButton_sGradientEndColor = 0x00000018;
        public static final int SuperButton_sGradientUseLevel = 0x00000019;
        public static final int SuperButton_sUseSelector = 0x0000001A;
        /**
         * 0x1B is 27, the last index. It selects 0x7F01003C, so the array length of 28 and this
         * value have to change together.
         */
        public static final int SuperButton_sGradientType = 0x0000001B;

        /**
         * 18 entries, indexes 0 to 17. The ids run 0x7F01003D to 0x7F01004E.
         */
        public static final int[] SwitchButton = {
                0x7F01003D,
                0x7F01003E,
                0x7F01003F,
                0x7F010040,
                0x7F010041,
                0x7F010042,
                0x7F010043,
                0x7F010044,
                0x7F010045,
                0x7F010046,
                0x7F010047,
                0x7F010048,
                0x7F010049,
                0x7F01004A,
                0x7F01004B,
                0x7F01004C,
                0x7F01004D,
                0x7F01004E,
        };

        /**
         * SwitchButton[SwitchButton_sb_shadow_radius] is SwitchButton[0], which is 0x7F01003D.
         */
        public static final int SwitchButton_sb_shadow_radius = 0x0000000;
        public static final int SwitchButton_sb_shadow_offset = 0x0000001;
        public static final int SwitchButton_sb_shadow_color = 0x0000002;
        public static final int SwitchButton_sb_uncheck_color = 0x0000003;
        public static final int SwitchButton_sb_checked_color = 0x0000004;
        public static final int SwitchButton_sb_border_width = 0x0000005;
        public static final int SwitchButton_sb_checkline_color = 0x0000006;
        public static final int SwitchButton_sb_checkline_width = 0x0000007;
        public static final int SwitchButton_sb_uncheckcircle_color = 0x0000008;
        public static final int SwitchButton_sb_uncheckcircle_width = 0x0000009;
        public static final int SwitchButton_sb_uncheckcircle_radius = 0x000000A;
        public static final int SwitchButton_sb_checked = 0x000000B;
        public static final int SwitchButton_sb_shadow_effect = 0x000000C;
        public static final int SwitchButton_sb_effect_duration = 0x000000D;
        public static final int SwitchButton_sb_button_color = 0x000000E;
        public static final int SwitchButton_sb_show_indicator = 0x000000F;
        public static final int SwitchButton_sb_background = 0x0000010;
        /**
         * 0x0000011 is 17, the last valid index. It selects 0x7F01004E.
         */
        public static final int SwitchButton_sb_enable_effect = 0x0000011;

        /**
         * 3 entries, indexes 0 to 2. The ids run 0x7F01004F to 0x7F010051.
         */
        public static final int[] TagFlowLayout = {
                0x7F01004F,
                0x7F010050,
                0x7F010051
        };

        /**
         * TagFlowLayout_gravity (2) selects 0x7F010051. These indexes are separate from
         * SuperButton_sGravity, even though the names are alike.
         */
        public static final int TagFlowLayout_auto_select_effect = 0x0000000;
        public static final int TagFlowLayout_max_select = 0x0000001;
        public static final int TagFlowLayout_gravity = 0x0000002;

        /**
         * 5 entries, indexes 0 to 4. The ids run 0x7F010052 to 0x7F010056.
         */
        public static final int[] indicator = {
                0x7F010052,
                0x7F010053,
                0x7F010054,
                0x7F010055,
                0x7F010056,
        };
        /**
         * indicator_icon_w_h (4) is the last index and selects 0x7F010056.
         */
        public static final int indicator_normalColor = 0x0000000;
        public static final int indicator_selectColor = 0x0000001;
        public static final int indicator_normalKongxin = 0x0000002;
        public static final int indicator_selectKongxin = 0x0000003;
        public static final int indicator_icon_w_h = 0x0000004;

        /**
         * 2 entries. The ids are 0x7F010057 and 0x7F010058, the last in the run that starts in
         * PagerSlidingTabStrip.
         */
        public static final int[] tip_bubble = {
                0x7F010057,
                0x7F010058
        };

        /**
         * tip_bubble_maxLengthMask (1) selects 0x7F010058. Index 2 would be out of bounds for this
         * array.
         */
        public static final int tip_bubble_maxLength = 0x0000000;
        public static final int tip_bubble_maxLengthMask = 0x0000001;
    }

    /**
     * Unlike Styleable, these constants are ids themselves, not positions in an array. The
     * initialised ones share the 0x7F0B prefix, and their order by name matches their order by
     * value.
     */
    public static final class StringIds{
        /**
         * The values are not contiguous: 0x7F0B0004 is followed by 0x7F0B0006, and 0x7F0B0009 by
         * 0x7F0B000A then 0x7F0B000D. Any id absent from this list has no constant here, so a
         * value must not be computed by adding an offset to a neighbouring constant.
         */
        public static final int about_me_txt = 0x7F0B0002;
        public static final int accessibility_content_view = 0x7F0B0003;
        public static final int account_bt_txt = 0x7F0B0004;
        public static final int account_title_txt = 0x7F0B0006;
        public static final int account_tv = 0x7F0B0007;
        public static final int account_tv_txt_fore = 0x7F0B0008;
        public static final int account_tv_txt_three = 0x7F0B0009;
        public static final int account_tv_txt_two = 0x7F0B000A;
        public static final int activity_person_myself_text = 0x7F0B000D;
        public static final int alter_fail = 0x7F0B0016;
        public static final int app_action_login = 0x7F0B0025;
        public static final int app_action_upload = 0x7F0B0026;
        public static final int app_error_login_tips = 0x7F0B0027;
        public static final int be_view_user_no_pic = 0x7F0B002B;
        public static final int binding = 0x7F0B002E;
        public static final int binding_succ_text = 0x7F0B0030;
        public static final int blood_company = 0x7F0B0031;
        public static final int cancel = 0x7F0B0039;
        public static final int change = 0x7F0B003A;
        public static final int changeFee_errr;
        public static final int changeFee_errrr;
        /**
         * This value and the next one differ by one, in step with their names, so a mistyped
         * number of r's picks a different id.
         */
        public static final int changeFee_errrrr = 0x7F0B003F;
        public static final int changeFee_errrrrr = 0x7F0B0040;
        public static final int chat_has_destory_tips = 0x7F0B0042;
        public static final int chat_msg_assistant_go = 0x7F0B0043;
        public static final int chat_msg_check_version_tips = 0x7F0B0044;
        public static final int chat_msg_clean_sendMsg = 0x7F0B0045;
        public static final int chat_msg_delAll = 0x7F0B0046;
        public static final int chat_msg_del_msg = 0x7F0B0047;
        public static final int chat_msg_destroy_tips = 0x7F0B0048;
        public static final int chat_msg_dialog_open_sendMsg = 0x7F0B0049;
        public static final int chat_msg_dialog_upload_icon = 0x7F0B004A;
        public static final int chat_msg_dialog_upload_photo = 0x7F0B004B;
        public static final int chat_msg_dialog_upload_tips = 0x7F0B004C;
        public static final int chat_msg_dlg_binding_tips = 0x7F0B004D;
        public static final int chat_msg_dlg_binding_title = 0x7F0B004E;
        public static final int chat_msg_dlg_binding_tv = 0x7F0B004F;
        public static final int chat_msg_dlg_oneKeyDel = 0x7F0B0050;
        public static final int chat_msg_dlg_oneKeyRead = 0x7F0B0051;
        public static final int chat_msg_dlg_upload_icon_fails_tips = 0x7F0B0052;
        public static final int chat_msg_dlg_upload_icon_status_tips = 0x7F0B0053;
        public static final int chat_msg_dlg_upload_icon_tips = 0x7F0B0054;
        public static final int chat_msg_free_sendMsg = 0x7F0B0055;
        public static final int chat_msg_get_msg_tv = 0x7F0B0056;
        public static final int chat_msg_gift = 0x7F0B0057;
        public static final int chat_msg_give_msg_tv = 0x7F0B0058;
        public static final int chat_msg_inputView_destroy = 0x7F0B0059;
        public static final int chat_msg_inputView_emoji = 0x7F0B005A;
        public static final int chat_msg_inputView_hint = 0x7F0B005B;
        public static final int chat_msg_inputView_unLock = 0x7F0B005C;
        public static final int chat_msg_inputView_video = 0x7F0B005D;
        public static final int chat_msg_inputView_voice = 0x7F0B005E;
        public static final int chat_msg_onkey_del = 0x7F0B005F;
        public static final int chat_msg_onkey_read = 0x7F0B0060;
        public static final int chat_msg_open_sendMsg = 0x7F0B0061;
        public static final int chat_msg_rebate_gift_tv = 0x7F0B0062;
        public static final int chat_msg_recorder_cancel = 0x7F0B0063;
        public static final int chat_msg_recorder_move_cancel = 0x7F0B0064;
        public static final int chat_msg_thanks_msg_tv = 0x7F0B0065;
        public static final int chat_msg_upApp = 0x7F0B0066;
        public static final int chat_msg_upApp_tips = 0x7F0B0067;
        public static final int chat_msg_userDate_wx = 0x7F0B0068;
        public static final int chat_report_evidence = 0x7F0B006A;
        public static final int chat_report_fail = 0x7F0B006B;
        public static final int chat_report_limit_photo = 0x7F0B006C;
        public static final int chat_report_reason = 0x7F0B006D;
        public static final int chat_report_submited = 0x7F0B006E;
        public static final int chat_report_success_msg_1 = 0x7F0B006F;
        public static final int chat_report_success_msg_2 = 0x7F0B0070;
        public static final int chat_title_dialog_upload = 0x7F0B0071;
        public static final int chat_title_inbox = 0x7F0B0072;
        public static final int chat_title_report_user = 0x7F0B0073;
        public static final int check_updates_txt = 0x7F0B0074;
        public static final int chumo_msg_checkPms_again_tips = 0x7F0B0076;
        public static final int chumo_msg_checkPms_tips = 0x7F0B0077;
        public static final int chumo_msg_getGiftMsg_tips = 0x7F0B0078;
        public static final int chumo_msg_getImgMsg_tips = 0x7F0B0079;
        public static final int chumo_msg_getSiMiImgMsg_tips = 0x7F0B007A;
        public static final int chumo_msg_getVideoMsg_tips = 0x7F0B007B;
        public static final int chumo_msg_getVoiceMsg_tips = 0x7F0B007C;
        public static final int chumo_msg_lock_msg = 0x7F0B007D;
        public static final int chumo_msg_lock_reply = 0x7F0B007E;
        public static final int chumo_msg_lock_send = 0x7F0B007F;
        public static final int chumo_msg_msg = 0x7F0B0080;
        public static final int chumo_msg_upload_icon = 0x7F0B0081;
        public static final int chumo_msg_upload_icon_fromAlbum = 0x7F0B0082;
        public static final int chumo_msg_userLove_tips = 0x7F0B0084;
        public static final int chumo_msg_userVersion_tips = 0x7F0B0085;
        public static final int chumo_msg_wel_bottom = 0x7F0B0086;
        public static final int clear_cache_txt = 0x7F0B0087;
        public static final int creat_ordering_txt = 0x7F0B0088;
        public static final int date_first_address = 0x7F0B0091;
        public static final int date_height_default = 0x7F0B0093;
        public static final int date_nick_name = 0x7F0B0094;
        public static final int date_qq = 0x7F0B0096;
        public static final int date_sex = 0x7F0B0097;
        public static final int date_wx = 0x7F0B0099;
        /**
         * day (0x7F0B009A) and hours (0x7F0B0120) are far apart, because values follow name order
         * rather than meaning.
         */
        public static final int day = 0x7F0B009A;
        public static final int dialog_alter_album = 0x7F0B009D;
        public static final int dialog_alter_camera = 0x7F0B009E;
        public static final int dialog_confirm_text = 0x7F0B009F;
        public static final int dialog_message_text = 0x7F0B00A0;
        public static final int dialog_title = 0x7F0B00A1;
        public static final int dialog_title_text = 0x7F0B00A2;
        public static final int dismiss_pwd_txt = 0x7F0B00A4;
        public static final int download_progress = 0x7F0B00A5;
        public static final int download_success = 0x7F0B00A6;
        public static final int editHint_tv = 0x7F0B00A7;
        public static final int exchange_success = 0x7F0B00AA;
        public static final int exchange_tv = 0x7F0B00AB;
        public static final int exit_txt = 0x7F0B00AD;
        public static final int find_app_title = 0x7F0B00AE;
        public static final int find_code_hint = 0x7F0B00AF;
        public static final int find_msg_vchat_tips = 0x7F0B00B0;
        public static final int find_title_vchat = 0x7F0B00B3;
        public static final int finish = 0x7F0B00B4;
        public static final int focus_btu_text;
        public static final int focus_txt = 0x7F0B00B6;
        public static final int focus_txt_openVip = 0x7F0B00B7;
        public static final int framework_error_check_pms_camera_tips = 0x7F0B00B8;
        public static final int framework_error_check_pms_sdk_tips = 0x7F0B00B9;
        public static final int framework_error_open_camera_tips = 0x7F0B00BA;
        public static final int framework_error_open_photo_tips = 0x7F0B00BB;
        public static final int framework_error_recoder_tips = 0x7F0B00BC;
        public static final int framework_error_tipbubble_tips = 0x7F0B00BD;
        public static final int framework_msg_dlg_chatRecordClean_tv = 0x7F0B00BF;
        public static final int framework_msg_dlg_chatRecordMove_tv = 0x7F0B00C0;
        public static final int framework_msg_dlg_chatRecord_tv = 0x7F0B00C1;
        public static final int framework_msg_dlg_chatVideo_tv = 0x7F0B00C2;
        public static final int framework_msg_dlg_load_tv = 0x7F0B00C3;
        public static final int framework_msg_load_again_tv = 0x7F0B00C4;
        public static final int framework_msg_load_failed_tv = 0x7F0B00C5;
        public static final int framework_msg_loading_dialog = 0x7F0B00C6;
        public static final int framework_msg_location_tips = 0x7F0B00C7;
        public static final int framework_msg_vip_lable = 0x7F0B00C8;
        public static final int gift = 0x7F0B00CA;
        public static final int gift_action_buy = 0x7F0B00CB;
        public static final int gift_action_give_suc = 0x7F0B00CC;
        public static final int gift_apply_exchange_fail = 0x7F0B00CD;
        public static final int gift_apply_exchange_succ = 0x7F0B00CE;
        public static final int gift_bill_no_sel_hint = 0x7F0B00CF;
        public static final int gift_bill_phone_hint = 0x7F0B00D0;
        public static final int gift_charm_value = 0x7F0B00D1;
        public static final int gift_coupon_exchange = 0x7F0B00D2;
        public static final int gift_error_account_exception = 0x7F0B00D3;
        public static final int gift_error_bill_exchange_tips = 0x7F0B00D4;
        public static final int gift_error_exchange_tips = 0x7F0B00D5;
        public static final int gift_error_exchange_tips_one = 0x7F0B00D6;
        public static final int gift_error_exchange_tips_tree = 0x7F0B00D7;
        public static final int gift_error_exchange_tips_two = 0x7F0B00D8;
        public static final int gift_exchange_allMoney = 0x7F0B00DA;
        public static final int gift_exchange_money = 0x7F0B00DB;
        public static final int gift_exchange_record = 0x7F0B00DC;
        public static final int gift_exchange_rule = 0x7F0B00DD;
        public static final int gift_exchange_submit = 0x7F0B00DE;
        public static final int gift_label_meili_value = 0x7F0B00DF;
        public static final int gift_mine_diamond = 0x7F0B00E0;
        public static final int gift_msg_company = 0x7F0B00E1;
        public static final int gift_msg_count_five = 0x7F0B00E2;
        public static final int gift_msg_count_one = 0x7F0B00E3;
        public static final int gift_msg_count_ten = 0x7F0B00E4;
        public static final int gift_msg_count_three = 0x7F0B00E5;
        public static final int gift_msg_coupon = 0x7F0B00E6;
        public static final int gift_msg_coupon_explain = 0x7F0B00E7;
        public static final int gift_msg_edit_num = 0x7F0B00E8;
        public static final int gift_msg_exchange_ali_text = 0x7F0B00E9;
        public static final int gift_msg_exchange_byBill = 0x7F0B00EA;
        public static final int gift_msg_exchange_byWx = 0x7F0B00EB;
        public static final int gift_msg_gift_dft = 0x7F0B00EC;
        public static final int gift_msg_gift_down = 0x7F0B00ED;
        public static final int gift_msg_go_pay = 0x7F0B00EE;
        public static final int gift_msg_haveGift = 0x7F0B00EF;
        public static final int gift_msg_inputmoney_hint = 0x7F0B00F0;
        public static final int gift_msg_max_send = 0x7F0B00F1;
        public static final int gift_msg_need_money = 0x7F0B00F2;
        public static final int gift_msg_no_rest = 0x7F0B00F3;
        public static final int gift_msg_no_select = 0x7F0B00F4;
        public static final int gift_msg_record_empty = 0x7F0B00F8;
        public static final int gift_msg_record_fail_tips = 0x7F0B00F9;
        public static final int gift_msg_record_fails = 0x7F0B00FA;
        public static final int gift_msg_record_finish = 0x7F0B00FB;
        public static final int gift_msg_record_money_fail = 0x7F0B00FC;
        public static final int gift_msg_record_not_grant = 0x7F0B00FD;
        public static final int gift_msg_record_zfbfails = 0x7F0B00FE;
        public static final int gift_msg_wx_exchange_course = 0x7F0B00FF;
        public static final int gift_msg_zfb_account = 0x7F0B0100;
        public static final int gift_msg_zfb_account_input_empty_error = 0x7F0B0101;
        public static final int gift_msg_zfb_account_input_error = 0x7F0B0102;
        public static final int gift_msg_zfb_account_name_empty_error = 0x7F0B0103;
        public static final int gift_msg_zfb_name = 0x7F0B0104;
        public static final int gift_no_package_msg = 0x7F0B0105;
        public static final int gift_package = 0x7F0B0106;
        public static final int gift_receiver_no_data = 0x7F0B0107;
        public static final int gift_recharge = 0x7F0B0108;
        public static final int gift_response_dialog_btn = 0x7F0B0109;
        public static final int gift_send_no_data = 0x7F0B010A;
        public static final int gift_submit_loading = 0x7F0B010B;
        public static final int gift_title_bill = 0x7F0B010C;
        public static final int gift_title_exchange_count = 0x7F0B010D;
        public static final int gift_title_exchange_progress = 0x7F0B010E;
        public static final int gift_title_exchange_time = 0x7F0B0110;
        public static final int gift_title_zfb = 0x7F0B0111;
        public static final int gift_today_exchange_todayMoney = 0x7F0B0112;
        public static final int gift_wx_exchange = 0x7F0B0113;
        public static final int gift_wx_input_exchange_value_hint = 0x7F0B0114;
        public static final int gift_zfb_input_hint = 0x7F0B0115;
        public static final int gift_zfb_name = 0x7F0B0116;
        /**
         * Between gift_zfb_name (0x7F0B0116) and hours (0x7F0B0120) the values skip nine ids.
         */
        public static final int hours = 0x7F0B0120;
        /**
         * 0x7F0B0122 is the highest initialised value in this class. The declarations after it are
         * not in name order.
         */
        public static final int inbox_msg_chat_allure_tips = 0x7F0B0122;

        public static final int dis_company;
        public static final int active_title;
        public static final int activity_person_data_adress;
        public static final int account_title;
        public static final int about_me_service;
        public static final int about_me_title;
        public static final int bill_nofi;
        public static final int age_default;
        public static final int describe_war;
        public static final int describe_warr;
        public static final int age_company;
        public static final int height_company;
        public static final int education_default;
        public static final int alter_success;
        public static final int alter_describe_success;
        public static final int alter_nic_war_one;
        public static final int alter_nic_war_two;
        public static final int alter_nic_war_three;
        public static final int alter_nic_war_fore;
        public static final int alter_nic_war_five;
        public static final int alter_qq_war;
        public static final int alter_wx_war;
        public static final int alter_nickname_title;
        public static final int alter_describe_title;
        public static final int alter_qq_title;
        public static final int alter_wx_title;
        public static final int app_action_cancel;
        public static final int app_action_confirm;
        public static final int app_action_give;
        public static final int exit_dialog_tv;
        public static final int date_first_do;
        public static final int chumo_msg_upload_icon_skip;
        public static final int boy_height_default;
        public static final int girl_height_default;
        public static final int date_age_default;
        public static final int app_user_sex_boy;
        public static final int app_user_sex_girl;
        public static final int date_age;
        public static final int be_view_user_no_simipic;
        public static final int binding_phone;
        public static final int date_purpose;
        public static final int chat_error_check_pms;
        public static final int chat_msg_wxOrqq_dft;
        public static final int date_view_of_love;
        public static final int framework_error_uploadfile_tips;
        public static final int gift_msg_payType_ali;
        public static final int gift_msg_payType_wx;
        public static final int gift_msg_payType_yinlian;
        public static final int exchange_fee;
        public static final int data_educationLevel;
        public static final int data_income;
        public static final int data_hasCar;
        public static final int data_hasRoom;
        public static final int data_professional;
        public static final int data_weight;
        public static final int img_code_null;
        public static final int find_phone_hint;
        public static final int gift_title_exchange_rule;
        public static final int getsmscode;
        public static final int gift_error_phone_bind;
        public static final int give_month;
        public static final int find_new_version;
        public static final int choose_condition_title;
        public static final int album_war;
        public static final int album_warr;
        public static final int boy_min_height_default;
        public static final int boy_max_height_default;
        public static final int boy_height_value;
        public static final int boy_height_xvalue;
        public static final int boy_max_age;
        public static final int boy_max_age_default;
        public static final int girl_min_height_default;
        public static final int girl_max_height_default;
        public static final int girl_height_value;
        public static final int girl_height_xvalue;
        public static final int girl_max_age;
        public static final int girl_max_age_default;
        public static final int album_submit_success;
        public static final int album_imageItems_title;
        public static final int changeFee_er;
        public static final int changeFee_err;

    }
}
