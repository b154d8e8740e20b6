/*
 * Decodes a role: roleId widened from a 32-bit int, then level, then three strings via popText
 * with UTF-8, even though name is declared before level.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class RoleInfo extends ProtoMessage
{
	public long roleId;
	public String name;
	public int level;
	public String guildName;
	public String slogan;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);

		this.roleId = SeqUtil.unsignedLong(popInt());
		this.level = popInt();
		
		this.name = popText("utf-8");
		this.guildName = popText("utf-8");
		this.slogan = popText("utf-8");
	}
}
