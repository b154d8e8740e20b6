/*
 * Decodes one Integer-to-String map and rebuilds it as nameMap, a TreeMap keyed by
 * SeqUtil.unsignedLong of each key. Lookups therefore use Long ids, and iteration runs in
 * ascending id order.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

/**
 * 303
 * NameMapResponse
 */
public class NameMapResponse extends BaseMessage {

    public Map<Long, String> nameMap;

    public NameMapResponse() {
        this.msgId = 303;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        Map<Integer, String> idNicknameMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : idNicknameMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
