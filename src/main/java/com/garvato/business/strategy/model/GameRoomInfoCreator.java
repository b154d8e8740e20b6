/*
 * Rebuilds GameRoomInfo from a Parcel through its protected constructor and allocates typed arrays
 * for GameRoomInfo.CREATOR.
 */
package com.garvato.business.strategy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GameRoomInfoCreator implements Parcelable.Creator<GameRoomInfo> {
    @Override
    public GameRoomInfo createFromParcel(Parcel source) {
        return new GameRoomInfo(source);
    }

    @Override
    public GameRoomInfo[] newArray(int size) {
        return new GameRoomInfo[size];
    }
}
