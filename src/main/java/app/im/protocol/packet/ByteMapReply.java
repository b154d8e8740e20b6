/*
 * Decodes main id 262 as an Integer-to-Byte map and rebuilds it as a TreeMap keyed by long.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.Map;
import java.util.TreeMap;

public class ByteMapReply extends BaseMessage {
    public Map<Long, Byte> flags;

    public ByteMapReply() {
        msgId = 262;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        Map<Integer, Byte> tmp = readMap(Integer.class, Byte.class);
        // Each decode assigns a fresh TreeMap, so nothing from an earlier decode survives. tmp
        // serves only to hold the raw Integer keys.
        flags = new TreeMap<>();
        // re-key the entries by long id
        for (Map.Entry<Integer, Byte> entry : tmp.entrySet()) {
            flags.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
