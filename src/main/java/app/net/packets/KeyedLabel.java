/*
 * Decodes message 291 into a Long key, made from an int by SeqUtil.intToUid, and a label read with
 * readString.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class KeyedLabel extends BaseMessage {

    public KeyedLabel() {
        msgId = 291;
    }

    public Long key;
    public String label;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        key = SeqUtil.intToUid(this.readInt());
        label = this.readString();
    }
}
