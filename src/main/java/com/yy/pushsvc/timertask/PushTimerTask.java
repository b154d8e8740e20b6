/*
 * Base for tasks run by the service's timer worker. It holds an interval in milliseconds, a repeat
 * flag, and a last-active time that starts at -1 and is changed only through setLastActiveTime.
 * Subclasses implement run, which receives the PushService. Only the interval has a public setter
 * that subclasses can override, and PushLinkKeepAliveTimerTask calls it to retune itself.
 */
package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;

public abstract class PushTimerTask
{
	/**
	 * Boxed so that getInterval and setInterval can synchronize on it.
	 */
	private Long mInterval;
	private long mLastActiveTime;
	private boolean mRepeat = false;
	public abstract void run(final PushService pushService);
	
	public PushTimerTask(long interval, boolean repeat){
		mInterval = Long.valueOf(interval);
		// -1 marks a task whose last-active time has not been set yet.
		mLastActiveTime = (long) -1;
		this.mRepeat = repeat;
	}
	
	public final long getInterval(){
		synchronized (mInterval) {
			return mInterval;
		}
	}
	
	public final long getLastActiveTime(){
		return mLastActiveTime;
	}
	
	public final boolean getRepeat(){
		return this.mRepeat;
	}

	public void setInterval(final long interval){
		synchronized (mInterval) {
			mInterval = interval; 
		}
	}
	
	public final void setLastActiveTime(long lastActiveTime){
		this.mLastActiveTime = lastActiveTime;
	}

}
