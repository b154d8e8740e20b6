/*
 * Waits out a forced-out period: the forced-out timer resumes connectivity and moves to
 * StateConnecting, while losing the network cancels that timer and moves to StateConnectionBroken.
 */
package com.yy.pushsvc.sm;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.SMTimerEvent;
import com.yy.pushsvc.util.PushLog;

public class StateForcedOut extends State {

	@Override
	public void handleEvent(PushService service, int evtType, Object msg) {
		if (evtType == 202) {
			SMTimerEvent evt = (SMTimerEvent) msg;
			if (evt.key == SM_TIMER_KEY_FORCEOUT_TIMER) {
				service.resumeConnectivity(true);
				service.setState(new StateConnecting());
			}
		} else if (evtType == 203) {
			boolean netAvailable = (Boolean) msg;
			// A true value leaves both the state and the timer as they are.
			if (!netAvailable) {
				stopTimer(SM_TIMER_KEY_FORCEOUT_TIMER);
				service.setState(new StateConnectionBroken());
			}
		} else {
			PushLog.inst().log(
					"StateForcedOut.handleEvent event type=" + evtType
							+ " is not handled");
		}
	}

	@Override
	public String getName() {
		return "StateForcedOut";
	}

}
