/*
 * Decodes message 9: type, version and flags as ints, then three utf-8 strings read in order into
 * title, nick and desc.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response9 extends BaseMessage {
	public int type;
	public int version;
	public int flags;
	public String title;
	public String nick;
	public String desc;
	
	public Response9() {
		msgId = 9;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.title = readString("utf-8");
		this.nick = readString("utf-8");
		this.desc = readString("utf-8");
	}
}
