/*
 * Decodes main id 23 as day and reward ints, then a timestamp read as a full long with readLong.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class SignInReply extends BaseMessage {
    public int day;
    public int reward;
    public long timestamp;

    public SignInReply() {
        msgId = 23;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        day = readInt();
        reward = readInt();
        timestamp = readLong();
    }
}
