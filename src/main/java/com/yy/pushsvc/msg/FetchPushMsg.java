package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Asks the server for the messages a PushNotification announced.
 */
public class FetchPushMsg extends Marshallable {
    public int maxMsgLimit;
    public long maxBroadId;
    public int mGroupID;
    public byte[] mServContext;

    public FetchPushMsg() {
        setType(8);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(maxMsgLimit);
        pushInt64(maxBroadId);
        pushInt(mGroupID);
        pushBytes(mServContext);
        return super.marshall();
    }

    /** Extra room added to the announced message count when fetching. */
    public static final int FETCH_PUSH_MSG_LIMIT_BUFFER = 10;

}
