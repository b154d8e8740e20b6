/*
 * Decodes message 75: two ints, then a map of RecordListMessage values whose int keys are
 * converted with SeqUtil.unsignedLong into a TreeMap ordered by Long key.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class NodeMapB extends BaseMessage {

    public NodeMapB() {
        msgId = 75;
    }

    public int major;
    public int minor;
    public Map<Long, RecordListMessage> nodes;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        major = this.readInt();
        minor = this.readInt();

        Map<Integer, RecordListMessage> map1 = this.readMap(Integer.class,
                RecordListMessage.class);
        nodes = new TreeMap<>();
        // When readMap yields no entries, nodes is still set to an empty TreeMap rather than null.
        for (Entry<Integer, RecordListMessage> entry : map1.entrySet()) {
            nodes.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
