/*
 * Decodes a result code, a flag and a sequence, all read as ints after the base header.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

/**
 * 34
 * UserFlagResponse
 */
public class UserFlagResponse extends BaseMessage {

    public int resultCode;
    public byte flag;
    public int sequence;

    public UserFlagResponse() {
        this.msgId = 34;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        // The cast keeps only the low 8 bits, so 300 becomes 44 and 255 becomes -1.
        flag = (byte) popInt();
        sequence = popInt();
    }
}
