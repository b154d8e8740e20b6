/*
 * Closes the modify-password fragment when any button of the attached dialog is pressed. The
 * button index is ignored.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ModifyPasswordFragment fragment;

    FinishOnClickListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.finish();
    }
}
