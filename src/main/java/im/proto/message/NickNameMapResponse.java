/*
 * Decodes a single Integer-to-String map and copies it into nameMap, keyed by SeqUtil.unsignedLong
 * of each id. The TreeMap iterates those ids in ascending Long order.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

/**
 * 305
 * NickNameMapResponse
 */
public class NickNameMapResponse extends BaseMessage {

    public Map<Long, String> nameMap;

    public NickNameMapResponse() {
        this.msgId = 305;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        final Map<Integer, String> idNicknameMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : idNicknameMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
