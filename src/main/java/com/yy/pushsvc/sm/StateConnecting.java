/*
 * Handles events while the push service is connecting, and moves it to another State once the
 * outcome is known. A channel event with state 1 re-registers the service's app keys and switches
 * to StateConnected, while state 2 switches to StateConnectionBroken. A login response with code
 * 200 stores the token with device id and mac, reports success, registers the app keys and may
 * broadcast an auto-bind account. Any other code reports failure, counts it, resets the stored
 * device info on the third count, and schedules a one-minute reconnect timer that later cycles
 * connectivity. Other events forward connectivity changes and control messages, or record request
 * and timeout metrics.
 */
package com.yy.pushsvc.sm;

import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.HttpTaskMgr;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.WakeUpHelper;
import com.yy.pushsvc.msg.PushChannelState;
import com.yy.pushsvc.msg.PushEvtCtlInfo;
import com.yy.pushsvc.msg.PushLoginRes;
import com.yy.pushsvc.msg.RegCaredApp;
import com.yy.pushsvc.msg.SMTimerEvent;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.PushLog;

import java.util.Iterator;
import java.util.Map.Entry;

public class StateConnecting extends State {
	
	private static String TAG = "StateConnecting";

	/**
	 * Building the object only logs; the service installs it through setState.
	 */
	public StateConnecting() {
		PushLog.inst().log("StateConnecting push service is connecting...");
	}

