/*
 * Cancelling the dialog sets SmsLoginFragment.requestContext to null, so the fragment no longer
 * holds the context of the pending request.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class SmsDialogCancelListener implements DialogInterface.OnCancelListener {
    final SmsLoginFragment fragment;

    SmsDialogCancelListener(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.requestContext = null;
    }
}
