/*
 * Decodes a nickname string, a user id and a join time (each turned into a long by
 * SeqUtil.unsignedLong), then an online flag.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class PlayerNameNotify extends BaseMessage {
    public String nickname;
    public long userId;
    public long joinTime;
    public boolean online;

    public PlayerNameNotify() {
        msgId = 282;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        nickname = readString();
        userId = SeqUtil.unsignedLong(readInt());
        joinTime = SeqUtil.unsignedLong(readInt());
        online = readBoolean();
    }
}
