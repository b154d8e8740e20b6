/*
 * Decodes message 10: type, version and flags as ints, then name, desc and extra as utf-8 strings.
 * reserved is never read from the data and is set to 0 on each decode.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response10 extends BaseMessage {
	public int type;
	public int version;
	public int flags;
	public String name;
	public String desc;
	public String extra;
	public int reserved;
	
	public Response10() {
		msgId = 10;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.flags = readInt();
		this.name = readString("utf-8");
		this.desc = readString("utf-8");
		this.extra = readString("utf-8");
		this.reserved = 0;
	}
}
