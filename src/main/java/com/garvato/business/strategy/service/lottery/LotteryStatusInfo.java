/*
 * Two int fields, where the meaning of status depends on the value of lotteryType.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LotteryStatusInfo {

    /**
     * 抽奖类型：0-时间抽奖，1-钻石抽奖
     */
    public int lotteryType;

    /**
     * 状态：抽奖类型 = 0 时，表示活动进行状态。1-进行中，否则就是空数据
     * 抽奖类型 = 1 时，状态：1-开抽，2-开奖。
     */
    public int status;

}
