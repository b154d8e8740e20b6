/*
 * Mutable channel listing entry, used as the payload of the piazza API results in both default and
 * filtered lists. containsLevel and containsZone filter entries by level ids and partition,
 * treating an empty filter or the ALL marker as no restriction. It implements SearchIndexes by
 * exposing tokenId and three text fields. The display helpers turn stored strings into a color and
 * flags.
 */
package com.garvato.business.piazza.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.garvato.business.piazzacore.PiazzaService;
import com.garvato.business.search.SearchIndexes;

@DontProguardClass
public class PiazzaInfo implements SearchIndexes {
    /**
     * Marker meaning no zone filter; containsZone matches it by exact equality.
     */
    public static final String ALL = "全部";
    /**
     * 频道信息的ID
     */
    public long id;
    public String bcContext;
    // 频道信息的用户的ID
    public long uid;
    // 频道创建的昵称
    public String nick;
    //频道创建的logo
    public String logo;
    public String logoIndex;
    /**
     * 在线人数
     */
    public long online;
    //bc的创建的时间
    public long bcTime;
    public String showTime;
    /**
     * 频道信息的top sid
     */
    public String topSid;
    //语音信息sub sid
    public String subSid;
    //最近进入频道的其他用户列表
    public String onlineUids;
    public String gameName;
    public String gamePartition;
    //背景图片链接
    public String bgImgUrlNew;
    //分区url
    public String tagUrl;
    //直播间关联的GroupID
    public String groupId;
    //组队房间需要人数
    public String needPersonNum;
    //游戏logo
    public String gameLogoPia;
    //是否是妞妞
    public int isBeauty;
    //游戏对应的颜色
    public String gameColor;
    //游戏级别
    public String gameLevels;
    //游戏logo
    public String gameImg;
    //beauty图标
    public String beautyIconUrl;
    /**
     * 段位id，逗号隔开
     */
    public String gameLevelIds;
    /**
     * 小头像
     */
    public String smallLogo;
    public String headLogoUrl;
    public long boomRoomTimestamp;
    public boolean recommend;
    public String recommTag;
    public int tokenId;

    /**
     * 段位
     */
    public boolean containsLevel(String gamePartition) {
        // An empty filter matches only channels that have no level ids.
        if (TextUtils.isEmpty(gamePartition)) {
            return TextUtils.isEmpty(gameLevelIds);
        } else if (TextUtils.isEmpty(gameLevelIds)) {
            //如果频道上没有段位，只能筛出来全部
            return false;
        } else {
            // Each comma-separated filter id is a case-insensitive substring test against the
            // whole gameLevelIds string, so filter "3" matches ids "12,34". One hit is enough.
            for (String s : gamePartition.split(",")) {
                if(s == null){
                    continue;
                }
                if (gameLevelIds.toLowerCase().contains(s.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsZone(String zone) {
        // A null or ALL filter matches only channels whose partition is null or ALL. An
        // empty-string partition does not match.
        if (zone == null || zone.equals(ALL)) {
            return gamePartition == null || ALL.equals(gamePartition);
        }
        // Otherwise the partition must be set, must not be ALL, and must contain the filter
        // ignoring case, so partition "Server 2" matches filter "server".
        return (gamePartition != null && !ALL.equals(gamePartition)) && gamePartition.toLowerCase().contains(zone.toLowerCase());
    }

    @Override
    public String toString() {
        return "PiazzaInfo{" + "id=" + id + ", bcContext='" + bcContext + '\'' + ", uid=" + uid + ", nick='" + nick + '\'' + ", logo='" + logo + '\'' + ", logoIndex='" + logoIndex + '\'' + ", online=" + online + ", bcTime=" + bcTime + ", showTime='" + showTime + '\'' + ", topSid='" + topSid + '\'' + ", subSid='" + subSid + '\'' + ", onlineUids='" + onlineUids + '\'' + ", gameName='" + gameName + '\'' + ", gamePartition='" + gamePartition + '\'' + ", bgImgUrlNew='" + bgImgUrlNew + '\'' + ", tagUrl='" + tagUrl + '\'' + ", groupId='" + groupId + '\'' + ", needPersonNum='" + needPersonNum + '\'' + ", gameLogoPia='" + gameLogoPia + '\'' + ", isBeauty=" + isBeauty + ", gameColor='" + gameColor + '\'' + ", gameLevels='" + gameLevels + '\'' + ", gameImg='" + gameImg + '\'' + ", beautyIconUrl='" + beautyIconUrl + '\'' + ", gameLevelIds='" + gameLevelIds + '\'' + ", smallLogo='" + smallLogo + '\'' + ", headLogoUrl='" + headLogoUrl + '\'' + ", boomRoomTimestamp=" + boomRoomTimestamp + ", recommend=" + recommend + ", recommTag='" + recommTag + '\'' + ", tokenId=" + tokenId + '}';
    }

    public int getGameColor() {
        // The stored value has no "#", so "ff8800" becomes "#ff8800". A parse failure falls back
        // to the same green as the FP.empty branch.
        if (FP.empty(gameColor)) {
            return PiazzaService.greenColor;
        }

        try {
            return Color.parseColor("#" + gameColor);
        } catch (Exception e) {
            return PiazzaService.greenColor;
        }
    }

    public boolean isGirl() {
        // Only the value 1 counts; 0 or any other value gives false.
        return isBeauty == 1;
    }

    public boolean isSameTeamInfo(PiazzaInfo info) {
        // Entries count as the same when their ids match, even if other fields differ.
        return info != null && info.id == this.id;
    }

    public boolean isOpenBoomRoom() {
        // A positive timestamp means open; 0 or a negative value means closed.
        return this.boomRoomTimestamp > 0;
    }

    /**
     * SearchIndexes members: the token plus three indexed strings, bcContext, gameName and
     * gamePartition. Any of the strings may be null.
     */
    @Override
    public int token() {
        return tokenId;
    }

    @Override
    public String getStringIndex1() {
        return bcContext;
    }

    @Override
    public String getStringIndex2() {
        return gameName;
    }

    @Override
    public String getStringIndex3() {
        return gamePartition;
    }
}
