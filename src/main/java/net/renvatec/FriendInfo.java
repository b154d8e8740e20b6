/*
 * Decodes a friend entry in wire order: a 32-bit id widened to long, a UTF-8 name, an int count, a
 * kind byte, then the content and sender strings.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class FriendInfo extends ProtoMessage
{
	public long id;
	public String name;
	public int count;
	public byte kind;
	public String content;
	public String sender;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.id = SeqUtil.unsignedLong(popInt());
		this.name = popString("utf-8");
		this.count = popInt();
		this.kind = popByte();
		this.content = popString("utf-8");
		this.sender = popString("utf-8");
	}
}
