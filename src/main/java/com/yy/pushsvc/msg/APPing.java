package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Heartbeat ping to the access point; it has no body.
 */
public class APPing extends Marshallable {

    public APPing() {
        setType(2);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }

}
