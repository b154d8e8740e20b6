/*
 * Decodes message 197: two ints, then a map of RecordListMessage values whose int keys are
 * converted with SeqUtil.unsignedLong and stored in a TreeMap sorted by Long key.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class NodeMapA extends BaseMessage {

    public NodeMapA() {
        msgId = 197;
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
        // An empty map from readMap leaves nodes as an empty TreeMap rather than null.
        for (Entry<Integer, RecordListMessage> entry : map1.entrySet()) {
            nodes.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
