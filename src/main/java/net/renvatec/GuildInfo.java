/*
 * Decodes a guild record: id and parentId arrive as 32-bit ints widened to long, then level, a
 * UTF-8 title, two flag bytes and two more UTF-8 strings, popped strictly in that order.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class GuildInfo extends ProtoMessage
{
	public long id;
	public long parentId;
	public int level;
	public String title;
	public byte flagA;
	public byte flagB;
	public String first;
	public String second;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.id = SeqUtil.unsignedLong(popInt());
		this.parentId = SeqUtil.unsignedLong(popInt());
		this.level = popInt();
		
		this.title = popString("utf-8");
		this.flagA = popByte();
		this.flagB = popByte();
		this.first = popString("utf-8");
		this.second = popString("utf-8");
	}
}
