/*
 * Clears the fragment's check-user context when the checking progress dialog is cancelled, so a
 * late CheckModPwdEvent or timeout for that request no longer matches and is ignored.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FindMyPasswordCheckCancelListener implements DialogInterface.OnCancelListener {

    final FindMyPasswordFragment fragment;

    FindMyPasswordCheckCancelListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCancel(DialogInterface d) {
        fragment.checkUserContext = null;
    }
}
