/*
 * Runs the tilt animation of a MagneticImageView by posting messages to itself, one angle step per
 * message. Each message copies the view's image matrix and calls applyTilt with the current angle.
 * The angle is the rotation about Y after a mostly horizontal press and the rotation about X
 * otherwise.
 */
package com.dordebex.hbpay.view;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

final class OffsetHandler extends Handler {
	
	
	private Matrix matrix = new Matrix();
	private float offset = 0.0f;
	
	final static int START_LEFT = 1;
	final static int CONTINUE_LEFT = 2;
	final static int CONTINUE_RIGHT = 3;
	final static int START_RIGHT = 6;
	
	final MagneticImageView view;
	
	OffsetHandler(MagneticImageView view){
		super();
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		matrix.set(view.getImageMatrix());
		switch (message.what) {
		case START_LEFT:
				offset = 0.0f;
				view.applyTilt(matrix, view.horizontal ? offset : 0.0f, view.horizontal ? 0.0f : offset);
				view.offsetHandler.sendEmptyMessage(CONTINUE_LEFT);
				break;
		case CONTINUE_LEFT:
				view.applyTilt(matrix, view.horizontal ? offset : 0.0f, view.horizontal ? 0.0f : offset);
				// With maxOffset 10, the angles applied are 0, then 0, 2, 4, 6, 8, 10; at 10 the
				// run stops and offset ends at 12. The release run applies 10, 10, 8, and so on
				// down to 0, and ends at -2.
				if (offset < view.getMaxOffset()){
					view.offsetHandler.sendEmptyMessage(CONTINUE_LEFT);
				}else 
					view.idle = true;
				offset++;
				offset++;
				break;
		case CONTINUE_RIGHT:
						view.applyTilt(matrix, view.horizontal ? offset : 0.0f, view.horizontal ? 0.0f : offset);
					if (offset > 0.0f){
						view.offsetHandler.sendEmptyMessage(CONTINUE_RIGHT);
					}	
					else{
						view.idle = true; 
						if (!view.outOfBounds && view.listener != null){
						}
					}
					offset--;
					offset--;
					break;
		case START_RIGHT:
					offset = view.getMaxOffset();
					
					view.applyTilt(matrix, view.horizontal ? offset : 0.0f, view.horizontal ? 0.0f : offset);
					view.offsetHandler.sendEmptyMessage(CONTINUE_RIGHT);
					break;
		default:
			break;
		}
		}
}
