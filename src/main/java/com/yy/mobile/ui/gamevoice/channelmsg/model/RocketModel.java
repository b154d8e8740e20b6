/*
 * Immutable value set once in the constructor and read through getters. Two getters, for the
 * action URL and the channel name, turn null into an empty string, while the media URL is returned
 * as given.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.model;

public class RocketModel {
    private String actionUrl;
    private int actionType;
    private int lv;
    /**
     * Stored as passed in; nothing here derives it from curValue and maxValue.
     */
    private int percent;
    private String mediaUrl;
    private String channelName;
    private long maxValue;
    private long curValue;
    private long changeType;
    private long changeVal;
    private long timestamp;

    /**
     * Arguments are positional; lv, percent and actionType are all ints and the longs come in two
     * runs, so a swapped pair still compiles.
     */
    public RocketModel(int lv, int percent, long maxValue, long curValue, int actionType, String actionUrl, String mediaUrl, String channelName,
                       long changeType, long changeVal, long timestamp) {
        this.lv = lv;
        this.percent = percent;
        this.maxValue = maxValue;
        this.curValue = curValue;
        this.actionType = actionType;
        this.actionUrl = actionUrl;
        this.mediaUrl = mediaUrl;
        this.channelName = channelName;
        this.changeType = changeType;
        this.changeVal = changeVal;
        this.timestamp = timestamp;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        // Null becomes an empty string, so callers can use the result without a null check;
        // getMediaUrl has no such fallback and may return null.
        return actionUrl == null ? "" : actionUrl;
    }

    public long getChangeType() {
        return changeType;
    }

    public long getChangeVal() {
        return changeVal;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public long getCurValue() {
        return curValue;
    }

    public int getLv() {
        return lv;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPercent() {
        return percent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Leaves out maxValue, curValue, changeType, changeVal and timestamp, so log output built
        // from it does not show those values.
        return "RocketModel{"
                + "lv="
                + lv
                + ", percent="
                + percent
                + ", actionType="
                + actionType
                + ", actionUrl='"
                + actionUrl
                + '\''
                + ", mediaUrl='"
                + mediaUrl
                + '\''
                + ", channelName='"
                + channelName
                + '\''
                + '}';
    }
}
