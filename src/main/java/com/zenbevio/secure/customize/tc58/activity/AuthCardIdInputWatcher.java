/*
 * Normalises the four-character ID code typed into the host's idCardInput after every edit, and
 * hides the custom keyboard once four characters are present.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class AuthCardIdInputWatcher implements TextWatcher {

    final LLAuthCardID host;

    AuthCardIdInputWatcher(LLAuthCardID host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s because the setText calls below re-enter this method; on
        // the second pass there is no lowercase x left, so it stops.
        String idClear = host.idCardInput.getText().toString();
        // A lowercase x is removed from a short entry, so "1x" becomes "1", and the cursor moves
        // to the end.
        if (idClear.contains("x") && idClear.length() < 4) {
            host.idCardInput.setText(idClear.replace("x", ""));
            host.idCardInput.setSelection(host.idCardInput.getText().length());
        }

        // At exactly four characters the x is upper-cased, so "123x" becomes "123X".
        if (idClear.contains("x") && idClear.length() == 4) {
            host.idCardInput.setText(idClear.replace("x", "X"));
            host.idCardInput.setSelection(idClear.length());
        }

        if (host.idCardInput.getText().toString().length() == 4) {
            host.idCardInput.hideCustomSoftInput();
        }
    }
}
