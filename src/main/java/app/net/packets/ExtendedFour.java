/*
 * Decodes message 135: four ints, a label through readText, then a trailing byte kind, strictly in
 * that order.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class ExtendedFour extends BaseMessage {

    public ExtendedFour() {
        msgId = 135;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public String label;
    public byte kind;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
        fourth = this.readInt();
        label = this.readText();
        // kind comes after the label, so the label read must finish first.
        kind = this.readByte();
    }
}
