package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * A log line from the native layer.
 */
public class PushLog extends Marshallable {
    public byte[] log;

    public PushLog() {
        setType(100);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        log = popBytes();
    }

}
