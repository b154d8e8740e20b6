/*
 * An immutable record of a channel to join automatically, given by top and sub sid plus a close
 * flag. isValid decides whether it can be used.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 市场帮频道
 */
@DontProguardClass
public class MarketAutoJoin {
    public final long   topSid;
    public final long   subSid;

    public final int    isClose;

    /**
     * 构造函数
     */
    public MarketAutoJoin(long topSid, long subSid, int isClose) {
        this.topSid = topSid;
        this.subSid = subSid;

        this.isClose = isClose;
    }

    public boolean isValid() {
        // Valid only when open (isClose 0) and topSid is set. For example, (123, 0, 0) is valid,
        // while (123, 5, 1) and (0, 5, 0) are not. subSid is never checked.
        return isClose == 0 && topSid != 0;
    }

    @Override
    public String toString() {
        // subSid is left out of the log text.
        return String.format("topSid:%d, isClose:%d", topSid, isClose);
    }
}
