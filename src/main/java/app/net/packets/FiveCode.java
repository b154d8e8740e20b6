/*
 * Decodes message 192 into five ints, first through fifth, each read continuing from the previous
 * one after the base decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FiveCode extends BaseMessage {

    public FiveCode() {
        msgId = 192;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
        fourth = this.readInt();
        fifth = this.readInt();
    }
}
