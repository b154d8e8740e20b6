/*
 * Decodes a player profile in the order the fields are declared, through a private readFields
 * called after the base unmarshall. id and createTime are popped as 32-bit ints and widened to
 * long, while the other ints stay signed.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class PlayerDetail extends ProtoMessage
{
	public long id;
	public String name;
	public byte gender;
	public int strength, agility, intellect, stamina;
	public String avatar;
	public int vipLevel;
	public int rank;
	public String title;
	public String motto;
	public byte online;
	public String host;
	public String path;
	public String version;
	public String platform;
	public int channel;
	public long createTime;
	public String extraInfo;

	private void readFields()
	{
		id = SeqUtil.unsignedLong(popInt());
		name = popString("utf-8");
		gender = popByte();
		strength = popInt();
		agility = popInt();
		intellect = popInt();
		stamina = popInt();
		avatar = popString("utf-8");
		vipLevel = popInt();
		rank = popInt();
		title = popString("utf-8");
		motto = popString("utf-8");
		// online, like gender, is kept as a raw byte and is not converted to a boolean.
		online = popByte();
		host = popString("utf-8");
		path = popString("utf-8");
		version = popString("utf-8");
		platform = popString("utf-8");
		channel = popInt();
		createTime = SeqUtil.unsignedLong(popInt());
		extraInfo = popString("utf-8");
	}

	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		readFields();
	}

}
