/*
 * Builds a confirm dialog from the app_dialog layout under the dialog_fullscreen style. The static
 * show method creates a new instance, widens its window to the app's screen width and hides the
 * scroll and custom areas. It then makes the title, message and button sections visible only for
 * non-null arguments. Both buttons report to this dialog's onClick, which forwards the click to
 * the stored DialogInterface listeners; closing is left to those listeners. show returns the
 * instance without displaying it, and the visibility setters let callers switch the list, scroll,
 * progress and custom areas on or off afterwards.
 */
package com.dordebex.hbpay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;

/**
 * 应用自定义确认对话框。
 */
public final class ConfirmDialog extends Dialog implements View.OnClickListener 
{
    /**
     * Each show overwrites this.
     */
    private static ConfirmDialog instance = null;

    /**
     * Set by setPositiveButton and read by onClick; it stays null when show gets no positive text
     * or no positive listener.
     */
    private Button positiveButton;

    private Button negativeButton;

    private DialogInterface.OnClickListener positiveListener;

    private DialogInterface.OnClickListener negativeListener;

    private LinearLayout titleLayout;

    private TextView titleText;

    private LinearLayout customLayout;
    
    private ListView listView;
    
    private ScrollView scrollView;

    private ProgressBar progressBar;
    
    private LinearLayout messageLayout;

    private TextView messageText;

    private LinearLayout buttonLayout;

    /**
     * Kept from the constructor; no method in this class reads it again.
     */
    private Context context;

    /**
     * 对话框
     */
    private ConfirmDialog(Context context)
    {
        this(context, false);
    }

    /**
     * Inflates app_dialog, caches each section's view and sends both buttons to this object's
     * onClick; back and a touch outside cancel the dialog.
     */
    private ConfirmDialog(Context context, boolean win)
    {
        super(context, R.style.dialog_fullscreen);
        this.context = context;
        setContentView(R.layout.app_dialog);
        // Centres the window; show also sets its width afterwards.
        getWindow().getAttributes().gravity = Gravity.CENTER;

        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        customLayout = (LinearLayout) findViewById(R.id.customLayout);
        listView = (ListView) findViewById(R.id.dialogListView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        messageLayout = (LinearLayout) findViewById(R.id.messageLayout);        
        messageText = (TextView) findViewById(R.id.messageText);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        positiveButton = (Button) findViewById(R.id.positiveButton);
        // Both buttons share one handler, and onClick tells them apart by view id.
        positiveButton.setOnClickListener(this);
        negativeButton = (Button) findViewById(R.id.negativeButton);
        negativeButton.setOnClickListener(this);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * 创建指定标题和内容的对话框
     */
    public static ConfirmDialog show(Context context, CharSequence title, CharSequence message, CharSequence positiveText,
            DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener)
    {
        // Each call builds a new dialog and replaces the static reference; a dialog made by an
        // earlier call is not closed here.
        instance = new ConfirmDialog(context);

        // The width comes from ECApplication.getScreenWidth(); the height in the window attributes
        // is not changed.
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        lp.width = ECApplication.getScreenWidth();
        instance.getWindow().setAttributes(lp);

        // The scroll and custom areas start hidden; setScrollVisibility, setCustomVisibility or
        // setProgressVisibility can bring them back.
        instance.scrollView.setVisibility(View.GONE);
        
        instance.customLayout.setVisibility(View.GONE);
        
        // Sections are only ever made visible here, never hidden, so a null title or message
        // leaves that section at the layout's own visibility.
        if (title != null)
        {
            instance.titleLayout.setVisibility(View.VISIBLE);
            instance.titleText.setText(title);
        }
        
        if (message != null)
        {
            instance.messageLayout.setVisibility(View.VISIBLE);
            instance.messageText.setText(message);
        }
        
        // The button bar shows when either text is given, even if its listener is null; such a
        // button is not configured and keeps its layout defaults.
        if (positiveText != null || negativeText != null)
        {
        	instance.buttonLayout.setVisibility(View.VISIBLE);
        }
        
        // A button is set up only when both its text and its listener are non-null.
        if (positiveText != null && positiveListener != null){
            instance.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null && negativeListener != null){
            instance.setNegativeButton(negativeText, negativeListener);
        }
        return instance;
    }

    /**
     * Shows the button with the text and stores the listener that onClick will call; if either
     * argument is null, the button is hidden instead.
     */
    private void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener)
    {
        if ((text != null) && (listener != null)) 
        {
            positiveButton.setVisibility(View.VISIBLE);
	        positiveButton.setVisibility(View.VISIBLE);
	        positiveButton.setText(text);
	        positiveListener = listener;
        }     
        else
        {
        	positiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setPositiveButton, applied to the negative button and negativeListener.
     */
    private void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
    {
        if ((text != null) && (listener != null))
        {
        	negativeButton.setVisibility(View.VISIBLE);
        	negativeButton.setVisibility(View.VISIBLE);
        	negativeButton.setText(text);
        	negativeListener = listener;
        }
        else
        {
        	negativeButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * Gives callers the dialog's list view, so they can fill it; setListVisibility controls
     * whether it is shown.
     */
    public ListView getListView()
    {
        return listView;
    }
    
    public void setScrollVisibility(int visibility)
    {
        scrollView.setVisibility(visibility);
    }
    
    public void setListVisibility(int visibility)
    {
    	listView.setVisibility(visibility);
    }
    
    public void setCustomVisibility(int visibility)
    {
    	customLayout.setVisibility(visibility);
    }
    
    /**
     * The progress bar sits in the scroll area of the custom layout, so showing it shows those
     * too; the list callback hides the scroll area again.
     */
    public void setProgressVisibility(int visibility)
    {
        if (visibility == View.VISIBLE)
        {
            customLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
        // Hiding the bar leaves the custom and scroll areas in whatever state they are in.
        progressBar.setVisibility(visibility);
    }
    
    public void setContentVisibility(int visibility)
    {
        messageText.setVisibility(visibility);
    }
    
    public void setButtonsVisibility(int visibility)
    {
        buttonLayout.setVisibility(visibility);
    }
    
    @Override
	public void onClick(View v)
    {
		// The positive button passes index 0 and the negative button index 1, not the
		// DialogInterface BUTTON_ constants; a button without a stored listener does nothing.
		switch(v.getId())
		{
		case R.id.positiveButton:
			if (positiveListener != null)
			{
				positiveListener.onClick(this, 0);
			}
			break;
		case R.id.negativeButton:
			if (negativeListener != null)
			{
				negativeListener.onClick(this, 1);
			}
			break;
		default:
			break;
		}
	}
}
