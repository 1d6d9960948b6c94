/*
 * Animates a MenuImageView shrinking and restoring as a chain of messages on this handler: what 1
 * starts a shrink, what 2 starts a restore, and what 3 applies one more step. The view's
 * isShrinking and isRestoring flags keep the two from overlapping. A start message that arrives
 * while the other animation runs is posted again until the flags clear. Each step passes the
 * fourth root of the view's scaleRate, or of its reciprocal, to the view's postScale.
 */
package com.dordebex.hbpay.widget;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ZoomHandler extends Handler
{
	Matrix matrix = new Matrix();

	/**
	 * The per-step factor set by the last start message and reused by every what-3 step after it.
	 */
	float scale = 0f;

	/**
	 * Counts what-3 steps since the last start message, which resets it to 0.
	 */
	int count = 0;

	final MenuImageView imageView;

	ZoomHandler(MenuImageView menuImageView)
	{
		imageView = menuImageView;
	}

	// 图像缩放处理
	@Override
	public final void handleMessage(Message msg)
	{
		// Reloads the working matrix from the view on every message, so postScale always gets the
		// current image matrix.
		matrix.set(imageView.getImageMatrix());
		super.handleMessage(msg);
		// 收到的是消息是缩小
		if (msg.what == 1)
		{
			// 当前正在恢复状态
			if (imageView.isRestoring)
			{
				// 重新发送缩小消息，等待恢复结束
				imageView.zoomHandler.sendEmptyMessage(1);
			}
			else
			{
				// 设置当前状态正在缩小
				imageView.isShrinking = true;
				// 复位计数器
				count = 0;
				// 求得平方根的平方根的值
				scale = (float) Math.sqrt(Math.sqrt(imageView.scaleRate));
				// 设置图像缩放
				imageView.postScale(scale, matrix);
				// 发送继续缩小或恢复命令消息
				imageView.zoomHandler.sendEmptyMessage(3);
				// Example: a scaleRate of 0.81 gives a square root of 0.9 and a per-step scale of
				// about 0.949.
				Log.i("postScale", "缩小 倍数：" + scale + matrix.toString());
			}
		}
		// 收到的是恢复消息
		else if (msg.what == 2)
		{
			// 当前正在缩小
			if (imageView.isShrinking)
			{
				// 重新发送恢复消息，等待缩小结束
				imageView.zoomHandler.sendEmptyMessage(2);
			}
			else
			{
				// 设置当前状态正在恢复
				imageView.isRestoring = true;
				// 复位计数器
				count = 0;
				// 计算平方根的平方根
				scale = (float) Math.sqrt(Math.sqrt(1.0f / imageView.scaleRate));
				// 设置图像缩放
				imageView.postScale(scale, matrix);
				// 发送继续缩小或恢复命令消息
				imageView.zoomHandler.sendEmptyMessage(3);
				// The restore factor is the reciprocal of the shrink factor; a scaleRate of 0.81
				// gives about 1.054.
				Log.i("postScale", "恢复");
			}
		}
		// 缩小或恢复命令
		else if (msg.what == 3)
		{
			// 设置图像缩放
			imageView.postScale(scale, matrix);
			// 判断是否是小于4
			if (count < 4)
			{
				// 发送继续缩小或恢复命令消息
				imageView.zoomHandler.sendEmptyMessage(3);
			}
			else
			{
				// 设置当前状态没有缩小
				imageView.isShrinking = false;
				// 设置当前状态没有恢复
				imageView.isRestoring = false;
			}
			// 计数器自增
			count++;
			// count ends at 5 after six postScale calls in all: one for the start message and five
			// for what 3 with count 0 to 4; both flags clear on the last of these.
			Log.i("count", "count " + count);
		}
	}
}
