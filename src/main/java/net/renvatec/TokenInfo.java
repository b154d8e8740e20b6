/*
 * Decodes a timestamp popped as a 32-bit int and widened to long, then a UTF-8 token string and a
 * status byte.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class TokenInfo extends ProtoMessage
{
	public long timeStamp;
	public String token;
	public byte status;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);

		this.timeStamp = SeqUtil.unsignedLong(popInt());
		this.token = popString("utf-8");
		this.status = popByte();
	}
}
