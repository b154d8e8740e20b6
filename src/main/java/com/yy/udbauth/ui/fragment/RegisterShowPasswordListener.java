/*
 * Shows or masks the register screen's password field as its toggle changes. It then keeps the
 * cursor at the end of the text.
 */
package com.yy.udbauth.ui.fragment;

import android.text.InputType;
import android.widget.CompoundButton;

class RegisterShowPasswordListener implements CompoundButton.OnCheckedChangeListener{
    final RegisterFragment fragment;

    RegisterShowPasswordListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
            boolean b) {
        // Checked reveals the password; unchecked restores the masked text-password type.
        if (b) {
            fragment.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The cursor goes after the last character, e.g. index 8 for eight characters, or 0
            // for an empty field.
            fragment.passwordEdit.setSelection(fragment.passwordEdit.getText().length());
        } else {
            fragment.passwordEdit.setInputType(InputType.
                    TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.passwordEdit.setSelection(fragment.passwordEdit.getText().length());
        }
    }
}
