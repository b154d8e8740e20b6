package com.yy.pushsvc;

import com.yy.pushsvc.jni.NativeHelper;

/** Sends requests to the push server through the native link. */
public class NetworkTransceiver {
    private final NativeHelper mNativeHelper;

    public NetworkTransceiver(NativeHelper nativeHelper) {
        mNativeHelper = nativeHelper;
    }

    public NativeHelper getNativeHelper() {
        return mNativeHelper;
    }

    public void sendRequest(int type, byte[] data) {
        NativeHelper.sendRequest(type, data);
    }

    public void sendRequest(Marshallable req) {
        NativeHelper.sendRequest(req.getType(), req.marshall());
    }
}
