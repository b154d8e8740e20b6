/*
 * Decodes message 101: after super.decode, reads type and version as ints, then a map of String
 * keys to String values into params.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

import java.util.Map;

public class Response101 extends BaseMessage {

	public int type;
	public int version;
	public Map<String, String> params;
	
	public Response101() {
		msgId = 101;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		type = readInt();
		version = readInt();
		params = readMap(String.class, String.class);
	}
}
