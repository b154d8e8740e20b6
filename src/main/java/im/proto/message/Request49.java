/*
 * Message 49 has no fields of its own; it only overrides getType to return 49.
 */
package im.proto.message;

import app.im.protocol.DefaultMessage;

public class Request49 extends DefaultMessage {

	@Override
	public int getType() {
		return 49;
	}

}
