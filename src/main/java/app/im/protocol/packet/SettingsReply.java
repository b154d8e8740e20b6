/*
 * Decodes a version read as a full long, an update time converted from an int by
 * SeqUtil.unsignedLong, an int flags value, and an Integer-to-String settings map.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.Map;

public class SettingsReply extends BaseMessage {
    public long version;
    public long updateTime;
    public int flags;
    public Map<Integer, String> settings;

    public SettingsReply() {
        msgId = 271;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        version = readLong();
        updateTime = SeqUtil.unsignedLong(readInt());
        flags = readInt();
        settings = readMap(Integer.class, String.class);
    }
}
