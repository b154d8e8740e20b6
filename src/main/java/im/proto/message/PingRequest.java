/*
 * Payload-free request identified only by type code 34.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 34
 * PingRequest
 */
public class PingRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 34;
    }

}
