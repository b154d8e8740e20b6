/*
 * Mutable holder for one recommended channel, with a plain getter and setter per field and no
 * validation or conversion. RecommendPagerHolder reads logo, bcContext, gamePartition and online
 * to draw a banner page. RecommendPagerClickListener parses topSid and subSid into numbers to join
 * the channel. Until set, strings and Object fields read as null, numbers as 0 and recommend as
 * false.
 */
package com.garvato.business.channel.chat.item.channelrecitem;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelRecommendInfo {

    /**
     * Shown as the banner title by RecommendPagerHolder. A null value leaves that TextView empty.
     */
    private String bcContext;

    private long bcTime;

    private String bgImgUrl;

    private String bgImgUrlNew;

    private int boomRoomTimestamp;

    private String gameColor;

    private String gameId;

    private String gameLevelIds;

    private String gameLevels;

    private String gameName;

    /**
     * Shown as is under the title on each banner page.
     */
    private String gamePartition;

    /**
     * groupId, recommTag, replaceBcContext and smallLogo are typed Object, so any assigned value
     * is kept with no type check or conversion.
     */
    private Object groupId;

    private String headLogoUrl;

    /**
     * Primitive int, so an id that was never set reads as 0, the same as a real 0.
     */
    private int id;

    private int isBeauty;

    /**
     * Used as the image URL for the banner's round icon.
     */
    private String logo;

    private String logoIndex;

    private int needPersonNum;

    private String nick;

    /**
     * The count shown as "<n>人在线". If never set it shows 0.
     */
    private int online;

    private String onlineUids;

    private Object recommTag;

    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean recommend;

    private Object replaceBcContext;

    private String showTime;

    private Object smallLogo;

    /**
     * Stored as a string but used as a number. Joining parses it with Long.parseLong, so it must
     * be a decimal long such as "2001".
     */
    private String subSid;

    private String tagUrl;

    /**
     * Parsed with Long.parseLong together with subSid when the join button is clicked. Null or
     * non-numeric text throws NumberFormatException at that point.
     */
    private String topSid;

    private long uid;

    public String getBcContext() {
        return bcContext;
    }

    public void setBcContext(String bcContext) {
        this.bcContext = bcContext;
    }

    public long getBcTime() {
        return bcTime;
    }

    public void setBcTime(long bcTime) {
        this.bcTime = bcTime;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getBgImgUrlNew() {
        return bgImgUrlNew;
    }

    public void setBgImgUrlNew(String bgImgUrlNew) {
        this.bgImgUrlNew = bgImgUrlNew;
    }

    public int getBoomRoomTimestamp() {
        return boomRoomTimestamp;
    }

    public void setBoomRoomTimestamp(int boomRoomTimestamp) {
        this.boomRoomTimestamp = boomRoomTimestamp;
    }

    public String getGameColor() {
        return gameColor;
    }

    public void setGameColor(String gameColor) {
        this.gameColor = gameColor;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameLevelIds() {
        return gameLevelIds;
    }

    public void setGameLevelIds(String gameLevelIds) {
        this.gameLevelIds = gameLevelIds;
    }

    public String getGameLevels() {
        return gameLevels;
    }

    public void setGameLevels(String gameLevels) {
        this.gameLevels = gameLevels;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePartition() {
        return gamePartition;
    }

    public void setGamePartition(String gamePartition) {
        this.gamePartition = gamePartition;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public String getHeadLogoUrl() {
        return headLogoUrl;
    }

    public void setHeadLogoUrl(String headLogoUrl) {
        this.headLogoUrl = headLogoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsBeauty() {
        return isBeauty;
    }

    public void setIsBeauty(int isBeauty) {
        this.isBeauty = isBeauty;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoIndex() {
        return logoIndex;
    }

    public void setLogoIndex(String logoIndex) {
        this.logoIndex = logoIndex;
    }

    public int getNeedPersonNum() {
        return needPersonNum;
    }

    public void setNeedPersonNum(int needPersonNum) {
        this.needPersonNum = needPersonNum;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getOnline() {
        return online;
    }

    /**
     * No range check: a negative value is stored and then shown as it is.
     */
    public void setOnline(int online) {
        this.online = online;
    }

    public String getOnlineUids() {
        return onlineUids;
    }

    public void setOnlineUids(String onlineUids) {
        this.onlineUids = onlineUids;
    }

    public Object getRecommTag() {
        return recommTag;
    }

    public void setRecommTag(Object recommTag) {
        this.recommTag = recommTag;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public Object getReplaceBcContext() {
        return replaceBcContext;
    }

    public void setReplaceBcContext(Object replaceBcContext) {
        this.replaceBcContext = replaceBcContext;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public Object getSmallLogo() {
        return smallLogo;
    }

    public void setSmallLogo(Object smallLogo) {
        this.smallLogo = smallLogo;
    }

    public String getSubSid() {
        return subSid;
    }

    public void setSubSid(String subSid) {
        this.subSid = subSid;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    /**
     * Returns the raw string. Callers that need the number must parse it themselves.
     */
    public String getTopSid() {
        return topSid;
    }

    public void setTopSid(String topSid) {
        this.topSid = topSid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
