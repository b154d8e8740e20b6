/*
 * Decodes folder properties: two ints, three UTF-8 strings and two bytes, then a settings map of
 * Integer keys to Short values. readFields is private and runs only from unmarshall, after the
 * base call.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class FolderPropertyInfo extends ProtoMessage
{
	private void readFields()
	{
		this.id = popInt();
		this.count = popInt();
		this.name = popString("utf-8");
		this.title = popString("utf-8");
		this.desc = popString("utf-8");
		this.typeA = popByte();
		this.typeB = popByte();
		this.settings = popMap(Integer.class, Short.class);
	}

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

	public int id;
	public int count;
	public String name;
	public String title;
	public String desc;
	public byte typeA;
	public byte typeB;
	public Map<Integer, Short> settings;
}
