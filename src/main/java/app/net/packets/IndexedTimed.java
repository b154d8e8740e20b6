/*
 * Decodes message 188: two ints, an int stored as a long via SeqUtil.unsignedLong, an int size,
 * then an int-to-int map rekeyed through SeqUtil.unsignedLong into a TreeMap.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class IndexedTimed extends BaseMessage {

    public IndexedTimed() {
        msgId = 188;
    }

    public int version;
    public int flags;
    public long stamp;
    public int size;
    public Map<Long, Integer> values;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        version = this.readInt();
        flags = this.readInt();
        stamp = SeqUtil.unsignedLong(this.readInt());
        size = this.readInt();
        Map<Integer, Integer> map = this.readMap(Integer.class, Integer.class);
        values = new TreeMap<>();
        // Only keys are converted; values stay as the Integers read, and the TreeMap orders
        // entries by Long key.
        for (Entry<Integer, Integer> entry : map.entrySet()) {
            values.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
