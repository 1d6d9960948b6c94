/*
 * Parcelable creator that rebuilds FragmentTabHost.SavedState from a parcel through its
 * two-argument constructor and allocates SavedState arrays of the requested length.
 */
package com.dordebex.hbpay.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存状态参数。
 */
final class SavedStateCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
    	return new FragmentTabHost.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int i) 
    {
    	return new FragmentTabHost.SavedState[i];
    }
}
