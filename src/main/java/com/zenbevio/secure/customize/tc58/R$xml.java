package com.zenbevio.secure.customize.tc58;

/**
 * XML resource ID, opened through the resource parser; the value must match the compiled resource
 * table.
 */
public final class R$xml {
    public static final int ll_idcard_keyboard = 2131034113;
}
