package com.yy.mobile.model;

/**
 * A state change of a store: the action that caused it and the state before and after.
 */
public final class StateChangedEventArgs<TState> {

    public final Action action;
    public final TState oldState;
    public final TState state;

    public StateChangedEventArgs(Action action, TState oldState, TState state) {
        this.action = action;
        this.oldState = oldState;
        this.state = state;
    }
}
