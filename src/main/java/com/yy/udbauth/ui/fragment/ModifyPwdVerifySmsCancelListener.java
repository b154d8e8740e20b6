/*
 * Sets the modify-password fragment's verifySmsContext to null when the attached dialog is
 * cancelled. The fragment stays open.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class ModifyPwdVerifySmsCancelListener implements DialogInterface.OnCancelListener {
    final ModifyPasswordFragment fragment;

    ModifyPwdVerifySmsCancelListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.verifySmsContext = null;
    }
}
