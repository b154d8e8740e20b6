/*
 * Decodes main id 501 as an Integer-keyed map of StringListMessage values, then rebuilds it into a
 * map keyed by long.
 */
package app.im.protocol.keyed;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.StringListMessage;

import java.util.Map;
import java.util.TreeMap;

public class RecordMapMessage extends BaseMessage {
    public Map<Long, StringListMessage> records;

    public RecordMapMessage() {
        msgId = 501;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        Map<Integer, StringListMessage> tmp = readMap(Integer.class, StringListMessage.class);
        // A TreeMap returns entries in ascending order of the converted long keys. If two keys
        // convert to the same long, the later put replaces the earlier one.
        records = new TreeMap<>();
        // re-key the entries by long id
        for (Map.Entry<Integer, StringListMessage> entry : tmp.entrySet()) {
            records.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
