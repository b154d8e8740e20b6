package com.yy.mobile.ui.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * A push notification as parsed from its json payload: the text shown, the IM type when it is an
 * IM push (skiptype "IM" arrives as -1), the push type, the jump type and the push id.
 */
@DontProguardClass
public class NotifyInfo implements Parcelable {
    public String pushtext;
    public String imtype;
    public int type;
    public int skiptype;
    public long pushId;

    public NotifyInfo() {
    }

    protected NotifyInfo(Parcel in) {
        pushtext = in.readString();
        imtype = in.readString();
        type = in.readInt();
        skiptype = in.readInt();
        pushId = in.readLong();
    }

    /** True when the push belongs to IM: it carries an IM type. */
    public boolean isImType() {
        return imtype != null && imtype.trim().length() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushtext);
        dest.writeString(imtype);
        dest.writeInt(type);
        dest.writeInt(skiptype);
        dest.writeLong(pushId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotifyInfo> CREATOR = new Creator<NotifyInfo>() {
        @Override
        public NotifyInfo createFromParcel(Parcel in) {
            return new NotifyInfo(in);
        }

        @Override
        public NotifyInfo[] newArray(int size) {
            return new NotifyInfo[size];
        }
    };
}
