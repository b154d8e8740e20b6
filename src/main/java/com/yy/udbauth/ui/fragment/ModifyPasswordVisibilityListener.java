package com.yy.udbauth.ui.fragment;

import android.widget.CompoundButton;

/**
 * Shows or hides the password text while keeping the cursor at the end.
 */
class ModifyPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPasswordFragment fragment;

    ModifyPasswordVisibilityListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // 144 is text plus visible-password variation, which shows the characters.
            this.fragment.passwordInput.setInputType(144);
            // Changing the input type resets the cursor, so it is moved back to the end.
            this.fragment.passwordInput.setSelection(this.fragment.passwordInput.getText().length());
            return;
        }
        // 129 is text plus password variation, which masks the characters.
        this.fragment.passwordInput.setInputType(129);
        this.fragment.passwordInput.setSelection(this.fragment.passwordInput.getText().length());
    }
}
