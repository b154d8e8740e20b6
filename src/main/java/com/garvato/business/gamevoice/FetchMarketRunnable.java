/*
 * Wraps GameVoiceFirstRunManager.fetchMarketInfo as a Runnable so ScheduledTask can run it later;
 * it holds no state besides the owner.
 */
package com.garvato.business.gamevoice;

class FetchMarketRunnable implements Runnable {
    final GameVoiceFirstRunManager owner;

    FetchMarketRunnable(GameVoiceFirstRunManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fetchMarketInfo();
    }
}
