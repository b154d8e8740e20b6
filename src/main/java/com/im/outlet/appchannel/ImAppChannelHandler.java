/*
 * Abstract handler whose single callback, tagged with message id 45001, receives StringListMessage
 * values keyed by Long; subclasses supply the body.
 */
package com.im.outlet.appchannel;

import app.im.handler.ImBaseHandler;
import net.renvatec.StringListMessage;

import java.util.Map;

public abstract class ImAppChannelHandler extends ImBaseHandler{

	protected ImAppChannelHandler() {
		super(null);
	}

	// ==========================AppChannel==================
	@MessageId(message = 45001)
	public abstract void onGetMphonePhotoListRes(Map<Long, StringListMessage> mapMessage); 
	
}
