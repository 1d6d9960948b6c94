/*
 * Plain record for one tab: its tag, fragment class, argument bundle and fragment reference.
 */
package com.dordebex.hbpay.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Tab页分页信息。
 */
final class TabInfo 
{
    Bundle args;

    Class<?> clazz;

    Fragment fragment;

    String tag;
}
