/*
 * Request made of three ints (app id, sequence and flags), pushed in that order before
 * DefaultMessage.encode produces the bytes. Its type code is 252.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 252
 * TripleIntRequest
 */
public class TripleIntRequest extends DefaultMessage {

    int appId;
    int sequence;
    int flags;

    public TripleIntRequest(int appId, int sequence, int flags) {
        this.appId = appId;
        this.sequence = sequence;
        this.flags = flags;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushInt(sequence);
        pushInt(flags);
        return super.encode();
    }

    @Override
    public int getType() {
        return 252;
    }
}
