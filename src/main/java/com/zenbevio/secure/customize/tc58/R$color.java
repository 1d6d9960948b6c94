package com.zenbevio.secure.customize.tc58;

/**
 * Color resource IDs. Declaration order does not matter; only each value must match the compiled
 * resource table. Because these are static final ints, callers inline the numbers when compiled,
 * so changing one here without recompiling every user leaves those users on the old number.
 */
public final class R$color {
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
