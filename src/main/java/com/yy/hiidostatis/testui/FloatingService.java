package com.yy.hiidostatis.testui;

import android.app.Activity;

import com.yy.hiidostatis.inner.util.LogHelper;

/**
 * The SDK's debug window, shown over the app in debug mode. Here it only records that it was
 * asked for; no window is drawn.
 */
public final class FloatingService {
    public static final FloatingService INSTANCT = new FloatingService();

    private volatile boolean debug;
    private volatile boolean init;

    private FloatingService() {
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isInit() {
        return init;
    }

    public void showFloatingWindow(Activity activity) {
        init = true;
        LogHelper.logger.info(this, "debug window for %s", activity.getClass().getName());
    }
}
