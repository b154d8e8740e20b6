/*
 * Decodes main id 268 as a channel count int, then an Integer-keyed map of ShortInfo values that
 * is re-keyed by long into a TreeMap.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.ShortInfo;

import java.util.Map;
import java.util.TreeMap;

public class ChannelMapReply extends BaseMessage {
    public int channelCount;
    public Map<Long, ShortInfo> channels;

    public ChannelMapReply() {
        msgId = 268;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        // channelCount is a separate int read before the map. It is stored as read, apart from the
        // map's own size.
        channelCount = readInt();
        Map<Integer, ShortInfo> tmp = readMap(Integer.class, ShortInfo.class);
        channels = new TreeMap<>();
        // re-key the entries by long id
        for (Map.Entry<Integer, ShortInfo> entry : tmp.entrySet()) {
            channels.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
