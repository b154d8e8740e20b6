// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.push.core.action;

public class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void onHeartbeatTick() {
    }
}
