/*
 * Pairs a list of DiamondLotteryStatusInfo labels with one timestamp that is shared by the whole
 * list.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 钻石活动单个主播状态信息
 */
@DontProguardClass
public class DiamondLotteryBCInfo {
    public List<DiamondLotteryStatusInfo> labelStatus;//主播头像旁显示的状态 活动
    public long timestamp;//主播头像旁显示的时间戳 活动计时功能
}
