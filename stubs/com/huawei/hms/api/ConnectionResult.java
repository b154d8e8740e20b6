// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: only what this project calls.
package com.huawei.hms.api;

/** Why a connection to Huawei Mobile Services failed. */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
