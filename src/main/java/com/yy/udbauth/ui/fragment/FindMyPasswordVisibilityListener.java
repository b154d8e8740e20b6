/*
 * Shows or masks the fragment's password field as its toggle changes. It switches the input type,
 * then moves the cursor to the end of the text.
 */
package com.yy.udbauth.ui.fragment;

import android.text.InputType;
import android.widget.CompoundButton;

class FindMyPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final FindMyPasswordFragment fragment;

    FindMyPasswordVisibilityListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked reveals the characters; unchecked restores the masked text-password type.
        if (b) {
            fragment.passwordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor after the last character, e.g. index 6 for a six-character password,
            // or 0 when the field is empty.
            fragment.passwordInput
                    .setSelection(fragment.passwordInput.getText().length());
        } else {
            fragment.passwordInput.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.passwordInput
                    .setSelection(fragment.passwordInput.getText().length());
        }
    }
}
