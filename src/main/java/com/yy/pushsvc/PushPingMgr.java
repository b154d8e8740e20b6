package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;

/**
 * Chooses the heartbeat interval. After enough pongs in a row at one interval it probes the next
 * longer one; when a ping times out while probing, it goes back to the last interval that worked.
 * Reconnects to the same access point are counted and limited; a new access point starts over.
 */
public class PushPingMgr {
    private static final PushPingMgr INSTANCE = new PushPingMgr();
    /** Heartbeat intervals in milliseconds, shortest first. */
    private static final long[] INTERVALS = {30 * 1000L, 60 * 1000L, 120 * 1000L, 180 * 1000L, 240 * 1000L, 270 * 1000L};
    /** Pongs in a row needed before a longer interval is tried. */
    private static final int SUCC_TIMES_TO_PROBE = 3;
    private static final int MAX_RECONNECT_TIMES = 3;

    private int mIntervalIndex = 0;
    private int mPingSuccTimes = 0;
    private int mReconnectTimes = 0;
    private boolean mProbing = false;
    private String mApIp;
    private PushService mPushService;

    public static PushPingMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void setPushService(PushService service) {
        mPushService = service;
    }

    public synchronized void setApIP(String apIp) {
        if (apIp == null || !apIp.equals(mApIp)) {
            mApIp = apIp;
            mIntervalIndex = 0;
            mPingSuccTimes = 0;
            mReconnectTimes = 0;
            mProbing = false;
        }
    }

    public synchronized long getPingInterval() {
        return INTERVALS[mIntervalIndex];
    }

    public synchronized boolean isCurrentPingIntervalMax() {
        return mIntervalIndex == INTERVALS.length - 1;
    }

    public synchronized boolean isProbingPingInterval() {
        return mProbing;
    }

    public synchronized boolean maxReconnectTimes() {
        return mReconnectTimes >= MAX_RECONNECT_TIMES;
    }

    /** A pong came back: after enough in a row, the next longer interval is probed. */
    public synchronized void increasePingSuccTimes() {
        mPingSuccTimes++;
        mReconnectTimes = 0;
        if (mPingSuccTimes >= SUCC_TIMES_TO_PROBE && !isCurrentPingIntervalMax()) {
            mIntervalIndex++;
            mPingSuccTimes = 0;
            mProbing = true;
            PushLog.inst().log("PushPingMgr probing ping interval " + INTERVALS[mIntervalIndex]);
            if (mPushService != null) {
                mPushService.screenOffReceivePongChangePingTimerTaskPeriod(INTERVALS[mIntervalIndex]);
            }
        } else if (mPingSuccTimes >= SUCC_TIMES_TO_PROBE) {
            mProbing = false;
        }
    }

    /**
     * A ping timed out: a probed interval is given up for the last one that worked, and the
     * reconnect is counted. Returns true when a reconnect to the current access point may follow.
     */
    public synchronized boolean startProbingPingInterval() {
        mReconnectTimes++;
        mPingSuccTimes = 0;
        if (mProbing && mIntervalIndex > 0) {
            mIntervalIndex--;
            mProbing = false;
            PushLog.inst().log("PushPingMgr ping timeout while probing, back to " + INTERVALS[mIntervalIndex]);
            return true;
        }
        return mReconnectTimes <= MAX_RECONNECT_TIMES;
    }
}
