/*
 * Holds the channel data returned by the newer channel interface: ids, name, logo, user, member
 * and admin counts, bound game name and list, area, owner, and piazza broadcast fields. topSid and
 * channelId are strings here, not numbers.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.gamevoice.channel.MobileChannelBindGamesInfo;

import java.util.List;

/**
 * 用于新的频道接口的数据保存
 */
@DontProguardClass
public class NewMobileChannelInfo {
    public String channelId;
    public String topSid;
    public String channelName;
    public String channelLogo;
    public long onlineUserNum;
    public long memberNum;
    public long adminNum;
    public String bindGameName;
    public String areaName;
    /**
     * The list may be null when absent. toString prints it through the element types' own
     * toString.
     */
    public List<MobileChannelBindGamesInfo> bindGames;
    public long ownerUid;
    public String piazzaBCContext;
    public String piazzaBCLogo;
    public String piazzaBCLogoIndex;

    @Override
    public String toString() {
        // The three piazza fields are not printed, so a log line does not show broadcast content
        // or logos.
        return "NewMobileChannelInfo{" +
                "channelId='" + channelId + '\'' +
                ", topSid='" + topSid + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelLogo='" + channelLogo + '\'' +
                ", onlineUserNum=" + onlineUserNum +
                ", memberNum=" + memberNum +
                ", adminNum=" + adminNum +
                ", bindGameName='" + bindGameName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", bindGames=" + bindGames +
                ", ownerUid=" + ownerUid +
                '}';
    }
}
