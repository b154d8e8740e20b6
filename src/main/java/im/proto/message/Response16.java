/*
 * Decodes message 16: int type, boolean flag, int value, then name and desc as utf-8 strings, read
 * in this order.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response16 extends BaseMessage {
	public int type;
	public boolean flag;
	public int value;
	public String name;
	public String desc;
	
	public Response16() {
		msgId = 16;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		
		this.type = readInt();
		this.flag = readBoolean();
		this.value = readInt();
		this.name = readString("utf-8");
		this.desc = readString("utf-8");
	}
}
