package com.yy.mobile.model;

/**
 * Something that happened, dispatched to a store, whose reducers turn it into a new state.
 */
public interface Action {

    /** The name of the action's type, for logs. */
    String getActionTypeName();
}
