/*
 * Decodes five ints, a timestamp read with readLong, and a trailing LoginAuth object. It has the
 * same shape as DetailReply with one more leading int.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.LoginAuth;

public class RoomStateReply extends BaseMessage {
    public int roomId;
    public int ownerId;
    public int seatCount;
    public int state;
    public int version;
    public long timestamp;
    public LoginAuth detail;

    public RoomStateReply() {
        msgId = 53;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        roomId = readInt();
        ownerId = readInt();
        seatCount = readInt();
        state = readInt();
        version = readInt();
        timestamp = readLong();
        detail = readObject(LoginAuth.class);
    }
}
