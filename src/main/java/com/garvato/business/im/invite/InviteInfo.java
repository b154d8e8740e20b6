/*
 * Carries the data of an invitation or push notice (the inviting user, channel ids, notice type,
 * action, link, texts, report id and push id) so Android can pass it between components as a
 * Parcelable. writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor,
 * reached through InviteInfoCreator, reads them back in that same order, so the two must always be
 * changed together.
 */
package com.garvato.business.im.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * 邀请相关信息
 */
@DontProguardClass
public class InviteInfo implements Parcelable {
    public long uid; //发起邀请用户
    public String nick; //发起邀请用户昵称
    public long subSid; //子频道
    public long topSid; //顶级频道
    public String channelId; //频道id
    /**
     * Compared with NotifyTypeEnum values by NotifyTypeChecks, e.g. 3 marks a call invite.
     */
    public int type; // 通知类型
    public String noticeAction; // 动作
    public String skiplink;
    public String title;
    public String desc;
    public String reportId;

    public long pushId;//推送的id

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch shifts every later read onto the
     * wrong field.
     */
    protected InviteInfo(Parcel in) {
        uid = in.readLong();
        nick = in.readString();
        subSid = in.readLong();
        topSid = in.readLong();
        channelId = in.readString();
        type = in.readInt();
        noticeAction = in.readString();
        skiplink = in.readString();
        title = in.readString();
        desc = in.readString();
        reportId = in.readString();
        pushId = in.readLong();
    }

    /**
     * Android finds the creator through this exact field name when rebuilding objects from a
     * Parcel.
     */
    public static final Creator<InviteInfo> CREATOR = new InviteInfoCreator();

    @Override
    public String toString() {
        return "InviteInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", subSid=" + subSid +
                ", topSid=" + topSid +
                ", channelId='" + channelId + '\'' +
                ", type=" + type +
                ", noticeAction='" + noticeAction + '\'' +
                ", skiplink='" + skiplink + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", pushId='" + pushId + '\'' +

                '}';
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nick);
        dest.writeLong(subSid);
        dest.writeLong(topSid);
        dest.writeString(channelId);
        dest.writeInt(type);
        dest.writeString(noticeAction);
        dest.writeString(skiplink);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(reportId);
        dest.writeLong(pushId);
    }
}
