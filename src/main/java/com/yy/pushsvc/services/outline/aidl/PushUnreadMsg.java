package com.yy.pushsvc.services.outline.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Messages missed while offline, as fetched over a channel ("quic"): a JSON array in msgJson. */
public class PushUnreadMsg implements Parcelable {
    public final String channel;
    public final String msgJson;

    public PushUnreadMsg(String channel, String msgJson) {
        this.channel = channel;
        this.msgJson = msgJson;
    }

    protected PushUnreadMsg(Parcel in) {
        channel = in.readString();
        msgJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(msgJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushUnreadMsg> CREATOR = new Creator<PushUnreadMsg>() {
        @Override
        public PushUnreadMsg createFromParcel(Parcel in) {
            return new PushUnreadMsg(in);
        }

        @Override
        public PushUnreadMsg[] newArray(int size) {
            return new PushUnreadMsg[size];
        }
    };
}
