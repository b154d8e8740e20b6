/*
 * Decodes a user id, state and flags ints, a time and a code int. Only userId and time go through
 * SeqUtil.unsignedLong; the others stay plain ints.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class UserBriefNotify extends BaseMessage {
    public long userId;
    public int state;
    public int flags;
    public long time;
    public int code;

    public UserBriefNotify() {
        msgId = 274;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        userId = SeqUtil.unsignedLong(readInt());
        state = readInt();
        flags = readInt();
        time = SeqUtil.unsignedLong(readInt());
        code = readInt();
    }
}
