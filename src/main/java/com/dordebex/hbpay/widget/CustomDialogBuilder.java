/*
 * Collects a title, a message or custom view, button texts and listeners through chained setters;
 * create() then inflates default_body_platform into a new ThemedDialog and applies them. Button
 * clicks go through PositiveClickListener and NegativeClickListener. These read this builder's
 * listener fields at click time, so changing a listener after create() changes what a click calls.
 * A null button text hides that button. A message takes priority over a custom view when both are
 * set.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;

/**
 * 自定义Dialog。
 */
public final class CustomDialogBuilder 
{
    private Context context;

    /**
     * The default 1 and the 0 set by setNoIcon each select a different icon drawable in create();
     * neither value removes the icon.
     */
    private int iconType = 1;

    /**
     * When true, create() empties and hides the button row and gives the body a transparent
     * background.
     */
    private boolean compact;

    private View customView;

    private String message;

    private String negativeText;

    private String positiveText;

    /**
     * Package-visible so that the click wrappers can read it when a button is pressed.
     */
    DialogInterface.OnClickListener negativeListener;

    DialogInterface.OnClickListener positiveListener;

    private String title;

    public CustomDialogBuilder(Context context)
    {
        this.context = context;
    }

    /**
     * 创建Dialog
     */
    public final ThemedDialog create()
    {
        // The body is inflated without a parent, so the LayoutParams built next set its size: full
        // width, content height.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ThemedDialog attemptedProjectDialog = new ThemedDialog(this.context);
        View dialogBodyContainer = inflater.inflate(R.layout.default_body_platform, null);
        android.view.ViewGroup.LayoutParams params =  new  android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        attemptedProjectDialog.addContentView(dialogBodyContainer,params);
        ((TextView) dialogBodyContainer.findViewById(R.id.title)).setText(title);        
        // A non-null text shows the button; without a listener, create() leaves the button shown
        // but attaches no click handler to it.
        if (this.positiveText != null) 
        {
            ((Button) dialogBodyContainer.findViewById(R.id.positive)).setText(this.positiveText);
            if (this.positiveListener != null)
            {
                ((Button) dialogBodyContainer.findViewById(R.id.positive)).setOnClickListener(new PositiveClickListener(this, attemptedProjectDialog));
            }
        } 
        else
        {
            dialogBodyContainer.findViewById(R.id.positive).setVisibility(View.GONE);
        }
        
        if (this.negativeText != null)
        {
            ((Button) dialogBodyContainer.findViewById(R.id.negative)).setText(this.negativeText);
            if (this.negativeListener != null)
            {
                ((Button) dialogBodyContainer.findViewById(R.id.negative)).setOnClickListener(new NegativeClickListener(this, attemptedProjectDialog));
            }
        }
        else
        {
            dialogBodyContainer.findViewById(R.id.negative).setVisibility(View.GONE);
        }

        // The message goes into the message view; the body container's children are replaced by
        // the custom view, at full width, only when no message is set.
        if (this.message != null)
        {
            ((TextView) dialogBodyContainer.findViewById(R.id.message)).setText(this.message);
        } 
        else if (this.customView != null) 
        {
            ((LinearLayout) dialogBodyContainer.findViewById(R.id.body_container)).removeAllViews();
            ((LinearLayout) dialogBodyContainer.findViewById(R.id.body_container)).addView(this.customView, new android.view.ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (this.compact) 
        {
            ((LinearLayout) dialogBodyContainer.findViewById(R.id.buttons_container)).removeAllViews();
            ((LinearLayout) dialogBodyContainer.findViewById(R.id.buttons_container)).setVisibility(View.GONE);
            ((LinearLayout) dialogBodyContainer.findViewById(R.id.body_container)).setBackgroundResource(R.drawable.open_transparent_rect);
        }

        // Any iconType other than 0 or 1 leaves the icon as inflated.
        switch (iconType)
        {
            case 0:
                ((ImageView) dialogBodyContainer.findViewById(R.id.icongr))
                        .setImageResource(R.drawable.qd_alerticon_surprised_selector);
                break;
            case 1:
                ((ImageView) dialogBodyContainer.findViewById(R.id.icongr)).setImageResource(R.drawable.qd_alerticon_iiet);
                break;
            default:
                break;
        }
        // Sets the configured body as the dialog's content view, replacing the window's content
        // with it.
        attemptedProjectDialog.setContentView(dialogBodyContainer);
        return attemptedProjectDialog;
    }

    /**
     * Each setter stores its value and returns this so calls can be chained before create();
     * nothing is applied until create() runs.
     */
    public final CustomDialogBuilder setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public final CustomDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener)
    {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    public final CustomDialogBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public final CustomDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener)
    {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing and so cannot be chained.
     */
    public final void setNoIcon()
    {
        this.iconType = 0;
    }
}
