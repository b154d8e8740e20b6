/*
 * Describes one user and the channel they are in, as parsed from query responses. Identity covers
 * uid, topSid, subSid, nick, channelId and channelName. equals and hashCode ignore logo,
 * logoIndex, living, attentionState and sex, so two records that differ only in those fields
 * compare equal.
 */
package com.garvato.business.follow;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;

/**
 * 用户在频道中的信息
 *
 */
@DontProguardClass
public class UserInChannelInfo {

    public String nick;
    public long uid;
    public String channelId;
    public String channelName;
    public long topSid;
    public long subSid;
    public String logo;
    public String logoIndex;
    public boolean living;

    /**
     * The serialized names equal the field names, so a Java rename would keep these JSON keys.
     */
    @SerializedName(value = "attentionState")
    public int attentionState;

    @SerializedName(value = "sex")
    public String sex;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a base
        // instance, even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        UserInChannelInfo that = (UserInChannelInfo) o;

        if (uid != that.uid) return false;
        if (topSid != that.topSid) return false;
        if (subSid != that.subSid) return false;
        // Null-tolerant comparison: two null nicks are equal, but a null and a non-null nick are
        // not.
        if (nick != null ? !nick.equals(that.nick) : that.nick != null) return false;
        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null)
            return false;
        return channelName != null ? channelName.equals(that.channelName) : that.channelName == null;
    }

    @Override
    public int hashCode() {
        int result = nick != null ? nick.hashCode() : 0;
        result = 31 * result + (int) (uid ^ (uid >>> 32));
        result = 31 * result + (channelId != null ? channelId.hashCode() : 0);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (int) (topSid ^ (topSid >>> 32));
        result = 31 * result + (int) (subSid ^ (subSid >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Leaves out attentionState and sex.
        return "UserInChannelInfo{" +
                "nick='" + nick + '\'' +
                ", logo='" + logo + '\'' +
                ", logoIndex='" + logoIndex + '\'' +
                ", uid=" + uid +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", living=" + living +
                '}';
    }
}
