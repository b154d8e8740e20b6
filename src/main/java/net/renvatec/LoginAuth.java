package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Marshall writes the fields before the base header, while unmarshall reads the header first.
 */
public class LoginAuth extends ProtoMessage
{
	void writeFields()
	{
		pushString(username);
		pushString(password);
		pushInt(serial);
		// The map is pushed with only a value type, while readFields reads its keys as Integer.
		pushMap(attributes,String.class);
	}
	
	void readFields()
	{
		username = popString("UTF-8");
		password = popString("UTF-8");
		serial = popInt();
		attributes = popMap(Integer.class,String.class);
	}
	
	@Override
	public void marshall(ByteBuffer data)
	{
		writeFields();
		super.marshall(data);
	}
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}
	
	public String username;
	public String password;
	public int serial;
	public Map<Integer,String> attributes;
}
