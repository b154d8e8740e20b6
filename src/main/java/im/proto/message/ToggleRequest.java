/*
 * Request that sends an app id, a sequence and an on/off flag. encode pushes them in that order,
 * then DefaultMessage.encode builds the bytes.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 23
 * ToggleRequest
 */
public class ToggleRequest extends DefaultMessage {

    int appId;
    int sequence;
    boolean enabled;

    public ToggleRequest(int appId, int sequence, boolean enabled) {
        this.appId = appId;
        this.sequence = sequence;
        this.enabled = enabled;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushInt(sequence);
        pushBool(Boolean.valueOf(enabled));
        return super.encode();
    }

    @Override
    public int getType() {
        return 23;
    }
}
