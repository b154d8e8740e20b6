/*
 * Cleanup task that empties the manager's cached stream and group sets when the cleanup stack is
 * flushed.
 */
package com.yy.yylivekit.audience;

class CacheClearTask implements Runnable {

    final AudienceManager audience;

    CacheClearTask(AudienceManager audience) {
        this.audience = audience;
    }

    @Override
    public void run() {
        audience.clearCaches();
    }
}
