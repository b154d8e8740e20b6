/*
 * Decodes message 82: four ints, a label through readText, then one byte kind; the layout matches
 * message 135.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class LabeledFourB extends BaseMessage {

    public LabeledFourB() {
        msgId = 82;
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
        // readText is used here, not readString as in messages 144 and 145.
        label = this.readText();
        kind = this.readByte();
    }
}
