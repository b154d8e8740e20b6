/*
 * Decodes a collection of String elements into an ArrayList held in names, replacing any earlier
 * list.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class StringListMessage extends ProtoMessage
{
	public ArrayList<String> names;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		names= popCollection(ArrayList.class, String.class);
	}
}
