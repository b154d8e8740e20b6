/*
 * Decodes message 84 into four ints followed by a boolean, the same layout as message 143 but
 * under its own id.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class FlagRecord extends BaseMessage {

    public FlagRecord() {
        msgId = 84;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public boolean enabled;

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
