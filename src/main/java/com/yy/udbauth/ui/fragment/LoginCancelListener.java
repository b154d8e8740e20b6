/*
 * Cancelling the login progress dialog nulls LoginFragment's pending request id, so later login or
 * timeout events for it are ignored.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginFragment fragment;

    LoginCancelListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.pendingRequestId = null;
    }
}
