/*
 * Decodes message 253: type and version as ints, then an int turned into the Long uid by
 * SeqUtil.unsignedLong, then a trailing boolean flag.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class Response253 extends BaseMessage {

	public int type;
	public int version;
	public Long uid;
	public boolean flag;
	
	public Response253() {
		this.msgId = 253;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		version = this.readInt();
		uid = SeqUtil.unsignedLong(this.readInt());
		flag = this.readBoolean();
	}
	
}
