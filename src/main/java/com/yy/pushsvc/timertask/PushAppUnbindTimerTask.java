/*
 * Timer task that retries unbinding an app ID from an account over HTTP once both have been set
 * through the setters. A run while the service is connected also counts an unbind-response timeout
 * and reports a failure event, using the account string itself as the numeric uid.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;

/**
 * appid解除绑定的定时器
 * */
public class PushAppUnbindTimerTask extends PushTimerTask
{
	/**
	 * 60,000 ms.
	 */
	public static final long INTERVAL = 1 * 60 * 1000; // 1 minute
	
	private int mAppID = -1;
	private String mAccount = null;

	public PushAppUnbindTimerTask(long interval, boolean repeat){
		super(interval, repeat);
	}

	@Override
	public void run(final PushService pushService){
		try{
			PushLog.inst().log("PushAppUnbindTimerTask.run appid=" + mAppID + ", account=" + mAccount);
			// Both values are required; with either unset the run only logs.
			if (mAppID > 0 && mAccount!= null) {
				pushService.setAppUnBindValuebyHttp(String.valueOf(mAppID), mAccount);
				if(pushService.getState() instanceof StateConnected){
					PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState",
							"appUnBindResTimeoutCnt");
					// The account must be a numeric string; a parse failure is caught below and
					// logged after the HTTP request was already issued.
					PushReporter.getInstance().newReportFailEvtToHiido(
							Long.parseLong(mAccount),
							"AppUnBindResEventId",
							"0",
							null,
							pushService.getTokenID());
				}
			}
		}catch(Throwable e){
			PushLog.inst().log("PushAppUnbindTimerTask,getNotificationColorInternal ,erro ="+e);
		}
	}

	public void setAccount(String account)
	{
		this.mAccount = account;
	}

	public void setAppID(int appID)
	{
		this.mAppID = appID;
	}
}
