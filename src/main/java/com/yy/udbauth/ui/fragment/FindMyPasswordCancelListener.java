/*
 * Clears the fragment's setPasswordContext to null whenever the dialog this listener is attached
 * to is cancelled, dropping the context that step held.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FindMyPasswordCancelListener implements DialogInterface.OnCancelListener {
    final FindMyPasswordFragment fragment;

    FindMyPasswordCancelListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.setPasswordContext = null;
    }
}
