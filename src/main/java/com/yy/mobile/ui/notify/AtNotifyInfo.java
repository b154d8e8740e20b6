/*
 * Carries one @-mention notification and can cross process or component boundaries as a
 * Parcelable. The public constructor copies the message content and sender id from the protocol's
 * AtParams. writeToParcel and the Parcel constructor write and read the same six fields in the
 * same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.yy.mobile.ui.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;

public class AtNotifyInfo implements Parcelable {
    public String title;
    public String desc;
    public long uid;
    public String nick;
    public long groupId;
    public String groupName;

    /**
     * Fills only title, desc and uid, with a fixed title literal. nick, groupId and groupName stay
     * null or 0 unless set later through the public fields.
     */
    public AtNotifyInfo(AtMemberMsgMethod.AtParams params){
        this.title = "追音";
        this.desc = params.content;
        this.uid = params.senderUid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Changing one side
        // alone shifts every later value, so a long would be read where a string was written.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeLong(this.uid);
        dest.writeString(this.nick);
        dest.writeLong(this.groupId);
        dest.writeString(this.groupName);
    }

    public static final Parcelable.Creator<AtNotifyInfo> CREATOR = new Parcelable.Creator<AtNotifyInfo>() {
        @Override
        public AtNotifyInfo createFromParcel(Parcel source) {
            return new AtNotifyInfo(source);
        }

        @Override
        public AtNotifyInfo[] newArray(int size) {
            return new AtNotifyInfo[size];
        }
    };

    protected AtNotifyInfo(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.uid = in.readLong();
        this.nick = in.readString();
        this.groupId = in.readLong();
        this.groupName = in.readString();
    }
}
