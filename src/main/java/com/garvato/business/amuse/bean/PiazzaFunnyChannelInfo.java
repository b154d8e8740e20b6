/*
 * Holds one channel entry as public fields: ids, names, logos, online count, tag, owner details,
 * boss details and living details. Value equality goes through equals, which
 * PiazzaMoreFunnyChannel relies on when it compares its lists with containsAll. isOpenBoomRoom
 * derives a flag from boomRoomTimestamp.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.Objects;

@DontProguardClass
public class PiazzaFunnyChannelInfo {
    public String channelId;
    public long topSid;
    public long subSid;
    public String channelName;
    public String channelLogo;
    public int channelType;
    public long onlineNum;
    public String tag;
    public String tagColor;
    public long uid;
    public String nick;
    public String medalLogo;
    public String type;
    public String headLogoUrl;
    public long boomRoomTimestamp;
    public String bossLogo;
    public String bossHeadUrl;
    public long bossUid;
    public String livingBgImgUrl;
    public String livingDesc;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals a PiazzaFunnyChannelInfo,
        // which keeps equals symmetric.
        if (o == null || PiazzaFunnyChannelInfo.class != o.getClass()) return false;
        PiazzaFunnyChannelInfo that = (PiazzaFunnyChannelInfo) o;
        // Numeric fields compare by value and strings through Objects.equals, so two null strings
        // match; fields such as bossLogo, bossHeadUrl, livingBgImgUrl and livingDesc are not
        // compared, so entries differing only there are equal.
        return topSid == that.topSid &&
                subSid == that.subSid &&
                channelType == that.channelType &&
                onlineNum == that.onlineNum &&
                uid == that.uid &&
                boomRoomTimestamp == that.boomRoomTimestamp &&
                Objects.equals(channelId, that.channelId) &&
                Objects.equals(channelName, that.channelName) &&
                Objects.equals(channelLogo, that.channelLogo) &&
                Objects.equals(tag, that.tag) &&
                Objects.equals(nick, that.nick) &&
                Objects.equals(medalLogo, that.medalLogo) &&
                Objects.equals(type, that.type) &&
                Objects.equals(headLogoUrl, that.headLogoUrl) &&
                Objects.equals(bossUid, that.bossUid);
    }

    @Override
    public int hashCode() {
        // Objects.hash places the values in an array and hashes it, so a null string adds 0
        // instead of throwing.
        return Objects.hash(channelId, topSid, subSid, channelName, channelLogo, channelType, onlineNum,
                tag, tagColor, uid, nick, medalLogo, type, headLogoUrl, boomRoomTimestamp, bossUid);
    }

    public boolean isOpenBoomRoom() {
        // Any positive timestamp counts as an open boom room; zero, the default for an unset long,
        // and negative values do not.
        return this.boomRoomTimestamp > 0;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, with strings in quotes, so a null string shows as 'null'.
        return "PiazzaFunnyChannelInfo{" +
                "channelId='" + channelId + '\'' +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", channelName='" + channelName + '\'' +
                ", channelLogo='" + channelLogo + '\'' +
                ", channelType=" + channelType +
                ", onlineNum=" + onlineNum +
                ", tag='" + tag + '\'' +
                ", tagColor='" + tagColor + '\'' +
                ", uid=" + uid +
                ", nick='" + nick + '\'' +
                ", medalLogo='" + medalLogo + '\'' +
                ", type='" + type + '\'' +
                ", headLogoUrl='" + headLogoUrl + '\'' +
                ", boomRoomTimestamp=" + boomRoomTimestamp +
                ", bossLogo='" + bossLogo + '\'' +
                ", bossHeadUrl='" + bossHeadUrl + '\'' +
                ", bossUid='" + bossUid + '\'' +
                ", livingBgImgUrl='" + livingBgImgUrl + '\'' +
                ", livingDesc='" + livingDesc + '\'' +
                '}';
    }
}
