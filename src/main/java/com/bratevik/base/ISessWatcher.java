package com.bratevik.base;

/**
 * Subscriber to the events of the channel session.
 */
public interface ISessWatcher {
    void onEvent(ProtoEvent evt);
}
