/*
 * Decodes message 134 into four ints read in declaration order, with the base decode run before
 * them.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class QuadCodeB extends BaseMessage {

    public QuadCodeB() {
        msgId = 134;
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
