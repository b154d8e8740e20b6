/*
 * Six network status values: unknown, closed, connecting, ready, reconnecting and error.
 */
package com.yy.udbauth;

public enum UdbAuthSDKProxy$AuthNetState {
    UDBAUTH_NETSTATUS_UNKNOW,
    UDBAUTH_NETSTATUS_CLOSE,
    UDBAUTH_NETSTATUS_CONNECTING,
    UDBAUTH_NETSTATUS_READY,
    UDBAUTH_NETSTATUS_RECONNECTING,
    UDBAUTH_NETSTATUS_ERROR;

}
