package com.yy.hiidostatis.defs.controller;

import android.app.Activity;
import android.net.Uri;

import com.yy.hiidostatis.inner.util.LogHelper;
import com.yy.hiidostatis.testui.FloatingService;

/** Opened by a "hiidodct." link: switches the SDK into its debug (test) mode. */
public final class DebugSchemeController {
    private DebugSchemeController() {
    }

    public static void handleScheme(String uri, Activity activity) {
        LogHelper.logger.info(DebugSchemeController.class, "debug scheme %s", uri);
        String debug = uri == null ? null : Uri.parse(uri).getQueryParameter("debug");
        FloatingService.INSTANCT.setDebug(debug == null || !"0".equals(debug));
    }
}
