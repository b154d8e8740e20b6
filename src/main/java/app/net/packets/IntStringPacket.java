/*
 * Decodes message 182 as three ints, a string from readString, then one more int; the string sits
 * between ints, so the reads cannot be regrouped.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class IntStringPacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public String label;
	public int slot;
	
	public IntStringPacket () {
		msgId = 182;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();

		label = readString();

		slot = readInt();
	}
}
