/*
 * Wraps Android's UriMatcher. Each api adds its authority and path pattern under its ApiMathCode
 * ordinal. Matching returns that ordinal, or ERROR_MATCH (-1) for a null or unmatched URI.
 */
package com.yy.mobile.ui.utils.rest.base;

import android.content.UriMatcher;
import android.net.Uri;

public class RestMatcher {

    public UriMatcher mMatcher;
    public static final int ERROR_MATCH = -1;

    public RestMatcher() {
        mMatcher = new UriMatcher(ERROR_MATCH);
    }

    public void addMatch(IRestApi restApi) {
        if (restApi == null) {
            return;
        }
        mMatcher.addURI(restApi.getAuthority(), restApi.getPath(), restApi.getMatchCode().ordinal());
    }

    public int matchCode(Uri uri) {
        if(uri == null){
            return ERROR_MATCH;
        }
        return mMatcher.match(uri);
    }
}
