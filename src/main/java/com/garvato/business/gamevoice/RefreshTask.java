/*
 * Runnable that only asks the core to refresh its channel data, so the refresh can be posted to a
 * handler.
 */
package com.garvato.business.gamevoice;

class RefreshTask implements Runnable {
    final GameVoiceCoreImpl.GameVoiceHandler handler;

    RefreshTask(GameVoiceCoreImpl.GameVoiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.core.refreshChannelData();
    }
}
