/*
 * Clears the owner VoiceChannelStateManager's joinRequested flag when run, by writing that
 * package-visible field directly.
 */
package com.garvato.business.gamevoice;

class ClearFlagRunnable implements Runnable {
    final VoiceChannelStateManager owner;

    ClearFlagRunnable(VoiceChannelStateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.joinRequested = false;
    }
}
