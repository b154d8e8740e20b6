package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Result of a PushSetTagReq.
 */
public class PushEvtSetTagRes extends Marshallable {
    public int mAppID;
    public int mResCode;

    public PushEvtSetTagRes() {
        setType(26);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mAppID = popInt();
        mResCode = popInt();
    }

}
