// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only what this project calls.
package com.meizu.cloud.pushsdk.handler;

/** A notification message from Meizu push. */
public class MzPushMessage {
    private String selfDefineContentString;

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{selfDefineContentString=" + selfDefineContentString + "}";
    }
}
