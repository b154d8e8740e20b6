/*
 * Receives each string AuthJNI.dispatchResponse decodes, including UDBAuth-prefixed lines from
 * AuthSDK.log.
 */
package com.yy.udbauth;

public interface ResponseCallback {
    void onResponse(String str);
}
