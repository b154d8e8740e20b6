/*
 * Message 143, carrying four ints and a boolean; the constructor's id goes with the field layout
 * that decode reads.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FlagQuad extends BaseMessage {

    public FlagQuad() {
        msgId = 143;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean enabled;

    /**
     * Reads the four ints after the header, then the enabled flag.
     */
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        first = this.readInt();
        second = this.readInt();
        third = this.readInt();
        fourth = this.readInt();
        enabled = this.readBoolean();
    }
}
