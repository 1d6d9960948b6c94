package com.dordebex.hbpay.widget;

/**
 * 下拉刷新状态。
 */
enum ExpandableRefreshState 
{
    /**
     * 无状态
     */
    none,

    /**
     * 正常
     */
    normal,

    /**
     * 准备刷新
     */
    willrefresh,

    /**
     * 正在刷新：下拉刷新中
     */
    refreshing;
}
