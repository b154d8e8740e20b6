/*
 * Decodes a result code, a boolean flag and a count, read in that order after the base header.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 18
 * StatusResponse
 */
public class StatusResponse extends BaseMessage {

    public int resultCode;
    public boolean flag;
    public int count;

    public StatusResponse() {
        this.msgId = 18;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        flag = popBool();
        count = popInt();
    }

}
