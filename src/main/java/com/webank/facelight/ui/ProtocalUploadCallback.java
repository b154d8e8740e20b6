/*
 * Callback for the auth-upload request sent from the protocol page. Success and failure are only
 * logged; the start and finish hooks do nothing, and neither outcome changes the activity's state.
 */
package com.webank.facelight.ui;

import com.webank.facelight.Request.AuthUploadRequest;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

class ProtocalUploadCallback implements WeReq.WeCallback {

    final FaceProtocalActivity activity;

    ProtocalUploadCallback(FaceProtocalActivity owner) {

        activity = owner;
    }

    @Override
    public void onSuccess(WeReq weReq, Object response) {
        // The response is cast to AuthUploadResponse; a response of any other type throws
        // ClassCastException here.
        onUploadAuthSuccess(weReq, (AuthUploadRequest.AuthUploadResponse) response);
    }

    @Override
    public void onStart(WeReq weReq) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailed(WeReq weReq, int i, int errorType, String msg, IOException e) {
        // A failed upload is logged with its message only; there is no retry and no report to the
        // user.
        WLogger.e("FaceProtocalActivity", "upload auth failed!" + msg);
    }

    public void onUploadAuthSuccess(WeReq weReq, AuthUploadRequest.AuthUploadResponse response) {
        WLogger.d("FaceProtocalActivity", "upload auth success!");

    }

}
