/*
 * Sub id 59 request with no body of its own; it keeps the inherited encode.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class PingRequest extends DefaultMessage {
    @Override
    public int getSubId() {
        return 59;
    }
}
