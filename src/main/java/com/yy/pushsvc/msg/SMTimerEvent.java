package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Timer event of the state machine; key names the timer.
 */
public class SMTimerEvent extends Marshallable {
    public String key;

    public SMTimerEvent() {
        setType(202);
    }

}
