/*
 * Decodes message 210 into two ints and two maps, nodes then links, whose int keys are rewritten
 * as Long keys through SeqUtil.unsignedLong. Each map is read with Integer keys and copied into a
 * TreeMap, so iteration runs in ascending Long key order.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;
import net.renvatec.ToggleInfo;

import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class NodeLinksB extends BaseMessage {

    public NodeLinksB() {
        msgId = 210;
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
        // Should two int keys convert to the same Long, TreeMap.put keeps whichever entry is
        // copied last.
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
