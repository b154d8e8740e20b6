/*
 * Decodes one event record through readFields after the base unmarshall. Wire order differs from
 * declaration order: id, ownerId, category, a UTF-8 summary, count and deadline come first, and
 * title is read last as UTF-16LE text.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import app.im.core.StringCodec;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class EventInfo extends ProtoMessage
{
	public long id;
	public long ownerId;
	public String title;
	public int category;
	public String summary;
	public int count;
	public long deadline;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public void readFields()
	{
		this.id = SeqUtil.unsignedLong(popInt());
		this.ownerId = SeqUtil.unsignedLong(popInt());
		this.category = popInt();
		this.summary = popString("utf-8");
		this.count = popInt();
		this.deadline = SeqUtil.unsignedLong(popInt());
		this.title = StringCodec.fromBytes(popText("UTF-16LE"));
	}
}
