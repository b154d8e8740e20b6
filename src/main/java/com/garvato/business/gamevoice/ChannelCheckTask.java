/*
 * A Runnable that calls fetchFirstRunFlag on the GameVoiceFirstRunManager it was built with each
 * time it runs.
 */
package com.garvato.business.gamevoice;

class ChannelCheckTask implements Runnable {

    final GameVoiceFirstRunManager owner;

    ChannelCheckTask(GameVoiceFirstRunManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fetchFirstRunFlag();
    }
}
