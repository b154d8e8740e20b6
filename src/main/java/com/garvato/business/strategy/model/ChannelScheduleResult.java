/*
 * Serializable record whose numeric values arrive as strings. The getters parse those strings
 * through StringUtils.safeParseInt or safeParseLong on every call and never cache the result, so
 * the string fields stay the only stored form.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

import java.io.Serializable;

@DontProguardClass
public class ChannelScheduleResult implements Serializable {

    public String nick;
    public String uid;
    public String count;
    public String subSid;
    public String topSid;
    public String role;

    /**
     * Because parsing happens on each read, changing count takes effect on the next call.
     */
    public int getCount(){
        return StringUtils.safeParseInt(count);
    }

    public long getSubSid(){
        return StringUtils.safeParseLong(subSid);
    }

    public long getTopSid(){
        return StringUtils.safeParseLong(topSid);
    }

    public long getUid(){
        return StringUtils.safeParseLong(uid);
    }
}
