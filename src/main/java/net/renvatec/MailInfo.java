/*
 * Decodes a mail record in wire order: a 32-bit id widened to long, the subject string, a sequence
 * int, the body string, the attachment count, then read and delete flag bytes.
 */
package net.renvatec;

import app.im.core.SeqUtil;
import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class MailInfo extends ProtoMessage
{
	public long id;
	public String subject;
	public int sequence;
	public String body;
	public int attachmentCount;
	public byte readFlag;
	public byte deleteFlag;
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);

		this.id = SeqUtil.unsignedLong(popInt());
		this.subject = popString("utf-8");
		this.sequence = popInt();
		this.body = popString("utf-8");
		this.attachmentCount = popInt();
		this.readFlag = popByte();
		this.deleteFlag = popByte();
	}
}
