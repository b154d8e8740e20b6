/*
 * Payload-free request identified only by type code 42.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 42
 * PollRequest
 */
public class PollRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 42;
    }

}
