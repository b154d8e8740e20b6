/*
 * Decodes main id 263 as a single int server time, which is kept as an int rather than turned into
 * a long.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class HeartbeatAck extends BaseMessage {
    public int serverTime;

    public HeartbeatAck() {
        msgId = 263;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        serverTime = readInt();
    }
}
