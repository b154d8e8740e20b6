package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

/**
 * An immutable state of a store. A new state is made with the state's Builder.
 */
public abstract class State {

    protected State(Builder<? extends State> builder) {
    }

    public abstract static class Builder<T extends State> {

        @NonNull
        public abstract T build();
    }
}
