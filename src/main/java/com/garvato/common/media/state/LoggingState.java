/*
 * Base for the media states; it logs each state's simple class name under one shared tag on entry
 * and exit, then runs the default behaviour.
 */
package com.garvato.common.media.state;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.statemachine.State;

public class LoggingState extends State {
    protected static final String TAG = "MediaState";

    @Override
    public void enter() {
        MLog.info(TAG, " enter: %s", getClass().getSimpleName());
        super.enter();
    }

    @Override
    public void exit() {
        MLog.info(TAG, " exit: %s", getClass().getSimpleName());
        super.exit();
    }
}
