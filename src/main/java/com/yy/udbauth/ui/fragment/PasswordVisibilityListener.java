package com.yy.udbauth.ui.fragment;

import android.widget.CompoundButton;

/**
 * Switches the password field between visible and masked text when the "show password" box is
 * toggled.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final LoginFragment fragment;

    PasswordVisibilityListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean changed) {
        if (changed) {
            // 144 is Android's visible-password text variation. Changing the input type moves the
            // cursor, so it is put back at the end.
            fragment.passwordInput.setInputType(144);
            fragment.passwordInput.setSelection(fragment.passwordInput.getText().length());
        } else {
            // 129 is the text class plus the password variation, which masks the characters.
            fragment.passwordInput.setInputType(129);
            fragment.passwordInput.setSelection(fragment.passwordInput.getText().length());
        }
    }
}
