/*
 * Decodes message 44, whose payload after super.decode is two ints, type then version.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;

public class Response44 extends BaseMessage {

	public int type;
	public int version;
	
	public Response44(){
		msgId = 44;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
	}
}
