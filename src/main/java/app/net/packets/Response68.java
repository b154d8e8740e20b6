/*
 * Decodes message 68: one int turned into the Long time by SeqUtil.intToUid, an int count, then a
 * map from Integer keys to FolderPropertyInfo values.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import net.renvatec.FolderPropertyInfo;
import app.im.protocol.BaseMessage;

import java.util.Map;

public class Response68 extends BaseMessage {

	public Long time;
	public int count;
	public Map<Integer, FolderPropertyInfo> infos;
	
	public Response68() {
		msgId = 68;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.time = SeqUtil.intToUid(readInt());
		this.count = readInt();
		this.infos = readMap(Integer.class, FolderPropertyInfo.class);
	}
}
