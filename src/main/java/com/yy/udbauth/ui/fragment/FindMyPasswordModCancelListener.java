/*
 * Clears the send-sms context when the sms progress dialog is cancelled, so the fragment ignores a
 * late SendSmsEvent or timeout for that request.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FindMyPasswordModCancelListener implements DialogInterface.OnCancelListener {

    final FindMyPasswordFragment fragment;

    FindMyPasswordModCancelListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface d) {
        fragment.sendSmsContext = null;
    }
}
