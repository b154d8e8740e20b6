/*
 * Decodes four ints, a time read as a full long with readLong, and a trailing LoginAuth object.
 * The nested object comes last, so every field before it must be read first.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.LoginAuth;

public class DetailReply extends BaseMessage {
    public int id;
    public int level;
    public int exp;
    public int rank;
    public long time;
    public LoginAuth info;

    public DetailReply() {
        msgId = 51;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        id = readInt();
        level = readInt();
        exp = readInt();
        rank = readInt();
        time = readLong();
        info = readObject(LoginAuth.class);
    }
}
