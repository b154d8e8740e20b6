/*
 * Handles state-machine events while the push service is still initializing, choosing an action by
 * the integer event code passed to handleEvent. A login response with code 200 records the token,
 * saves device info, hands the token to the app and moves the service to StateConnecting. Any
 * other code reports failures and schedules a 60-second retry timer; when that timer fires,
 * connectivity is restarted. Other codes forward connectivity changes and control policies to
 * PushService, or only update the login request and timeout counters. Unknown events are logged
 * and ignored.
 */
package com.yy.pushsvc.sm;

import com.yy.pushsvc.HttpTaskMgr;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.WakeUpHelper;
import com.yy.pushsvc.msg.PushEvtCtlInfo;
import com.yy.pushsvc.msg.PushLoginRes;
import com.yy.pushsvc.msg.SMTimerEvent;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;

public class StateInit extends State {

    public StateInit() {
        PushLog.inst().log("StateInit PushService is initializing.");
    }

    @Override
    public String getName() {
        return "StateInit";
    }

    @Override
    public void handleEvent(PushService service, int event, Object data) {
        switch (event) {
            // Event 1 must carry a PushLoginRes; the cast throws ClassCastException for any other
            // payload type.
            case 1: {
                PushLoginRes loginRes = (PushLoginRes) data;
                PushLog.inst().log("StateInit.handleEvent push service received login response, in init state. rescode = " + loginRes.resCode + ", and token= " + (loginRes.tokenID == null ? null : new String(loginRes.tokenID)));
                if (loginRes.resCode == 200) {
                    PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt");

                    // The token may be null even on success; the HTTP tag is then left unchanged,
                    // and the device info below stores an empty string in its place.
                    if (loginRes.tokenID != null) {
                        PushLog.inst().log("StateInit.handleEvent set tag to http task");
                        HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
                    }
                    service.getDB().savePushDeviceInfo(
                            new PushDBHelper.PushDeviceInfo(
                                    loginRes.tokenID == null ? "" : new String(loginRes.tokenID),
                                    service.getCurrentDeviceID(),
                                    service.getCurrentMac()
                            )
                    );
                    service.sendToken2App();
                    PushReporter.getInstance().newReportSucEvtToHiido(service.getAccoutFromDB(), "LoginPushResEventId", service.getTokenID());

                    // Only the 200 path leaves the init state; failures stay here and wait for the
                    // retry timer.
                    service.setState(new StateConnecting());
                    boolean sAutoStarted = WakeUpHelper.instance().getServiceAutoStart();
                    if (sAutoStarted) {  //开机自启成功的话，重置自启标记
                        PushLog.inst().log("StateInit.handleEvent service is waked up");
                        WakeUpHelper.instance().resetServiceAutoStart();
                    } else {
                        PushLog.inst().log("StateInit.handleEvent service is not waked up");
                    }
                } else {
                    // 上报打点，yyPush登陆上报失败
                    PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResFailCnt");
                    PushReporter.getInstance().newReportFailEvtToHiido(service.getAccoutFromDB(), "LoginPushResEventId",Integer.toString(loginRes.resCode),null,service.getTokenID());

                    // 上报打点，YY token登陆上报失败
                    PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState",Integer.toString(loginRes.resCode));
                    PushReporter.getInstance().newReportFailEvtToHiido(service.getAccoutFromDB(), "YyTokenResEventId", Integer.toString(loginRes.resCode),null,service.getTokenID());

                    // The counter runs 1, 2, 3; at 3 it is reset to 0, and the stored device info
                    // is cleared and pushed to native code, so a fourth failure starts counting at
                    // 1 again.
                    service.increaseLoginResNot200Times();
                    PushLog.inst().log("StateInit.handleEvent push service login failed, start a timer to login again. times=" + service.getLoginResNot200Times());

                    if(service.getLoginResNot200Times() == 3){
                        service.resetLoginResNot200Times();

                        //失败3次，清空手机信息
                        service.resetPushDeviceInfo();
                        service.setPushInfo2JNI();
                    }
                    // A retry timer is scheduled on every failure, including the third; its key is
                    // checked when event 202 arrives.
                    SMTimerEvent timerEvent = new SMTimerEvent();
                    timerEvent.key = State.SM_TIMER_KEY_500_RECONNECT;
                    scheduleTimer(service, timerEvent, 60 * 1000L);
                }

                break;
            }

            case 203: {
                // data must be a Boolean; it is passed straight through as the connectivity flag.
                service.resumeConnectivity((Boolean) data);
                break;
            }

            case 202: {
                SMTimerEvent e2 = (SMTimerEvent) data;
                // Timers with any other key are ignored in this state.
                if (e2.key.equals(State.SM_TIMER_KEY_500_RECONNECT)) {
                    PushLog.inst().log("StateInit.handleEvent timer fired, try to login again.");
                    // Calling with false and then true turns connectivity off and back on, which
                    // the log line above describes as trying to log in again.
                    service.resumeConnectivity(false);
                    service.resumeConnectivity(true);
                }

            }
            break;

            case 24: {
                PushEvtCtlInfo policy = (PushEvtCtlInfo) data;
                PushLog.inst().log("StateInit.handleEvent PushEvtCtlInfo ver=" + policy.mCliVersion);
                // The policy's client version, control entries and force flag are handed to the
                // service unchanged.
                service.onReceivedCtlMsg(policy.mCliVersion, policy.mCtlInfos,policy.mForce);
                break;
            }

            case 50: //请求token和登录打点
            {

                // Event 50 only updates the request counters for login and token; the state stays
                // the same.
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");

                PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState","YYTokenReqCnt");
            }
            break;

            case 51: {

                // Event 51 is a login timeout: it is reported like a failure with result code "0"
                // under both event IDs, and as code 520 under YYTokenState.
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(service.getAccoutFromDB(), "LoginPushResEventId","0",null,service.getTokenID());

                PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState",
                        "520");
                PushReporter.getInstance().newReportFailEvtToHiido(service.getAccoutFromDB(), "YyTokenResEventId","0",null,service.getTokenID());
            }
            break;

            default:
                PushLog.inst().log("StateInit.handleEvent event type=" + event + " is not handled");
                break;
        }
    }
}
