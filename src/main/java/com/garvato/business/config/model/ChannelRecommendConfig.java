/*
 * Holds three int limits for channel recommendation, with getters and setters; units are not fixed
 * here, and any value that is never set stays 0.
 */
package com.garvato.business.config.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelRecommendConfig
{
    //关闭频道推荐时间
    private int defaultDismissTime;

    //最大在线人数
    private int maxOnlineNum;

    /**
     * No description given; defaults to 0 like the other fields.
     */
    private int maxOverTime;

    public int getDefaultDismissTime() {
        return defaultDismissTime;
    }

    public int getMaxOnlineNum() {
        return maxOnlineNum;
    }

    public int getMaxOverTime() {
        return maxOverTime;
    }

    public void setDefaultDismissTime(int defaultDismissTime) {
        this.defaultDismissTime = defaultDismissTime;
    }

    public void setMaxOnlineNum(int maxOnlineNum) {
        this.maxOnlineNum = maxOnlineNum;
    }

    public void setMaxOverTime(int maxOverTime) {
        this.maxOverTime = maxOverTime;
    }
}
