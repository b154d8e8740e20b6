/*
 * Request message with no payload fields; it only reports type code 27.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

/**
 * 27
 * AckRequest
 */
public class AckRequest extends DefaultMessage {

    @Override
    public int getType() {
        return 27;
    }

}
