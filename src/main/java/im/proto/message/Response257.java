/*
 * Decodes message 257 and, as a side effect, updates the shared ChannelInfoCache map. After an int
 * code, it reads an Integer-keyed map of UserChannelInfo and converts each key with
 * SeqUtil.unsignedLong. Only entries whose score is not lower than the cached score are kept, and
 * each kept entry goes into both channels and the cache. A utf-8 name is read last.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import net.renvatec.UserChannelInfo;
import app.im.protocol.BaseMessage;
import com.duowan.mobile.utils.Logger;
import com.im.outlet.utils.ChannelInfoCache;

import java.util.Map;
import java.util.TreeMap;

public class Response257 extends BaseMessage {

	public int code;
	public Map<Long, UserChannelInfo> channels;
	public String name;
	
	public Response257() {
		msgId = 257;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		code = readInt();
		Map<Integer, UserChannelInfo> processChInfos = readMap(Integer.class, UserChannelInfo.class);
		this.channels = new TreeMap<Long, UserChannelInfo>(); 
		// keep only infos that are not older than the cached one, and refresh the cache with them
		for (Map.Entry<Integer, UserChannelInfo> entry : processChInfos.entrySet()) {
			Long uid = SeqUtil.unsignedLong(entry.getKey());
			UserChannelInfo chInfo = entry.getValue();
			UserChannelInfo preChInfo = (UserChannelInfo) ChannelInfoCache.getMap().get(uid);
			if (preChInfo != null) {
				long preTs = preChInfo.score;
				long curTs = chInfo.score;
				// Equal scores count as current. With a cached score of 5, an incoming 5 or 7 is
				// kept and replaces the cache entry; an incoming 3 is dropped and the cache keeps
				// 5.
				if (preTs <= curTs) {
					this.channels.put(uid, chInfo);
					Logger.info("ImModule", "uid:%d, pre chInfo ts:%d <= this chInfo ts:%d",
							uid, preChInfo.score, chInfo.score);
					ChannelInfoCache.getMap().put(uid, chInfo);
				} else {
					Logger.info("ImModule", "uid:%d, pre chInfo ts:%d > this chInfo ts:%d",
							uid, preTs, curTs);
				}
			} else {
				this.channels.put(uid, chInfo);
				Logger.info("ImModule", "uid:%d, pre chInfo NULL, this chInfo ts:%d",
						uid, chInfo.score);
				ChannelInfoCache.getMap().put(uid, chInfo);
			}
		}
		Logger.info("ImModule", "user channel info size:%d", channels.size());
		name = readString("utf-8");
	}
}
