/*
 * Settings for diamond lotteries: total, daily and per-sid limits, the share limit, the sid lists
 * allowed or rejected, and the bcLevel tiers of PlatformDiamondLotteryInfo.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class DiamondLotteryConfig {
    public long totalAmountLimit; //红包钻石总限额,单位钻石
    public List<String> rejectCommSids; //拒绝该活动的平台
    public List<String> whiteSids; //允许频道
    public ArrayList<PlatformDiamondLotteryInfo> bcLevel; //钻石红包档位：钻石数量与瓜分人数
    public long amountDayLimit;//个人钻石限制,单位钻石
    public int shareLimit; //普通限制，随机瓜分和固定瓜分
    public int sidLotteryLimit;//单个主播当前每日限制 按sid限制
    public int showStatusNeedNum;//	达到显示主播旁边状态值的要求值，就显示状态

    /**
     * Summarises only the five numeric limits; rejectCommSids, whiteSids and bcLevel do not appear
     * in the text.
     */
    @Override
    public String toString() {
        return "DiamondLotteryConfig = {" +
                "totalAmountLimit = " + totalAmountLimit +
                "amountDayLimit = " + amountDayLimit +
                "shareLimit = " + shareLimit +
                "sidLotteryLimit = " + sidLotteryLimit +
                "showStatusNeedNum = " + showStatusNeedNum +
                "}";
    }
}
