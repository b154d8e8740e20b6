package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Heartbeat pong: the server time and the round-trip time, both in milliseconds.
 */
public class APPong extends Marshallable {
    public long mSrvTime;
    public long mRTT;

    public APPong() {
        setType(3);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mSrvTime = popInt64();
        mRTT = popInt64();
    }

}
