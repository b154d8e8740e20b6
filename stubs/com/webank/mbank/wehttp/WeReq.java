package com.webank.mbank.wehttp;

import java.io.IOException;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its HTTP request handle and callback. */
public class WeReq {
    public interface WeCallback<T> {
        void onStart(WeReq request);

        void onSuccess(WeReq request, T response);

        void onFailed(WeReq request, int status, int errorCode, String msg, IOException e);

        void onFinish();
    }
}
