/*
 * Holds a channel's detail data from the server, including its bound games, with channelId
 * normalized when read through the getter.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class MobileChannelDetailDataInfo {

    public String areaName;
    public int adminNum;
    public String bindGameName;
    public int memberNum;
    public int onlineUserNum;
    public String ownerUid;
    public String topSid;
    public String channelId;
    public String channelLogo;
    public String channelName;
    public List<MobileChannelBindGamesInfo> bindGames;


    /**
     * Drops one leading "M": "M1234" gives "1234", while "1234", "m1234" and null come back
     * unchanged.
     */
    public String getChannelId() {
        if (channelId != null && channelId.startsWith("M")) {
            return channelId.substring(1, channelId.length());
        }
        return channelId;
    }
}
