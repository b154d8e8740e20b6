/*
 * Decodes two Integer-keyed maps, FriendInfo details then names, copying each into a TreeMap keyed
 * by SeqUtil.unsignedLong of the id. Iteration therefore runs in ascending Long order.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.FriendInfo;

/**
 * 203
 * UserChannelMapResponse
 */
public class UserChannelMapResponse extends BaseMessage {

    public Map<Long, FriendInfo> channelDetails;
    public Map<Long, String> nameMap;

    public UserChannelMapResponse() {
        this.msgId = 203;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);

        Map<Integer, FriendInfo> uidInfoMap = popMap(Integer.class, FriendInfo.class);
        channelDetails = new TreeMap<Long, FriendInfo>();
        for (Map.Entry<Integer, FriendInfo> entry : uidInfoMap.entrySet()) {
            channelDetails.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }

        // This read must come after the whole FriendInfo map, since the name map starts where that
        // one ends.
        Map<Integer, String> idNicknameMap = popMap(Integer.class, String.class);
        nameMap = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : idNicknameMap.entrySet()) {
            nameMap.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }

}
