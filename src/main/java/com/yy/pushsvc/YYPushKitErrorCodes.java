package com.yy.pushsvc;

/** Why getting a push token failed. */
public enum YYPushKitErrorCodes {
    SERVICE_NOT_RUNNING,
    NETWORK_UNAVAILABLE,
    SERVER_REFUSED,
    TIMEOUT,
    UNKNOWN
}
