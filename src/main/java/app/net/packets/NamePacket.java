/*
 * Decodes message 99 as two ints followed by a string read with readEncodedString using utf-8.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class NamePacket extends BaseMessage {
	public int width;
	public int height;
	public String title;
	
	public NamePacket () {
		msgId = 99;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		title = readEncodedString("utf-8");
	}
}
