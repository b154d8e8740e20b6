/*
 * Parcelable.Creator that rebuilds PlatformDiamondLotteryInfo through its Parcel constructor; it
 * is package-private and reached through the public CREATOR field.
 */
package com.garvato.business.strategy.service.lottery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PlatformDiamondLotteryInfo 的 Parcelable 构造器
 */
final class PlatformDiamondLotteryInfoCreator implements Parcelable.Creator<PlatformDiamondLotteryInfo> {
    @Override
    public PlatformDiamondLotteryInfo createFromParcel(Parcel parcel) {
        return new PlatformDiamondLotteryInfo(parcel);
    }

    @Override
    public PlatformDiamondLotteryInfo[] newArray(int size) {
        // Allocates an array of the requested size whose slots are all null.
        return new PlatformDiamondLotteryInfo[size];
    }
}
