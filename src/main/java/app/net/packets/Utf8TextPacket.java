/*
 * Decodes message 85 as four ints followed by a string read with readEncodedString using utf-8.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class Utf8TextPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public String title;
	
	public Utf8TextPacket () {
		msgId = 85;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		title = readEncodedString("utf-8");
	}
	
}