	@Override
	public void handleEvent(PushService service, int evtType, Object msg) {
		// Event 99 carries a PushChannelState; states other than 1 and 2 are ignored and leave
		// this state in place.
		if (evtType == 99) {
			PushChannelState ucGatewayState = (PushChannelState) msg;

			PushLog.inst().log(
					"StateConnecting.handleEvent channel changed. msg.state == "
							+ ucGatewayState.state);

			if (ucGatewayState.state == 1) {
				PushLog.inst()
						.log("StateConnecting.handleEvent channel changed.. register apps.");
				
				RegCaredApp appKeys = new RegCaredApp();
				// Entries with a ticket go into appkeyTicket and entries without one go into
				// appKeys, so one request carries both kinds. Example: {0:null, 5:ticket, 7:null}
				// gives appkeyTicket {5} and appKeys [7].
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

				// Request 11 is sent only when at least one key was collected; the switch to
				// StateConnected happens either way.
				if (appKeys.appKeys.size() > 0 || appKeys.appkeyTicket.size() > 0) {
					service.getNetworkTransceiver().sendRequest(
							11,
							appKeys.marshall());
				}

				service.setState(new StateConnected());
			} else if (ucGatewayState.state == 2) {
				PushLog.inst()
						.log("StateConnecting.handleEvent Received connection error from underlying network, in connecting state.");

				service.setState(new StateConnectionBroken());
			}
		} else if (evtType == 1) {
			PushLoginRes loginRes = (PushLoginRes) msg;
			// Only code 200 counts as a successful login; every other code goes to the failure
			// branch below.
			if (loginRes.resCode == 200) {
				PushLog.inst()
						.log("StateConnecting.handleEvent successfully login to push server, token = "
								+ ((loginRes.tokenID == null) ? "" : new String(
										loginRes.tokenID)));
				
				if (loginRes.tokenID == null) {
					Log.e(TAG, "handleEvent: tokenid = null");
				} else {
					Log.e(TAG, "handleEvent: tokenid = " + new String(loginRes.tokenID));
				}
				
				// A null token is stored as an empty string, so the device info is saved in both
				// cases.
				PushDBHelper.PushDeviceInfo pdInfo = new PushDBHelper.PushDeviceInfo(
						loginRes.tokenID == null ? "" : new String(loginRes.tokenID),
						service.getCurrentDeviceID(), service.getCurrentMac());
				service.getDB().savePushDeviceInfo(pdInfo);

				service.sendToken2App();
				PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt");
				// 记录当前日志是属于哪个用户
				if (loginRes.tokenID != null) {
					PushLog.inst().log("StateConnecting.handleEvent set tag to http task");
					// The tag is set only when a token exists.
					HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
				}

				// report
				PushReporter.getInstance().newReportSucEvtToHiido(
						service.getAccoutFromDB(), "LoginPushResEventId",
						service.getTokenID());
				
				PushLog.inst()
						.log("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200");

				// 生成 appkesy
				RegCaredApp appKeys = new RegCaredApp();
				// The auto-start flag is only logged and cleared here; it does not change the
				// registration that follows.
				if (WakeUpHelper.instance().getServiceAutoStart()) {
					PushLog.inst()
							.log("StateConnecting.handleEvent service is waked up");
					WakeUpHelper.instance().resetServiceAutoStart();
				} else {
					PushLog.inst()
							.log("StateConnecting.handleEvent service is not waked up");
				}

				// Same partition as in the channel-up branch, so app keys are registered after
				// login as well as on channel up.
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
				if (appKeys.appKeys.size() > 0 || appKeys.appkeyTicket.size() > 0) {
					PushLog.inst()
							.log("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200 send req");
					service.getNetworkTransceiver().sendRequest(
							11,
							appKeys.marshall());
				}

				// 自动绑定
				if (service.getDB() != null && service.getAutoBindTimes() < 1) {
					// The auto-bind broadcast goes out only while getAutoBindTimes is below 1 and
					// a ticket is available.
					TicketInfo tiecketInfo = PushMgr.getInstace()
							.getTiecketInfo();
					if (tiecketInfo != null) {
						PushLog.inst().log(
								"StateConnecting.handleEvent autoBind account = "
										+ tiecketInfo);
						Intent intent = new Intent(
								CommonHelper.getPushMgrTokenReceiverAction());
						// setPackage limits the broadcast to this app's own package.
						intent.setPackage(service.getApplicationContext()
								.getPackageName());
						intent.putExtra("AutoAppBindAccount", tiecketInfo.uid);
						service.sendBroadcast(intent);
					}
				}
			} else { 
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResFailCnt");
				// report
				PushReporter.getInstance().newReportFailEvtToHiido(
                        service.getAccoutFromDB(), "LoginPushResEventId",
                        Integer.toString(loginRes.resCode), null, service.getTokenID());
                PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", Integer.toString(loginRes.resCode));
                PushReporter.getInstance().newReportFailEvtToHiido(
                                service.getAccoutFromDB(), "YyTokenResEventId",
                                Integer.toString(loginRes.resCode), null, service.getTokenID());
				
				// The service keeps the failure count across responses.
				service.increaseLoginResNot200Times();
				PushLog.inst()
						.log("StateConnecting.handleEvent login to the push server failed,start a timer and try again later. times="
								+ service.getLoginResNot200Times());

				// 如果3次没连上去就重置一下
				if (service.getLoginResNot200Times() == 3) {
					// The count returns to zero, so a reset of device info and a new hand-off to
					// JNI happens on every third failure. Example: failures 1, 2 and 3 trigger the
					// reset at 3, and the count starts again at 4.
					service.resetLoginResNot200Times();
					// 把DB里的内容重新清空重来
					service.resetPushDeviceInfo();
					// 内容发生变化，重新传给ULNetWork
					service.setPushInfo2JNI();
				}

				// 启动一分钟连接超时的监测
				SMTimerEvent event = new SMTimerEvent();
				// Event 202 with this key is handled further down, where connectivity is cycled.
				event.key = SM_TIMER_KEY_500_RECONNECT;
				// 60 * 1000 ms is one minute.
				scheduleTimer(service, event, 60 * 1000);
			}
		} else if (evtType == 203) {
			// Event 203 carries a Boolean that goes straight to resumeConnectivity; the state does
			// not change here.
			service.resumeConnectivity((Boolean) msg);
		} else if (evtType == 202) {
			SMTimerEvent evt = (SMTimerEvent) msg;
			// Only the reconnect key is acted on; other timer keys are ignored in this state.
			if (evt.key.equals(SM_TIMER_KEY_500_RECONNECT)) {
				PushLog.inst()
						.log("StateConnecting.handleEvent timer fired in connecting state, try to login to push server again.");

				// Turning connectivity off and then on forces a fresh connection attempt while
				// staying in this state.
				service.resumeConnectivity(false);
				service.resumeConnectivity(true);
			}
		} else if (evtType == 24) {
			// Event 24 control info is handed to the service field by field.
			PushEvtCtlInfo msgCtlInfo = (PushEvtCtlInfo) msg;
			PushLog.inst().log(
					"StateConnecting.handleEvent PushEvtCtlInfo ver="
							+ msgCtlInfo.mCliVersion);

			service.onReceivedCtlMsg(msgCtlInfo.mCliVersion,
					msgCtlInfo.mCtlInfos, msgCtlInfo.mForce);
		} else if(evtType == 50){
            // Event 50 only counts a login request and a token request in metrics.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "YYTokenReqCnt");
            } else if(evtType == 51){
            // Event 51 reports a timeout: "0" as the code for both event reports and "520" as the
            // token metric.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().newReportFailEvtToHiido(
                            service.getAccoutFromDB(), "LoginPushResEventId",
                            "0", null, service.getTokenID());
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");
            PushReporter.getInstance().newReportFailEvtToHiido(
                            service.getAccoutFromDB(), "YyTokenResEventId",
                            "0", null, service.getTokenID());
            }else{
			// Unknown event types are only logged.
			PushLog.inst().log(
					"StateConnecting.handleEvent event type=" + evtType
							+ " is not handled");
		}
	}

	@Override
	public String getName() {
		// Must differ from every other state's name, as State requires.
		return "StateConnecting";
	}
}
