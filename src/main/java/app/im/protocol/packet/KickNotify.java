/*
 * Decodes main id 47 as a single int reason.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class KickNotify extends BaseMessage {
    public int reason;

    public KickNotify() {
        msgId = 47;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        reason = readInt();
    }
}
