package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.Vector;

/**
 * Server ack of a PushNewMsgStat: the message states it stored.
 */
public class PushNewMsgStatAck extends Marshallable {
    public Vector<PushMsgStateInfo> mVecMsgStat = new Vector<PushMsgStateInfo>();

    public PushNewMsgStatAck() {
        setType(54);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        popCollection(mVecMsgStat, PushMsgStateInfo.class);
    }

}
