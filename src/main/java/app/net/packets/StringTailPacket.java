/*
 * Decodes message 96 as three ints followed by a string read with readEncodedString using utf-8.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class StringTailPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public String title;

	public StringTailPacket () {
		msgId = 96;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		title = readEncodedString("utf-8");
	}
}
