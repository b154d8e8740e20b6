/*
 * Holds one channel's details as private fields behind getter and setter pairs, plus a nested list
 * of games bound to the channel. No method computes or checks anything, so every value reads back
 * exactly as it was set, and an unset field stays null or 0.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class ChannelInfoHttpModel {

    private String channelLogo;
    private String channelName;
    private String channelId;
    private int onlineUserNum;
    /**
     * topSid is a String here, unlike the long that GuildSongsInfo holds.
     */
    private String topSid;
    private int channelType;
    private int adminNum;
    /**
     * The owner uid is an int here, while MobileChannelDetailDataInfo keeps ownerUid as a String.
     */
    private int ownerUid;
    private int memberNum;
    private String introduce;
    private String areaName;
    /**
     * Stays null when never set; getBindGames returns this same list, not a copy, so changes made
     * through it show here.
     */
    private List<BindGame> bindGames;

    public int getAdminNum() {
        return adminNum;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<BindGame> getBindGames() {
        return bindGames;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getOnlineUserNum() {
        return onlineUserNum;
    }

    public int getOwnerUid() {
        return ownerUid;
    }

    public String getTopSid() {
        return topSid;
    }

    public void setAdminNum(int adminNum) {
        this.adminNum = adminNum;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBindGames(List<BindGame> bindGames) {
        this.bindGames = bindGames;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public void setOnlineUserNum(int onlineUserNum) {
        this.onlineUserNum = onlineUserNum;
    }

    public void setOwnerUid(int ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setTopSid(String topSid) {
        this.topSid = topSid;
    }

    /**
     * One bound game, read-only from outside: it has getters only, and no code here assigns its
     * three fields.
     */
    public static class BindGame {

        private String gameId;
        private String gameName;
        private String gameLogo;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameLogo() {
            return gameLogo;
        }

    }
}
