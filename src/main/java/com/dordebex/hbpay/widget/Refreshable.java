/*
 * Anything that can be asked to reload through one call with no arguments.
 */
package com.dordebex.hbpay.widget;

/**
 * 可刷新接口。
 */
public interface Refreshable 
{
    void refresh();
}
