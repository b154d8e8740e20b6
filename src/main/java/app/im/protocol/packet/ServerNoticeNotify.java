/*
 * Decodes a content string and three ints (start, end and priority). Each int is turned into a
 * long by SeqUtil.unsignedLong, so priority is a long as well.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class ServerNoticeNotify extends BaseMessage {
    public String content;
    public long startTime;
    public long endTime;
    public long priority;

    public ServerNoticeNotify() {
        msgId = 283;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        content = readString();
        startTime = SeqUtil.unsignedLong(readInt());
        endTime = SeqUtil.unsignedLong(readInt());
        priority = SeqUtil.unsignedLong(readInt());
    }
}
