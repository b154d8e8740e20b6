/*
 * Decodes two maps keyed by Integer ids, an id-to-id map and an id-to-name map. Both are rebuilt
 * as TreeMaps keyed by SeqUtil.unsignedLong.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

/**
 * 202
 * UidNameMapResponse
 */
public class UidNameMapResponse extends BaseMessage {

    public Map<Long, Long> uidMap;
    public Map<Long, String> nameMap;

    public UidNameMapResponse() {
        this.msgId = 202;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);

        Map<Integer, Integer> uidHashMap = popMap(Integer.class, Integer.class);
        uidMap = new TreeMap<Long, Long>();
        for (Map.Entry<Integer, Integer> entry : uidHashMap.entrySet()) {
            // Unlike the other maps here, both key and value pass through SeqUtil.unsignedLong, so
            // uidMap holds a Long on each side.
            uidMap.put(SeqUtil.unsignedLong(entry.getKey()), SeqUtil.unsignedLong(entry.getValue()));
        }

        Map<Integer, String> strHashMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : strHashMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
