/*
 * A diamond tier of amount and share count that can travel through an Android Parcel.
 * writeToParcel writes the long and then the int, and the Parcel constructor reads them back in
 * that same order, so the two must stay matched.
 */
package com.garvato.business.strategy.service.lottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * 钻石活动平台信息
 */
@DontProguardClass
public class PlatformDiamondLotteryInfo implements Parcelable {

    public long totalAmountNum;//钻石数量
    public int shareNum; //瓜分人数

    public PlatformDiamondLotteryInfo(long totalAmountNum, int shareNum) {
        this.totalAmountNum = totalAmountNum;
        this.shareNum = shareNum;
    }

    public static final Creator<PlatformDiamondLotteryInfo> CREATOR = new PlatformDiamondLotteryInfoCreator();

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(totalAmountNum);
        dest.writeInt(shareNum);
    }

    public PlatformDiamondLotteryInfo(Parcel source) {
        totalAmountNum = source.readLong();
        shareNum = source.readInt();
    }
}
