package com.yy.pushsvc.sm;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.SMTimerEvent;

import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

/**
 * Base of the push connection states. Timers live in one static map keyed by name, so a timer
 * started in one state can be stopped from another.
 */
public abstract class State {
	protected static String SM_TIMER_KEY_FORCEOUT_TIMER = "SM_FORCED_OUT_TIMER";
	protected static String SM_TIMER_KEY_500_RECONNECT = "SM_500_RECONNECT_TIMER";
	
	/*
	 * @see TimerTask
	 */
	private static Map<String, SMTimer> timerTasks = new TreeMap<String, SMTimer>();
	
	/*
	 * implement sub state specific event handling code
	 */
	abstract public void handleEvent(PushService service, int evtType, Object msg);
	
	/*
	 * Get name of this state.
	 * The sub classes MUST return different string to identify different state.
	 */
	abstract public String getName();
	
	protected boolean scheduleTimer(PushService service, SMTimerEvent evt, long delay) {
		// A null key can't be tracked, so nothing is scheduled and false is returned.
		if (evt.key == null) {
			return false;
		}
		
		synchronized (timerTasks) {
			SMTimer smt = new SMTimer(service, evt);
			// A second timer with the same key replaces the map entry; only the newest can then be
			// reached by stopTimer.
			timerTasks.put(evt.key, smt);
			// Each timer gets its own daemon Timer thread, which does not keep the process alive.
			new Timer(true).schedule(smt, delay);
		}
		return true;
	}
	
	public static void stopTimer(String timerKey) {
		synchronized (timerTasks) {
			// An unknown key is a no-op.
			SMTimer smt = timerTasks.remove(timerKey);
			if (smt != null) {
				smt.cancel();
			}
		}
	}
}
