/*
 * Decodes message 108 into three ints, first through third, each read after the base decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class TripleCodeB extends BaseMessage {

    public TripleCodeB() {
        msgId = 108;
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
