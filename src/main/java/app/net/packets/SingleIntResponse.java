/*
 * Decodes message 181, whose payload is one int read into value.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class SingleIntResponse extends BaseMessage {

    public int value;

    public SingleIntResponse() {
        this.msgId = 181;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.value = readInt();
    }

}
