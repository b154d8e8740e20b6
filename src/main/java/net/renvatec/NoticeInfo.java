/*
 * Decodes an int code followed by a message read with popDefaultString rather than a named
 * charset.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class NoticeInfo extends ProtoMessage
{
	public int code;
	public String message;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.code = popInt();
		this.message = popDefaultString();
		
	}
}
