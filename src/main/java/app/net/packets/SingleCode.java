/*
 * Decodes message 59 into a single int code read after the base decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class SingleCode extends BaseMessage {

    public SingleCode() {
        msgId = 59;
    }

    public int code;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        code = this.readInt();
    }
}
