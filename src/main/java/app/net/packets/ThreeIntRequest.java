/*
 * Encodes request 127 as three ints, in first, second, third order. Each boxed field is unboxed in
 * encode, so a null one throws NullPointerException there rather than at construction.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class ThreeIntRequest extends DefaultMessage {

    public Integer first;
    public Integer second;
    public Integer third;

    public ThreeIntRequest(Integer first, Integer second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public byte[] encode() {
        writeInt(this.first.intValue());
        writeInt(this.second.intValue());
        writeInt(this.third.intValue());
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 127;
    }

}
