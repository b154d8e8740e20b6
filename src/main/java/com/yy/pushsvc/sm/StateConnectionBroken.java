/*
 * Handles events after the connection is lost, and waits for a way back to connecting or
 * connected. A channel event with state 1 registers the app keys and goes straight to
 * StateConnected. An available network, or the reconnect timer, restarts connectivity and moves to
 * StateConnecting. An unavailable network is passed to the service but keeps this state.
 */
package com.yy.pushsvc.sm;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.PushChannelState;
import com.yy.pushsvc.msg.RegCaredApp;
import com.yy.pushsvc.msg.SMTimerEvent;
import com.yy.pushsvc.util.PushLog;

import java.util.Iterator;
import java.util.Map.Entry;

public class StateConnectionBroken extends State {
	
	private static String TAG = "StateConnectionBroken";

	public StateConnectionBroken() {
		PushLog.inst().log(
				"StateConnectionBroken push service connection is broken");
	}

	@Override
	public void handleEvent(PushService service, int evtType, Object msg) {
		if (evtType == 99) {
			PushChannelState ucGatewayState = (PushChannelState) msg;

			PushLog.inst()
					.log("StateConnectionBroken.handleEvent msg.state == "
							+ ucGatewayState.state);

			// Only channel state 1 is acted on here; other channel states leave this state as it
			// is.
			if (ucGatewayState.state == 1) {
				RegCaredApp appKeys = new RegCaredApp();
				Iterator<Entry<Integer, byte[]>> mapIterator = service
						.getAllRegisterAppKeysToTickets().entrySet().iterator();

				while (mapIterator.hasNext()) {
					Entry<Integer, byte[]> entry = mapIterator.next();
					if (entry.getKey() != 0) {// 上下线，不带appkey的app
						if (entry.getValue() != null) {
							appKeys.appkeyTicket.put(entry.getKey(), entry.getValue());
						} else {
							appKeys.appKeys.add(entry.getKey());
						}
					}
				}

				// Key 0 is skipped as before, and request 11 goes out only if something was
				// collected.
				if (appKeys.appKeys.size() > 0 || appKeys.appkeyTicket.size() > 0) {
					service.getNetworkTransceiver().sendRequest(
							11,
							appKeys.marshall());
				}

				service.setState(new StateConnected());
			}
		} else if (evtType == 203) {
			boolean available = (Boolean) msg;
			// Connectivity is updated for both values, but only true leaves this state.
			service.resumeConnectivity(available);

			if (available) {
				service.setState(new StateConnecting());
			}

		} else if (evtType == 202) {
			SMTimerEvent evt = (SMTimerEvent) msg;
			// The reconnect key scheduled in StateConnecting can fire here after the move to this
			// state, and it then cycles connectivity before changing state.
			if (evt.key.equals(SM_TIMER_KEY_500_RECONNECT)) {
				PushLog.inst()
						.log("StateConnectionBroken.handleEvent timer fired in connecting state, try to login to push server again.");

				service.resumeConnectivity(false);
				service.resumeConnectivity(true);

				service.setState(new StateConnecting());
			}
		} else {
			PushLog.inst().log(
					"StateConnectionBroken.handleEvent event type=" + evtType
							+ " is not handled");
		}
	}

	@Override
	public String getName() {
		return "StateConnectionBroken";
	}

}
