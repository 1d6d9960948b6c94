package com.dordebex.hbpay.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.dordebex.hbpay.util.CommonUtils;

final class QmonthHandleTextWatcher
        implements TextWatcher
{

    QmonthHandleTextWatcher(QmonthHandleFragment qmonthhandlefragment)
    {
        super();
        fragment = qmonthhandlefragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The clear button is only hidden (INVISIBLE, not GONE), so the layout does not
        // shift. It checks the decoded, trimmed text and ignores the charsequence argument.
        if(CommonUtils.decodeUrlTrimmed(fragment.qqInput.getText().toString()).equals(""))
            fragment.clearButton.setVisibility(View.INVISIBLE);
        else
            fragment.clearButton.setVisibility(View.VISIBLE);
        // The submit state is recomputed on every edit.
        fragment.updateSubmitState();
    }

    final QmonthHandleFragment fragment;
}
