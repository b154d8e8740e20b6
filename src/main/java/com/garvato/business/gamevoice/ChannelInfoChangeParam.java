/*
 * Carries the values needed to change a channel's settings for the channel named by a top and a
 * sub sid.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.channel.ChannelInfo;

/**
 * 修改频道信息所需的参数
 */
public class ChannelInfoChangeParam {

    public long topSid;
    public long subSid;
    public String channelName;
    public String channelLogo;
    public ChannelInfo.ChannelMode channelMode;
    public String password;
    /**
     * The guest waiting time and length start at -1, and the three string limits and extraInfo
     * start at null, so fields a caller never set can be told apart from 0 or empty values.
     */
    public int guestWaitingTime = -1;
    public int guestMaxLength = -1;
    public String guestAccessLimit = null;
    public String visitMicLimit = null;
    public String extraInfo = null;

    @Override
    public String toString() {
        // Lists every field except extraInfo.
        return "ChannelInfoChangeParam{" +
            "topSid=" + topSid +
            ", subSid=" + subSid +
            ", channelName='" + channelName + '\'' +
            ", channelLogo='" + channelLogo + '\'' +
            ", channelMode=" + channelMode +
            ", password='" + password + '\'' +
            ", guestWaitingTime=" + guestWaitingTime +
            ", guestMaxLength=" + guestMaxLength +
            ", guestAccessLimit=" + guestAccessLimit +
            ", visitMicLimit=" + visitMicLimit +
            '}';
    }
}
