/*
 * Payload-free request whose only content is type code 501.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 501
 * CloseRequest
 */
public class CloseRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 501;
    }
}
