/*
 * Rebuilds FeedBackInfo objects from a Parcel through FeedBackInfo's Parcel constructor, and
 * allocates typed arrays of them when the framework asks.
 */
package com.garvato.common.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedBackInfoCreator implements Parcelable.Creator<FeedBackInfo> {
    @Override
    public FeedBackInfo createFromParcel(Parcel source) {
        return new FeedBackInfo(source);
    }

    @Override
    public FeedBackInfo[] newArray(int size) {
        return new FeedBackInfo[size];
    }
}
