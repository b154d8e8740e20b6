package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.nio.ByteBuffer;

/**
 * One push message from the server: app key, user id, message id, type, body and push id, in this
 * order on the wire (the same order FetchPushMsgRes reads them in).
 */
public class PushMessage extends Marshallable {
    public int appKey;
    public long uid;
    public long msgID;
    public int msgType;
    public byte[] msgBody;
    public long pushID;

    @Override
    public void unmarshall(ByteBuffer bb) {
        super.unmarshall(bb);
        appKey = popInt();
        uid = popInt64();
        msgID = popInt64();
        msgType = popInt();
        msgBody = popBytes();
        pushID = popInt64();
    }
}
