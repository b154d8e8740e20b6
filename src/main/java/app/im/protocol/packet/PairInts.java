/*
 * Decodes message 74 into two ints, first then second, read after the base decode.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class PairInts extends BaseMessage {

    public PairInts() {
        msgId = 74;
    }

    public int first;
    public int second;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
    }
}
