/*
 * Watches the QQ number field of QmemberActivity: after each change it shows clearButton only when
 * the decoded text of qqNumberEdit is non-empty, then lets the activity recompute its pay button
 * state.
 */
package com.dordebex.hbpay.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dordebex.hbpay.util.CommonUtils;

final class QmemberInputWatcher implements TextWatcher {

    final QmemberActivity activity;

    QmemberInputWatcher(QmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String qqVal = CommonUtils.decodeUrlTrimmed(activity.qqNumberEdit.getText().toString());
        if (qqVal.equals("")) {
            // INVISIBLE, not GONE, so the button keeps its layout space while the field is empty.
            activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
        activity.updatePayButtonState();
    }
}
