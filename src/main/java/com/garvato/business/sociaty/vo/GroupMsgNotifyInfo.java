package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * 群消息通知
 *
 */
@DontProguardClass
public class GroupMsgNotifyInfo implements Parcelable {
    /**
     * 个人消息
     */
    public static final int MSG_TYPE_PRIVATE = 1;

    /**
     * 群组消息
     */
    public static final int MSG_TYPE_GROUP = 2;

    /**
     * 默认消息
     */
    public static final String TYPE_COMMON = "common";

    /**
     * 组队邀请
     */
    public static final String TYPE_TEAM = "team";

    /**
     * 频道邀请
     */
    public static final String TYPE_CHANNEL = "channel";

    /**
     * Alert body, badge and sound payload; setBody and getBody do nothing or return null if aps or
     * its alert is null.
     */
    public GroupMsgNotifyInfo.APNSAps aps;
    /**
     * Only the three TYPE_* constants are assigned in the code shown.
     */
    public String gmType; /* 值为 channel、team 或 common */
    public long uid;
    public String nick;
    public long counterSign;
    public long groupId;
    public String groupName;
    public long sid;
    public long ssid;

    public GroupMsgNotifyInfo() {
        // Building aps here (with an alert inside) is what lets setBody take effect on a new
        // instance.
        aps = new GroupMsgNotifyInfo.APNSAps();
    }

    public String getBody() {
        if (aps != null && aps.alert != null) {
            return aps.alert.body;
        }
        return null;
    }

    public void setBody(String body) {
        if (aps != null && aps.alert != null) {
            aps.alert.body = body;
        }
    }

    public int getMsgType() {
        // groupId 0 marks a private message; any other value marks a group message.
        if (groupId == 0) {
            return MSG_TYPE_PRIVATE;
        } else {
            return MSG_TYPE_GROUP;
        }
    }

    @DontProguardClass
    public static class APNSAlert implements Parcelable {
        public String body;

        public APNSAlert() {
        }

        public static final Creator<APNSAlert> CREATOR = new APNSAlertCreator();

        /**
         * Describe the kinds of special objects contained in this Parcelable's
         * marshaled representation.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(body);
        }

        protected APNSAlert(Parcel in) {
            body = in.readString();
        }
    }

    @DontProguardClass
    public static class APNSAps implements Parcelable {
        public APNSAlert alert;
        public int badge;
        public String sound;
        private static final String SOUND = "default";

        public APNSAps() {
            alert = new APNSAlert();
            // New notifications default to a badge of 1 and the default sound.
            badge = 1;
            sound = SOUND;
        }

        public static final Creator<APNSAps> CREATOR = new APNSApsCreator();

        /**
         * Describe the kinds of special objects contained in this Parcelable's
         * marshaled representation.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the APNSAps(Parcel) constructor reads the fields.
            dest.writeParcelable(alert, flags);
            dest.writeInt(badge);
            dest.writeString(sound);
        }

        protected APNSAps(Parcel in) {
            alert = in.readParcelable(APNSAlert.class.getClassLoader());
            badge = in.readInt();
            sound = in.readString();
        }

    }

    public static final Creator<GroupMsgNotifyInfo> CREATOR = new GroupMsgNotifyInfoCreator();

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the GroupMsgNotifyInfo(Parcel) constructor exactly; changing
        // one side without the other corrupts every later field.
        dest.writeString(this.gmType);
        // Flags are not forwarded here, unlike the nested aps.alert write, which passes them on.
        dest.writeParcelable(this.aps, 0);
        dest.writeLong(this.uid);
        dest.writeString(this.nick);
        dest.writeLong(this.counterSign);
        dest.writeLong(this.groupId);
        dest.writeString(this.groupName);
        dest.writeLong(this.sid);
        dest.writeLong(this.ssid);
    }

    protected GroupMsgNotifyInfo(Parcel in) {
        this.gmType = in.readString();
        this.aps = in.readParcelable(GroupMsgNotifyInfo.APNSAps.class.getClassLoader());
        this.uid = in.readLong();
        this.nick = in.readString();
        this.counterSign = in.readLong();
        this.groupId = in.readLong();
        this.groupName = in.readString();
        this.sid = in.readLong();
        this.ssid = in.readLong();
    }

}
