package com.yy.yycloud.bs2.auth;

/** Gives the session token that signs one request to the storage service. */
public interface BS2SessionCredentials {
    String getSessionToken(String bucketName, String keyName, String method);

    /** The token for one request; mode tells which kind of token (such as one for a large file). */
    String getSessionToken(String bucketName, String keyName, String method, int mode);
}
