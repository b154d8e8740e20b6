/*
 * Clears the verify-sms context when the verification progress dialog is cancelled, so a late
 * VerifySmsCodeEvent or timeout is ignored.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FindMyPasswordSmsCancelListener implements DialogInterface.OnCancelListener {

    final FindMyPasswordFragment fragment;

    FindMyPasswordSmsCancelListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface d) {
        fragment.verifySmsContext = null;
    }
}
