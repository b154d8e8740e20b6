/*
 * Decodes a role summary: id stays a signed int while serial is widened to long, name uses
 * popDefaultText, the four following strings use popDefaultString, and a boolean active flag ends
 * the record.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class RoleSummary extends ProtoMessage
{
	public int id;
	public long serial;
	public String name;
	public int level;
	public String clan;
	public String title;
	public String mark;
	public String motto;
	public boolean active;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.id = popInt();
		this.serial = SeqUtil.unsignedLong(popInt());
		this.name = popDefaultText();
		this.level = popInt();
		this.clan = popDefaultString();
		this.title = popDefaultString();
		this.mark = popDefaultString();
		this.motto = popDefaultString();
		this.active = popBool();

	}
}
