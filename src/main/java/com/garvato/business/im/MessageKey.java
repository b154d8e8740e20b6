/*
 * Immutable uid, tag and timestamp triple with no equals or hashCode, so keys compare by identity.
 */
package com.garvato.business.im;

final class MessageKey {
    final long uid;
    final long timestamp;
    final String tag;

    MessageKey(long uid, String tag, long timestamp) {
        this.uid = uid;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
