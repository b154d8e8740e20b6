package com.zmxy;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Zhima (Sesame credit) certification SDK (not served by any registry). There is
 * no certification service here: a started certification ends at once as not passed.
 */
public class ZMCertification {
    private static final ZMCertification INSTANCE = new ZMCertification();
    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantNo, Map<String, String> extra) {
        if (listener != null) {
            listener.onFinish(false, false, -1);
        }
    }
}
