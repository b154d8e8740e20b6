package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * The native link logged in to an access point.
 */
public class PushEvtConnToAp extends Marshallable {
    public String mApIp;
    public int mPort;

    public PushEvtConnToAp() {
        setType(34);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mApIp = popString16("utf-8");
        mPort = popInt();
    }

}
