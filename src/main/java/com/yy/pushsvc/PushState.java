package com.yy.pushsvc;

/** State of the link to the push server shared in the service process. */
public class PushState {
    private static final PushState INSTANCE = new PushState();

    private volatile boolean mLinkConnecting = false;
    private volatile String mApIp;
    private volatile int mLinkFailedTimes = 0;

    public static PushState getInstance() {
        return INSTANCE;
    }

    public boolean isLinkConnecting() {
        return mLinkConnecting;
    }

    public void setLinkConnecting(boolean connecting) {
        mLinkConnecting = connecting;
    }

    public String getApIp() {
        return mApIp;
    }

    public void setApIp(String ip) {
        mApIp = ip;
    }

    public int getLinkFailedTimes() {
        return mLinkFailedTimes;
    }

    public synchronized void increaseLinkFailedTimes() {
        mLinkFailedTimes++;
    }

    public void resetLinkFailedTimes() {
        mLinkFailedTimes = 0;
    }
}
