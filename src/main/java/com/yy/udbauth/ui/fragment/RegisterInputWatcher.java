/*
 * Keeps the wrap fragment's submit button enabled only while both the password and the
 * confirm-password fields hold text.
 */
package com.yy.udbauth.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

 class RegisterInputWatcher implements TextWatcher {

    final RegisterWrapFragment fragment;

    RegisterInputWatcher(RegisterWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read fresh on each change, so one watcher can serve either field.
        // Clearing either field disables the button.
        if (TextUtils.isEmpty(fragment.confirmPasswordEdit.getText().toString())
                || TextUtils.isEmpty(fragment.passwordEdit.getText().toString())) {
            fragment.submitButton.setEnabled(false);
        } else {
            fragment.submitButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
