/*
 * Decodes main id 58 as three ints, read in the order code, value, extra.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class CounterReply extends BaseMessage {
    public int code;
    public int value;
    public int extra;

    public CounterReply() {
        msgId = 58;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        code = readInt();
        value = readInt();
        extra = readInt();
    }
}
