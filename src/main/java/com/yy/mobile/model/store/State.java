package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

/**
 * An immutable state of a store. A new state is made with the state's Builder.
 */
public abstract class State {

    protected State(Builder<? extends State> builder) {
    }

    public abstract static class Builder<T extends State> {

        public Builder() {
        }

        /**
         * A builder starting from the values of the given state.
         */
        public Builder(T state) {
        }

        @NonNull
        public abstract T build();
    }
}
