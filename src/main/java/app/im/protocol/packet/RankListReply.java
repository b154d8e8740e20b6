/*
 * Decodes main id 265 as a rank type and a page, then an Integer-keyed map of RecordListMessage
 * values that is re-keyed by long.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.RecordListMessage;

import java.util.Map;
import java.util.TreeMap;

public class RankListReply extends BaseMessage {
    public int rankType;
    public int page;
    public Map<Long, RecordListMessage> entries;

    public RankListReply() {
        msgId = 265;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        rankType = readInt();
        page = readInt();
        // The map is read only after both ints. Putting its entries into a TreeMap lets callers
        // walk them in ascending order of the converted keys.
        Map<Integer, RecordListMessage> tmp = readMap(Integer.class, RecordListMessage.class);
        entries = new TreeMap<>();
        // re-key the entries by long id
        for (Map.Entry<Integer, RecordListMessage> entry : tmp.entrySet()) {
            entries.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
