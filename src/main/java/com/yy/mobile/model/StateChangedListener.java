package com.yy.mobile.model;

/**
 * Told each state change of a store it subscribed to.
 */
public interface StateChangedListener<TState> {

    void onStateChanged(StateChangedEventArgs<TState> args);
}
