/*
 * Holds a guild support application for a top channel: applicant id and display data, apply time,
 * reviewer uid, review result and review time. Times stay strings as received.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 频道申请支持的公会的实体类
 */
@DontProguardClass
public class GuildApplyInfo {
    public long id;
    public String icon;
    public String nickName;
    public long applyUid;
    public long topSid;
    public String applyTime;
    public long checkUid;
    public int checkResult;
    public String checkTime;
}
