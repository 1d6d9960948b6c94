/*
 * A KeyboardView that draws every key itself into an offscreen bitmap and copies that bitmap to
 * the screen. onDraw never calls the superclass, so this rendering replaces the default one. Keys
 * labelled with one of the ten digits take their state from the key and get dark text with a white
 * shadow. Every other key, including icon-only keys with a null label, gets the state_single
 * state, white text and no shadow. The done key also gets a scaled logo near its bottom. The gap,
 * text size and logo resources are looked up by name once and cached, while the key background is
 * fetched on every draw.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class LLKeyboardView extends KeyboardView {
    /**
     * State sets applied to the key background for non-digit keys, so the background drawable can
     * style them apart from digit keys.
     */
    private static final int[] KEY_STATE_SINGLE_NORMAL = { android.R.attr.state_single };
    private static final int[] KEY_STATE_SINGLE_PRESSED = {
            android.R.attr.state_single, android.R.attr.state_pressed };

    private Drawable mKeyLogo;
    /**
     * -1 means the gap resource has not been loaded yet.
     */
    private int mGap = -1;
    private Canvas mCanvas = null;
    private Bitmap mBuffer = null;
    private Paint mPaint;
    /**
     * Labels are compared with equals against key.label. A matching key counts as not single, and
     * a null label never matches.
     */
    CharSequence[] SingleKEYS = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9" };

    public LLKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LLKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int[] getCurrentDrawableState(Keyboard.Key key) {
        int[] status;
        if (isSingleKEY(key)) {
            status = KEY_STATE_SINGLE_NORMAL;
            // Non-digit keys add state_pressed while pressed. Digit keys use the key's own current
            // state.
            if (key.pressed) {
                status = KEY_STATE_SINGLE_PRESSED;
            }
        } else {
            status = key.getCurrentDrawableState();
        }
        return status;
    }

    private int getGap() {
        if (mGap == -1) {
            mGap = getResources().getDimensionPixelSize(
                    getResources().getIdentifier("ll_keyboard_gap", "dimen",
                            getContext().getPackageName()));
        }
        return mGap;
    }

    private Drawable getKeyLogo() {
        if (null == mKeyLogo) {
            mKeyLogo = getResources().getDrawable(
                    getResources().getIdentifier("ll_logo_key_keyboardview",
                            "drawable", getContext().getPackageName()));
        }
        return mKeyLogo;
    }

    private Paint getPaint() {
        if (null == mPaint) {
            // The dimension is read in whole pixels and used for every label.
            float textSize = getResources().getDimensionPixelSize(
                    getResources().getIdentifier("ll_keyboard_textsize", "dimen",
                            getContext().getPackageName()));
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setAlpha(255);
            mPaint.setTypeface(Typeface.DEFAULT);
        }
        return mPaint;
    }

    private int getPaintColor(Keyboard.Key key) {
        if (isSingleKEY(key)) {
            // White text for non-digit keys, dark grey for digit keys.
            return 0xffffffff;
        } else {
            return 0xff333333;
        }
    }

    private boolean isDoneKEY(Keyboard.Key key) {
        // A key counts as done only when its codes array holds exactly one entry, equal to
        // KEYCODE_DONE.
        if (key.codes != null && key.codes.length == 1
                && key.codes[0] == Keyboard.KEYCODE_DONE) {
            return true;
        }
        return false;
    }

    private boolean isSingleKEY(Keyboard.Key key) {
        boolean result = true;
        CharSequence label = key.label;
        for (int i = 0; i < SingleKEYS.length; i++) {
            if (SingleKEYS[i].equals(label)) {
                result = false;
                break;
            }
        }
        return result;
    }

    private void onBufferDraw() {
        // The buffer is rebuilt when the view size changes. Math.max(1, ...) keeps createBitmap
        // from being given a zero dimension, which it rejects, before layout.
        if (mBuffer == null || mBuffer.getWidth() != getWidth()
                || mBuffer.getHeight() != getHeight()) {
            mBuffer = Bitmap.createBitmap(Math.max(1, getWidth()),
                    Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBuffer);
        }
        invalidateAllKeys();
        Keyboard mKeyboard = getKeyboard();
        if (mKeyboard != null) {
            List<Keyboard.Key> keys = mKeyboard.getKeys();

            Canvas canvas = mCanvas;
            Paint paint = getPaint();
            int gap = getGap();
            // Fetched on every draw; its state and bounds are set for each key in turn.
            Drawable keyBackground = getResources().getDrawable(
                    getResources().getIdentifier("ll_bg_key_keyboardview",
                            "drawable", getContext().getPackageName()));
            // All-zero padding, so the centring formulas below reduce to half the key width and
            // height.
            Rect padding = new Rect(0, 0, 0, 0);
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            final Keyboard.Key[] keysArray = keys.toArray(new Keyboard.Key[keys
                    .size()]);
            // Wipes the previous frame to fully transparent before any key is drawn.
            canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            String keyLabel;
            for (Keyboard.Key key : keysArray) {
                keyBackground.setState(getCurrentDrawableState(key));
                keyLabel = (key.label == null) ? null : key.label.toString();
                Rect bounds = keyBackground.getBounds();
                // The background is inset by the gap on every side. For example, a key 100x60 with
                // a gap of 4 gets bounds 92x52.
                if (key.width != bounds.right || key.height != bounds.bottom) {
                    keyBackground.setBounds(0, 0, key.width - gap - gap,
                            key.height - gap - gap);
                }
                int drawableX = 0;
                int drawableY = 0;
                // Moves the origin to the key's corner plus padding plus the gap for the
                // background. The -gap step after drawing puts the origin back at the key's
                // corner, so text and icon are placed relative to the whole key.
                canvas.translate(key.x + paddingLeft + gap, key.y + paddingTop
                        + gap);
                keyBackground.draw(canvas);
                canvas.translate(-gap, -gap);

                paint.setColor(getPaintColor(key));
                if (keyLabel != null) {
                    if (!isSingleKEY(key)) {
                        paint.setShadowLayer(1f, 0f, 2f, Color.WHITE);
                    }
                    // The text x is half the key width. The baseline is half the height plus
                    // (textSize - descent) / 2. For example, height 60, text size 30 and descent 7
                    // give 30 + 11.5 = 41.5 from the key's top.
                    canvas.drawText(keyLabel,
                            (key.width - padding.left - padding.right)
                                    / 2
                                    + padding.left,
                            (key.height - padding.top - padding.bottom)
                                    / 2
                                    + (paint.getTextSize() - paint.descent())
                                    / 2 + padding.top, paint);
                    // Resets the shadow so it does not carry over to the next key.
                    paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                } else if (key.icon != null) {
                    // An icon is drawn only when the label is null, centred at its intrinsic size.
                    // For example, a key 100 wide with a 40-wide icon puts it at x 30.
                    drawableX = (key.width - padding.left - padding.right - key.icon
                            .getIntrinsicWidth()) / 2 + padding.left;
                    drawableY = (key.height - padding.top - padding.bottom - key.icon
                            .getIntrinsicHeight()) / 2 + padding.top;
                    canvas.translate(drawableX, drawableY);
                    key.icon.setBounds(0, 0, key.icon.getIntrinsicWidth(),
                            key.icon.getIntrinsicHeight());
                    key.icon.draw(canvas);
                    canvas.translate(-drawableX, -drawableY);
                }
                if (isDoneKEY(key)) {
                    Drawable logo = getKeyLogo();
                    int logoWidth = logo.getIntrinsicWidth();
                    int logoHeight = logo.getIntrinsicHeight();

                    // The logo is scaled to the key width minus 20, keeping its aspect ratio, and
                    // sits 10 px from the left. Its bottom ends 15% of the key height above the
                    // key's bottom. For example, a key 100x60 and a logo 160x40 give 80x20 drawn
                    // at y = 60 - 20 - 9 = 31.
                    int visibleWidth = key.width - 20;
                    int visibleHeight = visibleWidth * logoHeight / logoWidth;
                    drawableY = drawableX = (int) ((double) key.height
                            - (double) visibleHeight - key.height * 0.15);
                    canvas.translate(10, drawableX);
                    logo.setBounds(0, 0, visibleWidth, visibleHeight);
                    logo.draw(canvas);
                    canvas.translate(-10, -drawableY);
                }
                // After the +gap and -gap steps the net offset is key position plus padding, so
                // this returns the origin to the canvas corner for the next key.
                canvas.translate(-key.x - paddingLeft, -key.y - paddingTop);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        onBufferDraw();
        // Copies the freshly drawn buffer at the view's origin.
        canvas.drawBitmap(mBuffer, 0, 0, null);
    }
}
