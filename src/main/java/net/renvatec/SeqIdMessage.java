/*
 * Holds a pair of sequence ints that marshall pushes and unmarshall pops in the same order, each
 * after the base call.
 */
package net.renvatec;

import com.im.protobase.ProtoMessage;
import java.nio.ByteBuffer;

public class SeqIdMessage extends ProtoMessage
{
	public int seqId;
	public int seqIdEx;
	
	public SeqIdMessage()
	{
	}
	
	@Override
	public void marshall(ByteBuffer data)
	{
		super.marshall(data);
		
		pushInt(this.seqId);
		pushInt(this.seqIdEx);
	}
	
	@Override
	public void unmarshall(ByteBuffer data)
	{
		super.unmarshall(data);
		
		this.seqId = popInt();
		this.seqIdEx = popInt();
	}

	@Override
	public String toString() {
		// Pads with spaces, so seqId 3 and seqIdEx 7 give " seqId=3,seqIdEx=7 ".
		return " seqId="+seqId+",seqIdEx="+seqIdEx+" ";
	}
	
	public SeqIdMessage(int _seqId, int _seqIdEx)
	{
		this.seqId = _seqId;
		this.seqIdEx = _seqIdEx;
	}
}
