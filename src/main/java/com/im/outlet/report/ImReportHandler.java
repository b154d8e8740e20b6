package com.im.outlet.report;

import app.im.handler.ImBaseHandler;

/**
 * Callbacks for report messages, dispatched by message id.
 */
public abstract class ImReportHandler extends ImBaseHandler {

	/**
	 * Passes null to the base handler; the callback is matched by message id 50001.
	 */
	protected ImReportHandler() {
		super(null);
	}

	@MessageId(
			message = 50001)
	public abstract void onWriteLog(String log);

}
