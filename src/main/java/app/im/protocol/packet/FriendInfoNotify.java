/*
 * Decodes friend id, group id and create time as ints turned into longs by SeqUtil.unsignedLong,
 * then status as a plain int.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class FriendInfoNotify extends BaseMessage {
    public long friendId;
    public long groupId;
    public long createTime;
    public int status;

    public FriendInfoNotify() {
        msgId = 275;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        friendId = SeqUtil.unsignedLong(readInt());
        groupId = SeqUtil.unsignedLong(readInt());
        createTime = SeqUtil.unsignedLong(readInt());
        status = readInt();
    }
}
