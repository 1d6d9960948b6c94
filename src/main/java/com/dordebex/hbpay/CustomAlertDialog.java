/*
 * Builds a centred dialog from the dialog_main layout with an optional title, a message or custom
 * content area, and up to two bottom buttons. The static create and createWithButtons factories
 * both go through build. Build shows the header only when a title or message is given, and shows
 * the button bar only when at least one text and listener pair is complete. Each button click is
 * forwarded to its stored DialogInterface listener, with 0 for positive, 1 for negative and 2 for
 * neutral as the which argument.
 */
package com.dordebex.hbpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dordebex.hbpay.view.HandyTextView;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {
	protected Context context;

	private LinearLayout rootLayout;
	private LinearLayout headerLayout;
	private LinearLayout titleLayout;
	private View divider;
	private LinearLayout customContainer;
	private LinearLayout buttonLayout;

	private HandyTextView titleText;
	private HandyTextView messageText;

	private Button positiveButton;
	private Button negativeButton;
	private Button neutralButton;

	/**
	 * The most recently built dialog.
	 */
	private static CustomAlertDialog current;

	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener neutralListener;

	/**
	 * Looks up every part of the layout once, so the setters below only toggle visibility and
	 * text. Gravity is written into the window's attribute object, and the dialog starts
	 * cancelable, including by a touch outside.
	 */
	public CustomAlertDialog(Context context) {
		super(context, R.style.MyAlertDialogTheme);

		this.context = context;
		setContentView(R.layout.dialog_main);

		android.view.WindowManager.LayoutParams wl = getWindow()
				.getAttributes();
		wl.gravity = Gravity.CENTER;

		this.rootLayout = (LinearLayout) this.findViewById(R.id.root);
		this.headerLayout = (LinearLayout) this.findViewById(R.id.header);
		this.titleLayout = (LinearLayout) this.findViewById(R.id.titleLayout);

		this.titleText = (HandyTextView) this.findViewById(R.id.titleText);
		this.divider = (View) this.findViewById(R.id.divider);
		this.customContainer = (LinearLayout) this
				.findViewById(R.id.customContainer);
		this.messageText = (HandyTextView) this.findViewById(R.id.messageText);

		this.buttonLayout = (LinearLayout) this.findViewById(R.id.buttonLayout);
		this.positiveButton = (Button) this.findViewById(R.id.positiveButton);
		this.negativeButton = (Button) this.findViewById(R.id.negativeButton);
		this.neutralButton = (Button) this.findViewById(R.id.neutralButton);

		this.rootLayout.setVisibility(View.VISIBLE);
		this.divider.setVisibility(View.VISIBLE);

		this.positiveButton.setOnClickListener(this);
		this.negativeButton.setOnClickListener(this);
		this.neutralButton.setOnClickListener(this);

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
	}

	/**
	 * Message-only form: no button pair is passed, so build hides the whole button bar.
	 */
	public static CustomAlertDialog create(Context context,
			CharSequence title, CharSequence message) {
		return build(context, title, message, null, null, null, null);
	}

	public static CustomAlertDialog createWithButtons(Context context,
			CharSequence title, CharSequence message,
			CharSequence positiveText,
			DialogInterface.OnClickListener positiveListener,
			CharSequence negativeText,
			DialogInterface.OnClickListener negativeListener) {
		return build(context, title, message, positiveText, positiveListener,
				negativeText, negativeListener);
	}

	/**
	 * Replaces current with a new dialog on every call. A button pair counts only when both its
	 * text and listener are non-null. For example, positive text with a null listener plus a
	 * complete negative pair still shows the bar, hides the positive button and shows the negative
	 * one.
	 */
	private static CustomAlertDialog build(Context context,
			CharSequence title, CharSequence message,
			CharSequence positiveText,
			DialogInterface.OnClickListener positiveListener,
			CharSequence negativeText,
			DialogInterface.OnClickListener negativeListener) {
		current = new CustomAlertDialog(context);

		boolean shouldShowHeader = false;

		// The loop body runs once and break only ends the checks early, so the header shows when
		// either the title or the message is non-null.
		do {
			if (title != null) {
				shouldShowHeader = true;
				break;
			}
			if (message != null) {
				shouldShowHeader = true;
				break;
			}
		} while (false);

		if (shouldShowHeader) {
			current.headerLayout.setVisibility(View.VISIBLE);
		} else {
			current.headerLayout.setVisibility(View.GONE);
		}

		// A null title hides only the title row inside the header; the custom container is shown,
		// holding the message, only when a message exists.
		if (shouldShowHeader) {
			current.setTitle(title);

			if (message != null) {
				current.customContainer.setVisibility(View.VISIBLE);
				current.messageText.setText(message);
			} else {
				current.customContainer.setVisibility(View.GONE);
			}
		}

		boolean shouldShowBottomButtons = false;

		do {
			if (positiveText != null && positiveListener != null) {
				shouldShowBottomButtons = true;
				break;
			}

			if (negativeText != null && negativeListener != null) {
				shouldShowBottomButtons = true;
				break;
			}
		} while (false);

		if (shouldShowBottomButtons) {
			current.buttonLayout.setVisibility(View.VISIBLE);
		} else {
			current.buttonLayout.setVisibility(View.GONE);
		}

		// Whenever the bar is shown here, the neutral button is hidden.
		if (shouldShowBottomButtons) {
			current.setPositiveButton(positiveText, positiveListener);
			current.setNegativeButton(negativeText, negativeListener);
			current.neutralButton.setVisibility(View.GONE);
		}

		current.setCancelable(true);
		current.setCanceledOnTouchOutside(true);

		return current;
	}

	// 自定义view需要单独处理，这是一个例子
	public final void setCustomView() {
		// Any existing children are removed first, so repeated calls leave exactly one inflated
		// viewstub_addnotice child in the container.
		View view = LayoutInflater.from(context).inflate(R.layout.viewstub_addnotice, null);

		if (this.customContainer.getChildCount() > 0) {
			this.customContainer.removeAllViews();
		}
		this.customContainer.addView(view);
	}

	public final void setConfirmButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		setPositiveButton(text, listener);
	}

	public final void setCancelButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		setNegativeButton(text, listener);
	}

	/**
	 * Needs both text and listener. Otherwise the positive button is hidden and the previously
	 * stored listener stays as it was. A valid pair also forces the whole button bar visible, even
	 * on a dialog built without buttons.
	 */
	public final void setPositiveButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		do {
			if (text != null && listener != null) {
				break;
			}
			this.positiveButton.setVisibility(View.GONE);

			return;
		} while (false);

		this.buttonLayout.setVisibility(View.VISIBLE);
		this.positiveButton.setVisibility(View.VISIBLE);
		this.positiveButton.setText(text);
		this.positiveListener = listener;
	}

	/**
	 * Same rule as setPositiveButton, applied to the negative button and its listener.
	 */
	public final void setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		do {
			if (text != null && listener != null) {
				break;
			}
			this.negativeButton.setVisibility(View.GONE);

			return;
		} while (false);

		this.buttonLayout.setVisibility(View.VISIBLE);
		this.negativeButton.setVisibility(View.VISIBLE);
		this.negativeButton.setText(text);
		this.negativeListener = listener;
	}

	/**
	 * A click never closes the dialog by itself; dismissing is left to the stored listener, and a
	 * null listener makes the click do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.positiveButton:
			if (this.positiveListener != null) {
				this.positiveListener.onClick(this, 0);
			}
			break;
		case R.id.negativeButton:
			if (this.negativeListener != null) {
				this.negativeListener.onClick(this, 1);
			}
			break;
		case R.id.neutralButton:
			if (this.neutralListener != null) {
				this.neutralListener.onClick(this, 2);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Writes into the layout's own title text rather than the window title. A null title hides the
	 * title row, and any other value shows it.
	 */
	@Override
	public void setTitle(CharSequence title) {
		do {
			if (title != null) {
				break;
			}
			this.titleLayout.setVisibility(View.GONE);

			return;
		} while (false);
		this.titleLayout.setVisibility(View.VISIBLE);

		titleText.setText(title);
	}

}
