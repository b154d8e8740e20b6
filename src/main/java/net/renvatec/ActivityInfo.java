/*
 * Decodes one activity record from a buffer. The base unmarshall runs first, then readFields pops
 * the fields in wire order. That order differs from the declaration order, because name comes last
 * as UTF-16LE text.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import app.im.core.StringCodec;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class ActivityInfo extends ProtoMessage
{
	public long id;
	public long parentId;
	public String name;
	public int type;
	public long start;
	public long end;
	public int priority;
	public long reward;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public void readFields()
	{
		this.id = SeqUtil.unsignedLong(popInt());
		this.parentId = SeqUtil.unsignedLong(popInt());
		this.type = popInt();
		this.start = popLong();
		this.end = popLong();
		this.priority = popInt();
		this.reward = SeqUtil.unsignedLong(popInt());
		this.name = StringCodec.fromBytes(popText("UTF-16LE"));
	}
}
