/*
 * Decodes three ints in order after the base header: result code, sequence and flags.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 33
 * SeqStatusResponse
 */
public class SeqStatusResponse extends BaseMessage {

    public int resultCode;
    public int sequence;
    public int flags;

    public SeqStatusResponse() {
        this.msgId = 33;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        sequence = popInt();
        flags = popInt();
    }
}
