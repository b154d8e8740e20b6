package com.garvato.business.gamevoice;

/**
 * Calls joinChannel with the sid and ssid captured when this object was built.
 */
class ChannelJoinRunnable implements Runnable {
    final GameVoiceCoreImpl impl;
    final long sid;
    final long ssid;

    ChannelJoinRunnable(GameVoiceCoreImpl gameVoiceCoreImpl, long sid, long ssid) {
        impl = gameVoiceCoreImpl;
        this.sid = sid;
        this.ssid = ssid;
    }

    @Override
    public void run() {
        impl.joinChannel(sid, ssid);
    }
}
