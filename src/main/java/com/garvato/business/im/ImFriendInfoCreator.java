package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator. The ImFriendInfo(Parcel) constructor must read fields in the order they
 * were written.
 */
final class ImFriendInfoCreator implements Parcelable.Creator<ImFriendInfo> {
    ImFriendInfoCreator() {
    }

    @Override
    public ImFriendInfo createFromParcel(Parcel parcel) {
        return new ImFriendInfo(parcel);
    }

    @Override
    public ImFriendInfo[] newArray(int size) {
        return new ImFriendInfo[size];
    }
}
