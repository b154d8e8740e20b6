package com.yy.mobile.util;

/**
 * Addresses of files downloaded from the IM servers, which are served over https only.
 */
public class HttpsUrlHelpers {

    /** The address with http turned into https; other addresses stay as they are. */
    public static String translateToValidHttpsImDownUrl(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }
}
