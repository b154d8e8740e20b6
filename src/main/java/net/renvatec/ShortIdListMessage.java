/*
 * Decodes a short code, autoboxed into the Short field, then a list of 32-bit ids, each widened to
 * long by SeqUtil.unsignedLong into a fresh ArrayList.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

public class ShortIdListMessage extends ProtoMessage
{
	public Short code;
	public Collection<Long> ids;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.code = popShort();
		
		Collection<Integer> t;
		t = popCollection(ArrayList.class, Integer.class);
		
		this.ids = new ArrayList<Long>();
		
		for (Integer x : t)
			this.ids.add(SeqUtil.unsignedLong(x));
	}
}
