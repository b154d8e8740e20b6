/*
 * Lets Android rebuild MusicDownloadInfo objects from a parcel through its protected Parcel
 * constructor, and makes typed arrays of the requested size.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class MusicDownloadInfoCreator implements Parcelable.Creator<MusicDownloadInfo> {
    @Override
    public MusicDownloadInfo createFromParcel(Parcel parcel) {
        return new MusicDownloadInfo(parcel);
    }

    @Override
    public MusicDownloadInfo[] newArray(int size) {
        return new MusicDownloadInfo[size];
    }
}
