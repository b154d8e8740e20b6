/*
 * Parcelable creator for ImSayHelloUserInfo: it rebuilds an instance through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

final class ImSayHelloUserInfoCreator implements Parcelable.Creator<ImSayHelloUserInfo> {
    ImSayHelloUserInfoCreator() {
    }

    @Override
    public ImSayHelloUserInfo createFromParcel(Parcel parcel) {
        return new ImSayHelloUserInfo(parcel);
    }

    @Override
    public ImSayHelloUserInfo[] newArray(int size) {
        return new ImSayHelloUserInfo[size];
    }
}
