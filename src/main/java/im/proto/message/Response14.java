/*
 * Decodes message 14: an int type, a boolean flag read with readBoolean, then an int value.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response14 extends BaseMessage {
	public int type;
	public boolean flag;
	public int value;
	
	public Response14() {
		msgId = 14;
	}
	@Override
	public void decode(byte [] data) {
		super.decode(data);
		this.type = readInt();
		this.flag = readBoolean();
		this.value = readInt();
	}
}
