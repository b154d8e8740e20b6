/*
 * Decodes message 13: three ints into type, version and flags, followed by name read as a utf-8
 * string.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response13 extends BaseMessage {
	public int type;
	public int version;
	public int flags;
	public String name;
	
	public Response13() {
		msgId = 13;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.name = readString("utf-8");
	}
}
