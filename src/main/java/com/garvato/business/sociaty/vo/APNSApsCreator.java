package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of GroupMsgNotifyInfo.APNSAps: reads it back through its Parcel constructor.
 */
class APNSApsCreator implements Parcelable.Creator<GroupMsgNotifyInfo.APNSAps> {

    @Override
    public GroupMsgNotifyInfo.APNSAps createFromParcel(Parcel in) {
        return new GroupMsgNotifyInfo.APNSAps(in);
    }

    @Override
    public GroupMsgNotifyInfo.APNSAps[] newArray(int size) {
        return new GroupMsgNotifyInfo.APNSAps[size];
    }
}
