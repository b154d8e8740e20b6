/*
 * Decodes two Integer-keyed maps, NoticeInfo entries then names, and rebuilds each as a TreeMap
 * keyed by SeqUtil.unsignedLong of the id.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.NoticeInfo;

/**
 * 204
 * SubChannelMapResponse
 */
public class SubChannelMapResponse extends BaseMessage {

    public Map<Long, NoticeInfo> subChannelInfos;
    public Map<Long, String> nameMap;

    public SubChannelMapResponse() {
        this.msgId = 204;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);

        Map<Integer, NoticeInfo> uidInfoMap = popMap(Integer.class, NoticeInfo.class);
        subChannelInfos = new TreeMap<Long, NoticeInfo>();
        for (Map.Entry<Integer, NoticeInfo> entry : uidInfoMap.entrySet()) {
            subChannelInfos.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        // The name map follows the info map in the payload, so it can only be read once the first
        // map has been fully consumed.
        Map<Integer, String> idNicknameMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : idNicknameMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
