/*
 * Plain holder of a user id with its top and sub channel ids.
 */
package com.garvato.business.channel.live.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LiveChannelInfo {
    public long uid;
    public long topSid;
    public long subSid;
}
