package com.zenbevio.secure.customize.tc58;

/**
 * String resource IDs. Each lookup returns the text for the current locale, so the text behind one
 * ID can differ from one device to another.
 */
public final class R$string {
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
