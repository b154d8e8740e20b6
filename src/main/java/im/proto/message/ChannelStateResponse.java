/*
 * Decodes channel state: an app id, a sequence, a UTF-8 name and title, a count and an enabled
 * flag, read strictly in that order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 307
 * ChannelStateResponse
 */
public class ChannelStateResponse extends BaseMessage {

    public int appId;
    public int sequence;
    public String name;
    public String title;
    public int count;
    public boolean enabled;

    public ChannelStateResponse() {
        this.msgId = 307;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        appId = popInt();
        sequence = popInt();
        name = popString("utf-8");
        title = popString("utf-8");
        count = popInt();
        // The boolean is the last field read, so nothing the sender appends after it is picked up.
        enabled = popBool();
    }
}
