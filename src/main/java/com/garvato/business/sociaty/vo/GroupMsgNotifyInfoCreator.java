package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of GroupMsgNotifyInfo: reads it back through its Parcel constructor.
 */
class GroupMsgNotifyInfoCreator implements Parcelable.Creator<GroupMsgNotifyInfo> {

    @Override
    public GroupMsgNotifyInfo createFromParcel(Parcel in) {
        return new GroupMsgNotifyInfo(in);
    }

    @Override
    public GroupMsgNotifyInfo[] newArray(int size) {
        return new GroupMsgNotifyInfo[size];
    }
}
