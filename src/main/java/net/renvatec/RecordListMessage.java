/*
 * Carries a list of RecordEntry messages: marshall pushes items as a collection after the base
 * marshall, and unmarshall pops them into a new ArrayList.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class RecordListMessage extends ProtoMessage
{

	@Override
	public void marshall(ByteBuffer data)
	{
		super.marshall(data);
		pushCollection(this.items,RecordEntry.class);
	}

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		this.items = popCollection(ArrayList.class,RecordEntry.class);
	}

	public ArrayList<RecordEntry> items;

}
