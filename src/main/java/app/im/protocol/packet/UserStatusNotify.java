/*
 * Decodes main id 276 as a user id, level and VIP level ints, a last login time and a platform
 * int. Only userId and lastLoginTime are turned into longs by SeqUtil.unsignedLong.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class UserStatusNotify extends BaseMessage {
    public long userId;
    public int level;
    public int vipLevel;
    public long lastLoginTime;
    public int platform;

    public UserStatusNotify() {
        msgId = 276;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        userId = SeqUtil.unsignedLong(readInt());
        level = readInt();
        vipLevel = readInt();
        lastLoginTime = SeqUtil.unsignedLong(readInt());
        platform = readInt();
    }
}
