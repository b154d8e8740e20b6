package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the protocol-consent upload request. There is no verification server: every request fails through the callback. */
public class AuthUploadRequest {
    public static class AuthUploadResponse {
        public String code;
        public String msg;
    }

    public static void requestExec(WeReq.WeCallback<AuthUploadResponse> callback) {
        fail(callback);
    }

    static void fail(WeReq.WeCallback callback) {
        WeReq request = new WeReq();
        callback.onStart(request);
        callback.onFailed(request, 0, -1, "no verification server", new IOException("no verification server"));
        callback.onFinish();
    }
}
