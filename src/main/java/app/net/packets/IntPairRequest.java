/*
 * Encodes request 106 as two ints. Both boxed fields are unboxed in encode, so a null argument
 * fails there with NullPointerException.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class IntPairRequest extends DefaultMessage {

    public Integer first;
    public Integer second;

    public IntPairRequest(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public byte[] encode() {
        writeInt(this.first.intValue());
        writeInt(this.second.intValue());
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 106;
    }

}
