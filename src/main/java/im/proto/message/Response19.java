/*
 * Decodes message 19: type and version as ints, then name with readString and desc with
 * readLongString, both as utf-8.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response19 extends BaseMessage {
	public int type;
	public int version;
	public String name;
	public String desc;
	
	public Response19() {
		msgId = 19;
	}
	
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.version = readInt();
		this.name = readString("utf-8");
		this.desc = readLongString("utf-8");
	}
}
