/*
 * Encodes request 71 as an int then a string. The layout is the same as request 116; only the
 * message id differs.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class NamedIntRequest extends DefaultMessage {

    int value;
    String name;

    public NamedIntRequest(int value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public byte[] encode() {
        writeInt(this.value);
        writeString(this.name);
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 71;
    }

}
