package com.yy.mobile.util.statemachine;

import android.os.Message;

/**
 * The client state that receives and processes Messages.
 * Interface of state.
 */
public interface IState {
    /**
     * Return values of processMessage; NOT_HANDLED passes the message on to the parent state.
     */
    boolean HANDLED = true;
    boolean NOT_HANDLED = false;

    /**
     * Called when a state is entered.
     */
    void enter();

    /**
     * Called when a state is exited.
     */
    void exit();

    /**
     * Name of State, For debugging purposes.
     *
     * @return name of state.
     */
    String getName();

    /**
     * Called when a message to be processed by the
     * state machine.
     *
     * @param msg to process.
     *
     * @return HANDLED if processing has completed and
     * NOT_HANDLED if the message should be propagated
     * to the parent.
     */
    boolean processMessage(Message msg);

}
