/*
 * Drives periodic push tasks from one java.util.Timer whose one-shot TimerTasks post a
 * HANDLER_FLAG message to a main-looper Handler, so each onTimer pass and each task run happen on
 * the main thread. A pass runs the tasks whose interval has nearly elapsed, drops finished
 * one-shot tasks, merges tasks queued by addTaskInTask, then schedules the next one-shot tick. The
 * tick delay is not fixed: six per-kind countdowns in timerTaskExecuteNeedTime are reduced by the
 * last delay, and the smallest becomes the next delay, so the timer wakes roughly when the next
 * kind is due. The screen and pong methods rewrite the keep-alive countdown and reschedule the
 * pending tick, and start() schedules the first tick.
 */
package com.yy.pushsvc.timertask;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PushTimerWorker {
   private final static long TIMER_INTERVAL=1000L;
   /**
    * Value put in Message.what; onTimer returns at once for any other value.
    */
   private final static int HANDLER_FLAG=123454321;
   /**
    * Length in ms of the current tick period, measured from timerStartTime; the next onTimer
    * subtracts it from every countdown.
    */
   private long timerIntervalFlag=TIMER_INTERVAL;
   /**
    * Milliseconds left until each kind is due; slot i belongs to the class matched for index i in
    * getCurrentTimerTaskInterval.
    */
   private long[] timerTaskExecuteNeedTime=new long[6];
   /**
    * Time at which onTimer last scheduled a tick; screenFromOnToOffReCalculateNextTimerPeriod uses
    * it to credit time already waited.
    */
   private long timerStartTime=0;
   private PushService mPushService=null;
   /**
    * True only between a successful reschedule in onTimer and the start of the next onTimer, while
    * a tick timed from timerStartTime is pending.
    */
   private boolean bIsCalculatedStartTime=false;
   private ArrayList<PushTimerTask> mTaskList=new ArrayList<PushTimerTask>();
   /**
    * Filled from inside running tasks and merged only after the onTimer scan, because adding to
    * mTaskList during that scan would break its iterator, and the mTaskList lock is reentrant for
    * the same thread, so it does not prevent this.
    */
   private ArrayList<PushTimerTask>mTaskToAddList=new ArrayList<PushTimerTask>();
   /**
    * Reused scratch list of one-shot tasks to drop once the scan is over.
    */
   private ArrayList<PushTimerTask>mTaskToRemovedList=new ArrayList<PushTimerTask>();
   /**
    * Turns each timer-thread tick into an onTimer call on the main thread.
    */
   private Handler mHandler=new Handler(Looper.getMainLooper()){
    public void handleMessage(Message msg){
        if(msg!=null){
            onTimer(msg.what);
        }
    }
   };
   private Timer mTimer=new Timer();
   /**
    * A java.util.Timer cannot schedule a TimerTask that was already scheduled or cancelled, so
    * every reschedule below builds a new instance like this one.
    */
   private TimerTask mTimerTask=new TimerTask(){
    public void run() {
     // Timer runs all its tasks on one background thread, so naming it on the first tick also
     // names it for later ticks.
     Thread.currentThread().setName("YY_Push_Timer");
        Message timerTriggerMsg = mHandler.obtainMessage();
        timerTriggerMsg.what= HANDLER_FLAG;
        mHandler.sendMessage(timerTriggerMsg);
    }
   };
   
   /**
    * Returns the interval of the task whose class is bound to taskIndex 0 to 5. If several tasks
    * match, the last one in list order wins. If none match, or the index is outside 0 to 5, it
    * returns TIMER_INTERVAL, 1000 ms. It takes no lock on taskList.
    */
   public long getCurrentTimerTaskInterval(int taskIndex,ArrayList<PushTimerTask>taskList){
        long timerTaskPeriod=TIMER_INTERVAL;
        Iterator<PushTimerTask> taskIterator=taskList.iterator();
        while(taskIterator.hasNext()){
            PushTimerTask timerTask= taskIterator.next();
            if(taskIndex==0&&timerTask !=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushSendInfoToNativeTimerTask")){
                timerTaskPeriod=timerTask.getInterval();
            }else if(taskIndex==1&&timerTask !=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushStateCollectionTimerTask")){
                timerTaskPeriod=timerTask.getInterval();
            }else if(taskIndex==2&&timerTask!=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask")){
                timerTaskPeriod=timerTask.getInterval();
            }else if(taskIndex==3&&timerTask!=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushUploadCollectedStatesTimerTask")){
                timerTaskPeriod=timerTask.getInterval();
            }else if(taskIndex==4&&timerTask!=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushCheckNetAccessTimerTask")){
                timerTaskPeriod=timerTask.getInterval();
            }else if(taskIndex==5&&timerTask!=null&&timerTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushLinkMonitorTimerTask")){
            	timerTaskPeriod = timerTask.getInterval();
            }
        }
        return timerTaskPeriod;
   }
   
   public PushTimerWorker(PushService service){
    this.mPushService=service;
    //initial time left until each kind of task is due
    this.timerTaskExecuteNeedTime[0]=60000L;
    this.timerTaskExecuteNeedTime[1]=60000L;
    this.timerTaskExecuteNeedTime[2]=30000L;
    // Slot 3 is the smallest value, so start() schedules the first tick 5000 ms out. Slot 3 then
    // restarts at the upload task's interval, or at 1000 ms if no such task is registered.
    this.timerTaskExecuteNeedTime[3]=5000L;
    this.timerTaskExecuteNeedTime[4]=1800000L;
    this.timerTaskExecuteNeedTime[5]=1800000L;
   }
   
   /**
    * Adds directly under the mTaskList lock, so call it only from outside a task's run. Setting
    * lastActiveTime to now puts the first run one interval, less 2%, away.
    */
   public void addTask(PushTimerTask task){
    if(task!=null&&this.mTaskList !=null){
        PushLog.inst().log("PushTimerWorker.addTask enter, task="+task.getClass().getName()+", interval="+task.getInterval()+", repeat="+task.getRepeat());
        synchronized (this.mTaskList) {
            if(this.mTaskList!=null){
                task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
                this.mTaskList.add(task);
            }
        }
    }
   }
   
   //add a task in another task pls use this interface in timer task
   public void addTaskInTask(PushTimerTask task){
    if(task!=null&&this.mTaskToAddList!=null){
        PushLog.inst().log("PushTimerWorker.addTaskInTask enter, task="+task.getClass().getName()+", interval="+task.getInterval()+", repeat="+task.getRepeat());
        synchronized (this.mTaskToAddList) {
            if(this.mTaskToAddList !=null){
                // The interval is counted from this call, not from the later merge into mTaskList.
                task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
                this.mTaskToAddList.add(task);
            }
        }
    }
   }
   
   /**
    * Returns the next tick delay: the smallest countdown, capped at 1800000 ms. The initial values
    * [60000, 60000, 30000, 5000, 1800000, 1800000] give 5000. A countdown of 0 gives 0, which
    * makes the tick fire at once.
    */
   public long calculateRealTimerPeriod(){
        long interval=1800000L;
        for(int i=0;i<6;++i){
            if(this.timerTaskExecuteNeedTime[i]<interval){
                interval=this.timerTaskExecuteNeedTime[i];
            }
        }
        return interval;
   }
   
   /**
    * Matches the exact runtime class name, so subclasses do not count; a null name returns false.
    */
   public boolean hasThisKindOfTask(String name){
        boolean hasSameTask=false;
        if(name==null){
            return hasSameTask; 
        }
        synchronized(this.mTaskList){
            Iterator<PushTimerTask> taskIterator=this.mTaskList.iterator();
            while(taskIterator.hasNext()){
                PushTimerTask timerTask=taskIterator.next();
                if(timerTask.getClass().getName().equals(name)){
                    hasSameTask=true;
                    break;
                }
            }
        }
        return hasSameTask;
   }
   
   /**
    * Uses the same class-name match but skips the given instance by reference, so it reports only
    * another instance of the same class.
    */
   public boolean hasThisKindOfTaskNotMyself(PushTimerTask thisTask){
    boolean hasSameTask=false;
    if(thisTask==null){
        return hasSameTask;
    }
    synchronized (this.mTaskList) {
        Iterator<PushTimerTask>taskIterator=this.mTaskList.iterator();
        while(taskIterator.hasNext()){
            PushTimerTask timerTask=taskIterator.next();
            if(timerTask.getClass().getName().equals(thisTask.getClass().getName())&&timerTask!=thisTask){
                hasSameTask=true;
                break;
            }
        }
    }
    return hasSameTask;
   }
   
   /**
    * Advances every countdown by the period just waited; a countdown that reaches zero or less
    * restarts at its task's current interval, and any overshoot is discarded. Example: slot 2 at
    * 25000 with a 5000 ms period becomes 20000; at 5000 it becomes 0 and resets to the keep-alive
    * interval, e.g. 30000.
    */
   public void reCalculateAllTimerTasksExecuteNeedTime(){
        for(int ix=0;ix<6;++ix){
            this.timerTaskExecuteNeedTime[ix]-=this.timerIntervalFlag;
            if(this.timerTaskExecuteNeedTime[ix]<=0){
                this.timerTaskExecuteNeedTime[ix]=getCurrentTimerTaskInterval(ix, this.mTaskList);
            }
        }
   }
   
   /**
    * Removes every task with this class name through the iterator, which allows removal during the
    * scan.
    */
   public void removeThisKindOfTask(String taskName){
        PushLog.inst().log("PushTimerWorker.removeThisKindOfTask enter, task="+taskName);
        if(taskName==null||mTaskList==null){
            return;
        }
        synchronized (mTaskList) {
            if(mTaskList != null){
                Iterator<PushTimerTask> removeIter=mTaskList.iterator();
                while(removeIter.hasNext()){
                    PushTimerTask task = removeIter.next();
                    if(task != null &&task.getClass().getName().equals(taskName)){
                        PushLog.inst().log("PushTimerWorker.removeThisKindOfTask do remove");
                        removeIter.remove();
                    }
                }
            }
        }
   }
   
   /**
    * Applies a new keep-alive interval; values of 30000 ms or less are ignored.
    */
   public void screenFromOnToOffReCalculateNextTimerPeriod(long interval){
    if(interval>30000L){
        long currentTime = PushTimeCalculator.getCurrentTimeMillis();
        // If slot 2 equals the old interval, it was just reset, so it restarts at the new
        // interval. Otherwise a longer interval extends the remaining time by the difference, and
        // a shorter one leaves it unchanged. Example: old 30000, 20000 left, new 120000 gives
        // 110000.
        if(this.timerTaskExecuteNeedTime[2]==getCurrentTimerTaskInterval(2, this.mTaskList)){
            this.timerTaskExecuteNeedTime[2]=interval;
        }else{
            if(interval>getCurrentTimerTaskInterval(2, this.mTaskList)){
                this.timerTaskExecuteNeedTime[2]=this.timerTaskExecuteNeedTime[2]+(interval-getCurrentTimerTaskInterval(2, this.mTaskList));
            }
        }
        //cancel and new timer task
        if(bIsCalculatedStartTime){
            this.mTimerTask.cancel();
            mTimerTask=new TimerTask(){
                @Override
                public void run(){
                    Message timerTriggerMsg = mHandler.obtainMessage();
                    timerTriggerMsg.what= HANDLER_FLAG;
                    mHandler.sendMessage(timerTriggerMsg);
                }
            };
            this.timerIntervalFlag=calculateRealTimerPeriod();
            if((currentTime-this.timerStartTime)>=0){
                if(this.timerIntervalFlag>0){
                    // Subtracts the time already waited since timerStartTime, rounded down to
                    // whole seconds. Example: period 25000 with 7400 ms elapsed gives 25000 − 7000
                    // = 18000 ms. timerIntervalFlag keeps the full period, which the next onTimer
                    // subtracts from the countdowns.
                    long tobeDelayed=timerIntervalFlag-(((currentTime-this.timerStartTime)/1000)*1000);
                    if(tobeDelayed>0){
                        this.mTimer.schedule(mTimerTask, tobeDelayed);
                    }else{
                        this.mTimer.schedule(mTimerTask, timerIntervalFlag);
                        PushLog.inst().log("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod, timerStartTime is calculated, but would not happen this, usedtime = "+(currentTime-this.timerStartTime)+", timerIntervalFlag = "+this.timerIntervalFlag);
                    }
                }
            }else{
                // The clock moved backwards, so the elapsed time is unknown and the full period is
                // used.
                this.mTimer.schedule(mTimerTask, timerIntervalFlag);
                PushLog.inst().log("PushTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod,timerStartTime is calculated, but would not happen this, usedtime < 0, usedtime = "+(currentTime-this.timerStartTime)+", timerIntervalFlag = "+this.timerIntervalFlag);
            }
        }
        // Runs after the countdown math above, which reads the old keep-alive interval through
        // getCurrentTimerTaskInterval.
        Iterator<PushTimerTask> heartbeatTaskIter=this.mTaskList.iterator();
        while(heartbeatTaskIter.hasNext()){
            PushTimerTask heartbeatTask=heartbeatTaskIter.next();
            if(heartbeatTask!=null&&heartbeatTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask")){
                heartbeatTask.setInterval(interval);
            }
        }
    }
   }
   
   /**
    * Unlike the screen-off method, this always reschedules and waits the full new period, without
    * crediting time already waited.
    */
   public void screenOffReceivePongReCalculateNextTimerPeriod(long pingTaskPeriod){
    if(pingTaskPeriod>30000L){
        this.mTimerTask.cancel();
        mTimerTask=new TimerTask(){
            @Override
            public void run() {
            Message timerTriggerMsg = mHandler.obtainMessage();
            timerTriggerMsg.what= HANDLER_FLAG;
            mHandler.sendMessage(timerTriggerMsg);
            }
        };
        // Shifts the remaining keep-alive time by the new interval minus the old one, floored at
        // 0. Example: 10000 left, old 30000, new 60000 gives 40000. With an old interval of 120000
        // the result would be −50000, clamped to 0, so calculateRealTimerPeriod returns 0 and the
        // tick fires at once.
        this.timerTaskExecuteNeedTime[2]=Math.max(0L, this.timerTaskExecuteNeedTime[2]+(pingTaskPeriod-getCurrentTimerTaskInterval(2, mTaskList)));
        this.timerIntervalFlag=calculateRealTimerPeriod();
        this.mTimer.schedule(mTimerTask, timerIntervalFlag);
        // Runs after the shift above for the same reason: the shift must read the old interval.
        Iterator<PushTimerTask> taskIterator=mTaskList.iterator();
            while(taskIterator.hasNext()){
                PushTimerTask heartbeatTask=taskIterator.next();
                if(heartbeatTask != null && heartbeatTask.getClass().getName().equals("com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask")){
                    heartbeatTask.setInterval(pingTaskPeriod);
                }
            }
    }else{
        PushLog.inst().log("PushTimerWorker.ReceivePongChangePingTaskInterval, pingtaskperiod = "+pingTaskPeriod);
    }
   }
   
   /**
    * Handles one tick: it runs due tasks, applies queued removals and additions, advances the
    * countdowns and schedules the next tick.
    */
   private void onTimer(int handlerFlag){
        PushLog.inst().log("PushTimerWorker.onTimer, currentTimerPeriod is = "+this.timerIntervalFlag);
        // Cleared first and set true only after a successful reschedule, so the one-second retry
        // tick from the catch path is never re-timed by
        // screenFromOnToOffReCalculateNextTimerPeriod.
        this.bIsCalculatedStartTime=false;
        if(handlerFlag != HANDLER_FLAG){
            return;
        }
        if(this.mTaskList!=null){
            synchronized(this.mTaskList){
                try{
                    if(this.mTaskList != null && this.mTaskList.size()>0){
                        long currentTime=PushTimeCalculator.getCurrentTimeMillis();
                        if(this.mTaskToRemovedList == null){
                            this.mTaskToRemovedList=new ArrayList<PushTimerTask>();
                        }else{
                            this.mTaskToRemovedList.clear();
                        }
                        Iterator<PushTimerTask>iterator=this.mTaskList.iterator();
                        while(iterator.hasNext()){
                            PushTimerTask timerTask=iterator.next();
                            // Example: a task with a 30000 ms interval runs once 29400 ms have
                            // passed; lastActiveTime becomes the tick time, not the time the run
                            // ended.
                            if(timerTask!=null&&currentTime-timerTask.getLastActiveTime()>=(timerTask.getInterval()*0.98)) {//timer period is not exact, so allow a small tolerance against the task interval
                                timerTask.run(this.mPushService);
                                timerTask.setLastActiveTime(currentTime);
                                // One-shot tasks are collected and removed after the loop, since
                                // the list cannot change while it is being iterated.
                                if(!timerTask.getRepeat()){
                                    this.mTaskToRemovedList.add(timerTask);
                                }
                            }else if(currentTime<timerTask.getLastActiveTime()){
                                //it could be happend when system time updated
                                PushLog.inst().log("PushTimerWorker.onTimer, "+timerTask.getClass().getName()+" current time < last active time");
                                timerTask.setLastActiveTime(currentTime);
                            }
                        }
                        // List.remove(Object) drops the first equal element; a failure is only
                        // logged.
                        Iterator<PushTimerTask>removeIterator=this.mTaskToRemovedList.iterator();
                        while(removeIterator.hasNext()){
                            PushTimerTask removeTask=removeIterator.next();
                            if(!this.mTaskList.remove(removeTask)){
                                PushLog.inst().log("PushTimerWorker.onTimer, remove task="+removeTask.getClass().getName()+" failed");
                            }
                        }
                        this.mTaskToRemovedList.clear();
                        // Queued additions join after the removals, so a task queued during this
                        // pass first runs on a later tick. The merge happens only when mTaskList
                        // is non-empty; with an empty list, queued tasks keep waiting.
                        Iterator<PushTimerTask> addIterator=this.mTaskToAddList.iterator();
                        while(addIterator.hasNext()){
                            PushTimerTask addTask=addIterator.next();
                            if(!this.mTaskList.add(addTask)){
                                PushLog.inst().log("PushTimerWorker.onTimer, add task="+addTask.getClass().getName()+" failed");
                            }
                        }
                        this.mTaskToAddList.clear();
                    }
                    // Built and scheduled even when mTaskList is empty, so the ticks continue.
                    this.mTimerTask=new TimerTask(){
                    public void run(){
                        Message timerTriggerMsg = mHandler.obtainMessage();
                        timerTriggerMsg.what=HANDLER_FLAG;
                        mHandler.sendMessage(timerTriggerMsg);
                    }
                    };
                    // Must run before timerIntervalFlag is replaced, since it subtracts the period
                    // just waited; the new period is then the minimum of the updated countdowns.
                    this.reCalculateAllTimerTasksExecuteNeedTime();
                    this.timerIntervalFlag=calculateRealTimerPeriod();
                    // An exception before this line is handled below by scheduling a new timer,
                    // so the worker keeps firing.
                    this.mTimer.schedule(this.mTimerTask, this.timerIntervalFlag);
                    // Recorded after scheduling; the screen-off method measures elapsed time from
                    // this point.
                    this.timerStartTime=PushTimeCalculator.getCurrentTimeMillis();
                    this.bIsCalculatedStartTime=true;
                }catch(Exception e){
                	PushLog.inst().log("PushTimerWorker.onTimer, error: "+StringUtil.exception2String(e));
                    this.mTimerTask=new TimerTask(){
                    public void run(){
                        Message timerTriggerMsg = mHandler.obtainMessage();
                        timerTriggerMsg.what=HANDLER_FLAG;
                        mHandler.sendMessage(timerTriggerMsg);
                    }
                    };
                    // Retries after one second; the countdowns are not advanced on this path.
                    this.timerIntervalFlag=TIMER_INTERVAL;
                    this.mTimer.schedule(this.mTimerTask, this.timerIntervalFlag);
                }
            }
        }
   }
   
   /**
    * Schedules the initial mTimerTask; a second call would throw IllegalStateException, because
    * that TimerTask is already scheduled.
    */
   public void start(){
        PushLog.inst().log("PushTimerWorker.start enter, sdk ver="+Build.VERSION.SDK);
        this.timerIntervalFlag=calculateRealTimerPeriod();
        PushLog.inst().log("PushTimerWorker.onTimer, FirstTimerPeriod = "+timerIntervalFlag);
        mTimer.schedule(mTimerTask,timerIntervalFlag);
   }
   
   public void stop(){
        PushLog.inst().log("PushTimerWorker.stop enter");
   }
 }
