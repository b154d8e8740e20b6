/*
 * Payload-free request identified only by type code 50.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 50
 * KeepAliveRequest
 */
public class KeepAliveRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 50;
    }

}
