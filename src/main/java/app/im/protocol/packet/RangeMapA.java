/*
 * Decodes message 196 into two ints, a node map and a range map, both rekeyed from int to Long
 * with SeqUtil.unsignedLong and held in TreeMaps. The range map is read with SeqIdMessage values,
 * and each value is flattened into a Pair of its seqId and seqIdEx, each also passed through
 * SeqUtil.unsignedLong.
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

public class RangeMapA extends BaseMessage {

    public RangeMapA() {
        msgId = 196;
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

        // The node map must be read before the range map, because the two readMap calls expect
        // different value classes.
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
            // seqId becomes Pair.first and seqIdEx becomes Pair.second; android.util.Pair fields
            // are final, so each pair is fixed once built.
            Pair<Long, Long> pair = new Pair<>(SeqUtil.unsignedLong(entry
                    .getValue().seqId), SeqUtil.unsignedLong(entry.getValue().seqIdEx));
            ranges.put(SeqUtil.unsignedLong(entry.getKey()), pair);
        }
    }
}
