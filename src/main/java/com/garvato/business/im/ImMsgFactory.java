package com.garvato.business.im;

/**
 * Builds the message that stands in for a 1v1 message the database no longer holds; the caller
 * fills in its sequence id, text, peer and time.
 */
class ImMsgFactory {

    static Im1v1MsgInfo buildLostMsgInfo() {
        return new Im1v1MsgInfo();
    }
}
