/*
 * Parcelable creator for MyMessageInfo: it builds instances from a parcel through their Parcel
 * constructor and allocates typed arrays.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

final class MyMessageInfoCreator implements Parcelable.Creator<MyMessageInfo> {
    MyMessageInfoCreator() {
    }

    @Override
    public MyMessageInfo createFromParcel(Parcel parcel) {
        return new MyMessageInfo(parcel);
    }

    @Override
    public MyMessageInfo[] newArray(int size) {
        return new MyMessageInfo[size];
    }
}
