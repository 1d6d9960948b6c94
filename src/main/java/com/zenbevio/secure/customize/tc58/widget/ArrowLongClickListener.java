package com.zenbevio.secure.customize.tc58.widget;

import android.view.View;

final class ArrowLongClickListener implements View.OnLongClickListener {
    final LLNumberPicker picker;

    ArrowLongClickListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    public final boolean onLongClick(View view) {
        this.picker.mText.clearFocus();
        if (this.picker.mContext.getResources().getIdentifier("ll_increment", "", this.picker.mContext.getPackageName()) != view.getId()) {
            this.picker.mContext.getResources().getIdentifier("ll_decrement", "", this.picker.mContext.getPackageName());
            view.getId();
        }
        return true;
    }
}
