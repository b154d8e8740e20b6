/*
 * Receives the outcome callbacks for a share started by ShareApiMethod and logs cancel, error and
 * completion with the platform name. On completion it also calls isLogined on the auth core, but
 * only when the share URL it was built with is non-empty. Cancel and error only log.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {

    final ShareApiMethod shareApiMethod;
    final String shareUrl;

    ShareActionListener(ShareApiMethod shareApiMethod, String shareUrl) {
        this.shareApiMethod = shareApiMethod;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        MLog.info("UiModule", "share cancel %s", platform.getName());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        MLog.info("UiModule", "share onComplete %s  shareUrl: %s", platform.getName(), shareUrl);
        if (!FP.empty(shareUrl)) {
            CoreManager.getAuthCore().isLogined();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        MLog.error("UiModule", "share error %s", platform.getName());
    }
}
