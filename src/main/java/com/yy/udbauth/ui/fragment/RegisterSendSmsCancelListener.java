/*
 * Sets the register fragment's sendSmsContext to null when the attached dialog is cancelled. The
 * fragment stays open.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class RegisterSendSmsCancelListener implements DialogInterface.OnCancelListener {
    final RegisterFragment fragment;

    RegisterSendSmsCancelListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.sendSmsContext = null;
    }
}
