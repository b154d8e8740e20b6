/*
 * Decodes message 90 as five ints, two strings read with readEncodedString using utf-8, and a
 * final int; the trailing int comes only after both strings.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class TextIntPacketB extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public int flags;
	public int slot;
	public String title;
	public String note;
	public int tick;
	
	public TextIntPacketB () {
		msgId = 90;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();
		flags = readInt();
		slot = readInt();
		
		title = readEncodedString("utf-8");
		note = readEncodedString("utf-8");
		
		tick = readInt();
	}
}
