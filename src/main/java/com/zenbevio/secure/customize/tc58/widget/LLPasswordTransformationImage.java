package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 密码明文/密文切换图标；与输入框同在一个父布局时，错误背景画在父布局上
 */
public class LLPasswordTransformationImage extends ImageView {

	public LLPasswordTransformationImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
