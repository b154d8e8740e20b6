/*
 * Encodes request 76 as two ints followed by a collection written with Integer as its element
 * type. The collection is kept by reference, so changes made to it before encode runs are sent.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;
import java.util.Collection;

public class IntCollectionRequest extends DefaultMessage {
	

	public int first;

	public int second;
	
	public Collection<Integer> values;
	
	public IntCollectionRequest(int first, int second, Collection<Integer> values) {
		
		this.first = first;

		this.second = second;
		
		this.values = values;
	}
	
	@Override
	public byte[] encode() {

		 writeInt(first);
			
		 writeInt(second);
		
		 writeCollection(values, Integer.class);

		return super.encode();
	}

	@Override
	public int getMsgId() {
		return 76;
	}

}
