/*
 * Records one channel top sid whose favoriting failed, with a failure counter capped at
 * MAX_FAIL_COUNT that RetryFavorChannelCollection bumps on repeated saves.
 */
package com.garvato.business.gamevoice.link;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.MLog;

/**
 * 收藏频道失败。
 */
@DontProguardClass
public class RetryFavorChannel {
    static final int MAX_FAIL_COUNT = 10;
    long topSid;
    int failedCount;

    public RetryFavorChannel(long topSid) {
        this.topSid = topSid;
    }

    /**
     * The counter starts at 0, so calls one to ten raise it to 10 and return true; the eleventh
     * call returns false and leaves it at 10.
     */
    public boolean addFailedCount() {
        if (failedCount >= MAX_FAIL_COUNT) {
            MLog.error("收藏频道", "多（" + MAX_FAIL_COUNT + "）次重试收藏频道" + topSid + "都失败");
            return false;
        }
        failedCount++;
        return true;
    }
}
