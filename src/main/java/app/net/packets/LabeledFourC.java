/*
 * Decodes message 144 into four ints followed by a label from readString, in the same layout as
 * message 145.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class LabeledFourC extends BaseMessage {

    public LabeledFourC() {
        msgId = 144;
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
