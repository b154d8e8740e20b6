/*
 * Decodes message 161 into three ints, read in declaration order after the base decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class TripleCode extends BaseMessage {

    public TripleCode() {
        msgId = 161;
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
