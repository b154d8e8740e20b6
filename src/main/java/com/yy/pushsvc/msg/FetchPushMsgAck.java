package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acknowledges the fetched messages by id, with the status and time cost of the notification.
 */
public class FetchPushMsgAck extends Marshallable {
    public int mStatus;
    public int mGroupID;
    public int mTimeCost;
    public List<Long> msgIDs = new ArrayList<Long>();

    public FetchPushMsgAck() {
        setType(10);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mStatus);
        pushInt(mGroupID);
        pushInt(mTimeCost);
        pushCollection(msgIDs, Long.class);
        return super.marshall();
    }

    public void addKey(long msgID) {
        msgIDs.add(msgID);
    }

}
