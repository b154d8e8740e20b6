/*
 * Decodes message 259: an int made into uid by SeqUtil.unsignedLong, then type and count as ints,
 * then a map of Integer keys to Byte levels.
 */
package im.proto.message;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.Map;

public class Response259 extends BaseMessage {
	public long uid;
	public int type;
	public int count;
	public Map<Integer, Byte> levels;
	
	public Response259(){
		this.msgId = 259;
	}
	
	@Override
	public void decode(byte[] data) {
		super.decode(data);
		uid = SeqUtil.unsignedLong(this.readInt());
		type = this.readInt();
		count = this.readInt();
		levels = this.readMap(Integer.class, Byte.class);
	}
}
