/*
 * Extends LLInputEditText so that characters come from an on-screen LLKeyboardView in the hosting
 * Activity rather than the system soft keyboard. The input type is pinned to TYPE_NULL, and the
 * system IME is hidden on focus and on touch release. The keyboard view is looked up by resource
 * name when focus or a touch release arrives and none is cached yet. It is then loaded with a
 * Keyboard built from an xml resource and shown with this field's KeyboardInputListener. Losing
 * focus hides it. setError marks the parent instead of the field when the parent holds an
 * LLPasswordTransformationImage.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

public class LLKeyboardInputEditText extends LLInputEditText {
    public static final String TAG = "IdCardInputEditText";
    /**
     * Set in setInputType when the current key listener is also an InputFilter, captured before
     * the type is forced to TYPE_NULL.
     */
    InputFilter mFilter;
    /**
     * Resolved from the Activity's view tree and cached once found. It stays null if the context
     * is not an Activity or no view has the expected id, and then showing and hiding do nothing.
     */
    LLKeyboardView mLLKeyboardView = null;
    /**
     * One listener per field. It is installed on the keyboard view each time the keyboard is
     * shown, so the field shown last receives the key events.
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardInputListener(this);

    private static final String KEYBORDXML_ID = "ll_idcard_keyboard";
    private static final String KEYBORDVIEW_ID = "ll_keyboardview";
    TransformationMethod mPasswordMethod = PasswordTransformationMethod
    .getInstance();

    public LLKeyboardInputEditText(Context context) {
        super(context);
        init();
    }

    public LLKeyboardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LLKeyboardInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void closeSoftInput() {
        // 不调用系统输入法
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // First hides the system IME if it is already open, then asks this view not to open it on
        // focus.
        imm.hideSoftInputFromWindow(getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        Method setShowSoftInputOnFocus;
        try {
            // Looks up setShowSoftInputOnFocus by reflection. Any exception, including the method
            // being absent, is swallowed, leaving only the hide call above in effect.
            setShowSoftInputOnFocus = getClass().getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(this, false);
        } catch (Exception e) {
            // method not available on this platform; ignore
        }
    }

    private void init() {
        setLongClickable(false);
        // Goes through the overriding setInputType, which captures the key listener and then
        // forces TYPE_NULL.
        setInputType(InputType.TYPE_NULL);
    }

    /**
     * Requests the system IME implicitly for the given view; does nothing when the context is
     * null.
     */
    final void showSoftInput(View editText) {
        Context context = getContext();
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideCustomSoftInput() {
        if (null != mLLKeyboardView) {
            mLLKeyboardView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // From API 11 on, the view always reports itself as a text editor despite its TYPE_NULL
        // input type. Below that, the superclass decides.
        if (android.os.Build.VERSION.SDK_INT < 11) {
            return super.onCheckIsTextEditor();
        } else {
            return true;
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // The superclass runs first, so LLInputEditText updates the clear icon before the keyboard
        // is handled.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Context context = getContext();
        // Only a non-finishing Activity can supply the keyboard view, so any other context skips
        // both showing and hiding.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // The lookup repeats on each focus change until a view is found. The same setup is
        // repeated in onTouchEvent, so a change to one must be mirrored in the other.
        if (null == mLLKeyboardView) {
            mLLKeyboardView = (LLKeyboardView) ((Activity) context)
                    .findViewById(getResources().getIdentifier(KEYBORDVIEW_ID, "id", context.getPackageName()));
            if (null != mLLKeyboardView) {
                int resId = getResources().getIdentifier(KEYBORDXML_ID, "xml",
                        context.getPackageName());
                Keyboard keyboard = new Keyboard(context, resId);
                mLLKeyboardView.setKeyboard(keyboard);
                mLLKeyboardView.setEnabled(true);
                // Disables the key preview popup.
                mLLKeyboardView.setPreviewEnabled(false);
            }
        }

        if (focused) {
            closeSoftInput();
            showCustomSoftInput();
        } else {
            hideCustomSoftInput();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first, so LLInputEditText's clear-icon check and normal touch
        // handling happen before the keyboard appears. Its result is returned unchanged on every
        // path.
        boolean ret = super.onTouchEvent(event);
        // A release shows the keyboard even without a focus change, for example when the field
        // already has focus but the keyboard was hidden.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            closeSoftInput();
            Context context = getContext();
            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return ret;
            }
            if (null == mLLKeyboardView) {
                mLLKeyboardView = (LLKeyboardView) ((Activity) context)
                        .findViewById(getResources().getIdentifier(KEYBORDVIEW_ID, "id", context.getPackageName()));
                if (null != mLLKeyboardView) {
                    int resId = getResources().getIdentifier(KEYBORDXML_ID, "xml",
                            context.getPackageName());
                    Keyboard keyboard = new Keyboard(context, resId);
                    mLLKeyboardView.setKeyboard(keyboard);
                    mLLKeyboardView.setEnabled(true);
                    mLLKeyboardView.setPreviewEnabled(false);
                }
            }

            showCustomSoftInput();
        }
        return ret;
    }

    @Override
    public void setError(boolean isError) {
        ViewParent relativeLayout = getParent();
        boolean existsToogle = false;
        // The scan stops at the first LLPasswordTransformationImage child. With one present, the
        // error background goes on the parent so it frames both the field and the toggle.
        if (relativeLayout != null && relativeLayout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) relativeLayout;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof LLPasswordTransformationImage) {
                    existsToogle = true;
                    break;
                }
            }
        }
        View bg;
        if (existsToogle) {
            bg = (View) relativeLayout;
        } else {
            bg = this;
        }
        if (isError) {
            bg.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("ll_bg_edittext_err",
                            "drawable", getContext().getPackageName())));
        } else {
            bg.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("ll_bg_edittext", "drawable",
                            getContext().getPackageName())));
        }
    }

    @Override
    public void setInputType(int type) {
        KeyListener keyListener = getKeyListener();
        if (keyListener != null && keyListener instanceof InputFilter) {
            mFilter = ((InputFilter) keyListener);
        }
        // Whatever type is requested, TYPE_NULL is applied, so callers cannot bring back the
        // system keyboard through setInputType.
        super.setInputType(InputType.TYPE_NULL);

    }

    public void showCustomSoftInput() {
        if (null != mLLKeyboardView) {
            // The listener is reinstalled on every show, so switching between fields redirects the
            // keys to this one.
            mLLKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
            mLLKeyboardView.setVisibility(View.VISIBLE);
        }
    }
}
