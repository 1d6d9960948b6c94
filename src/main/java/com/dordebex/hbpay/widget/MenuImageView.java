package com.dordebex.hbpay.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 按下时缩小、松开时恢复的菜单图标
 */
public class MenuImageView extends ImageView {
	/** 缩小后的总比例，ZoomHandler 分步完成 */
	float scaleRate = 0.95f;
	boolean isShrinking = false;
	boolean isRestoring = false;
	Handler zoomHandler = new ZoomHandler(this);

	public MenuImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/** 以控件中心缩放 */
	final synchronized void postScale(float scale, Matrix matrix) {
		matrix.postScale(scale, scale, getWidth() * 0.5f, getHeight() * 0.5f);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			zoomHandler.sendEmptyMessage(1);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			zoomHandler.sendEmptyMessage(2);
			break;
		}
		return super.onTouchEvent(event);
	}
}
