/*
 * Decodes a session: userId widened from a 32-bit int, a serial int, a 64-bit expiry, a version
 * int, then a nested LoginAuth message popped last.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class SessionInfo extends ProtoMessage
{
	public long userId;
	public int serial;
	public long expireAt;
	public int version;
	public LoginAuth detail;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);

		this.userId = SeqUtil.unsignedLong(popInt());
		this.serial = popInt();
		this.expireAt = popLong();
		this.version = popInt();
		
		this.detail = popMessage(LoginAuth.class);
	}
}
