/*
 * Enables the register fragment's go-to-step-2 button while the checkbox is checked and disables
 * it when the box is unchecked.
 */
package com.yy.udbauth.ui.fragment;

import android.widget.CompoundButton;

class RegisterPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterFragment fragment;

    RegisterPasswordVisibilityListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.gotoStep2Button.setEnabled(isChecked);
    }
}
