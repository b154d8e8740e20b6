/*
 * Decodes four consecutive Integer-keyed maps (byte flags, ints, names and counts) and re-keys
 * each one into a Long-keyed TreeMap via SeqUtil.unsignedLong. The maps must be popped in this
 * fixed order, because each read starts where the previous one ended.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

/**
 * 205
 * MultiMapResponse
 */
public class MultiMapResponse extends BaseMessage {

    public Map<Long, Byte> flagMap;
    public Map<Long, Integer> intMap;
    public Map<Long, String> nameMap;
    public Map<Long, Integer> countMap;

    public MultiMapResponse() {
        this.msgId = 205;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        // The first map holds one Byte per id, and its Integer keys are widened to Long in the
        // loop below.
        Map<Integer, Byte> uidByteMap = popMap(Integer.class, Byte.class);

        flagMap = new TreeMap<Long, Byte>();
        for (Map.Entry<Integer, Byte> entry : uidByteMap.entrySet()) {
            flagMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        Map<Integer, Integer> idIntMap = popMap(Integer.class, Integer.class);
        intMap = new TreeMap<Long, Integer>();
        for (Map.Entry<Integer, Integer> entry : idIntMap.entrySet()) {
            intMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        Map<Integer, String> idNameMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : idNameMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        // The fourth map has the same Integer-to-Integer shape as the second, so only its position
        // tells them apart. Reordering these reads would silently swap intMap and countMap.
        Map<Integer, Integer> idMap = popMap(Integer.class, Integer.class);
        countMap = new TreeMap<Long, Integer>();
        for (Map.Entry<Integer, Integer> entry : idMap.entrySet()) {
            countMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
