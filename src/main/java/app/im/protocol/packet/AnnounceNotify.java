/*
 * Decodes an announcement: a title string, then start and end times. Each time is read as an int
 * and turned into a long by SeqUtil.unsignedLong.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class AnnounceNotify extends BaseMessage {
    public String title;
    public long startTime;
    public long endTime;

    public AnnounceNotify() {
        msgId = 281;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        title = readString();
        startTime = SeqUtil.unsignedLong(readInt());
        endTime = SeqUtil.unsignedLong(readInt());
    }
}
