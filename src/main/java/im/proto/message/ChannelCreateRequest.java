/*
 * Outgoing request that carries an app id, a sequence and three strings. encode pushes them and
 * then defers to DefaultMessage.encode for the bytes.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 18
 * ChannelCreateRequest
 */
public class ChannelCreateRequest extends DefaultMessage {

    int appId;
    int sequence;
    String name;
    String title;
    String description;

    public ChannelCreateRequest(int appId, int sequence, String name, String title,
            String description) {
        this.appId = appId;
        this.sequence = sequence;
        this.name = name;
        this.title = title;
        this.description = description;
    }

    @Override
    public byte[] encode() {
        // The push order is appId, sequence, name, title, description, and the side that reads
        // this message depends on exactly that order.
        pushInt(appId);
        pushInt(sequence);
        pushString(name);
        pushString(title);
        pushString(description);
        return super.encode();
    }

    @Override
    public int getType() {
        return 18;
    }
}
