/*
 * Pull-to-refresh header row for DynamicListView, built like ExpandableRefreshHeader: a spinner
 * beside a status label. setState picks the pull, release or refreshing text and shows the spinner
 * only in the refreshing state. The size measured once at construction is kept in public fields.
 * The lazily built static table maps each ListRefreshState to the case number used by updateText.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表头. 结合ListRefreshState进行刷新状态控制。
 */
final class ListRefreshHeader extends LinearLayout
{
    /**
     * Index is a ListRefreshState ordinal and value a case number; built once and shared by every
     * header.
     */
    private static int[] stateOrdinals;

    /**
     * First call maps none to 1, normal to 2, willrefresh to 3 and refreshing to 4. An entry whose
     * lookup fails stays 0 and falls to the default branch of updateText.
     */
    private static int[] getStateMap()
    {
        int[] ai;
        if ((ai = stateOrdinals) == null) 
        {
            ai = new int[ListRefreshState.values().length];
            try
            {
                ai[ListRefreshState.none.ordinal()] = 1;
            } 
            catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ListRefreshState.normal.ordinal()] = 2;
            } 
            catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ListRefreshState.refreshing.ordinal()] = 4;
            } catch (NoSuchFieldError ignored)
            {
            }
            try 
            {
                ai[ListRefreshState.willrefresh.ordinal()] = 3;
            } 
            catch (NoSuchFieldError ignored) 
            {
            }
            stateOrdinals = ai;
        }
        return ai;
    }

    final DynamicListView parent;

    /**
     * The natural size from construction; a later label change does not remeasure it.
     */
    public int measuredHeight;

    public int measuredWidth;

    private ProgressBar progressBar;

    private TextView textView;

    private ListRefreshState state;

    private String pullText;

    private String releaseText;

    private String refreshingText;

    public ListRefreshHeader(DynamicListView parent, Context context) 
    {
        super(context);
        this.progressBar = null;
        this.textView = null;
        // Starting at none makes the closing setState(normal) a real change, so the pull text and
        // hidden spinner are applied.
        this.state = ListRefreshState.none;
        this.pullText = "下拉刷新";
        this.releaseText = "松开刷新";
        this.refreshingText = "正在刷新";
        this.parent = parent;
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.progressBar = new ProgressBar(context);
        // A spinner 30 pixels square, with no density scaling.
        this.progressBar.setLayoutParams(new LayoutParams(30, 30));
        this.textView = new TextView(context);
        this.textView.setPadding(5, 0, 0, 0);
        this.addView(progressBar);
        this.addView(textView);
        // Mode 0 is UNSPECIFIED, so the row reports its unconstrained size, which the next two
        // lines store.
        this.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        this.measuredHeight = this.getMeasuredHeight();
        this.measuredWidth = this.getMeasuredWidth();
        this.setState(ListRefreshState.normal);
    }

    private void updateText() 
    {
        // Example: normal maps to 2, so the pull text is shown and the progress reset; willrefresh
        // and refreshing only swap the text; none and 0 change nothing.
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
            default:
                break;
        }
    }

    public final ListRefreshState getState()
    {
        return state;
    }

    public final void setState(ListRefreshState state) 
    {
        // Only an actual change updates the spinner, the label and the drawing.
        if (this.state != state)
        {
            this.state = state;
            if (state == ListRefreshState.refreshing) 
            {
                progressBar.setVisibility(View.VISIBLE);
            }
            else
            {
                progressBar.setVisibility(View.GONE);
            }
            updateText();
            invalidate();
        }
    }

    /**
     * New labels take effect immediately for the current state.
     */
    public final void setTexts(String pullText, String releaseText, String refreshingText) 
    {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.refreshingText = refreshingText;
        updateText();
    }
}
