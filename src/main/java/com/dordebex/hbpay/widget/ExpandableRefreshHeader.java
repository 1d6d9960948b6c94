/*
 * Pull-to-refresh header row for DynamicExpandableListView: a small spinner next to a status
 * label. setState switches between the pull, release and refreshing texts and shows the spinner
 * only while refreshing. The header measures itself once when created and exposes its natural
 * height and width in public fields. getStateMap turns each state into a fixed case number for the
 * switch in updateText; the table is built lazily and shared by all instances.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表头. 结合ExpandableRefreshState进行刷新状态控制。
 */
final class ExpandableRefreshHeader extends LinearLayout
{
    /**
     * Shared cache: the index is a state's ordinal and the value is its case number in updateText,
     * where 0 matches no case.
     */
    private static int[] stateOrdinals;

    /**
     * Fills the table on first use: none is 1, normal 2, willrefresh 3 and refreshing 4. Each
     * entry has its own try block, so a failed lookup leaves only that slot at 0. Later calls
     * return the cached array.
     */
    private static int[] getStateMap()
    {
        int[] ai;
        if ((ai = stateOrdinals) == null) 
        {
            ai = new int[ExpandableRefreshState.values().length];
            try
            {
                ai[ExpandableRefreshState.none.ordinal()] = 1;
            }
            catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ExpandableRefreshState.normal.ordinal()] = 2;
            }
            catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ExpandableRefreshState.refreshing.ordinal()] = 4;
            }
            catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ExpandableRefreshState.willrefresh.ordinal()] = 3;
            } 
            catch (NoSuchFieldError ignored)
            {
            }
            stateOrdinals = ai;
        }
        return ai;
    }

    final DynamicExpandableListView parent;

    /**
     * The natural size found by the constructor's measure pass; setTexts does not update it.
     */
    public int measuredHeight;

    public int measuredWidth;

    private ProgressBar progressBar;

    private TextView textView;

    private ExpandableRefreshState state;

    private String pullText;

    private String releaseText;

    private String refreshingText;

    public ExpandableRefreshHeader(DynamicExpandableListView parent, Context context)
    {
        super(context);
        this.progressBar = null;
        this.textView = null;
        // Starts at none, so the final setState(normal) counts as a change and actually sets the
        // label and hides the spinner.
        this.state = ExpandableRefreshState.none;
        this.pullText = "下拉刷新";
        this.releaseText = "松开刷新";
        this.refreshingText = "正在刷新";
        this.parent = parent;
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.progressBar = new ProgressBar(context);
        // A fixed size of 30 by 30 pixels, not scaled by screen density.
        this.progressBar.setLayoutParams(new LayoutParams(30, 30));
        this.textView = new TextView(context);
        this.textView.setPadding(5, 0, 0, 0);
        this.addView(progressBar);
        this.addView(textView);
        // Both specs are UNSPECIFIED with size 0, so the row takes its natural size for the
        // current label, which is then stored in the fields.
        this.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        this.measuredHeight = this.getMeasuredHeight();
        this.measuredWidth = this.getMeasuredWidth();
        this.setState(ExpandableRefreshState.normal);
    }

    private void updateText()
    {
        // normal (2) shows the pull text and resets the progress; willrefresh (3) and refreshing
        // (4) only change the text; none (1) and an unmapped 0 leave the label unchanged.
        switch (getStateMap()[state.ordinal()])
        {
            case 2:
                textView.setText(pullText);
                progressBar.setProgress(0);
                break;
            case 3:
                textView.setText(releaseText);
                break;
            case 4:
                textView.setText(refreshingText);
                break;
        }
    }

    public final ExpandableRefreshState getState()
    {
        return state;
    }

    public final void setState(ExpandableRefreshState state)
    {
        // Setting the current state again does nothing, so repeated calls cause no relabelling or
        // redraw.
        if (this.state != state)
        {
            this.state = state;
            if (state == ExpandableRefreshState.refreshing)
            {
                progressBar.setVisibility(VISIBLE);
            }
            else
            {
                progressBar.setVisibility(GONE);
            }
            updateText();
            invalidate();
        }
    }

    /**
     * Replaces all three labels and updates the label for the current state right away.
     */
    public final void setTexts(String pullText, String releaseText, String refreshingText)
    {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.refreshingText = refreshingText;
        updateText();
    }
}
