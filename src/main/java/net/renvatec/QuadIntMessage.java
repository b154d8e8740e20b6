/*
 * Carries four ints both ways. marshall pushes them after the base marshall, and unmarshall pops
 * them after the base unmarshall, in the same first-to-fourth order.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class QuadIntMessage extends ProtoMessage 
{
	public int first;
	public int second;
	public int third;
	public int fourth;
	
	@Override
	public void marshall(ByteBuffer data) {
		super.marshall(data);
		pushInt(first);
		pushInt(second);
		pushInt(third);
		pushInt(fourth);
	}

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		first = popInt();
		second = popInt();
		third = popInt();
		fourth = popInt();
	}

}
