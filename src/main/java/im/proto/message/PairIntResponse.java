/*
 * Decodes two ints after the base header: a result code, then a count.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 252
 * PairIntResponse
 */
public class PairIntResponse extends BaseMessage {

    public int resultCode;
    public int count;

    public PairIntResponse() {
        this.msgId = 252;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        count = popInt();
    }

}
