/*
 * Immutable holder of a single uid, read back through getUid.
 */
package com.garvato.business.im.sdkwrapper;

final class BlacklistAddEvent {
    private final long uid;

    BlacklistAddEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }
}
