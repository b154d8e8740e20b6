package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of GroupMsgNotifyInfo.APNSAlert: reads it back through its Parcel constructor.
 */
class APNSAlertCreator implements Parcelable.Creator<GroupMsgNotifyInfo.APNSAlert> {

    @Override
    public GroupMsgNotifyInfo.APNSAlert createFromParcel(Parcel in) {
        return new GroupMsgNotifyInfo.APNSAlert(in);
    }

    @Override
    public GroupMsgNotifyInfo.APNSAlert[] newArray(int size) {
        return new GroupMsgNotifyInfo.APNSAlert[size];
    }
}
