/*
 * Decodes a reply with a result code and two Integer-keyed maps, guild info and names. Each map is
 * rebuilt as a TreeMap keyed by SeqUtil.unsignedLong of the original key.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.GuildInfo;

/**
 * @see net.renvatec.GuildInfo
 */
public class ChannelMapResponse extends BaseMessage {

    public int resultCode;
    public Map<Long, GuildInfo> channelInfos;
    public Map<Long, String> channelNames;

    public ChannelMapResponse() {
        this.msgId = 4;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();

        Map<Integer, GuildInfo> infoMap = popMap(Integer.class, GuildInfo.class);
        channelInfos = new TreeMap<Long, GuildInfo>();
        for (Map.Entry<Integer, GuildInfo> entry : infoMap.entrySet()) {
            // The TreeMap orders entries by the Long key, so iteration follows ascending id rather
            // than wire order.
            channelInfos.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());

        }
        // The names map comes after the info map in the payload, and swapping these reads would
        // misparse both.
        Map<Integer, String> nameMap = popMap(Integer.class, String.class);
        channelNames = new TreeMap<Long, String>();
        for (Map.Entry<Integer, String> entry : nameMap.entrySet()) {
            channelNames.put(SeqUtil.unsignedLong(entry.getKey()), entry.getValue());
        }
    }
}
