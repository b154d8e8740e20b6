/*
 * Switches the modify-password input between showing and masking its characters as a checkbox
 * toggles. After each switch the cursor goes back to the end of the text.
 */
package com.yy.udbauth.ui.fragment;

import android.text.InputType;
import android.widget.CompoundButton;

class ModifyPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPasswordFragment fragment;

    ModifyPasswordVisibilityListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A checked box means the password should be shown in clear text.
        if (isChecked) {
            // The visible-password variation shows the characters.
            this.fragment.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is placed after the last
            // character. Further typing then continues at the end.
            this.fragment.passwordInput.setSelection(this.fragment.passwordInput.getText().length());
            return;
        }
        // The password variation masks the characters.
        this.fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.fragment.passwordInput.setSelection(this.fragment.passwordInput.getText().length());
    }
}
