/*
 * Decodes message 190: two ints, an int kept as a long via SeqUtil.unsignedLong, two UTF-8
 * strings, an int rank, then an int-to-int map. Map keys pass through SeqUtil.unsignedLong into a
 * TreeMap sorted by Long key, while values stay as read.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class TimedTable extends BaseMessage {

    public TimedTable() {
        msgId = 190;
    }

    public int version;
    public int flags;
    public Map<Long, Integer> values;
    public long stamp;
    public String title;
    public String subtitle;
    public int rank;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        version = this.readInt();
        flags = this.readInt();
        // Read order differs from declaration order: values is declared before stamp but is read
        // last.
        stamp = SeqUtil.unsignedLong(this.readInt());
        title = this.readString("utf-8");
        subtitle = this.readString("utf-8");
        rank = this.readInt();
        Map<Integer, Integer> map = this.readMap(Integer.class, Integer.class);
        values = new TreeMap<>();
        for (Entry<Integer, Integer> entry : map.entrySet()) {
            values.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
