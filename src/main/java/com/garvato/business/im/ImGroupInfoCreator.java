package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads ImGroupInfo back from a Parcel.
 */
class ImGroupInfoCreator implements Parcelable.Creator<ImGroupInfo> {

    @Override
    public ImGroupInfo createFromParcel(Parcel source) {
        return new ImGroupInfo(source);
    }

    @Override
    public ImGroupInfo[] newArray(int size) {
        return new ImGroupInfo[size];
    }
}
