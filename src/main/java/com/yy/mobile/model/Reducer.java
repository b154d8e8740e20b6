/*
 * Derives a new state from an action and the current state, for one declared action class.
 */
package com.yy.mobile.model;

import androidx.annotation.NonNull;

public interface Reducer<TState, TAction extends Action> {

    @NonNull
    Class<TAction> getActionClass();

    @NonNull
    TState reduce(TAction action, TState state);
}
