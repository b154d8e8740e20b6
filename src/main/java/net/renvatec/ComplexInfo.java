/*
 * Decodes a record of two ints, three UTF-8 strings and two bytes, then a nested ShortMapMessage
 * popped last. readFields must keep this exact sequence, because the fields are read one after
 * another in wire order.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class ComplexInfo extends ProtoMessage
{
	private void readFields()
	{
		this.id = popInt();
		this.level = popInt();
		this.name = popString("utf-8");
		this.alias = popString("utf-8");
		this.desc = popString("utf-8");
		this.kindA = popByte();
		this.kindB = popByte();
		this.sub = popMessage(ShortMapMessage.class);
	}

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public int id;
	public int level;
	public String name;
	public String alias;
	public String desc;
	public byte kindA;
	public byte kindB;
	public ShortMapMessage sub;
}
