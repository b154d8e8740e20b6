/*
 * Keep-alive task that asks the service to send a ping once enough time has passed since the last
 * one. The gap comes from PushPingMgr when it is positive, otherwise from the 30 s default. The
 * timer interval is reset to that gap each time a ping is sent.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

/**
 * ping的定时器
 * */
public class PushLinkKeepAliveTimerTask extends PushTimerTask{
	public static final long INTERVAL = 30 * 1000; //30 seconds  默认ping的间隔时间
	
	/**
	 * Set to the construction time, so the first ping waits a full gap instead of firing at once.
	 */
	public long mLastPingTime = 0;
	
	public PushLinkKeepAliveTimerTask(long interval, boolean repeat){
		super(interval, repeat);
		mLastPingTime = PushTimeCalculator.getCurrentTimeMillis();
	}

	@Override
	public void run(final PushService pushService)
	{
		try{
			/*
	         * 距上次ping的时间达到ping间隔时才发送ping, 并将定时器间隔更新为当前ping间隔
	         * */
			long timeNow = PushTimeCalculator.getCurrentTimeMillis();
			
			
		
			// A ping interval of 0 or less from PushPingMgr falls back to INTERVAL (30,000 ms).
			long pingGap = PushPingMgr.getInstance().getPingInterval() > 0 ? PushPingMgr.getInstance().getPingInterval() : INTERVAL;
			PushLog.inst().log("PushLinkKeepAliveTimerTask.run before send ping, currentTime="+timeNow+", mLastPingTime="+mLastPingTime
					+", real excute run interval="+ (timeNow - mLastPingTime)
					+", current ping interval="+PushPingMgr.getInstance().getPingInterval());
			
	
			// Example: if the timer fires every 30 s and the ping interval is 120 s, runs at 30,
			// 60 and 90 s do nothing. The run at 120 s sends the ping and sets the timer interval
			// to 120 s so later runs line up.
			if(timeNow - mLastPingTime >= pingGap)
			{
				this.setInterval(pingGap);
				PushLog.inst().log("PushLinkKeepAliveTimerTask.run will send ping, currentTime="+timeNow+", mLastPingTime="+mLastPingTime
						+", real ping interval="+ (timeNow - mLastPingTime)
						+", current ping interval="+PushPingMgr.getInstance().getPingInterval());
			
				// Event 2 with no payload is the ping request; it is posted to the service's main
				// thread rather than sent from here.
				pushService.sendEventToServiceOnMainThread(2, null);
			
				// Uses the time sampled at the start of the run, not the time after posting.
				mLastPingTime = timeNow;
			}
		} catch(Throwable e){
			PushLog.inst().log("PushLinkKeepAliveTimerTask,getNotificationColorInternal ,erro ="+e);
		}
	}
}
