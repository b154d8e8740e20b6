package com.yy.mobile.ui.im;

/**
 * Enumeration of the connection states the client may be in.
 */
enum ImConnectivity {
    Offline("(未连接)"),
    Connecting("(连接中)"),
    Invisible("(隐身)"),
    Online("(在线)");

    private final String mDisplayName;

    ImConnectivity(final String displayName) {
        mDisplayName = displayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
