package com.yy.pushsvc;

import java.util.HashMap;
import java.util.Map;

/**
 * Things that went wrong once (a database error, a receiver disabled), kept with the time they
 * first happened until they are reported to the server.
 */
public class PushInfoCollector {
    private static final PushInfoCollector INSTANCE = new PushInfoCollector();
    private static final String DB_ERROR = "DBError";
    private static final String RECEIVER_DISABLED = "ReceiverDisabled";

    private final Map<String, PushInfoOnceOnly> mInfos = new HashMap<String, PushInfoOnceOnly>();

    public static PushInfoCollector instance() {
        return INSTANCE;
    }

    public static class PushInfoOnceOnly {
        public long mHappenTime;
        public boolean mIsReported;

        PushInfoOnceOnly(long happenTime) {
            mHappenTime = happenTime;
        }
    }

    private synchronized void happened(String name) {
        if (!mInfos.containsKey(name)) {
            mInfos.put(name, new PushInfoOnceOnly(System.currentTimeMillis()));
        }
    }

    public void dbErrorHappened() {
        happened(DB_ERROR);
    }

    public void receiverBeDisabled() {
        happened(RECEIVER_DISABLED);
    }

    public synchronized Map<String, PushInfoOnceOnly> getAllUnreportedInfos() {
        Map<String, PushInfoOnceOnly> out = new HashMap<String, PushInfoOnceOnly>();
        for (Map.Entry<String, PushInfoOnceOnly> e : mInfos.entrySet()) {
            if (!e.getValue().mIsReported) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    public synchronized void setAllInfosReported() {
        for (PushInfoOnceOnly info : mInfos.values()) {
            info.mIsReported = true;
        }
    }
}
