/*
 * Decodes start and end as 32-bit ints widened to long through SeqUtil.unsignedLong, then a kind
 * int and an enabled boolean, all via readFields.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class ToggleInfo extends ProtoMessage
{
	public long start;
	public long end;
	public int kind;
	public boolean enabled;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public void readFields()
	{
		this.start = SeqUtil.unsignedLong(popInt());
		this.end = SeqUtil.unsignedLong(popInt());
		this.kind = popInt();
		this.enabled = popBool();
	}
}
