/*
 * Decodes a request record: a 32-bit account id widened to long through SeqUtil.unsignedLong,
 * followed by three UTF-8 strings read in the order nickname, title, remark.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class AddMeRequestInfo extends ProtoMessage
{
	public long accountId;
	public String nickname;
	public String title;
	public String remark;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		this.accountId = SeqUtil.unsignedLong(popInt());
		this.nickname = popString("utf-8");
		this.title = popString("utf-8");
		this.remark = popString("utf-8");
	}
}
