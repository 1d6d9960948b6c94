package com.zenbevio.ytmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 号码输入框（布局中使用）
 */
public class YT_InputEditText extends EditText {

	public YT_InputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
