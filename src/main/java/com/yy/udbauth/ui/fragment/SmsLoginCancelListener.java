/*
 * Cancelling a dialog that uses this listener sets SmsLoginFragment's pendingRequestId to null,
 * dropping its record of the request in flight.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class SmsLoginCancelListener implements DialogInterface.OnCancelListener {

    final SmsLoginFragment fragment;

    SmsLoginCancelListener(SmsLoginFragment smsLoginFragment) {
        fragment = smsLoginFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.pendingRequestId = null;
    }
}
