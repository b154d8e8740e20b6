/*
 * Payload-free request identified only by type code 35.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 35
 * HeartbeatRequest
 */
public class HeartbeatRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 35;
    }

}
