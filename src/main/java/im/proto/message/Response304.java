/*
 * Decodes message 304: type, version and flags as ints, then name read with readLongString as
 * utf-8 rather than with readString.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response304 extends BaseMessage {

	public int type;
	public int version;
	public int flags;
	public String name;
	
	public Response304() {
		msgId = 304;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.name = this.readLongString("utf-8");
	}
}
