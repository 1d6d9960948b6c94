package com.zenbevio.secure.customize.tc58;

/**
 * Style resource IDs, applied as themes or view styles. Some names match those in R$drawable, but
 * a style ID passed where a drawable is expected refers to a different resource.
 */
public final class R$style {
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
