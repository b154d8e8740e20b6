/*
 * Decodes message 89: an int code, then one ComplexInfo object read with readObject, in that
 * order.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.ComplexInfo;

public class SingleItem extends BaseMessage {

    public SingleItem() {
        msgId = 89;
    }

    public int code;
    public ComplexInfo detail;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        code = this.readInt();
        detail = this.readObject(ComplexInfo.class);
    }
}
