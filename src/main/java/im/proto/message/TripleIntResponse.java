/*
 * Decodes three ints in order after the base header: result code, sequence and count.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 602
 * TripleIntResponse
 */
public class TripleIntResponse extends BaseMessage {

    public int resultCode;
    public int sequence;
    public int count;

    public TripleIntResponse() {
        this.msgId = 602;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        sequence = popInt();
        count = popInt();
    }
}
