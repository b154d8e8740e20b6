/*
 * Decodes a list of 32-bit ids and widens each to long through SeqUtil.unsignedLong. The int loop
 * variable unboxes each element, so a null element would throw NullPointerException.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class LongIdList extends ProtoMessage
{
	public ArrayList<Long> ids;
	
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
