/*
 * Formats the phone number typed into RecommendorActivity's field and reports its validity back to
 * the activity. After each edit it either accepts a complete number, or it groups the digits with
 * spaces, checks the typed start against the pattern for its length, and writes the result back
 * into the field. lastPhone holds the last text written back, and that ends the second call the
 * write itself triggers.
 */
package com.dordebex.hbpay.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PhoneNumberTextWatcher implements TextWatcher {
    final RecommendorActivity activity;
    private final EditText phoneInput;
    public PhoneNumberTextWatcher(RecommendorActivity recommendoractivity, EditText editText) {
        activity = recommendoractivity;
        phoneInput = editText;
    }
    @Override
    public final void afterTextChanged(Editable editable){
        String formatted = "";
        // An emptied field hides the tip but still runs through the checks below.
        if(editable.length() == 0)
            activity.hidePhoneTip();
        editable.length();
        String text = phoneInput.getText().toString();
        // Spaces are removed before matching, so a formatted "138 1234 5678" counts as the 11
        // digits 13812345678.
        String compact = text.trim().replaceAll(" ", "");
        // A complete number is 11 digits starting 13 to 19, with an optional dx prefix, and it is
        // accepted without being reformatted.
        if(Pattern.compile("^(dx){0,1}(1[3-9])\\d{9}$", Pattern.CASE_INSENSITIVE).matcher(compact).matches()) {
            activity.hidePhoneTip();
            activity.onPhoneValid();
            return;
        }
        // setText at the end fires this watcher again. The new text then equals lastPhone, so that
        // call only moves the cursor to the end and stops.
        if(activity.lastPhone.equals(text)){
            if(text.length() > 0)
                phoneInput.setSelection(text.length());
            return;
        }
        String number;
        if(!TextUtils.isEmpty(text)){
            String digits = text.replaceAll(" ", "");
            StringBuffer stringbuffer = new StringBuffer();
            // Builds the pattern (DX)(\d+). It is matched case-insensitively and without anchors,
            // and group 1 keeps the prefix in the case it was typed.
            stringbuffer.append('(').append("DX").append(')').append("(\\d+)");
            Matcher matcher = Pattern.compile(stringbuffer.toString(), Pattern.CASE_INSENSITIVE).matcher(digits);
            number = digits;
            String prefix = "DX";
            boolean hasPrefix = false;
            if(matcher.find()){
                prefix = matcher.group(1);
                number = matcher.group(2);
                System.out.println((new StringBuilder("number:")).append(number).toString());
                hasPrefix = true;
            }
            // Group the digits as 3-4-rest, separated by spaces
            int length = number.length();
            // Example: 13812 (length 5) gives "138 12" and 13812345678 gives "138 1234 5678".
            // Three or fewer digits leave formatted empty, so the digits stay unspaced and only a
            // prefix gets a space after it.
            if(length > 3 && length < 8)
                formatted = (new StringBuilder(String.valueOf(number.substring(0, 3)))).append(" ").append(number.substring(3, length)).toString();
            if(length > 7)
                formatted = (new StringBuilder(String.valueOf(number.substring(0, 3)))).append(" ").append(number.substring(3, 7)).append(" ").append(number.substring(7, length)).toString();
            if(formatted.length() > 0){
                if(hasPrefix)
                    number = (new StringBuilder(String.valueOf(prefix))).append(" ").append(formatted).toString();
                else
                    number = formatted;
            }else if(hasPrefix)
                number = (new StringBuilder(String.valueOf(prefix))).append(" ").append(number).toString();
        }else{
            number = text;
        }
        // Pattern for a valid beginning of a number with the typed length
        String partialPattern = "";
        // Example: compact "dx13" (length 4) matches dx1[3-9] and hides the tip, while "12" fails
        // 1[3-9] and calls onPhoneInvalid. An empty compact keeps the empty pattern, which matches
        // the empty string.
        if(compact.length() == 1)
            partialPattern = "(d|1)";
        if(compact.length() == 2)
            partialPattern = "(dx|1[3-9])";
        if(compact.length() == 3)
            partialPattern = "(dx1|1[3-9]\\d)";
        if(compact.length() == 4)
            partialPattern = "(dx1[3-9]|1[3-9]\\d+)";
        if(compact.length() >= 5)
            partialPattern = "(dx1[3-9]\\d+|1[3-9]\\d+)";
        Matcher matcher1 = Pattern.compile(partialPattern, Pattern.CASE_INSENSITIVE).matcher(compact);
        if(matcher1.matches())
            activity.hidePhoneTip();
        else
            activity.onPhoneInvalid();
        activity.lastPhone = number;
        if(text.length() > 0)
            phoneInput.setSelection(text.length() - 1);
        phoneInput.setText(number);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count,int after) {
    }
}
