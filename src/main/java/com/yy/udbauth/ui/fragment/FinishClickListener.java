/*
 * Dialog click listener that finishes the wrapped SmsLoginWrapFragment whichever button was
 * pressed, ignoring the dialog and button index.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final SmsLoginWrapFragment fragment;

    FinishClickListener(SmsLoginWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finish();
    }
}
