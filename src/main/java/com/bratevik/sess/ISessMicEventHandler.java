package com.bratevik.sess;

/**
 * Decodes one sub-type of mic event.
 */
public interface ISessMicEventHandler {
    void onMicEvent(byte[] buf, SessMicEventHelper self);
}
