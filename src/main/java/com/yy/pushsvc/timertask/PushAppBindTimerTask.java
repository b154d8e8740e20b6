/*
 * Timer task that retries binding an app ID to an account over HTTP. Both values must first be set
 * through setAppID and setAccount; until then each run only logs. When a run happens while the
 * service is connected, it also counts a bind-response timeout in metrics and reports a failure
 * event keyed by the ticket's uid.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;

/**
 * 绑定appid的定时器
 */
public class PushAppBindTimerTask extends PushTimerTask{

	/**
	 * 30,000 ms. The field is public and not final, so other code can change the default.
	 */
	public static  long INTERVAL = 30 * 1000; //0.5 minutes

	/**
	 * -1 means unset; run only acts once this is above 0.
	 */
	private int mAppID=-1;
	private TicketInfo mTicketInfo;
	
	public PushAppBindTimerTask(long interval, boolean repeat){
		super(interval, repeat);
	}

	@Override
	public void run(final PushService pushService)
	{
		try{
			PushLog.inst().log("PushAppBindTimerTask.run appid=" + mAppID + ", account=" + mTicketInfo);
			if (mAppID > 0 && mTicketInfo != null) {
				pushService.setAppBindValuebyHttp(pushService, String.valueOf(mAppID), mTicketInfo);
				if(pushService.getState() instanceof StateConnected){
					PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState",
							"appBindResTimeoutCnt");
					// The uid must parse as a long; otherwise the NumberFormatException is caught
					// by the Throwable handler below and only logged, after the HTTP call has
					// already been made.
					PushReporter.getInstance().newReportFailEvtToHiido(
							Long.parseLong(mTicketInfo.uid),
							"AppBindResEventId",
							"0",
							null,
							pushService.getTokenID());
				}
			}
		}catch(Throwable e){
			PushLog.inst().log("PushAppBindTimerTask,getNotificationColorInternal ,erro ="+e);
		}
	}

	public void setAccount(TicketInfo ticketInfo)
	{
		this.mTicketInfo = ticketInfo;
		// Setting the account also persists it through PushMgr.
		PushMgr.getInstace().savePushAccountToPersistence(mTicketInfo);
	}

	public void setAppID(int appID)
	{
		this.mAppID = appID;
	}

}
