/*
 * Player lifecycle callback used by the task queue. On creation it gives the player the manager's
 * current stats and play listeners and reports the player as added; on destruction it removes both
 * listeners and reports the player as removed.
 */
package com.yy.yylivekit.audience;

class PlayerStateHandler implements PlayerController.PlayerCallback {

    final AudienceManager audience;

    PlayerStateHandler(AudienceManager audience) {
        this.audience = audience;
    }

    @Override
    public void onCreated(AbstractPlayer abstractPlayer) {
        abstractPlayer.setStreamListener(audience.statsListener);
        abstractPlayer.setLineListener(audience.playListener);
        audience.eventHandler.onPlayerAdded(abstractPlayer);
    }

    @Override
    public void onDestroyed(AbstractPlayer abstractPlayer) {
        // The casts fix the parameter type of the null argument.
        abstractPlayer.setStreamListener((VideoStatsListener) null);
        abstractPlayer.setLineListener((PlayEventListener) null);
        audience.eventHandler.onPlayerRemoved(abstractPlayer);
    }
}
