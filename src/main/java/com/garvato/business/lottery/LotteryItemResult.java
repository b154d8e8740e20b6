/*
 * Result of one gift draw: the won gift plus the co-winners' nicks. Both accessors return a
 * default when the gift is missing.
 */
package com.garvato.business.lottery;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;

/**
 * LotteryItemResult 表示抽奖中奖的结果.
 */
@DontProguardClass
public class LotteryItemResult extends BaseLotteryResp {

    public LotteryGift gift;
    public String joinNick;     // 同时中将的人的昵称 json格式的string

    public LotteryItemResult() {}

    public long getGiftId() {
        // 0 is returned when there is no gift.
        return gift != null ? gift.getGiftId() : 0L;
    }

    public int getLeftSecond() {
        // Without a gift, the animation time falls back to 5.
        return gift != null ? gift.getLeftAnimSecond() : 5;
    }
}
