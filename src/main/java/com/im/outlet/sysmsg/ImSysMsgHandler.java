package com.im.outlet.sysmsg;

import app.im.handler.ImBaseHandler;

/**
 * Callbacks for system messages, dispatched by message id.
 */
public abstract class ImSysMsgHandler extends ImBaseHandler {

	/**
	 * Passes null to the base handler; the callback is matched by message id 44001.
	 */
	protected ImSysMsgHandler() {
		super(null);
	}

	/**
	 * The handler of the system messages from the remote server.
	 * 
	 * @param sysID
	 * @param sysSubID
	 * @param int1
	 * @param int2
	 * @param str
	 */
	@MessageId(
			message = 44001)
	public abstract void onRecvSysMsgV2(
			int sysID, int sysSubID, int int1, int int2, String str);
}
