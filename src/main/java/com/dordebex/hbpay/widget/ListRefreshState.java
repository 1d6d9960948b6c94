/*
 * Refresh states used by ListRefreshHeader, which maps none, normal, willrefresh and refreshing to
 * the case numbers 1, 2, 3 and 4.
 */
package com.dordebex.hbpay.widget;

/**
 * 下拉刷新状态。
 */
enum ListRefreshState 
{
    none, normal, willrefresh, refreshing;
}
