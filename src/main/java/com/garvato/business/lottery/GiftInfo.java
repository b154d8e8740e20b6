/*
 * Plain data record for one won gift. It holds the gift's id, name and count, the winner fields
 * giftUid, giftYY and giftNick, a seconds value and an isCurrent int flag, and toString prints
 * every field for logging.
 */
package com.garvato.business.lottery;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GiftInfo {
    public long giftId;
    public String giftName;
    /**
     * 中奖礼物的数量
     */
    public int giftNumber;
    public String giftUid;
    public String giftYY;
    public String giftNick;
    public int second;                  // 秒数
    public int isCurrent;               // 是否为当前的中奖信息，一次性通知会有多个礼物的结果
    /**
     * The empty constructor leaves numbers at zero and Strings at null, so a record filled field
     * by field starts blank.
     */
    public GiftInfo() {
    }

    @Override
    public String toString() {
        return "GiftInfo{" +
                "giftId=" + giftId +
                ", giftName='" + giftName + '\'' +
                ", giftNumber=" + giftNumber +
                ", giftUid='" + giftUid + '\'' +
                ", giftYY='" + giftYY + '\'' +
                ", giftNick='" + giftNick + '\'' +
                ", second=" + second +
                ", isCurrent=" + isCurrent +
                '}';
    }
}
