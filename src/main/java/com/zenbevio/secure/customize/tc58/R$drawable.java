package com.zenbevio.secure.customize.tc58;

/**
 * Drawable resource IDs. Names here may also appear in other R classes, such as ll_btn_back and
 * yt_btn_back in R$style. Each class holds a different resource type, so equal names still refer
 * to separate resources with different IDs.
 */
public final class R$drawable {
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
