/*
 * Message 45 has no fields of its own; it only overrides getType to return 45.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request45 extends DefaultMessage {

	@Override
	public int getType() {
		return 45;
	}

}
