/*
 * Plain holder for a created channel: ids, name and time are strings, uid is a long, and unset
 * ints stay 0.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CreateChannelInfo {
    public String channelId;
    public String topSid;
    public String channelName;
    public String createTime;
    public int onlineUserNum;
    public int channelTemplate;
    public long uid;
    public int isClose;
    public String channelLogo;
}
