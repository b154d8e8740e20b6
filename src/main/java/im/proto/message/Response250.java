/*
 * Decodes message 250, whose payload after super.decode is two ints, type then version.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response250 extends BaseMessage{
	
	public int type;
	public int version;
	
	public Response250(){
		msgId = 250;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
	}
}
