/*
 * Decodes main id 273 as sender id, receiver id and send time, each turned into a long by
 * SeqUtil.unsignedLong, followed by a plain int status.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class FriendRequestNotify extends BaseMessage {
    public long senderId;
    public long receiverId;
    public long sendTime;
    public int status;

    public FriendRequestNotify() {
        msgId = 273;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        senderId = SeqUtil.unsignedLong(readInt());
        receiverId = SeqUtil.unsignedLong(readInt());
        sendTime = SeqUtil.unsignedLong(readInt());
        status = readInt();
    }
}
