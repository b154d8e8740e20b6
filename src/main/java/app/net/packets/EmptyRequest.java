/*
 * Request with message id 86 that writes no fields itself.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class EmptyRequest extends DefaultMessage {

    public EmptyRequest() {
    }

    @Override
    public int getMsgId() {
        return 86;
    }

}
