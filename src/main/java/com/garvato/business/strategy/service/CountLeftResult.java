/*
 * Holds a counting result as raw strings and converts uid, count and topSid to numbers through
 * StringUtils each time a getter is called; role has no getter and stays a string.
 */
package com.garvato.business.strategy.service;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;

@DontProguardClass
public class CountLeftResult {
    public String uid;
    public String count;
    public String topSid;
    public String role;

    public int getCount() {
        return StringUtils.safeParseInt(count);
    }

    public long getTopSid() {
        return StringUtils.safeParseLong(topSid);
    }

    public long getUid() {
        return StringUtils.safeParseLong(uid);
    }
}
