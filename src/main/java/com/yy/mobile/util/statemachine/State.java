package com.yy.mobile.util.statemachine;

import android.os.Message;

/**
 * Base of the states of a {@link StateMachine}: enters and exits doing nothing and handles no
 * message, so an unhandled message goes on to the parent state.
 */
public class State implements IState {

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
