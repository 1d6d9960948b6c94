package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 按指定位置显示的提示
 */
public final class LLToast {

	public static Toast makeText(Context context, String text, int duration, int gravity) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(gravity, 0, 0);
		return toast;
	}
}
