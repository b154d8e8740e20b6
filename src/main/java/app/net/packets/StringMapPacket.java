/*
 * Decodes message 100 as two ints followed by a String-to-String map, which is stored exactly as
 * readMap returns it.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import java.util.Map;

public class StringMapPacket extends BaseMessage {
	public int width;
	public int height;
	public Map<String, String> table;
	
	public StringMapPacket () {
		msgId = 100;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();

		table = readMap(String.class, String.class);
	}
}
