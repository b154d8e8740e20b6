/*
 * Sets the modify-password fragment's modifyPwdContext to null when the attached dialog is
 * cancelled. The fragment stays open.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class ModifyPwdSubmitCancelListener implements DialogInterface.OnCancelListener {
    final ModifyPasswordFragment fragment;

    ModifyPwdSubmitCancelListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.modifyPwdContext = null;
    }
}
