/*
 * Captures the arguments of one join. When run, it logs an error-level retry line and calls
 * live.join again with the same top and sub ids, join id and urls.
 */
package com.yy.yylivekit;

import com.duowan.mobile.utils.YYSdkLogger;

class JoinRetryTask implements Runnable {
    final YLKLive live;
    final long topSid;
    final long subSid;
    final long joinId;
    final String[] urls;

    JoinRetryTask(YLKLive live, long topSid, long subSid, long joinId, String[] urls) {
        this.live = live;
        this.topSid = topSid;
        this.subSid = subSid;
        this.joinId = joinId;
        this.urls = urls;
    }

    @Override
    public void run() {
        YYSdkLogger.error("YLKLive", "YLKLive join retry!");
        live.join(topSid, subSid, joinId, urls);
    }
}
