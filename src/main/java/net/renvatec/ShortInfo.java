/*
 * Decodes an int code followed by a short flag, both read by readFields after the base unmarshall.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class ShortInfo extends ProtoMessage
{
	public int code;
	public short flag;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}
	
	public void readFields()
	{
		this.code = popInt();
		this.flag = popShort();
	}
}
