/*
 * Encodes and decodes a title, content, count and an Integer-to-String attribute map. writeFields
 * and readFields list the fields in the same order, and both must change together.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

public class LoginAuth extends ProtoMessage
{
	void writeFields()
	{
		pushString(title);
		pushString(content);
		pushInt(count);
		pushMap(attributes,String.class);
	}
	
	void readFields()
	{
		title = popString("UTF-8");
		content = popString("UTF-8");
		count = popInt();
		attributes = popMap(Integer.class,String.class);
	}
	
	@Override
	public void marshall(ByteBuffer data)
	{
		// Fields are pushed before the base marshall runs.
		writeFields();
		super.marshall(data);
	}
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}
	
	public String title;
	public String content;
	public int count;
	public Map<Integer,String> attributes;
}
