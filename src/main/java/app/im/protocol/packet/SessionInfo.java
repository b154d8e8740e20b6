/*
 * Decodes message 264: a byte state, three ints stored as longs via SeqUtil.unsignedLong, an int
 * port, a UTF-8 name via readText, then two more ints passed through SeqUtil.unsignedLong.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class SessionInfo extends BaseMessage {

    public SessionInfo() {
        msgId = 264;
    }

    public byte state;
    public long serial;
    public long created;
    public long updated;
    public int port;
    public String name;
    public long startId;
    public long endId;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        state = this.readByte();
        serial = SeqUtil.unsignedLong(this.readInt());
        created = SeqUtil.unsignedLong(this.readInt());
        updated = SeqUtil.unsignedLong(this.readInt());
        // port is kept as a plain int and is not converted like the values around it.
        port = this.readInt();
        name = this.readText("utf-8");
        startId = SeqUtil.unsignedLong(this.readInt());
        endId = SeqUtil.unsignedLong(this.readInt());
    }
}
