/*
 * When the SMS-upstream progress dialog is cancelled, sends a cancel request for the fragment's
 * current request context and then clears that context.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

import com.yy.udbauth.AuthRequest;

/**
 * 短信上行过程对话框取消事件监听。
 */
class SmsUpCancelListener implements DialogInterface.OnCancelListener {
    final SmsUpVerifyFragment fragment;

    SmsUpCancelListener(SmsUpVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        AuthRequest.CancelReq req = new AuthRequest.CancelReq(fragment.requestContext);
        fragment.sendRequest(req);
        // Cleared only after sending, so the cancel request still carries the old context.
        fragment.requestContext = null;
    }
}
