/*
 * Decodes message 184: an int count followed by two int-keyed maps of IntCollectionMessage, with
 * primary read first.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.IntCollectionMessage;

import java.util.Map;

public class DualMap extends BaseMessage {

    public DualMap() {
        msgId = 184;
    }

    public int count;
    public Map<Integer, IntCollectionMessage> primary;
    public Map<Integer, IntCollectionMessage> secondary;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        count = this.readInt();
        this.primary = this.readMap(Integer.class, IntCollectionMessage.class);
        // Both maps share a value type, so only the read order decides which one lands in primary
        // and which in secondary.
        this.secondary = this.readMap(Integer.class, IntCollectionMessage.class);
    }
}
