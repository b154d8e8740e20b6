/*
 * Decodes a collection of ints into an ArrayList held in values, keeping the ints as read without
 * widening.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

public class IntCollectionMessage extends ProtoMessage {
	public Collection<Integer> values;

	@Override
	public void unmarshall(ByteBuffer data) {
		super.unmarshall(data);
		values = popCollection(ArrayList.class, Integer.class);
	}
}
