/*
 * Parcelable.Creator that rebuilds one MusicInfo through its Parcel constructor and allocates
 * typed MusicInfo arrays for unparceling.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates MusicInfo objects from a parcel.
 */

final class MusicInfoCreator implements Parcelable.Creator<MusicInfo> {
    @Override
    public MusicInfo createFromParcel(Parcel source) {
        return new MusicInfo(source);
    }

    @Override
    public MusicInfo[] newArray(int size) {
        return new MusicInfo[size];
    }
}
