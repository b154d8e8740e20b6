package com.bratevik.base;

/**
 * Subscriber to the events of a signal SDK module.
 */
public interface IWatcher {
    void onEvent(ProtoEvent evt);
}
