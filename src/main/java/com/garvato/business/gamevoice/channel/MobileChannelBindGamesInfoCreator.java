/*
 * Lets Android rebuild MobileChannelBindGamesInfo objects from a parcel by calling its protected
 * Parcel constructor, and makes arrays of the requested size.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileChannelBindGamesInfoCreator implements Parcelable.Creator<MobileChannelBindGamesInfo> {
    @Override
    public MobileChannelBindGamesInfo createFromParcel(Parcel source) {
        return new MobileChannelBindGamesInfo(source);
    }

    @Override
    public MobileChannelBindGamesInfo[] newArray(int size) {
        return new MobileChannelBindGamesInfo[size];
    }
}
