/*
 * Decodes message 306: type and version as ints, name and desc as utf-8 strings, then the int
 * count, and finally the boolean enabled.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response306 extends BaseMessage {
	public int type;
	public int version;
	public String name;
	public String desc;
	public int count;
	public boolean enabled;
	
	public Response306() {
		msgId = 306;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		this.type = readInt();
		this.version = readInt();
		this.name = readString("utf-8");
		this.desc = readString("utf-8");
		this.count = readInt();
		this.enabled = readBoolean();
	}
}
