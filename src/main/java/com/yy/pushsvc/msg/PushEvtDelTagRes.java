package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Result of a PushDelTagReq.
 */
public class PushEvtDelTagRes extends Marshallable {
    public int mAppID;
    public int mResCode;

    public PushEvtDelTagRes() {
        setType(28);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mAppID = popInt();
        mResCode = popInt();
    }

}
