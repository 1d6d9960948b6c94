package com.zenbevio.secure.customize.tc58;

/**
 * Dimension resource IDs. The value passed to a resource lookup must be this exact number, so
 * never renumber these by hand.
 */
public final class R$dimen {
    public static final int ll_keyboard_double_height = 2131230721;
    public static final int ll_keyboard_gap = 2131230723;
    public static final int ll_keyboard_height = 2131230720;
    public static final int ll_keyboard_textsize = 2131230722;
    public static final int ll_meger_left_right = 2131230724;
    public static final int yt_man_btn_height = 2131230725;
}
