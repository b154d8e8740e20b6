/*
 * Declares the abstract login-event callbacks that a subclass must implement. Each method carries
 * a @MessageId number from 30001 to 30009, and 30006 is not assigned here. The base class is
 * constructed with a null argument.
 */
package com.im.outlet.login;

import app.im.handler.ImBaseHandler;
import protocol.message.ItemInfo;

import java.util.Collection;

/**
 * Callbacks for login related messages, dispatched by message id.
 */
public abstract class ImLoginHandler extends ImBaseHandler {
	/**
	 * Protected, so only a subclass can create a handler. No state is kept at this level.
	 */
	protected ImLoginHandler() {
		super(null);
	}

	@MessageId(
			message = 30001)
	public abstract void onIMLoginStatusChanged(int status);

    @MessageId(
			message = 30002)
	public abstract void onIMOnlineStatusChanged(byte status);

    @MessageId(message = 30003)
	public abstract void onSyncServerTime(long serverTime);

    @MessageId(message = 30004)
    public abstract void onIMLogout();

    @MessageId(message = 30005)
    public abstract void onUploadLogReq(String url, int requestType);

    @MessageId(message = 30007)
    public abstract void onUploadLogReq2(String logType, String module, String filePath, int fileSize, int requestType, String extend, String token, int tokenType);

    @MessageId(message = 30008)
    public abstract void onImTerminalInfoNotify(Collection<ItemInfo> info);

    @MessageId(message = 30009)
    public abstract void onImWriteLog(String log);
}
