package com.yy.hiidostatis.defs.controller;

import android.content.Context;

/**
 * The advertising id (OAID) of the device. It comes from the vendor's OAID library, which is not
 * here: the answer is always "not supported".
 */
public final class OaidController {
    public static final OaidController INSTANCE = new OaidController();

    public interface OaidCallback {
        void onOaidResult(boolean isSupport, String oaid, String error);
    }

    private volatile String oaid = "";

    private OaidController() {
    }

    public static void loadLib(Context context) {
    }

    public void initOaidAsyn(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onOaidResult(false, oaid, "oaid library not present");
        }
    }

    public String getOaid() {
        return oaid;
    }
}
