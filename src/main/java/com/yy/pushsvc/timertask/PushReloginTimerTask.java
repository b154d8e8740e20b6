/*
 * One-shot reconnection task that schedules its own successor depending on the network and link
 * state. With no network it rechecks after 300,000 ms, unless another relogin task is already
 * queued. While the link is connected it rechecks after 1,800,000 ms. Otherwise it calls
 * linkReconnect and rechecks after 900,000 ms, again unless another such task is queued.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

/**
 * 重联的定时器
 * */
public class PushReloginTimerTask extends PushTimerTask{

	public PushReloginTimerTask(long interval, boolean repeat){
		super(interval, repeat);
	}

	@Override
	public void run(final PushService pushService)
	{
		try{
			// 如果网络不可用, 将周期性再检测网络
			if(! NetUtil.isNetworkAvailable(pushService)){
				PushLog.inst().log("PushReloginTimerTask.run network unavailable");
				// The check excludes this task, so it only finds a separate queued relogin task
				// and prevents copies from piling up.
				if(pushService.getTimerWorker().hasThisKindOfTaskNotMyself(this)){
					PushLog.inst().log("PushReloginTimerTask.run network unavailable has same task");
					return;
				}else{
					PushLog.inst().log("PushReloginTimerTask.run network unavailable insert new task");
					// 每5分钟检测一次网络是否恢复
					pushService.getTimerWorker().addTaskInTask(new PushReloginTimerTask(300000L, false));
				}
			}else{
				if(pushService.getState() instanceof StateConnected){
					PushLog.inst().log("PushReloginTimerTask.run link is connected");
					// 延时再次检测
					pushService.getTimerWorker().addTaskInTask(new PushReloginTimerTask(1800000L, false));
				}else{
					PushLog.inst().log("PushReloginTimerTask.run link try to connect");
					// The reconnect is started first; the follow-up task below rechecks whether it
					// succeeded.
					pushService.linkReconnect();
					if(pushService.getTimerWorker().hasThisKindOfTaskNotMyself(this)){
						PushLog.inst().log("PushReloginTimerTask.run link try to connect has same task");
					}else{						
						PushLog.inst().log("PushReloginTimerTask.run link try to connect insert new task");
						// 开启一个定时任务，再次进行链接恢复
						pushService.getTimerWorker().addTaskInTask(new PushReloginTimerTask(900000L, false));
					}
				}
			}
		}catch(Throwable e){
			PushLog.inst().log("PushReloginTimerTask,getNotificationColorInternal ,erro ="+e);
		}
	}
}
