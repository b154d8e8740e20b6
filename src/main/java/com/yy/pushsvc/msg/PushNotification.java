package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Server notice that messages are waiting; msgCount of them.
 */
public class PushNotification extends Marshallable {
    public int mStatus;
    public int msgCount;
    public int mGroupID;
    public byte[] mServContext;

    public PushNotification() {
        setType(7);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mStatus = popInt();
        msgCount = popInt();
        mGroupID = popInt();
        mServContext = popBytes();
    }

}
