package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * State of the channel to the server: 0 init, 1 up, 2 broken, 3 reconnecting.
 */
public class PushChannelState extends Marshallable {
    public int state;

    public PushChannelState() {
        setType(99);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        state = popInt();
    }

}
