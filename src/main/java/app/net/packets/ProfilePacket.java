/*
 * Decodes message 103 as three ints, a readString string, an int, four more readString strings,
 * and a closing boolean. Because strings and ints alternate, the read sequence must match the
 * payload exactly.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class ProfilePacket extends BaseMessage {
	public int width;
	public int height;
	public int depth;
	public String label;
	public int slot;
	public String title;
	public String note;
	public String tag;
	public String owner;
	public boolean enabled;
	
	public ProfilePacket () {
		msgId = 103;
	}

	@Override
	public void decode(byte[] payload) {
		super.decode(payload);
		width = readInt();
		height = readInt();
		depth = readInt();

		label = readString();

		slot = readInt();

		title = readString();
		note = readString();
		tag = readString();
		owner = readString();
		enabled = readBoolean();
	}
}
