/*
 * Sets the register fragment's registerContext to null when the attached dialog is cancelled. The
 * fragment stays open.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class RegisterSubmitCancelListener implements DialogInterface.OnCancelListener {
    final RegisterFragment fragment;

    RegisterSubmitCancelListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.registerContext = null;
    }
}
