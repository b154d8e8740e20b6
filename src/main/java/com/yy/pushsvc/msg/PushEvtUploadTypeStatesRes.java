package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Result of a PushReqUploadTypeStates: the key (start time) the server stored up to.
 */
public class PushEvtUploadTypeStatesRes extends Marshallable {
    public long mKey;

    public PushEvtUploadTypeStatesRes() {
        setType(36);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mKey = popInt64();
    }

}
