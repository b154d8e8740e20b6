package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

/**
 * The "data" module of the page's JS bridge. The web views register it next to the device, ui
 * and voice modules; no method of it is known from the app, so every call is logged and answered
 * with no result, as the other modules answer a method they lack.
 */
public class DataModule implements IApiModule {
    public static final String MODULE_NAME = "data";

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String args, IJSCallback callback) {
        MLog.info(this, "data module has no method " + method);
        return null;
    }

    @Override
    public void release() {
    }
}
