package com.garvato.business.gamevoice.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GameNewInfo; reads the fields in the order writeToParcel writes them.
 */
final class GameNewInfoCreator implements Parcelable.Creator<GameNewInfo> {
    GameNewInfoCreator() {
    }

    @Override
    public GameNewInfo createFromParcel(Parcel parcel) {
        return new GameNewInfo(parcel);
    }

    @Override
    public GameNewInfo[] newArray(int size) {
        return new GameNewInfo[size];
    }
}
