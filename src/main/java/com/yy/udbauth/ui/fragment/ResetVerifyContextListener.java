/*
 * Resets the owning VerifyFragment's verifyContext to null when the dialog this listener is
 * attached to gets cancelled.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class ResetVerifyContextListener implements DialogInterface.OnCancelListener {
    final VerifyFragment fragment;

    ResetVerifyContextListener(VerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.verifyContext = null;
    }
}
