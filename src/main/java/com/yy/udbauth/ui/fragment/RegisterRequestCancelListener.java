/*
 * Sets the register fragment's check-register context to null when its progress dialog is
 * cancelled.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class RegisterRequestCancelListener implements DialogInterface.OnCancelListener {

    final RegisterFragment fragment;

    RegisterRequestCancelListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.checkRegisterContext = null;
    }
}
