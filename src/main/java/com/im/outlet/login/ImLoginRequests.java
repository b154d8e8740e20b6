package com.im.outlet.login;

import app.dispatch.ImNetworkMonitor;
import app.dispatch.ImSdkClient;
import app.im.core.SeqUtil;
import protocol.message.FullRequest;
import protocol.message.SimpleRequest;
import protocol.message.TimedFlagRequest;

import com.duowan.mobile.utils.LogUtil;
import com.yy.udbauth.AuthSDK;

/**
 * IM requests of account operations.
 */
public final class ImLoginRequests {

	/**
	 * Sends login request to server. The token is taken from AuthSDK; the
	 * ticket is only checked and logged.
	 * 
	 * @param uid user ID
	 * @param account account
	 * @param phoneNumber phone number
	 * @param phoneType phone type
	 * @param cookie cookie
	 * @param ticket ticket
	 * @param platform platform
	 * @param cachePolicy cache policy
	 * @param networkType network type
	 */
	public static void login(long uid, String account, byte[] phoneNumber, byte phoneType,
			byte[] cookie, byte[] ticket, int platform, boolean cachePolicy,
			int networkType) {
		// The current network type is read here and sent alongside the caller's networkType value.
		int networkCopy = ImNetworkMonitor.getNetworkType();
		// Cookie and ticket are only inspected for logging; a null cookie hides whether the ticket
		// is null.
		if (cookie == null) {
			LogUtil.warn("ImModule",
					"cookie = null");
		} else if (ticket == null) {
			LogUtil.warn("ImModule",
					"ticket = null");
		} else {
			LogUtil.info("ImModule",
					"cookie length=%d, ticket length=%d",
					cookie.length,
					ticket.length);
		}

		// A missing server token is replaced by an empty string, so the request always carries a
		// byte array.
		String token = AuthSDK.getServerToken("yyim");
		if (token == null) {
			LogUtil.warn("ImModule",
					"token = null");
			token = "";
		}

		int safeUid = SeqUtil.uidToInt(uid);
		FullRequest request = new FullRequest(
				safeUid,
				account,
				phoneNumber,
				phoneType,
				cookie,
				token.getBytes(),
				platform,
				cachePolicy,
				networkType,
				networkCopy);
		// The request is sent before the authorized flag is set and the network type is reported.
		ImSdkClient.getInstance().getModuleHost().sendRequest(request);
		ImSdkClient.getInstance().setAuthorized(true);
		ImSdkClient.getInstance().notifyNetworkType(safeUid);
	}

	/**
	 * Logs out IM account.
	 */
	public static void logout() {
		// The logout request is sent first, then the authorized flag is cleared and the SDK
		// stopped.
		SimpleRequest request = new SimpleRequest();
		ImSdkClient.getInstance().getModuleHost().sendRequest(request);
		ImSdkClient.getInstance().setAuthorized(false);
		ImSdkClient.getInstance().stop();
	}

	/**
	 * Sends server online status.
	 * 
	 * @param onlineStatus online status
	 */
	public static void sendOnlineStatus(boolean onlineStatus) {
		TimedFlagRequest request = new TimedFlagRequest(onlineStatus);
		ImSdkClient.getInstance().getModuleHost().sendRequest(request);
	}
}
