package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reports the states of received messages, message id to state.
 */
public class PushMsgStat extends Marshallable {
    public Map<Long, Long> msgStat = new TreeMap<Long, Long>();
    public byte[] token;

    public PushMsgStat() {
        setType(17);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushMap(msgStat, Long.class);
        pushBytes(token);
        return super.marshall();
    }

}
