/*
 * Pops a Set of 32-bit ints and copies each, widened to long by SeqUtil.unsignedLong, into an
 * ArrayList, so the list order follows the set's iteration order.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class IdSetMessage extends ProtoMessage
{
	public Collection<Long> ids;

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		
		Collection<Integer> tmp = popCollection(Set.class,Integer.class);
		ids = new ArrayList<Long>();

		for (Integer x:tmp)
		ids.add(SeqUtil.unsignedLong(x));
	}
}
