package com.zenbevio.secure.customize.tc58;

/**
 * Layout resource IDs used to inflate views. The view IDs in R$id are found only in layouts
 * inflated with matching values from this class.
 */
public final class R$layout {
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
