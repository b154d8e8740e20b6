/*
 * Dialog button handler that finishes the password recovery fragment when the user confirms
 * leaving it from the back-press dialog.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FindMyPasswordExitListener implements DialogInterface.OnClickListener {

    final FindMyPasswordFragment fragment;

    FindMyPasswordExitListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finish();
    }
}
