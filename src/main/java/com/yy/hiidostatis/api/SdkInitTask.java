/*
 * Performs SDK initialisation as a task. When OAID is enabled in the SDK config, the OAID library
 * is loaded and asynchronous OAID fetching is started first; the result arrives later through
 * OaidResultCallback. Logging is switched on or off from the options before initInternal runs, so
 * initialisation's own log calls already follow that setting. onInitFinished is called next, and
 * finally the server, abroad, Gp and log options are logged.
 */
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.defs.controller.OaidController;
import com.yy.hiidostatis.inner.util.LogHelper;

class SdkInitTask implements Runnable {

    final HiidoSDK sdk;

    final Context context;

    final InitConfig config;

    final InitCallback callback;

    SdkInitTask(HiidoSDK sdk, Context context, InitConfig config, InitCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (sdk.sdkConfig.enableOaid) {
            // The library is loaded with the application context before initOaidAsyn is called
            // with the context that was passed in.
            OaidController.loadLib(context.getApplicationContext());
            OaidController.INSTANCE.initOaidAsyn(context, new OaidResultCallback(this));
        }
        LogHelper.logger.setLogOn(sdk.getOptions().isLogOn);
        sdk.initInternal(context, config, callback);
        sdk.onInitFinished();
        LogHelper.logger.info(this, "testServer = %s", sdk.getOptions().testServer);
        LogHelper.logger.info(this, "isAbroad = %b", sdk.getOptions().isAbroad);
        LogHelper.logger.info(this, "isGp = %b", sdk.getOptions().isGp);
        LogHelper.logger.info(this, "isLogOn = %b", sdk.getOptions().isLogOn);
    }
}
