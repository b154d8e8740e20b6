/*
 * Message 36 has no fields of its own; it only overrides getType to return 36.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request36 extends DefaultMessage {

	@Override
	public int getType() {
		return 36;
	}

}
