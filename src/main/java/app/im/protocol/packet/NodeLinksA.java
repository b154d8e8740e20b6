/*
 * Decodes message 211 into two ints and two maps whose int keys are rewritten as Long keys through
 * SeqUtil.unsignedLong. Each map is first read with Integer keys and then copied into a TreeMap,
 * so iteration follows ascending Long key order.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;
import net.renvatec.ToggleInfo;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class NodeLinksA extends BaseMessage {

    public NodeLinksA() {
        msgId = 211;
    }

    public int major;
    public int minor;
    public Map<Long, RecordListMessage> nodes;
    public Map<Long, ToggleInfo> links;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        major = this.readInt();
        minor = this.readInt();

        Map<Integer, RecordListMessage> map1 = this.readMap(Integer.class,
                RecordListMessage.class);
        nodes = new TreeMap<>();
        // If two int keys convert to the same Long, TreeMap.put keeps the entry copied last.
        for (Entry<Integer, RecordListMessage> entry : map1.entrySet()) {
            nodes.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        Map<Integer, ToggleInfo> map2 = this.readMap(Integer.class,
                ToggleInfo.class);
        links = new TreeMap<>();
        for (Entry<Integer, ToggleInfo> entry : map2.entrySet()) {
            links.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
