/*
 * Decodes message 142 as four ints followed by two strings, title and then note, each read with
 * readEncodedString using utf-8.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class TextPairPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public String title;
	public String note;
	
	public TextPairPacket () {
		msgId = 142;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		
		title = readEncodedString("utf-8");
		note = readEncodedString("utf-8");
	}
}
