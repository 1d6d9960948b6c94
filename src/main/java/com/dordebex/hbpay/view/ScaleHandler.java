/*
 * Runs the shrink-and-restore animation of a MagneticImageView by posting messages to itself. Each
 * message copies the view's image matrix and has applyScale multiply it by one step about the
 * content center.
 */
package com.dordebex.hbpay.view;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

final class ScaleHandler extends Handler {
	
	private float scale;
	
	private Matrix matrix = new Matrix();
	int step = 0;

	final static int START_SHRINK = 1;
	final static int DOING_SHRINK = 2;
	final static int START_RESTORE = 6;
	
	final MagneticImageView view;
	
	ScaleHandler(MagneticImageView view){
		super();
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		matrix.set(view.getImageMatrix());
		switch (message.what) {
			case START_SHRINK:
				if (view.idle){
					view.idle = false;
					step = 0;
					// One step is the fourth root of shrinkRatio, applied once here and five times
					// by DOING_SHRINK. With a ratio of 0.95 the image ends at 0.95^1.5, about
					// 0.926 of its size; the restore applies the inverse steps the same number of
					// times and cancels this.
					scale = (float) Math.sqrt(Math.sqrt(view.shrinkRatio));
					view.applyScale(matrix, scale);
					view.scaleHandler.sendEmptyMessage(DOING_SHRINK);
				}
				break;
			case DOING_SHRINK:
				view.applyScale(matrix, scale);
				if (step < 4)
					view.scaleHandler.sendEmptyMessage(DOING_SHRINK);
				else {
					view.idle = true;
					if (!view.outOfBounds && view.listener != null)
						;
				}
				step++;
				break;
			case START_RESTORE:
				// wait until the running shrink has finished
				if (!view.idle){
					view.scaleHandler.sendEmptyMessage(START_RESTORE);
				} else {
					view.idle = false;
					step = 0;
					scale = (float) Math.sqrt(Math.sqrt(1f / view.shrinkRatio));
					view.applyScale(matrix, scale);
					view.scaleHandler.sendEmptyMessage(DOING_SHRINK);
				}
				break;
			default:
				break;
		}
		
	}
}
