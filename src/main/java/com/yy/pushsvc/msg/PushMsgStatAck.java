package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Server ack of a PushMsgStat: the message id to state pairs it stored.
 */
public class PushMsgStatAck extends Marshallable {
    public Map<Long, Long> msgStat = new TreeMap<Long, Long>();

    public PushMsgStatAck() {
        setType(18);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        msgStat = popMap(Long.class, Long.class);
    }

}
