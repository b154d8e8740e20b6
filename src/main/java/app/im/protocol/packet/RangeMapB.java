/*
 * Decodes message 76 into two ints, a node map and a range map, each rekeyed from int to Long
 * through SeqUtil.unsignedLong and stored in a TreeMap. Range values arrive as SeqIdMessage and
 * are reduced to a Pair of seqId and seqIdEx, both passed through SeqUtil.unsignedLong.
 */
package app.im.protocol.packet;

import android.util.Pair;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;
import net.renvatec.SeqIdMessage;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class RangeMapB extends BaseMessage {

    public RangeMapB() {
        msgId = 76;
    }

    public int major;
    public int minor;
    public Map<Long, RecordListMessage> nodes;
    public Map<Long, Pair<Long, Long>> ranges;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        major = this.readInt();
        minor = this.readInt();

        // The node map comes first, because the two readMap calls ask for different value classes.
        Map<Integer, RecordListMessage> map1 = this.readMap(Integer.class,
                RecordListMessage.class);
        nodes = new TreeMap<>();
        for (Entry<Integer, RecordListMessage> entry : map1.entrySet()) {
            nodes.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        Map<Integer, SeqIdMessage> map2 = this.readMap(Integer.class,
                SeqIdMessage.class);
        ranges = new TreeMap<>();
        for (Entry<Integer, SeqIdMessage> entry : map2.entrySet()) {
            // Pair.first holds seqId and Pair.second holds seqIdEx; android.util.Pair fields are
            // final, so each pair stays as built.
            Pair<Long, Long> pair = new Pair<>(SeqUtil.unsignedLong(entry
                    .getValue().seqId), SeqUtil.unsignedLong(entry.getValue().seqIdEx));
            ranges.put(SeqUtil.unsignedLong(entry.getKey()), pair);
        }
    }

}
