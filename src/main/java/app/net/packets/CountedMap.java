/*
 * Decodes message 94: an int count, then a map from int keys to LongIdListSync values.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.LongIdListSync;

import java.util.Map;

public class CountedMap extends BaseMessage {

    public CountedMap() {
        msgId = 94;
    }

    public int count;
    public Map<Integer, LongIdListSync> items;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        // count is a separate field, and decode does not compare it with items.size().
        count = this.readInt();
        items = this.readMap(Integer.class, LongIdListSync.class);
    }
}
