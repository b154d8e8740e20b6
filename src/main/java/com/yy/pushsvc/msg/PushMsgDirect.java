package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast messages pushed directly by the server.
 */
public class PushMsgDirect extends Marshallable {
    public List<PushMessage> msgList = new ArrayList<PushMessage>();
    public long maxBroadId;

    public PushMsgDirect() {
        setType(14);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        popCollection(msgList, PushMessage.class);
        maxBroadId = popInt64();
    }

}
