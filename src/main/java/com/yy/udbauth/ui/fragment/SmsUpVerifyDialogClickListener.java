/*
 * Starts the fragment's verification straight from a dialog button, whatever the button index,
 * with no ClickEventHook or closure in between, unlike SmsUpVerifyClickListener.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class SmsUpVerifyDialogClickListener implements DialogInterface.OnClickListener {
    final SmsUpVerifyFragment fragment;

    SmsUpVerifyDialogClickListener(SmsUpVerifyFragment smsUpVerifyFragment) {
        this.fragment = smsUpVerifyFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.performVerify();
    }
}
