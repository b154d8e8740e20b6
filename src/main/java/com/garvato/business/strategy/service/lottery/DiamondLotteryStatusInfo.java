/*
 * Plain holder of one status label: the topSid and subSid it points to, plus its showUrl.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

/**
 * 钻石活动单个主播状态信息
 */
@DontProguardClass
public class DiamondLotteryStatusInfo {
    public long subSid;//点击跳转的目标子频道id
    public long topSid;//点击跳转的目标频道id
    public String showUrl; //主播头像旁显示的状态 活动
}
