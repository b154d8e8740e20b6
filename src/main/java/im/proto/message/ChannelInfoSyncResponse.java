/*
 * Decodes a sync reply made of a result code, per-uid channel info and a continuation token, and
 * reconciles each info entry against the shared ChannelInfoCache as it goes. An entry whose score
 * is below the cached entry's is dropped from channelInfos and leaves the cache untouched. Every
 * other entry is kept and written to the cache, so decoding changes process-wide state that later
 * decodes will compare against.
 */
package im.proto.message;

import java.util.Map;
import java.util.TreeMap;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import com.im.outlet.utils.ChannelInfoCache;
import net.renvatec.UserChannelInfo;

/**
 * 258
 * ChannelInfoSyncResponse
 */
public class ChannelInfoSyncResponse extends BaseMessage {

    public int resultCode;
    public Map<Long, UserChannelInfo> channelInfos;

    public String nextToken;

    public ChannelInfoSyncResponse() {
        this.msgId = 258;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();

        Map<Integer, UserChannelInfo> infoMap = popMap(Integer.class, UserChannelInfo.class);
        channelInfos = new TreeMap<Long, UserChannelInfo>();
        for (Map.Entry<Integer, UserChannelInfo> entry : infoMap.entrySet()) {
            Long uid = SeqUtil.unsignedLong(entry.getKey());
            UserChannelInfo chInfo = entry.getValue();
            UserChannelInfo preChInfo = (UserChannelInfo) ChannelInfoCache.getMap().get(uid);
            // keep only info that is not older than the cached one
            if (null != preChInfo) {
                // Ties pass. With a cached score of 5, an incoming 5 is kept and re-cached, while
                // an incoming 4 is dropped.
                if (preChInfo.score <= chInfo.score) {
                    channelInfos.put(uid, chInfo);
                    com.duowan.mobile.utils.LogUtils.info("ImModule",
                            "uid:%d, pre chInfo ts:%d <= this chInfo ts:%d",
                            uid, preChInfo.score, chInfo.score);
                    ChannelInfoCache.getMap().put(uid, chInfo);
                }
                else {
                    com.duowan.mobile.utils.LogUtils.info("ImModule",
                            "uid:%d, pre chInfo ts:%d > this chInfo ts:%d",
                            uid, preChInfo.score, chInfo.score);
                }
            }
            else {
                channelInfos.put(uid, chInfo);
                com.duowan.mobile.utils.LogUtils.info("ImModule",
                        "uid:%d, pre chInfo NULL, this chInfo ts:%d",
                        uid, chInfo.score);
                ChannelInfoCache.getMap().put(uid, chInfo);
            }
        }
        // The logged size is counted after filtering, so it can be smaller than the number of
        // entries on the wire.
        com.duowan.mobile.utils.LogUtils.info("ImModule", "user channel info size:%d", channelInfos.size());
        // The token follows the map in the payload, so it can only be read after the whole map has
        // been consumed.
        nextToken = popString("utf-8");
    }
}
