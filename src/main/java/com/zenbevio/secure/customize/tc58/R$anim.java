package com.zenbevio.secure.customize.tc58;

/**
 * Each constant is a resource ID for an animation and must equal the ID in the compiled resource
 * table, or lookups by this number load the wrong resource or fail.
 */
public final class R$anim {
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
