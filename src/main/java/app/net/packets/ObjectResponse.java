/*
 * Decodes message 70 as an int followed by one NamedValue object built by readObject, read in that
 * order.
 */
package app.net.packets;

import net.renvatec.NamedValue;
import app.im.protocol.BaseMessage;

public class ObjectResponse extends BaseMessage {

    public int first;
    public NamedValue entity;

    public ObjectResponse() {
        this.msgId = 70;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.entity = readObject(NamedValue.class);
    }

}
