/*
 * Samples four kinds of state on each run and writes them into time tables in the service
 * database: app running status, network status, service running time and TCP link state. Times are
 * server-adjusted seconds from PushTimeCalculator. An empty table gets a new row whose start and
 * end are both now; otherwise the latest row's end time is moved to now. Only the app status is
 * compared with the stored value, so only a change in app status opens a new row. Network and TCP
 * state are read only when their table is empty.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

public class PushStateCollectionTimerTask extends PushTimerTask{
	
	/**
	 * 60,000 ms.
	 */
	public static final long INTERVAL = 60 * 1000;   //60 seconds

	public PushStateCollectionTimerTask(long interval, boolean repeat){
		super(interval, repeat);
	}

	 /**
     * 每个一段时间需要插入数据库的数据有: 
     * app前台后台状态
     * 网络状态
     * push service运行状态
     * tcp连接状态
     * */
	
	@Override
	public void run(final PushService pushService)
	{
		// A null service makes the run do nothing.
		if(pushService != null){
			try {
				int appRunningStatus = AppPackageUtil.getAppRunningStatus(pushService);
				// One timestamp is used as both start and end for every new row, and as the end
				// for every update in this run.
				long currentSrvTime = PushTimeCalculator.getCurrentTimeSecond();
				PushLog.inst().log("PushStateCollectionTimerTask.run net=" + NetUtil.getNetworkState(pushService) + ", state=" + pushService.getState().getName() 
						+ ", app running state=" + appRunningStatus
						+", local wall time=" + PushTimeCalculator.millisToDate(System.currentTimeMillis()) + ", srv time=" + PushTimeCalculator.secondToDate(currentSrvTime));
				// app前台后台状态变更, 只记录变更 
				if(pushService.getDB().isAppRunningStatusTableEmpty() == 1){
					PushLog.inst().log("PushStateCollectionTimerTask.run AppRunningStatus empty in db");
					pushService.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(pushService),
							currentSrvTime, currentSrvTime);
				}else{
					int lastAPPStatus = pushService.getDB().getLastAppRunningStatus();
					// Same status as the last row: its end time is extended. A different status: a
					// new row starts and ends now, e.g. a change from status 1 to 2 opens a row
					// for 2.
					if(appRunningStatus == lastAPPStatus){
						pushService.getDB().updateAppRunningStatusToTimeTable(currentSrvTime);
					}else{
						pushService.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(pushService), currentSrvTime, currentSrvTime);
					}
				}
			    // 网络状态

				if(pushService.getDB().isNetworkStatusTableEmpty() == 1){
					PushLog.inst().log("PushStateCollectionTimerTask.run NetworkStatus empty in db");
					NetUtil.ENetworkState netState = NetUtil.getNetworkState(pushService);
					// The network state is stored by ordinal, so reordering ENetworkState would
					// change what stored values mean.
					pushService.getDB().addNetworkStatusToTimeTable(netState.ordinal(), currentSrvTime, currentSrvTime);
				}else{
					pushService.getDB().updateNetworkStatusToTimeTable(currentSrvTime);
				}
				
				// push service运行状态
				if(pushService.getDB().isPushSvcRunningTimeTableEmpty() == 1){
					PushLog.inst().log("PushStateCollectionTimerTask.run SvcRunningTime empty in db");
					pushService.getDB().addPushSvcRunningTime(currentSrvTime, currentSrvTime);
				}else{
					pushService.getDB().updatePushSvcRunningTime(currentSrvTime);
				}
				// tcp连接状态
				if(pushService.getDB().isTcpStatusTableEmpty() == 1){
					PushLog.inst().log("PushStateCollectionTimerTask.run TcpStatus empty in db");
					// True only while the service is in StateConnected.
					boolean  tcpState = pushService.getState() instanceof StateConnected;
					pushService.getDB().addTcpStatusToTimetable(tcpState, currentSrvTime, currentSrvTime);
				}else{
					pushService.getDB().updateTcpStatusToTimetable(currentSrvTime);
				}		
			} catch (Exception e) {
				PushLog.inst().log("PushStateCollectionTimerTask.run error: " + StringUtil.exception2String(e));
			}
		}
	}
}
