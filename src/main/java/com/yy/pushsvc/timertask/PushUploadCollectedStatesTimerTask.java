/*
 * Schedules uploads of collected push states, using a last-upload time stored in the database as
 * seconds. Each run reads that time and the configured interval, uploads once about 98% of the
 * interval has passed and the service state is StateConnected, and otherwise checks again five
 * minutes later. The value given to setInterval is also what PushTimerWorker resets its slot-3
 * countdown to.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushConfigHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

public class PushUploadCollectedStatesTimerTask extends PushTimerTask{
    public final static int INTERVAL_PER_HOUR=1*60*60*1000;
    public final static int INTERVAL_BEFORE_FIRST_UPLOAD=5*60*1000;
    
    public PushUploadCollectedStatesTimerTask(long interval,boolean repeat){
        super(interval,repeat);
    }
    
    public void run(PushService service) {
        try{
            PushDBHelper.PushCmdTime lastUploadCollectedStatesTime=service.getDB().getCmdTime("PushCmdUploadCollectionInfo");
            long intervalOfUploadCollectedStates=PushConfigHelper.getInstance().getIntervalOfReportingCollectionStates();
            // Configured intervals of one hour or less are ignored and one hour is used.
            if(intervalOfUploadCollectedStates>INTERVAL_PER_HOUR){
                PushLog.inst().log("PushUploadCollectedStatesTimerTask.run has config interval="+intervalOfUploadCollectedStates);
                this.setInterval(intervalOfUploadCollectedStates);
            }else{
                intervalOfUploadCollectedStates=INTERVAL_PER_HOUR;
            }
            if(lastUploadCollectedStatesTime!=null){
                // Times here are in seconds: an interval of 3600000 ms gives 3600 s, so an upload
                // is due after more than 3528 s.
                if(PushTimeCalculator.getCurrentTimeSecond()-lastUploadCollectedStatesTime.mTime>(intervalOfUploadCollectedStates/1000)*0.98){
                    if(service.getState() instanceof StateConnected){
                        PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should upload now");
                        service.uploadPushStatesToServer();
                        service.resetRTT();
                    }else{
                        PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should upload now, but tcp is not connected now.");
                    }
                    // Set to the full interval even when not connected, so the next check comes
                    // one whole interval later.
                    this.setInterval(intervalOfUploadCollectedStates);
                }else{
                    PushLog.inst().log("PushUploadCollectedStatesTimerTask.run should not upload now, lastUploadTime="+lastUploadCollectedStatesTime.mTime);
                    this.setInterval(INTERVAL_BEFORE_FIRST_UPLOAD);
                }
            }else{
                PushLog.inst().log("PushUploadCollectedStatesTimerTask.run never upload before, will delay="+INTERVAL_PER_HOUR);
                // Records now as the last upload time, so the first upload comes one interval
                // after the first run rather than at once.
                this.setInterval(intervalOfUploadCollectedStates);
                long currentSeconds = PushTimeCalculator.getCurrentTimeSecond();
                service.getDB().updateCmdTimeTable("PushCmdUploadCollectionInfo", currentSeconds, currentSeconds);
            }
        }catch(Throwable e){
            PushLog.inst().log("PushUploadCollectedStatesTimerTask,getNotificationColorInternal ,erro ="+e);
        }
    }
}
