/*
 * Decodes a title followed by five ints, each turned into a long by SeqUtil.unsignedLong: the
 * group id and the create, update, read and expire times.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class ChatHistoryReply extends BaseMessage {
    public String title;
    public long groupId;
    public long createTime;
    public long updateTime;
    public long readTime;
    public long expireTime;

    public ChatHistoryReply() {
        msgId = 286;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        // readString is used here with no explicit encoding, unlike the utf-8 read in LoginReply.
        title = readString();
        groupId = SeqUtil.unsignedLong(readInt());
        createTime = SeqUtil.unsignedLong(readInt());
        updateTime = SeqUtil.unsignedLong(readInt());
        readTime = SeqUtil.unsignedLong(readInt());
        expireTime = SeqUtil.unsignedLong(readInt());
    }
}
