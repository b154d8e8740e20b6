/*
 * Flat holder of the topSid, subSid, idMain, amount, desc, nick and channelId values carried by
 * one entry.
 */
package com.garvato.business.strategy.service.lottery;

import com.yy.mobile.util.DontProguardClass;

/**
 * 多个主播同时触发钻石红包活动广播
 */
@DontProguardClass
public class PlatformDiamondBCInfo {
    public long topSid;
    public long subSid;
    public long idMain;
    public long amount;
    public String desc;
    public String nick;
    public String channelId;
}
