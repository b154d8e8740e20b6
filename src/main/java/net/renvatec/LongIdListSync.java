/*
 * Carries long ids both ways. marshall narrows each id with SeqUtil.uidToInt and pushes the ints
 * after the base call, and unmarshall widens each popped int with SeqUtil.unsignedLong.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class LongIdListSync extends ProtoMessage
{
	public ArrayList<Long> ids;
	
	@Override
	public void marshall(ByteBuffer data)
	{
		super.marshall(data);
		
		// ids go on the wire as 32-bit values
		ArrayList<Integer> t = new ArrayList<Integer>();
		
		
		// ids must be set before marshall, since iterating a null list throws
		// NullPointerException.
		for (Long x : ids)
			t.add(SeqUtil.uidToInt(x));
		
		pushCollection(t,Integer.class);
	}
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		ArrayList<Integer> tmp = popCollection(ArrayList.class, Integer.class);		
		ids = new ArrayList<Long>();
		
		for (int i : tmp)
			ids.add(SeqUtil.unsignedLong(i));
		
	}
}
