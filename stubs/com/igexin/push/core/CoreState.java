// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.push.core;

public final class CoreState {
    public static volatile boolean isOnline;
    public static volatile long lastHeartbeatTime;

    private CoreState() {
    }
}
