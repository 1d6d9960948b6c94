/*
 * One-method callback that receives the isPullDown flag for a touch and returns a boolean.
 */
package com.dordebex.hbpay.widget;

/**
 * 滚动监听接口。
 */
public interface ExpandablePullListener
{
    boolean handleTouch(final boolean isPullDown);
}
