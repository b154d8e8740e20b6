package com.garvato.business.splash;

import com.yy.mobile.util.DontProguardClass;

/**
 * The splash ad: shown from startDate to endDate (ms), its image and the link it opens.
 * Filled from the server's JSON (field names as sent) and cached as JSON by the splash core.
 */
@DontProguardClass
public class SplashInfo {
    public long idMain;
    public String gName;
    public String jumpUrl;
    public String img;
    public long startDate;
    public long endDate;

    @Override
    public String toString() {
        return "SplashInfo{idMain=" + idMain + ", gName='" + gName + "', jumpUrl='" + jumpUrl
                + "', img='" + img + "', startDate=" + startDate + ", endDate=" + endDate + "}";
    }
}
