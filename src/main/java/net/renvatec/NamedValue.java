/*
 * Decodes an int id, a UTF-8 label and a flag byte; the byte is sign-extended into the int flag,
 * so 0xFF becomes -1.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class NamedValue extends ProtoMessage {
	public int id;
	public String label;
	public int flag;

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		this.id = popInt();
		this.label = popString("utf-8");
		this.flag = popByte();
	}
}
