/*
 * Converts a channel-info key/value event into an array of SdkChannelInfo wrappers, each built
 * with the event's topSid, and offers a linear lookup over them.
 */
package com.garvato.business.channel;

import com.bratevik.outlet.SessEvent;

/**
 * 包含各类频道信息
 */
public class ChannelInfoGroup {

    public final long topSid;
    private SdkChannelInfo[] channelInfos;

    /**
     * A null event or null chInfos leaves topSid at 0 and channelInfos null, so findChannelInfo
     * then returns null for any argument.
     */
    public ChannelInfoGroup(SessEvent.ETGetChInfoKeyVal ets) {
        if (ets == null || ets.chInfos == null) {
            this.topSid = 0;
            return;
        }
        this.topSid = ets.getTopSid();
        int len = ets.chInfos.length;
        channelInfos = new SdkChannelInfo[len];
        for (int i = 0; i < len; i++) {
            channelInfos[i] = new SdkChannelInfo(topSid, ets.chInfos[i]);
        }
    }

    public SdkChannelInfo findChannelInfo(long subSid) {
        if (channelInfos == null) {
            return null;
        }
        for (SdkChannelInfo channelInfo : channelInfos) {
            if (channelInfo == null) continue;
            if (channelInfo.topSid == subSid) {
                return channelInfo;
            }
        }
        return null;
    }
}
