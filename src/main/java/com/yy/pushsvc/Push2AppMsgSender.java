/*
 * Turns push-service events into things the host app sees: system notifications, and broadcasts
 * that carry custom messages, tokens, and registration or tag results. A custom message first
 * passes a duplicate check in the service database. Known app receivers that report disabled are
 * then asked to be re-enabled, and the message extras are re-broadcast inside this app's package.
 * Each notification gets a fresh id, and all of them share one PendingIntent built in the
 * constructor. The receiver set is filled through addAppReceivers and read again on every custom
 * message.
 */
package com.yy.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTypeUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class Push2AppMsgSender {
	private PushService mPushSvc = null;
	private NotificationManager mMsgNotifyMgr = null;
	/**
	 * Id for the next notification. It starts at 1 and goes up after each notify, so a new
	 * notification does not replace an earlier one.
	 */
	private int messageNotificationID = 1;
	private PendingIntent messagePendingIntent = null;
	private boolean	mSendMsgSavely = false;
	/**
	 * A TreeSet orders entries by ComponentName comparison, so adding the same receiver twice
	 * keeps a single entry.
	 */
	private Set<ComponentName> mAppReceiverList = new TreeSet<ComponentName>();

	
	public Push2AppMsgSender(PushService svc) {
		mPushSvc = svc;
		mMsgNotifyMgr = (NotificationManager) mPushSvc.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		// FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and makes a new one.
		// Tapping any notification from this sender fires this broadcast with the filter action.
		messagePendingIntent = PendingIntent.getBroadcast(mPushSvc, 0, new Intent(CommonHelper.getBroadcastFilterStr()),
				PendingIntent.FLAG_CANCEL_CURRENT);
	}
	
	/**
	 * Returns 1 when the component is enabled or in its manifest default, and 0 when it is
	 * explicitly disabled (that case is also counted in the collector). Returns -1 for null input
	 * or any other state, such as user-disabled. tryEnableAppReceivers acts only on 0.
	 */
	private int checkAppReceiverIsDisable(ComponentName cmp) {
		if(mPushSvc == null || cmp == null) {
			PushLog.inst().log("Push2AppMsgSender.checkAppReceiverIsDisable invalid");
			return -1;
		}
		
		PackageManager pkMgr = mPushSvc.getApplicationContext().getPackageManager();		
		int state = pkMgr.getComponentEnabledSetting(cmp);
		if(state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			// enable
			return 1;
		}
		else if(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
			PushLog.inst().log("Push2AppMsgSender.checkAppReceiverIsDisable " + cmp.toString() + " is disabled");
			// 统计Receiver被禁用的次数
			PushInfoCollector.instance().receiverBeDisabled();
			// disable
			return 0;
		}
		else {
			PushLog.inst().log("Push2AppMsgSender.checkAppReceiverIsDisable setting unknown");
			// 未知状态
			return -1;
		}
	}
	
	// Re-sends the extras of the given intent under this app's own action, restricted to this package
	private void sendBroadcastToMyReceiver(Intent intent) {
		// The action comes from the app key read from the application context. Every call
		// therefore uses the same action, whatever appid was given to sendCustomMsg.
		final String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(mPushSvc.getApplicationContext()));

		PushLog.inst().log("Push2AppMsgSender.sendBroadcastToMyReceiver pkg name=" + mPushSvc.getApplicationContext().getPackageName() + ", action=" + action);		

		Intent i = new Intent(action);
		i.setPackage(mPushSvc.getApplicationContext().getPackageName());
		i.putExtras(intent);
		mPushSvc.getApplicationContext().sendBroadcast(i);		
	}
	
	public void setMsgSavely() {
		mSendMsgSavely = true;
	}

	public void addAppReceivers(ArrayList<ComponentName> receivers) {
		if(receivers != null && receivers.size() > 0)
			mAppReceiverList.addAll(receivers);
	}
	
	/**
	 * Only components in this app's own package are touched; any other component is logged and
	 * skipped. DEFAULT restores the manifest's enabled value, and DONT_KILL_APP keeps the running
	 * process alive. Any exception, such as a permission failure, is logged and swallowed.
	 */
	private void tryEnableAppReceiver(ComponentName cmp) {
		try {
			if(cmp == null || mPushSvc == null || 
				!mPushSvc.getApplicationContext().getPackageName().equals(cmp.getPackageName())) {
				PushLog.inst().log("Push2AppMsgSender.tryEnableAppReceiver invalid");
				return;
			}
			PackageManager pkMgr = mPushSvc.getApplicationContext().getPackageManager();
			pkMgr.setComponentEnabledSetting(cmp, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		} catch (Exception e) {
			PushLog.inst().log("Push2AppMsgSender.tryEnableAppReceiver error: " + (e != null ? e.toString() : ""));
		}
			
	}
	
	private void tryEnableAppReceivers() {
		if(mAppReceiverList != null && mAppReceiverList.size() > 0) {
			Iterator<ComponentName> iter = mAppReceiverList.iterator();
			while(iter.hasNext()) {
				ComponentName cmp = iter.next();
				// Re-enabling is tried only for state 0; receivers that are enabled or in an
				// unknown state are left as they are.
				if(cmp != null && checkAppReceiverIsDisable(cmp) == 0) 
					tryEnableAppReceiver(cmp);
			}
		}
	}


	@SuppressWarnings("deprecation")
	public void sendNotification(long msgID, long msgSeq, Context context, byte[] title,
			byte[] content) {		
		// Platform-charset decoding is kept as the fallback if UTF-8 is ever reported
		// unsupported.
		String ntitle = (title == null ? "" : new String(title));
		String ncontent = (content == null ? "" : new String(content));	

		try {
		    // Title and content are decoded as UTF-8 so multi-byte text is shown correctly.
		    ntitle = (title == null ? "" : new String(title, "UTF-8"));
		    ncontent = (content == null ? "" : new String(content, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Notification.Builder builder = null;
		// From Android O on, a notification needs a channel, and the channel id "default" must
		// match the id passed to the builder below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("default",
					"\u81ea\u5efa\u901a\u9053",
					NotificationManager.IMPORTANCE_HIGH);

			builder = new Notification.Builder(context,"default");
			if (mMsgNotifyMgr != null) {
				mMsgNotifyMgr.createNotificationChannel(channel);
			}

		} else {
			builder = new Notification.Builder(context);
		}

		builder.setContentTitle(ntitle);
		builder.setContentText(ncontent);

		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentIntent(messagePendingIntent);
		builder.setWhen(System.currentTimeMillis());
		builder.setAutoCancel(true);

		// getNotification is deprecated, hence the annotation on the method; it builds the
		// Notification from the builder settings above.
		Notification msgNotification = builder.getNotification();

		msgNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Assigning defaults replaces any earlier default flags, leaving sound only.
		msgNotification.defaults = Notification.DEFAULT_SOUND;

		PushLog.inst().log("Push2AppMsgSender start notify notification");

		mMsgNotifyMgr.notify(messageNotificationID, msgNotification);
		// Each call advances the id: the first notification uses 1 and the second uses 2, so both
		// stay visible.
		messageNotificationID++;
	}
	
	/**
	 * A msgID already recorded is dropped; otherwise it is recorded before sending. If the
	 * database call throws, the error is logged and the message is still sent. Payload and ids go
	 * into extras, receivers are re-enabled, and the extras are rebroadcast; a failure there is
	 * only logged.
	 */
	public void sendCustomMsg(int appid, long uid, long pushId, long msgID, byte[] content, int transType) {		
		// 防重处理		
		try {
			if(mPushSvc.getDB().isRepetitiveMsg(msgID)) {
				PushLog.inst().log("Push2AppMsgSender.isRepetitiveMsg msgID =" + msgID);
				return;
			}
			else
				mPushSvc.getDB().addMsgToRepetitive(msgID);
		}
		catch (Throwable e) {
			PushLog.inst().log("Push2AppMsgSender.sendCustomMsg send msg erro =" + e);
		}
			
		// This action built from appid is used for the log lines; sendBroadcastToMyReceiver sends
		// the extras under its own action.
		final String action = CommonHelper.getAppKeyStringByAppID(appid);
		Intent i = new Intent(action);
		i.putExtra("payload", content);
		i.putExtra("uid", uid);
		i.putExtra("PushID", pushId);
		i.putExtra("MsgID", msgID);
		// ChannelType tells the receiver which push channel delivered the message, computed from
		// the "yypush" name.
		i.putExtra("ChannelType", PushTypeUtil.getIntValueFromChannelType("yypush"));
		i.putExtra("transType", transType);

		// Re-enabling runs before the send, so a receiver disabled in the package manager can
		// still get this broadcast.
		tryEnableAppReceivers();

		try {
			PushLog.inst().log("Push2AppMsgSender.sendCustomMsg send msg savely to " + action);		
			sendBroadcastToMyReceiver(i);			
		}
		catch (Exception ex) {
			PushLog.inst().log("Push2AppMsgSender.sendCustomMsg send msg savely to " + action + " failed, used normal broadcast exception:" + ex);		
		}
	}

	public void sendToken(int appid, byte[] token) {
	    // The token is handed to the dispatcher only while this package is running; otherwise it
	    // is logged and dropped.
	    if (AppPackageUtil.isPackageRunning(mPushSvc,mPushSvc.getPackageName())){
            PushLog.inst().log("Push2AppMsgSender.sendToken");
            // new String uses the platform charset, unlike the explicit UTF-8 decoding in
            // sendNotification.
            NotificationDispatcher.getInstance().dispatcherToken(mPushSvc, "yypush", new String(token));

        } else {
            PushLog.inst().log("Push2AppMsgSender.sendToken app not running");
        }
	}

	/**
	 * Registration result broadcast. The "RegPushAppRes" extra key lets the receiver tell it apart
	 * from other results on the same action. The package is set only when the context and its name
	 * are non-null; otherwise the broadcast is not limited to this package.
	 */
	public void sendRegPushAppRes(int appid, String account, int res) {
		PushLog.inst().log("Push2AppMsgSender.sendRegPushAppRes res=" + res);
		
		final String action = CommonHelper.getAppKeyStringByAppID(appid);
		Intent i = new Intent(action);
		if(mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null)
			i.setPackage(mPushSvc.getApplicationContext().getPackageName());		
		i.putExtra("RegPushAppRes", res);
		i.putExtra("account", account);

		mPushSvc.sendBroadcast(i);
	}
	
	/**
	 * Same pattern as sendRegPushAppRes, keyed by "UnregPushAppRes".
	 */
	public void sendUnregPushAppRes(int appid, String account, int res) {
		PushLog.inst().log("Push2AppMsgSender.sendUnregPushAppRes res=" + res);
		
		final String action = CommonHelper.getAppKeyStringByAppID(appid);
		Intent i = new Intent(action);
		if(mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null)
			i.setPackage(mPushSvc.getApplicationContext().getPackageName());		
		i.putExtra("UnregPushAppRes", res);
		i.putExtra("account", account);

		mPushSvc.sendBroadcast(i);
	}

	/**
	 * Tag-set result, keyed by "SetTagRes"; unlike the registration results, no account extra is
	 * added.
	 */
	public void sendSetTagRes(int appid, int res) {
		PushLog.inst().log("Push2AppMsgSender.sendSetTagRes appid=" + appid + ", res=" + res);
		
		final String action = CommonHelper.getAppKeyStringByAppID(appid);
		Intent i = new Intent(action);
		if(mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null)
			i.setPackage(mPushSvc.getApplicationContext().getPackageName());
		i.putExtra("SetTagRes", res);

		mPushSvc.sendBroadcast(i);
	}
	
	/**
	 * Tag-delete result, keyed by "DelTagRes" and built the same way as sendSetTagRes.
	 */
	public void sendDelTagRes(int appid, int res) {		
		PushLog.inst().log("Push2AppMsgSender.sendDelTagRes appid=" + appid + ", res=" + res);
		
		final String action = CommonHelper.getAppKeyStringByAppID(appid);
		Intent i = new Intent(action);
		if(mPushSvc.getApplicationContext() != null && mPushSvc.getApplicationContext().getPackageName() != null)
			i.setPackage(mPushSvc.getApplicationContext().getPackageName());
		i.putExtra("DelTagRes", res);

		mPushSvc.sendBroadcast(i);
	}

}
