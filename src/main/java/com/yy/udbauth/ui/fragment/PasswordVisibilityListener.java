package com.yy.udbauth.ui.fragment;

import android.text.InputType;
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
            // Changing the input type moves the cursor, so it is put back at the end.
            fragment.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment.passwordInput.setSelection(fragment.passwordInput.getText().length());
        } else {
            // The password variation masks the characters.
            fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.passwordInput.setSelection(fragment.passwordInput.getText().length());
        }
    }
}
