/*
 * Decodes an event name and three times: start, end and reward. Each time is read as an int and
 * turned into a long by SeqUtil.unsignedLong.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class EventNotify extends BaseMessage {
    public String eventName;
    public long startTime;
    public long endTime;
    public long rewardTime;

    public EventNotify() {
        msgId = 284;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        eventName = readString();
        startTime = SeqUtil.unsignedLong(readInt());
        endTime = SeqUtil.unsignedLong(readInt());
        rewardTime = SeqUtil.unsignedLong(readInt());
    }
}
