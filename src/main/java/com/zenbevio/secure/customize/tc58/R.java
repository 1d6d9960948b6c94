package com.zenbevio.secure.customize.tc58;

public final class R {
    /**
     * Each constant is a resource ID for an animation and must equal the ID in the compiled resource
     * table, or lookups by this number load the wrong resource or fail.
     */
    public static final class anim {
        public static final int ll_accredit_popupwindow_in = 2130968582;
        public static final int ll_accredit_popupwindow_out = 2130968583;
        public static final int ll_grow_from_topright_to_bottomleft = 2130968584;
        public static final int ll_pattern_in_up = 2130968585;
        public static final int ll_pattern_out_down = 2130968586;
        public static final int ll_shake = 2130968587;
        public static final int ll_shake_interpolator = 2130968588;
        public static final int ll_shrink_from_bottomleft_to_topright = 2130968589;
        public static final int ll_slide_close_enter = 2130968590;
        public static final int ll_slide_close_exit = 2130968591;
        public static final int ll_slide_open_enter = 2130968592;
        public static final int ll_slide_open_exit = 2130968593;
    }
    /**
     * Color resource IDs. Declaration order does not matter; only each value must match the compiled
     * resource table. Because these are static final ints, callers inline the numbers when compiled,
     * so changing one here without recompiling every user leaves those users on the old number.
     */
    public static final class color {
        public static final int ll_bank_item_text = 2131165204;
        /**
         * Alphabetical position and numeric order differ throughout this class; a name is tied to its
         * ID, not to its place in the list.
         */
        public static final int ll_bg_color = 2131165184;
        public static final int ll_black = 2131165187;
        public static final int ll_blue_dark = 2131165215;
        public static final int ll_blue_light = 2131165214;
        public static final int ll_btn_othercard = 2131165213;
        public static final int ll_btn_shadow = 2131165202;
        public static final int ll_btn_text_dialog = 2131165201;
        public static final int ll_btn_text_pressed = 2131165209;
        public static final int ll_buttonColorBlue = 2131165185;
        /**
         * These few IDs sit apart from the others in the class; each still has to be taken as its own
         * value, not worked out from its neighbours.
         */
        public static final int ll_color_radiobutton = 2131165350;
        public static final int ll_darkgray = 2131165188;
        public static final int ll_dialog_line_down = 2131165198;
        public static final int ll_dialog_line_up = 2131165197;
        public static final int ll_dialog_text = 2131165199;
        public static final int ll_font_forgotpattern_colors = 2131165351;
        public static final int ll_font_othercard_btn = 2131165352;
        public static final int ll_font_style_colors = 2131165353;
        public static final int ll_green = 2131165189;
        public static final int ll_grey = 2131165190;
        public static final int ll_grey_disable = 2131165200;
        public static final int ll_lightblack = 2131165203;
        public static final int ll_list_item_bg_color = 2131165212;
        public static final int ll_menu_divider = 2131165211;
        public static final int ll_menu_item_press_bg = 2131165210;
        public static final int ll_net_float_green = 2131165208;
        public static final int ll_net_float_red = 2131165207;
        public static final int ll_next_btn_enable = 2131165195;
        public static final int ll_next_btn_unable = 2131165196;
        public static final int ll_pay_btn_enable = 2131165193;
        public static final int ll_pay_btn_unenable = 2131165194;
        public static final int ll_privacy_forget_normal = 2131165206;
        public static final int ll_privacy_forget_pressed = 2131165205;
        public static final int ll_sms_btn_enable = 2131165192;
        public static final int ll_sms_btn_unenable = 2131165191;
        public static final int ll_title_black = 2131165217;
        public static final int ll_title_white = 2131165216;
        public static final int ll_white = 2131165186;
        /**
         * The yt_ colors reuse several ll_ names, such as bg_color and blue_dark, but each has its own
         * ID, so the two prefixes are never interchangeable.
         */
        public static final int yt_bg_color = 2131165218;
        public static final int yt_blue_dark = 2131165228;
        public static final int yt_blue_light = 2131165227;
        public static final int yt_btn_back = 2131165230;
        public static final int yt_btn_right = 2131165354;
        public static final int yt_gray_text_group = 2131165231;
        public static final int yt_gray_text_item = 2131165232;
        public static final int yt_gray_bg_group = 2131165233;
        public static final int yt_list_green = 2131165234;
        public static final int yt_list_gray = 2131165235;
        public static final int yt_paymobile_gray = 2131165225;
        public static final int yt_stand_light_red = 2131165226;
        public static final int yt_tips_text = 2131165224;
        public static final int yt_title_back = 2131165229;
        public static final int yt_title_black = 2131165219;
        public static final int yt_white = 2131165220;
        public static final int yt_gray = 2131165221;
        public static final int yt_orange = 2131165222;
        public static final int yt_yellow = 2131165223;
    }
    /**
     * Dimension resource IDs. The value passed to a resource lookup must be this exact number, so
     * never renumber these by hand.
     */
    public static final class dimen {
        public static final int ll_keyboard_double_height = 2131230721;
        public static final int ll_keyboard_gap = 2131230723;
        public static final int ll_keyboard_height = 2131230720;
        public static final int ll_keyboard_textsize = 2131230722;
        public static final int ll_meger_left_right = 2131230724;
        public static final int yt_man_btn_height = 2131230725;
    }
    /**
     * Drawable resource IDs. Names here may also appear in other R classes, such as ll_btn_back and
     * yt_btn_back in R$style. Each class holds a different resource type, so equal names still refer
     * to separate resources with different IDs.
     */
    public static final class drawable {
        /**
         * These two unprefixed entries belong to the same table as the prefixed ones; a lookup by this
         * ID yields a drawable like any other here.
         */
        public static final int btn_back_normal = 2130837550;
        public static final int btn_back_pressed = 2130837551;
        public static final int ll_addcard_btn = 2130837742;
        public static final int ll_arrow_normal = 2130837743;
        public static final int ll_arrow_pressed = 2130837744;
        public static final int ll_bank_item_arrow = 2130837745;
        public static final int ll_banklist_bg = 2130837746;
        public static final int ll_banklist_itemnormal = 2130837747;
        public static final int ll_banklist_itempre = 2130837748;
        public static final int ll_bg_check_checked = 2130837749;
        public static final int ll_bg_check_normal = 2130837750;
        public static final int ll_bg_con = 2130837751;
        public static final int ll_bg_edittext = 2130837752;
        public static final int ll_bg_edittext_err = 2130837753;
        public static final int ll_bg_edittext_focus = 2130837754;
        public static final int ll_bg_edittext_normal = 2130837755;
        public static final int ll_bg_key_keyboardview = 2130837756;
        public static final int ll_bg_keyboardview = 2130837757;
        public static final int ll_bg_page = 2130837758;
        public static final int ll_bg_paper = 2130837759;
        public static final int ll_bg_tab_content = 2130837760;
        public static final int ll_btn_back = 2130837761;
        public static final int ll_btn_delete_normal = 2130837762;
        public static final int ll_btn_delete_pressed = 2130837763;
        public static final int ll_btn_disabled = 2130837764;
        public static final int ll_btn_gray = 2130837765;
        public static final int ll_btn_gray_bg = 2130837766;
        public static final int ll_btn_gray_normal = 2130837767;
        public static final int ll_btn_gray_pressed = 2130837768;
        public static final int ll_btn_gray_rect = 2130837769;
        public static final int ll_btn_green = 2130837770;
        public static final int ll_btn_green_normal = 2130837771;
        public static final int ll_btn_green_pressed = 2130837772;
        public static final int ll_btn_keyboard_key_cancel = 2130837773;
        public static final int ll_btn_keyboard_key_delete = 2130837774;
        public static final int ll_btn_keyboard_key_normal = 2130837775;
        public static final int ll_btn_keyboard_key_pressed = 2130837776;
        public static final int ll_btn_keyboard_key_single_normal = 2130837777;
        public static final int ll_btn_keyboard_key_single_pressed = 2130837778;
        public static final int ll_btn_round = 2130837779;
        public static final int ll_btn_round_green = 2130837780;
        public static final int ll_btn_round_green_normal = 2130837781;
        public static final int ll_btn_round_green_pressed = 2130837782;
        public static final int ll_btn_round_normal = 2130837783;
        public static final int ll_btn_round_pressed = 2130837784;
        public static final int ll_camera_assistant_float_bk = 2130837785;
        public static final int ll_card_id_ed_normal = 2130837786;
        public static final int ll_card_id_ed_pressed = 2130837787;
        public static final int ll_checkbox = 2130837788;
        public static final int ll_dialog_btn_gray = 2130837789;
        public static final int ll_dialog_btn_gray_normal = 2130837790;
        public static final int ll_dialog_btn_gray_pressed = 2130837791;
        public static final int ll_dialog_btn_green = 2130837792;
        public static final int ll_dialog_btn_green_normal = 2130837793;
        public static final int ll_dialog_btn_green_pressed = 2130837794;
        public static final int ll_eye_password_hidden = 2130837795;
        public static final int ll_eye_password_hidden_selector = 2130837796;
        public static final int ll_eye_password_see = 2130837797;
        public static final int ll_eye_password_see_selector = 2130837798;
        public static final int ll_gray_dark = 2130837799;
        public static final int ll_gray_light = 2130837800;
        public static final int ll_ic_fail = 2130837801;
        public static final int ll_ic_suc = 2130837802;
        public static final int ll_input_card_id_selector = 2130837803;
        public static final int ll_input_del_btn_selector = 2130837804;
        public static final int ll_input_spinner_btn_selector = 2130837805;
        public static final int ll_line = 2130837806;
        public static final int ll_list_item_color_bg = 2130837807;
        public static final int ll_loading_inside = 2130837808;
        public static final int ll_loading_outside = 2130837809;
        public static final int ll_loading_statu = 2130837810;
        public static final int ll_lock_drag_direction_green_up = 2130837811;
        public static final int ll_lock_drag_direction_red_up = 2130837812;
        public static final int ll_logo_key_keyboardview = 2130837813;
        public static final int ll_main_block_dialog_mask_bg = 2130837814;
        public static final int ll_number_picker = 2130837815;
        public static final int ll_pattern_alert_background = 2130837816;
        public static final int ll_pattern_cell = 2130837817;
        public static final int ll_pattern_grid_default = 2130837818;
        public static final int ll_pattern_grid_normal = 2130837819;
        public static final int ll_pattern_grid_touch = 2130837820;
        public static final int ll_pattern_grid_wrong = 2130837821;
        public static final int ll_pay_info = 2130837822;
        public static final int ll_pop_arrow = 2130837823;
        public static final int ll_pop_bg = 2130837824;
        public static final int ll_popup_menu_item_bg = 2130837825;
        public static final int ll_popwindow_bg = 2130837826;
        public static final int ll_popwindow_btn_left = 2130837827;
        public static final int ll_popwindow_btn_left_normal = 2130837828;
        public static final int ll_popwindow_btn_right = 2130837829;
        public static final int ll_popwindow_btn_right_normal = 2130837830;
        public static final int ll_popwindow_btn_selected = 2130837831;
        public static final int ll_privacy_check_pattern_tile = 2130837832;
        public static final int ll_privacy_password_pro_bg = 2130837833;
        public static final int ll_privacy_password_pro_bg_cell = 2130837834;
        public static final int ll_privacy_password_pro_bg_text = 2130837835;
        public static final int ll_privacy_password_pro_bottom_bg_base = 2130837836;
        public static final int ll_privacy_password_pro_bottom_bg_tile = 2130837837;
        public static final int ll_privacy_password_pro_top_bg_base = 2130837838;
        public static final int ll_privacy_password_pro_top_bg_new = 2130837839;
        public static final int ll_privacy_password_pro_top_left_icons = 2130837840;
        public static final int ll_privacy_password_pro_top_left_icons_bmp = 2130837841;
        public static final int ll_privacy_password_pro_top_right_icons = 2130837842;
        public static final int ll_privacy_password_pro_top_right_icons_bmp = 2130837843;
        public static final int ll_privacy_unlock_bg = 2130837844;
        public static final int ll_radio_normal = 2130837845;
        public static final int ll_radio_selected = 2130837846;
        public static final int ll_safeguard_colse_normal = 2130837847;
        public static final int ll_safeguard_colse_pressed = 2130837848;
        public static final int ll_safeguard_line = 2130837849;
        public static final int ll_security_icon = 2130837850;
        public static final int ll_selector_btn_grey_text = 2130837851;
        public static final int ll_selector_btn_paymobile_ok_text = 2130837852;
        public static final int ll_selector_btn_text = 2130837853;
        public static final int ll_selector_privacy_forget = 2130837854;
        public static final int ll_setting_drawn = 2130837855;
        public static final int ll_setting_icon_normal = 2130837856;
        public static final int ll_setting_icon_pressed = 2130837857;
        public static final int ll_shield_safeguard_bg = 2130837858;
        public static final int ll_spinner_item = 2130837859;
        public static final int ll_spinner_item_green = 2130837860;
        public static final int ll_spinner_item_normal = 2130837861;
        public static final int ll_spinner_item_pressed = 2130837862;
        public static final int ll_spinner_item_red = 2130837863;
        public static final int ll_tab_left = 2130837864;
        public static final int ll_tab_left_normal = 2130837865;
        public static final int ll_tab_left_pressed = 2130837866;
        public static final int ll_tab_right = 2130837867;
        public static final int ll_tab_right_normal = 2130837868;
        public static final int ll_tab_right_pressed = 2130837869;
        public static final int ll_timepicker_down = 2130837870;
        public static final int ll_timepicker_up = 2130837871;
        public static final int ll_verisign = 2130837872;
        public static final int ll_wheel_bg = 2130837873;
        public static final int ll_wheel_val = 2130837874;
        /**
         * The sp_b_ IDs run in a nearly continuous block. sp_b_jh is listed after sp_b_js yet has the
         * lower value, which shows the list order is not the ID order.
         */
        public static final int sp_b_abc = 2130837998;
        public static final int sp_b_bj = 2130837999;
        public static final int sp_b_boc = 2130838000;
        public static final int sp_b_ccb = 2130838001;
        public static final int sp_b_cebb = 2130838002;
        public static final int sp_b_cib = 2130838003;
        public static final int sp_b_citic = 2130838004;
        public static final int sp_b_cmb = 2130838005;
        public static final int sp_b_cmbc = 2130838006;
        public static final int sp_b_comm = 2130838007;
        public static final int sp_b_gdb = 2130838008;
        public static final int sp_b_hx = 2130838009;
        public static final int sp_b_icbc = 2130838010;
        /**
         * The value is one above sp_b_jh's, although this line comes first; keep each name paired with
         * its own number when reordering.
         */
        public static final int sp_b_js = 2130838012;
        public static final int sp_b_jh = 2130838011;
        public static final int sp_b_nb = 2130838013;
        public static final int sp_b_njcb = 2130838014;
        public static final int sp_b_psbc = 2130838015;
        public static final int sp_b_sh = 2130838016;
        public static final int sp_b_spa = 2130838017;
        public static final int sp_b_spdb = 2130838018;
        public static final int sp_b_whccb = 2130838019;
        public static final int sp_b_wzcb = 2130838020;
        /**
         * yt_ drawables form a separate numeric range from the ll_ ones; code selecting between the
         * two sets must use the names, not offsets.
         */
        public static final int yt_58_publicloading = 2130838056;
        public static final int yt_bg_bill_item = 2130838057;
        public static final int yt_bg_con = 2130838058;
        public static final int yt_bg_paper = 2130838059;
        public static final int yt_btn_back = 2130838060;
        public static final int yt_btn_back_normal = 2130838061;
        public static final int yt_btn_back_pressed = 2130838062;
        public static final int yt_btn_delete_normal = 2130838063;
        public static final int yt_btn_delete_pressed = 2130838064;
        public static final int yt_btn_normal = 2130838065;
        public static final int yt_btn_orange = 2130838066;
        public static final int yt_btn_orange_normal = 2130838067;
        public static final int yt_btn_orange_pressed = 2130838068;
        public static final int yt_btn_pressed = 2130838069;
        public static final int yt_btn_right = 2130838070;
        public static final int yt_divider = 2130838071;
        public static final int yt_expanded_default = 2130838072;
        public static final int yt_expanded_open = 2130838073;
        public static final int yt_ic_contacter = 2130838074;
        public static final int yt_ic_fail = 2130838075;
        public static final int yt_ic_no_record = 2130838076;
        public static final int yt_ic_rmb = 2130838077;
        public static final int yt_ic_rmb_white = 2130838078;
        public static final int yt_ic_suc = 2130838079;
        public static final int yt_input_del_btn_selector = 2130838080;
        public static final int yt_line = 2130838081;
        public static final int yt_loading = 2130838082;
        public static final int yt_loading_back = 2130838083;
        public static final int yt_pattern_alert_background = 2130838084;
        public static final int yt_shape_btn_orange = 2130838085;
        public static final int yt_shape_btn_white = 2130838086;
        public static final int yt_shape_darkgray = 2130838087;
        public static final int yt_shape_gray = 2130838088;
        public static final int yt_shape_phone_edittext = 2130838089;
        public static final int yt_shape_phone_edittext_err = 2130838090;
        public static final int yt_shape_title_bar = 2130838091;
        public static final int yt_shape_token = 2130838092;
    }
    /**
     * View ID constants, compared against View.getId() and passed to findViewById. A view carries
     * these numbers only if its layout was built from the same resource table, so a mismatched value
     * makes lookups return null.
     */
    public static final class id {
        public static final int bank_code = 2131362077;
        public static final int bank_code_suspend = 2131362078;
        public static final int bank_formtitle_layout = 2131362196;
        public static final int bank_logo = 2131362076;
        public static final int btn_commu_book = 2131362355;
        public static final int consume_list = 2131362389;
        public static final int ic_recharge_type = 2131362386;
        public static final int id_tv_loadingmsg = 2131362207;
        public static final int input_phonenumb = 2131362354;
        public static final int item_layout = 2131362075;
        public static final int lay_backg_phonenumb = 2131362323;
        /**
         * The lay_, price_ and pay_ IDs for the same amount are separate views; the number in each
         * name is part of the name only and has no arithmetic link to the ID.
         */
        public static final int lay_mony10 = 2131362357;
        public static final int lay_mony100 = 2131362369;
        public static final int lay_mony20 = 2131362360;
        public static final int lay_mony200 = 2131362372;
        public static final int lay_mony30 = 2131362363;
        public static final int lay_mony50 = 2131362366;
        public static final int list_divider = 2131362080;
        public static final int ll_add_othercard_btn = 2131362098;
        public static final int ll_addcard_layout = 2131362097;
        public static final int ll_agreement_cb = 2131362171;
        public static final int ll_agreement_no = 2131362090;
        public static final int ll_agreement_tv = 2131362172;
        public static final int ll_alert_dialog_title = 2131362071;
        public static final int ll_authcardid_tip = 2131362167;
        public static final int ll_backtrader_btn = 2131362180;
        public static final int ll_bank_icon = 2131362085;
        public static final int ll_bank_list = 2131362096;
        public static final int ll_bank_list_layout = 2131362095;
        public static final int ll_bank_list_view = 2131362083;
        public static final int ll_bank_list_view_container = 2131362081;
        public static final int ll_bank_name = 2131362086;
        public static final int ll_banklist_footer = 2131362099;
        public static final int ll_banklist_title = 2131362082;
        public static final int ll_banklist_tope_title = 2131362093;
        public static final int ll_bind_phone = 2131362089;
        public static final int ll_button1 = 2131362145;
        public static final int ll_button2 = 2131362074;
        public static final int ll_button_cancel = 2131362084;
        public static final int ll_call_btn = 2131362179;
        public static final int ll_cancelpay_btn = 2131362173;
        public static final int ll_card_no = 2131362091;
        public static final int ll_card_tab_rg = 2131362197;
        public static final int ll_card_type = 2131362087;
        public static final int ll_charge_money = 2131362181;
        public static final int ll_charge_money_tx = 2131362163;
        public static final int ll_charge_title = 2131362162;
        public static final int ll_confirm_button1 = 2131362108;
        public static final int ll_confirm_button2 = 2131362109;
        public static final int ll_confirm_cb = 2131362106;
        public static final int ll_confirm_dialog_title = 2131362103;
        public static final int ll_confirm_dialog_title_bar = 2131362102;
        public static final int ll_confirm_divider_top = 2131362104;
        public static final int ll_confirm_message = 2131362105;
        public static final int ll_confirm_parentPanel = 2131362101;
        public static final int ll_confirm_remember_cb = 2131362107;
        public static final int ll_continue_pay_btn = 2131362183;
        public static final int ll_created = 2131362184;
        public static final int ll_credit_card_rbtn = 2131362198;
        public static final int ll_credit_end_date_value = 2131362116;
        public static final int ll_credit_et_bankcard_no = 2131362112;
        public static final int ll_credit_et_bind_phone = 2131362114;
        public static final int ll_credit_et_cvv2_code = 2131362117;
        public static final int ll_credit_et_id_card = 2131362113;
        public static final int ll_credit_et_validate = 2131362115;
        public static final int ll_credit_intro_tx = 2131362119;
        public static final int ll_creditcard_backup_cb = 2131362118;
        public static final int ll_creditcard_info_layout = 2131362110;
        public static final int ll_custom = 2131362129;
        public static final int ll_custom_alertTitle = 2131362124;
        public static final int ll_custom_button1 = 2131362131;
        public static final int ll_custom_buttonPanel = 2131362130;
        public static final int ll_custom_contentPanel = 2131362125;
        public static final int ll_custom_customPanel = 2131362128;
        public static final int ll_custom_message = 2131362127;
        public static final int ll_custom_scrollView = 2131362126;
        public static final int ll_custom_title_template = 2131362123;
        public static final int ll_custom_topPanel = 2131362122;
        public static final int ll_datePicker = 2131362136;
        public static final int ll_day = 2131362134;
        public static final int ll_debit_card_rbtn = 2131362199;
        public static final int ll_debit_et_bankcard_no = 2131362139;
        public static final int ll_debit_et_bind_phone = 2131362141;
        public static final int ll_debit_et_id_card = 2131362140;
        public static final int ll_debit_intro_tx = 2131362143;
        public static final int ll_debitcard_backup_cb = 2131362142;
        public static final int ll_debitcard_info_layout = 2131362137;
        public static final int ll_decrement = 2131362159;
        public static final int ll_dialog_title_bar = 2131362070;
        public static final int ll_divider_top = 2131362072;
        public static final int ll_dont_setting_btn = 2131362169;
        public static final int ll_et_id_card = 2131362168;
        public static final int ll_exit_dialog_title = 2131362144;
        public static final int ll_failure_reason = 2131362176;
        public static final int ll_failure_reason_title = 2131362175;
        public static final int ll_failure_text = 2131362174;
        public static final int ll_find_pattern_btn = 2131362194;
        public static final int ll_forget_password = 2131362189;
        public static final int ll_header_divder = 2131362094;
        public static final int ll_increment = 2131362156;
        public static final int ll_intro_tx = 2131362100;
        /**
         * This ID is lower than every other ll_ ID here, so the ll_ IDs cannot be treated as one
         * contiguous range.
         */
        public static final int ll_item_arrow_icon = 2131361998;
        public static final int ll_keyboardview = 2131362155;
        public static final int ll_list_header = 2131362092;
        public static final int ll_lock_top_msg = 2131362187;
        public static final int ll_lockerAni = 2131362188;
        public static final int ll_locker_init_set = 2131362190;
        public static final int ll_message = 2131362073;
        public static final int ll_mobile_title = 2131362160;
        public static final int ll_mobile_tx = 2131362161;
        public static final int ll_month = 2131362133;
        public static final int ll_msafe = 2131362191;
        public static final int ll_next_btn = 2131362170;
        public static final int ll_othercard_pay_btn = 2131362178;
        public static final int ll_parent = 2131362132;
        public static final int ll_parentPanel = 2131362069;
        public static final int ll_password_pro_bottom = 2131362192;
        public static final int ll_pattern_item = 2131362166;
        public static final int ll_pay_btn = 2131362154;
        public static final int ll_pay_money = 2131362182;
        public static final int ll_pay_money_tx = 2131362165;
        public static final int ll_pay_monty_title = 2131362164;
        public static final int ll_pay_tip = 2131362088;
        public static final int ll_pop_arrow = 2131362195;
        public static final int ll_repay_btn = 2131362177;
        public static final int ll_resend_sms_btn = 2131362148;
        public static final int ll_return_btn = 2131362200;
        public static final int ll_seconds_tx = 2131362150;
        public static final int ll_select_creditbank_button = 2131362111;
        public static final int ll_select_debitbank_button = 2131362138;
        public static final int ll_set_pattern_btn = 2131362193;
        public static final int ll_sms_code_et = 2131362153;
        public static final int ll_sms_tip = 2131362147;
        public static final int ll_sms_tip_01 = 2131362149;
        public static final int ll_sms_tip_02 = 2131362151;
        public static final int ll_sms_tip_03 = 2131362152;
        public static final int ll_timepicker_input = 2131362157;
        public static final int ll_title_right_btn = 2131362202;
        public static final int ll_title_text = 2131362201;
        public static final int ll_toast = 2131362203;
        public static final int ll_unlock_bg_bottom = 2131362186;
        public static final int ll_unlock_bg_top = 2131362185;
        public static final int ll_webview = 2131362068;
        public static final int ll_webview_about = 2131362067;
        public static final int ll_wheel_date = 2131362158;
        public static final int ll_year = 2131362135;
        public static final int loadingImageView = 2131362205;
        public static final int loading_icon = 2131362206;
        public static final int loadingmsg_dot = 2131362208;
        public static final int parentPanel = 2131362120;
        public static final int pay_mony10 = 2131362359;
        public static final int pay_mony100 = 2131362371;
        public static final int pay_mony20 = 2131362362;
        public static final int pay_mony200 = 2131362374;
        public static final int pay_mony30 = 2131362365;
        public static final int pay_mony50 = 2131362368;
        /**
         * yt_pay_tip is listed among the p names but its value lies in the yt_ range; only the value
         * matters for lookups.
         */
        public static final int yt_pay_tip = 2131362376;
        public static final int pcenterPanel = 2131362121;
        public static final int price_mony10 = 2131362358;
        public static final int price_mony100 = 2131362370;
        public static final int price_mony20 = 2131362361;
        public static final int price_mony200 = 2131362373;
        public static final int price_mony30 = 2131362364;
        public static final int price_mony50 = 2131362367;
        public static final int result_info = 2131362037;
        public static final int result_tip = 2131362146;
        public static final int right_hint = 2131362388;
        public static final int select_icon = 2131362079;
        public static final int toast_view = 2131362204;
        public static final int txt_hint = 2131362356;
        public static final int yt_txt_belong = 2131362353;
        public static final int yt_txt_title = 2131362395;
        public static final int yt_btn_back = 2131362394;
        public static final int yt_btn_continue = 2131362393;
        public static final int yt_btn_right = 2131362396;
        public static final int yt_detail_title = 2131362378;
        public static final int yt_expanded = 2131362385;
        public static final int yt_img_norecord = 2131362391;
        public static final int yt_lay_norecord = 2131362390;
        public static final int yt_loadingImageView = 2131362398;
        public static final int yt_loading_bg = 2131362399;
        public static final int yt_loadingmsg = 2131362400;
        public static final int yt_loadingmsg_dot = 2131362401;
        public static final int yt_money = 2131362381;
        public static final int yt_month = 2131362384;
        public static final int yt_next_step = 2131362375;
        public static final int yt_order_numb = 2131362379;
        public static final int yt_phone = 2131362387;
        public static final int yt_phonenumb = 2131362380;
        public static final int yt_price = 2131362392;
        public static final int yt_service_phone = 2131362377;
        public static final int yt_status = 2131362383;
        public static final int yt_time = 2131362382;
        public static final int yt_toast_view = 2131362397;
    }
    /**
     * Layout resource IDs used to inflate views. The view IDs in R$id are found only in layouts
     * inflated with matching values from this class.
     */
    public static final class layout {
        public static final int ll_aboutll = 2130903110;
        public static final int ll_agreement = 2130903111;
        public static final int ll_alert_dialog = 2130903112;
        public static final int ll_assist_divider = 2130903113;
        public static final int ll_bank_item = 2130903114;
        public static final int ll_bank_list_popview = 2130903115;
        public static final int ll_banklist_item = 2130903116;
        public static final int ll_banklist_layout = 2130903117;
        public static final int ll_confirm_dialog = 2130903118;
        public static final int ll_creditcard_info_payment = 2130903119;
        public static final int ll_custom_alert_dialog = 2130903120;
        public static final int ll_date_picker = 2130903121;
        public static final int ll_date_picker_dialog = 2130903122;
        public static final int ll_debitcard_info_payment = 2130903123;
        public static final int ll_exit_dialog = 2130903124;
        public static final int ll_findpattern_auth_sms = 2130903125;
        public static final int ll_number_picker = 2130903126;
        public static final int ll_order_info_layout = 2130903127;
        public static final int ll_pattern_cell = 2130903128;
        public static final int ll_pay_auth_card_id = 2130903129;
        public static final int ll_pay_auth_sms = 2130903130;
        public static final int ll_pay_banklist = 2130903131;
        public static final int ll_pay_failure = 2130903132;
        public static final int ll_pay_main = 2130903133;
        public static final int ll_pay_success = 2130903134;
        public static final int ll_privacy_check_pattern = 2130903135;
        public static final int ll_privacy_init_pattern = 2130903136;
        public static final int ll_privacy_pattern_lock = 2130903137;
        public static final int ll_scanning = 2130903138;
        public static final int ll_setpattern_popup_menu = 2130903139;
        public static final int ll_sms_intercept_dialog = 2130903140;
        public static final int ll_tab_layout = 2130903141;
        public static final int ll_title_bar = 2130903142;
        public static final int ll_toast = 2130903143;
        public static final int ll_toast_view = 2130903144;
        /**
         * yt_58_toast_view and yt_toast_view are separate layouts with separate IDs, despite their
         * similar names.
         */
        public static final int yt_58_toast_view = 2130903179;
        public static final int yt_activity_main = 2130903180;
        public static final int yt_consume_detail = 2130903181;
        public static final int yt_consume_group = 2130903182;
        public static final int yt_consume_item = 2130903183;
        public static final int yt_consumelist = 2130903184;
        public static final int yt_pay_success = 2130903185;
        public static final int yt_title_bar = 2130903186;
        public static final int yt_toast_view = 2130903187;
    }
    /**
     * String resource IDs. Each lookup returns the text for the current locale, so the text behind one
     * ID can differ from one device to another.
     */
    public static final class string {
        public static final int ll_add_othercard_btn = 2131099752;
        public static final int ll_agreement_text = 2131099718;
        public static final int ll_alert_title = 2131099696;
        public static final int ll_auth_idcard_hint = 2131099760;
        public static final int ll_authidcard_processing = 2131099763;
        public static final int ll_authpwd_processing = 2131099784;
        public static final int ll_authsendsms_processing = 2131099790;
        public static final int ll_back_top_merchant_btn = 2131099730;
        public static final int ll_backup_cb_hint = 2131099788;
        public static final int ll_bank_icon = 2131099794;
        public static final int ll_bank_item_pay_tip = 2131099754;
        public static final int ll_bankcardno_hint = 2131099711;
        public static final int ll_banklist_top_title = 2131099753;
        public static final int ll_bind_failure_card_notmatch = 2131099705;
        public static final int ll_btn_cancel = 2131099699;
        public static final int ll_btn_close = 2131099700;
        public static final int ll_btn_ok = 2131099697;
        public static final int ll_btn_sure = 2131099701;
        public static final int ll_cancelpay_btn = 2131099717;
        public static final int ll_card_bal_low = 2131099706;
        public static final int ll_checkpattern_title = 2131099775;
        public static final int ll_continue_pay_btn = 2131099724;
        public static final int ll_credit_card_rbtn = 2131099708;
        public static final int ll_cvv2code_hint = 2131099715;
        public static final int ll_date_dialog_title = 2131099734;
        public static final int ll_debit_card_rbtn = 2131099709;
        public static final int ll_dialog_title = 2131099733;
        public static final int ll_dontsetting_btn = 2131099761;
        public static final int ll_exit_title = 2131099698;
        public static final int ll_find_gesture_msg = 2131099758;
        public static final int ll_find_pattern = 2131099792;
        public static final int ll_idcard_hint = 2131099712;
        public static final int ll_illegal_call = 2131099702;
        public static final int ll_item_arrow = 2131099795;
        public static final int ll_keyboard_done = 2131099791;
        public static final int ll_load_txt = 2131099731;
        public static final int ll_mobile_hint = 2131099713;
        public static final int ll_net_error_dialog_title = 2131099750;
        public static final int ll_net_error_msg = 2131099749;
        public static final int ll_net_error_setting_btn = 2131099751;
        public static final int ll_next_btn = 2131099710;
        public static final int ll_othercard_pay_btn = 2131099725;
        public static final int ll_password_pro_tip_text_length = 2131099770;
        public static final int ll_password_pro_tip_text_pattern = 2131099764;
        public static final int ll_pattern_authPattern_incorrect = 2131099783;
        public static final int ll_pattern_auth_failure = 2131099782;
        public static final int ll_pattern_confirmPattern = 2131099777;
        public static final int ll_pattern_confirmPattern_incorrect = 2131099778;
        public static final int ll_pattern_load_bg = 2131099796;
        public static final int ll_pattern_set_failure = 2131099781;
        public static final int ll_pattern_set_success = 2131099780;
        public static final int ll_pattern_setting = 2131099771;
        public static final int ll_patternlock_short_desc = 2131099776;
        public static final int ll_pay_btn = 2131099716;
        public static final int ll_pay_failure_tip = 2131099723;
        public static final int ll_pay_processing = 2131099704;
        public static final int ll_pay_success_tip = 2131099722;
        /**
         * ll_private_forget_password and ll_privacy_forget_password are two separate entries with
         * different IDs; swapping one for the other points at a different string.
         */
        public static final int ll_private_forget_password = 2131099765;
        public static final int ll_privacy_forget_password = 2131099766;
        public static final int ll_privacy_set_pattern_ok1 = 2131099767;
        public static final int ll_privacy_set_pattern_ok2 = 2131099768;
        public static final int ll_privacy_set_pattern_ok3 = 2131099769;
        public static final int ll_remember_opertor = 2131099789;
        public static final int ll_repayment_pay_btn = 2131099726;
        public static final int ll_reset_btn = 2131099756;
        public static final int ll_reset_pattern_setting = 2131099772;
        public static final int ll_resetpattern_title = 2131099774;
        public static final int ll_resend_sms_btn = 2131099720;
        public static final int ll_resend_sms_code = 2131099745;
        public static final int ll_resend_sms_code_txt = 2131099746;
        public static final int ll_resend_sms_title = 2131099721;
        public static final int ll_safeguard_sms_summary = 2131099737;
        public static final int ll_safeguard_summary = 2131099736;
        public static final int ll_savepwd_processing = 2131099779;
        public static final int ll_security_title = 2131099735;
        public static final int ll_select_pay_bank = 2131099729;
        public static final int ll_select_pay_bank_title = 2131099797;
        public static final int ll_sendsms_failure = 2131099787;
        public static final int ll_sendsms_processing = 2131099703;
        public static final int ll_service_phone_btn = 2131099728;
        public static final int ll_setpattern_title = 2131099773;
        public static final int ll_setting_pattern = 2131099793;
        /**
         * The spelling settting is part of the resource name and must match exactly, or the reference
         * will not compile.
         */
        public static final int ll_settting_btn = 2131099755;
        public static final int ll_settting_gesture_msg = 2131099757;
        public static final int ll_settting_gesture_title = 2131099759;
        public static final int ll_sms_code_error = 2131099747;
        public static final int ll_smscode_hint = 2131099719;
        public static final int ll_start_load = 2131099732;
        public static final int ll_system_processing = 2131099695;
        public static final int ll_title_text = 2131099707;
        public static final int ll_turn_back = 2131099727;
        public static final int ll_unbind_dialog_msg = 2131099785;
        public static final int ll_unbind_failure = 2131099786;
        public static final int ll_unbind_processing = 2131099762;
        public static final int ll_valid_bank_code = 2131099740;
        public static final int ll_valid_credit_back_no = 2131099744;
        public static final int ll_valid_credit_end_date = 2131099743;
        public static final int ll_valid_id_card = 2131099741;
        public static final int ll_valid_idcard_code = 2131099739;
        public static final int ll_valid_mobile_phone = 2131099742;
        public static final int ll_valid_paybank = 2131099748;
        public static final int ll_valid_sms_code = 2131099738;
        public static final int ll_validate_hint = 2131099714;
        /**
         * The yt_ strings are numbered after every ll_ string; new yt_ entries cannot be assumed to
         * continue that order.
         */
        public static final int yt_action_settings = 2131099801;
        public static final int yt_app_name = 2131099798;
        public static final int yt_commit_initpage_error = 2131099810;
        public static final int yt_confirm = 2131099803;
        public static final int yt_discount = 2131099805;
        public static final int yt_error_input = 2131099812;
        public static final int yt_phonenumb_hint = 2131099800;
        public static final int yt_products_notexit = 2131099813;
        public static final int yt_select_products = 2131099811;
        public static final int yt_service_phone = 2131099815;
        public static final int yt_tips = 2131099806;
        public static final int yt_tips01 = 2131099807;
        public static final int yt_tips02 = 2131099808;
        public static final int yt_tips03 = 2131099809;
        public static final int yt_title = 2131099802;
        public static final int yt_title_bill = 2131099799;
        public static final int yt_pay_success_tip = 2131099804;
        public static final int yt_pay_tip = 2131099814;
    }
    /**
     * Style resource IDs, applied as themes or view styles. Some names match those in R$drawable, but
     * a style ID passed where a drawable is expected refers to a different resource.
     */
    public static final class style {
        /**
         * AppBaseTheme and AppTheme hold the two lowest style IDs; any code that relies on them must
         * use these constants, not fixed offsets.
         */
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int ll_MenuItem = 2131296285;
        public static final int ll_accredit_popupwindow_Dialog = 2131296263;
        public static final int ll_animationFade = 2131296286;
        public static final int ll_btnGray = 2131296269;
        public static final int ll_btnGreen = 2131296268;
        public static final int ll_btnRoundGray = 2131296271;
        public static final int ll_btnRoundGreen = 2131296272;
        public static final int ll_btn_back = 2131296261;
        public static final int ll_btn_gray = 2131296270;
        public static final int ll_btn_green = 2131296281;
        public static final int ll_btn_white = 2131296280;
        public static final int ll_checkbox = 2131296275;
        public static final int ll_date_Dialog = 2131296264;
        public static final int ll_dialog_btn_gray = 2131296283;
        public static final int ll_dialog_btn_green = 2131296282;
        public static final int ll_editText = 2131296267;
        public static final int ll_info_con = 2131296277;
        public static final int ll_info_title = 2131296276;
        public static final int ll_loadingDialog = 2131296258;
        public static final int ll_loadingProgressDialog = 2131296259;
        public static final int ll_noTranslucentTheme = 2131296279;
        public static final int ll_pluginTranslucent = 2131296278;
        public static final int ll_popwindown_btn = 2131296262;
        public static final int ll_textAppearanceMedium = 2131296284;
        public static final int ll_textCon = 2131296266;
        public static final int ll_textTitle = 2131296265;
        public static final int ll_text_fail = 2131296274;
        public static final int ll_text_suc = 2131296273;
        public static final int ll_title_text = 2131296260;
        public static final int yt_amount_btn = 2131296296;
        public static final int yt_btn_back = 2131296294;
        public static final int yt_btn_orange = 2131296295;
        public static final int yt_consume_detail = 2131296300;
        public static final int yt_discount = 2131296291;
        public static final int yt_editText = 2131296297;
        public static final int yt_loadingDialog = 2131296298;
        public static final int yt_loadingProgressDialog = 2131296299;
        public static final int yt_money = 2131296292;
        public static final int yt_textCon = 2131296289;
        public static final int yt_textTitle = 2131296288;
        public static final int yt_text_suc = 2131296290;
        public static final int yt_tips_style = 2131296293;
        public static final int yt_title_text = 2131296287;
    }
    /**
     * XML resource ID, opened through the resource parser; the value must match the compiled resource
     * table.
     */
    public static final class xml {
        public static final int ll_idcard_keyboard = 2131034113;
    }
}
