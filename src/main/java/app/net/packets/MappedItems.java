/*
 * Decodes message 60 into one map from int keys to IntMapMessage values, read straight after the
 * base decode.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.IntMapMessage;

import java.util.Map;

public class MappedItems extends BaseMessage {

    public MappedItems() {
        msgId = 60;
    }

    public Map<Integer, IntMapMessage> items;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        items = this.readMap(Integer.class, IntMapMessage.class);
    }
}
