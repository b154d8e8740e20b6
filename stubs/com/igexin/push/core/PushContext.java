// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.push.core;

public class PushContext {
    private static final PushContext INSTANCE = new PushContext();
    private long heartbeatInterval = 240_000L;

    public static PushContext getInstance() {
        return INSTANCE;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }
}
