/*
 * Decodes message 77 into three ints, read in declaration order once the base decode has run.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class TripleInts extends BaseMessage {

    public TripleInts() {
        msgId = 77;
    }

    public int first;
    public int second;
    public int third;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
    }
}
