/*
 * Receives callbacks from the Xiaomi push SDK and hands them to the push service. Arrived and
 * clicked notifications go to NotificationDispatcher.dispatcherNotification with an event name,
 * and pass-through messages go to its message dispatch. Each message handler catches any exception
 * and logs it, so a failing payload ends in a log line instead of propagating. Registration
 * results are turned into a token. On a successful "register" command the first argument is
 * recorded in TokenRegisterState, dispatched, stored in PushMgr, and then prefixed and handed to
 * the app's token callback; every other outcome records a failure state.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.util.List;


public class PushXiaomiPushReceiver extends PushMessageReceiver{
	@Override
	public final void onNotificationMessageArrived(Context context,
			MiPushMessage message) {
		try {
			String jsonNotificationCon = message.getContent();
			// The event name "NotificationArrived" is what separates an arrival from a click,
			// since both go through the same dispatcher method with the raw content.
			NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", ThirdPartyPushType.PUSH_TYPE_XIAOMI, jsonNotificationCon);
		} catch (final Exception e) {
			PushLog.inst().log("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: " + StringUtil.exception2String(e));
		}
	}

	@Override
	public final void onNotificationMessageClicked(Context context,
			MiPushMessage message) {
		try {
			String jsonNotificationCon = message.getContent();
			//上报消息点击数
			NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", ThirdPartyPushType.PUSH_TYPE_XIAOMI, jsonNotificationCon);
		} catch (final Exception e) {
			PushLog.inst().log("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));
		}
	}

	@Override
	public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		// 接收透传消息
		try {
			String jsonNotificationCon = message.getContent();
			// Pass-through content goes to a different dispatcher method that takes no event name.
			NotificationDispatcher.getInstance().dispactherMsg(context, ThirdPartyPushType.PUSH_TYPE_XIAOMI, jsonNotificationCon);

		} catch (final Exception e) {
			PushLog.inst().log("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: " + StringUtil.exception2String(e));
		}
	}

	// 获取注册的结果
	@Override
	public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// The token is the first command argument; it stays null when the argument list is null or
		// empty.
		String xiaomiToken = null;
		if ((arguments != null) && (arguments.size() > 0))
		{
			xiaomiToken = arguments.get(0);
		}

		// Never set to true here; it only supplies the false flag for the failure reports below.
		Boolean result = false;

		// Any command other than "register" is recorded as a failure, with the command itself
		// passed in the error-code position.
		if ("register".equals(command))
		{
			// A result code of 0 is the only success path; any other code records a failure using
			// the SDK's code and reason.
			if (message.getResultCode() == 0L)
			{
				PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid is " + xiaomiToken);

				// 统计标签设置, 成功
				if (null != xiaomiToken)
				{
					// A non-null token is first recorded as a success with status "300"; the null
					// case is handled separately just below.
					TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_XIAOMI, true, null, null, "300");
				}

				if (xiaomiToken == null)
				{
					// 统计标签设置, 失败
					TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_XIAOMI, result, "401", "xiaomiToken is null", "310");
					// Returning here keeps a null token away from the dispatcher, PushMgr and the
					// app callback.
					return;
				}

				NotificationDispatcher.getInstance().dispatcherToken(context, ThirdPartyPushType.PUSH_TYPE_XIAOMI, xiaomiToken);
				// PushMgr receives the bare token bytes, before the prefix is added.
				PushMgr.getInstace().setThirdPartyToken(xiaomiToken.getBytes());

				// The prefix applies only to the value given to the callback, e.g. token "abc"
				// becomes "xiaomi:abc".
				xiaomiToken = "xiaomi:" + xiaomiToken;

				// With no callback registered, the token is still dispatched and stored, but a
				// failure event is reported instead of a success.
				if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null)
				{
					YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(xiaomiToken);
					PushReporter.getInstance().newReportSucEvtToHiido(0, "XiaomiCallbackEvt", null);
					PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult, call IYYPushTokenCallback.onSuccess, token = " + xiaomiToken);
				} else {
					PushReporter.getInstance().newReportFailEvtToHiido(0, "XiaomiCallbackEvt", "", "", "");
					PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult, call IYYPushTokenCallback.onSuccess, callback is null");
				}
			}
			else
			{
				// 统计标签设置, 失败
				TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_XIAOMI, result, String.valueOf(message.getResultCode()), message.getReason(), "310");
				PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult failed resultCode:"
						+ message.getResultCode() + ", reason:"
						+ message.getReason());
			}
		}
		else
		{
			// 统计标签设置, 失败
			TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_XIAOMI, result, command, "register, reason:"+message.getReason(), "310");
			PushLog.inst().log("PushXiaomiPushReceiver.onReceiveRegisterResult command failed, command:" + command);
		}
	}
}
