/*
 * Decodes message 24 into four ints in declaration order; the base decode must run first so that
 * these reads follow it.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class QuadInts extends BaseMessage {

    public QuadInts() {
        msgId = 24;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
        fourth = this.readInt();
    }
}
