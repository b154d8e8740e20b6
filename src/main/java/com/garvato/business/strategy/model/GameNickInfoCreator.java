/*
 * Rebuilds GameNickInfo from a Parcel through its protected constructor, which this class can
 * reach from the same package, and allocates typed arrays for GameNickInfo.CREATOR.
 */
package com.garvato.business.strategy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GameNickInfoCreator implements Parcelable.Creator<GameNickInfo> {
    @Override
    public GameNickInfo createFromParcel(Parcel source) {
        return new GameNickInfo(source);
    }

    @Override
    public GameNickInfo[] newArray(int size) {
        return new GameNickInfo[size];
    }
}
