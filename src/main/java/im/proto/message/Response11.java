/*
 * Decodes message 11: type, version and flags as ints, then name and desc as utf-8 strings, then a
 * trailing int into extra, in that wire order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response11 extends BaseMessage {
	public int type;
	public int version;
	public int flags;
	public String name;
	public String desc;
	public int extra;
	
	public Response11() {
		msgId = 11;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.name = readString("utf-8");
		this.desc = readString("utf-8");
		this.extra = readInt();
	}
}
