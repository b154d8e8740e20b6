/*
 * Periodic task that probes internet access, but only when the link is not connected and Android
 * reports a network. The probe runs on a PushThreadPool thread, so the timer's own run returns
 * immediately. The probe's result is posted back to the service's main thread as event 204.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;

/**
 * 每三十分钟检测一次网络是否可达
 * */
public class PushCheckNetAccessTimerTask extends PushTimerTask
{
	/**
	 * 1,800,000 ms.
	 */
	public static final long INTERVAL = 30 * 60 * 1000;   //30 minutes　循环计时

	public PushCheckNetAccessTimerTask(long interval, boolean repeat){
		super(interval, repeat);
	}

	@Override
	public void run(final PushService pushService)
	{
		try{
			PushLog.inst().log("PushCheckNetAccessTimerTask.run, current state=" + pushService.getState().getName() + ", net=" + NetUtil.isNetworkAvailable(pushService));
			// 链接状态下不进行网络探测; 
			// 网络不可达的情况下, 不进行网络探测
			if(! (pushService.getState() instanceof StateConnected) && NetUtil.isNetworkAvailable(pushService)){
				// 在线程池中探测网络, 结果发回主线程
				Runnable tsk = new Runnable() {
					@Override
					public void run()
					{
						PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet start");
						try {
							// The name stays on the pooled thread after this task finishes.
							Thread.currentThread().setName("YY_Push_CheckNet");
							Enum flag = NetUtil.getAccessToCurrentNetwork(pushService.getApplicationContext());
							// Event 204 carries the enum returned by the probe, and the service
							// handles it on its main thread.
							pushService.sendEventToServiceOnMainThread(204, flag);
							PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, ping internet end, getAccessToCurrentNetwork=" + flag.toString());
						} catch (Exception e) {
							PushLog.inst().log("PushCheckNetAccessTimerTask.run thread run, getAccessToCurrentNetwork has error: " + StringUtil.exception2String(e));
						}
					}
				};
				PushThreadPool.getPool().execute(tsk);
			}
		
		}catch(Throwable e){
			PushLog.inst().log("PushCheckNetAccessTimerTask,getNotificationColorInternal ,erro ="+e);
		}
	}
}
