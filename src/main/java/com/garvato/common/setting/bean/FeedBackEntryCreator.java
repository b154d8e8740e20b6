/*
 * Rebuilds FeedBackEntry objects from a Parcel by handing the Parcel to FeedBackEntry's Parcel
 * constructor, and allocates typed arrays of them for the framework.
 */
package com.garvato.common.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedBackEntryCreator implements Parcelable.Creator<FeedBackEntry> {
    @Override
    public FeedBackEntry createFromParcel(Parcel source) {
        return new FeedBackEntry(source);
    }

    @Override
    public FeedBackEntry[] newArray(int size) {
        return new FeedBackEntry[size];
    }
}
