/*
 * Encodes request 116 as an int then a string, both written before super.encode() assembles and
 * returns the message bytes.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class IntStringRequest extends DefaultMessage {

    int value;
    String text;

    public IntStringRequest(int value, String text) {
        this.value = value;
        this.text = text;
    }

    @Override
    public byte[] encode() {
        writeInt(this.value);
        writeString(this.text);
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 116;
    }

}
