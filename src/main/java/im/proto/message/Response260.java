/*
 * Decodes message 260. Unlike the field declaration order, type comes first on the wire, then the
 * int turned into uid, then seq.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

public class Response260 extends BaseMessage {
	public long uid;
	public int type;
	public int seq;
	
	public Response260(){
		super.msgId = 260;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		type = this.readInt();
		uid = SeqUtil.unsignedLong(this.readInt());
		seq = this.readInt();
	}
}
