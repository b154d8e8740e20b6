package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.nio.ByteBuffer;

/**
 * State of one message as reported to the server: channel, app id, message id, push id, state and
 * an extra string, in the order PushNewMsgStat writes them.
 */
public class PushMsgStateInfo extends Marshallable {
    public short uChannel;
    public int uAppId;
    public long uMsgid;
    public long uPushid;
    public long uStat;
    public String strExt;

    @Override
    public void unmarshall(ByteBuffer bb) {
        super.unmarshall(bb);
        uChannel = popShort();
        uAppId = popInt();
        uMsgid = popInt64();
        uPushid = popInt64();
        uStat = popInt64();
        strExt = popString32("utf-8");
    }
}
