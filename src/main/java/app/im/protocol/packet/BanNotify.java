/*
 * Decodes ban start and end times as ints turned into longs by SeqUtil.unsignedLong, followed by a
 * permanent flag.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class BanNotify extends BaseMessage {
    public long startTime;
    public long endTime;
    public boolean permanent;

    public BanNotify() {
        msgId = 285;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        startTime = SeqUtil.unsignedLong(readInt());
        endTime = SeqUtil.unsignedLong(readInt());
        permanent = readBoolean();
    }
}
