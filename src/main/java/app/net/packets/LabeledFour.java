/*
 * Decodes message 145 into four ints and a trailing label read with readString, in the same layout
 * as message 144.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class LabeledFour extends BaseMessage {

    public LabeledFour() {
        msgId = 145;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public String label;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
        fourth = this.readInt();
        label = this.readString();
    }
}
