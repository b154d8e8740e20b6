/*
 * Decodes message 289: type and version as ints, then a map from Integer keys to String names
 * through the default readMap.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

import java.util.Map;

public class Response289 extends BaseMessage {

	public int type;
	public int version;
	public Map<Integer, String> names;
	
	public Response289() {
		msgId = 289;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.names = readMap(Integer.class, String.class);
	}
}
