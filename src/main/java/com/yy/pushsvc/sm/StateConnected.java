/*
 * Handles each event the push service's state machine delivers while the link to the server is up,
 * either acting on it or logging it as unhandled. It dispatches on an integer event type to send
 * heartbeats, fetch and acknowledge pushed messages, forward bind, unbind and tag requests, and
 * flush queued statistics. It also moves to another State when the channel changes, the network
 * drops or the server forces the client out. Data enters through handleEvent's param, cast to the
 * message class for that type, and leaves through ctx's network transceiver, its database and
 * PushReporter. Instance fields carry state between events: the last notification's status and
 * time are reused when its fetch result arrives, and the last message-state upload time throttles
 * later uploads, while ping and pong counters live on ctx.
 */
package com.yy.pushsvc.sm;

import android.util.Log;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushInfoCollector;
import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.msg.APPong;
import com.yy.pushsvc.msg.FetchPushMsg;
import com.yy.pushsvc.msg.FetchPushMsgAck;
import com.yy.pushsvc.msg.FetchPushMsgRes;
import com.yy.pushsvc.msg.InternalRegCaredAppKey;
import com.yy.pushsvc.msg.PushChannelState;
import com.yy.pushsvc.msg.PushDelTagReq;
import com.yy.pushsvc.msg.PushEvtCtlInfo;
import com.yy.pushsvc.msg.PushEvtDelTagRes;
import com.yy.pushsvc.msg.PushEvtRegPushAppResV2;
import com.yy.pushsvc.msg.PushEvtSetTagRes;
import com.yy.pushsvc.msg.PushEvtUnRegPushAppResV2;
import com.yy.pushsvc.msg.PushEvtUploadTypeStatesRes;
import com.yy.pushsvc.msg.PushLoginRes;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.msg.PushMsgDirect;
import com.yy.pushsvc.msg.PushMsgStat;
import com.yy.pushsvc.msg.PushMsgStatAck;
import com.yy.pushsvc.msg.PushMsgStateInfo;
import com.yy.pushsvc.msg.PushNewMsgStat;
import com.yy.pushsvc.msg.PushNewMsgStatAck;
import com.yy.pushsvc.msg.PushNotification;
import com.yy.pushsvc.msg.PushReqReportInfo;
import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.msg.PushSetTagReq;
import com.yy.pushsvc.msg.RegCaredApp;
import com.yy.pushsvc.msg.RegCaredAppRes;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.msg.SMTimerEvent;
import com.yy.pushsvc.msg.UnRegPushAppV2Req;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.timertask.PushAppBindTimerTask;
import com.yy.pushsvc.timertask.PushAppUnbindTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Instances keep state across events, so a fetch result (type 9) is acked with values from the
 * notification (type 7) last seen by the same instance.
 */
public class StateConnected extends State {
    private static String TAG = "StateConnected";
    /**
     * Copied from the last notification and echoed back in the fetch ack; stays 0 if a fetch
     * result arrives before any notification.
     */
    private int mNotifyStatus;
    /**
     * Wall-clock millis of the last notification, used to measure the fetch ack's time cost; -1
     * until the first notification arrives.
     */
    private long mNotifyTime = -1;
    
    /**
     * Server-adjusted millis of the last message-state upload; 0 means none has been sent yet,
     * which lets the first eligible pong upload at once.
     */
    private long mLastTime = 0;
    /**
     * Refreshed on every pong and only compared against mLastTime to apply the 30-second upload
     * gap.
     */
    private long mCurrentTime = 0;

    // 上一次的网络状态
    private NetUtil.ENetworkState mLastNetworkStatus;

    /**
     * Only logs; all connected-state work happens in handleEvent.
     */
    public StateConnected() {
        PushLog.inst().log("StateConnected push service is connected to the server.");
    }

    @Override
    public String getName() {
        return "StateConnected";
    }

    /**
     * The if/else chain matches eventType and casts param to that branch's message class, so a
     * param of another class throws ClassCastException. Branches that call ctx.setState hand later
     * events to the new State object.
     */
    @Override
    public void handleEvent(PushService ctx, int eventType, Object param) {
        if (eventType == 2) {
            // Reconnect once at least two pings are unanswered: with 5 sent and 3 received, 5 >= 3
            // + 2 holds; with 4 sent and 3 received, another ping is sent instead.
            if (ctx.getSendPingTimes() >= ctx.getRecvPongTimes() + 2) {
                 // Read before startProbingPingInterval() is called, so the condition below uses
                 // the value from before that call.
                 boolean probing = PushPingMgr.getInstance().isProbingPingInterval();
                 // Short-circuit order matters: startProbingPingInterval() runs only when
                 // maxReconnectTimes() is false. Only when it also returns true, and probing was
                 // already on or the interval is at its maximum, does the code reconnect to the
                 // current link; every other outcome takes linkReconnect().
                 if (!PushPingMgr.getInstance().maxReconnectTimes() && PushPingMgr.getInstance().startProbingPingInterval()
                        && (probing || PushPingMgr.getInstance().isCurrentPingIntervalMax())) {
                    PushLog.inst().log("StateConnected.handleEvent ping timeout, try reconnect to current ap");
                    ctx.currentLinkReconnect();
                } else {
                    PushLog.inst().log("StateConnected.handleEvent ping timeout, try reconnect");
                    ctx.linkReconnect();
                }
            } else {
                // send ping
                PushLog.inst().log("StateConnected.handleEvent, send ping");
                APPing p = new APPing();
                // The counter is raised only after the ping is sent, so the next timer event
                // counts this ping as outstanding.
                ctx.getNetworkTransceiver().sendRequest(2, p.marshall());
                ctx.increaseSendPingTimes();
            }
        }
        // heartbeat pong received
        else if (eventType == 3) {
            APPong p = (APPong) param;
            // Each pong counts as a ping success and raises the receive counter before the checks
            // below read it.
            PushPingMgr.getInstance().increasePingSuccTimes();
            
            ctx.increaseRecvPongTimes();
            
            // Both clocks are logged when the pong count leaves remainder 1 when divided by 3
            // (counts 1, 4, 7...), a plain line otherwise.
            if (ctx.getRecvPongTimes() % 3 == 1) {
                PushLog.inst().log("StateConnected.handleEvent get pong, local wall time=" + PushTimeCalculator.millisToDate(System.currentTimeMillis()) + ", local srv time="
                        + PushTimeCalculator.millisToDate(PushTimeCalculator.getCurrentTimeMillis()));
            } else {
                PushLog.inst().log("StateConnected.handleEvent get pong");
            }
            
            // Server time is adopted only when positive; diff is server time minus the adjusted
            // local time, e.g. server 1,000,500 and local 1,000,000 gives diff 500 ms.
            if (p.mSrvTime > 0) {
                long now = PushTimeCalculator.getCurrentTimeMillis();
                long diff = p.mSrvTime - now;
                PushTimeCalculator.getInstance().setCurrentSrvTime(p.mSrvTime);
                // Stored timestamps are revised once per service run, on the first pong that
                // carries a server time. Integer division truncates toward zero, so a diff of
                // 1,500 ms shifts by 1 second, while -999 ms gives 0 and nothing is revised.
                if (!ctx.getRevisedLocalTime()) {
                    ctx.setRevisedLocalTime();
                    PushLog.inst().log("StateConnected.handleEvent revise time of collected states");
                    long diffSeconds = diff / 1000L;
                    if (diffSeconds != 0L) {
                        // All five tables are shifted by the same number of seconds, counted from
                        // the service start time.
                        ctx.getDB().reviseAppNetAccess(ctx.getPushSvcStartTimeSecond(), diffSeconds);
                        ctx.getDB().reviseAppRunningStatus(ctx.getPushSvcStartTimeSecond(), diffSeconds);
                        ctx.getDB().reviseNetStatusTimeTable(ctx.getPushSvcStartTimeSecond(), diffSeconds);
                        ctx.getDB().revisePushSvcRunningTime(ctx.getPushSvcStartTimeSecond(), diffSeconds);
                        ctx.getDB().reviseTcpStatusTimeTable(ctx.getPushSvcStartTimeSecond(), diffSeconds);
                    }
                }
                // now was taken before setCurrentSrvTime, so this line logs the clock after
                // adjustment only when the two differed.
                if (diff != 0) {
                    PushLog.inst().log(
                            "StateConnected.handleEvent get pong, after calculated, local svc time=" + PushTimeCalculator.millisToDate(PushTimeCalculator.getCurrentTimeMillis()));
                }
            }
            long rtt = p.mRTT;
            // Only positive round-trip times are recorded; zero or negative values are dropped.
            if (rtt > 0) {
                ctx.addRTT(rtt);
            }
            
            long sendTimes = ctx.getSendPingTimes();
            PushLog.inst().log("StateConnected.handleEvent, recv pong times=" + ctx.getRecvPongTimes() + ", send ping times=" + sendTimes);
            // At the sixth pong both counters are reset, which also restarts the ping-timeout
            // comparison, and queued reports are flushed.
            if (ctx.getRecvPongTimes() == 6) {
                ctx.resetSendPingTimes();
                ctx.resetRecvPongTimes();
                
                // get unreported msg state from db
                Map<Long, Long> unreportedMsgs = ctx.getDB().getUnreportedMsgs();
                // Both reports below require a token; without it the DB rows and collected infos
                // stay queued for a later sixth pong.
                String tokenID = ctx.getTokenID();

                // Sent under request id 17; the DB rows remain until the type-18 ack clears them.
                if (unreportedMsgs != null && unreportedMsgs.size() > 0 && tokenID != null) {
                    PushLog.inst().log("StateConnected.handleEvent sending msg stat with size = " + unreportedMsgs.size());
                    PushMsgStat mlf = new PushMsgStat();
                    mlf.msgStat.putAll(unreportedMsgs);
                    mlf.token = tokenID.getBytes();
                    ctx.getNetworkTransceiver().sendRequest(17, mlf.marshall());
                }
                
                // 上报监控探测信息
                Map<String, PushInfoCollector.PushInfoOnceOnly> infos =
                        PushInfoCollector.instance().getAllUnreportedInfos();
                
                // Sent under request id 25, with the app key, version, token and each pending
                // info's happen time as a string.
                if (infos != null && infos.size() > 0 && tokenID != null) {
                    PushReqReportInfo reportInfos = new PushReqReportInfo();
                    reportInfos.mAppID = AppPackageUtil.getAppKey(ctx);
                    reportInfos.mVersion = CommonHelper.getVersion();
                    reportInfos.mToken = tokenID.getBytes();
                    
                    for (Map.Entry<String, PushInfoCollector.PushInfoOnceOnly> entry : infos.entrySet()) {
                        // Null keys or values and entries already flagged reported are skipped.
                        if (entry != null && entry.getKey() != null && entry.getValue() != null && !entry.getValue().mIsReported) {
                            reportInfos.mReportInfos.put(entry.getKey(), "" + entry.getValue().mHappenTime);
                        }
                    }
                    // set all the reported flag to true
                    PushInfoCollector.instance().setAllInfosReported();
                    
                    // put the app start time to info map
                    reportInfos.mReportInfos.put("SysElapsedTimeBeforeAppStart",
                            String.valueOf(ctx.getSystemElapsedTimeBeforeAppStart()) );
                    
                    // The start-time entry is added after the loop, so it is sent even if no info
                    // was pending.
                    ctx.getNetworkTransceiver().sendRequest(25, reportInfos.marshall());
                }
            }


            // NOTE 上传消息状态数据
            mCurrentTime = PushTimeCalculator.getCurrentTimeMillis();
            // Message states upload on odd pong counts when none has been sent yet or more than
            // 30,000 ms have passed; with a last upload at 100,000, the time 130,000 does not
            // qualify but 130,001 does.
            if (ctx.getRecvPongTimes() % 2 == 1 && (mLastTime == 0 || (mCurrentTime - mLastTime) > 30 * 1000)) {

                String tokenID = ctx.getTokenID();

                Vector<PushMsgStateInfo> msgStateInfos = ctx.getDB().getUnreportedMsgStaInfos();
                if (msgStateInfos != null && msgStateInfos.size() > 0 && tokenID != null) {
                    PushLog.inst().log(TAG + ".handleEvent, msgStateInfos size = " + msgStateInfos.size());
                    PushNewMsgStat mlf = new PushNewMsgStat();
                    mlf.token = tokenID;
                    mlf.mVecMsgStat = msgStateInfos;
                    ctx.getNetworkTransceiver().sendRequest(53, mlf.marshall());
                    // Updated only when something was sent, so an empty queue does not delay the
                    // next attempt.
                    mLastTime = PushTimeCalculator.getCurrentTimeMillis();
                }
            }
        }
        // login response received
        else if (eventType == 1) {
            PushLoginRes p = (PushLoginRes) param;
            // The login response is only logged, with the token length or 0 when the token is
            // null; nothing else changes.
            Log.e(TAG, "handleEvent: tokenid received, length = " + (p.tokenID == null ? 0 : p.tokenID.length));
        }
        // ack of message stat received
        else if (eventType == 18) {
            // Acks the id-17 report: each returned (key, value) pair is passed to clearMsgState.
            PushLog.inst().log("StateConnected.handleEvent received msg stat ack");
            PushMsgStatAck ack = (PushMsgStatAck) param;
            Map<Long, Long> ackMap = ack.msgStat;
            if (ackMap != null) {
                Set<Map.Entry<Long, Long>> ackSet = ackMap.entrySet();
                PushLog.inst().log("StateConnected.handleEvent msg stat size = " + ackSet.size());
                for (Map.Entry<Long, Long> iter : ackSet) {
                    PushLog.inst().log("StateConnected.handleEvent key = " + iter.getKey() + ", value = " + iter.getValue());
                    ctx.getDB().clearMsgState(iter.getKey(), iter.getValue());
                }
            }
            // Printed even when the ack map is null.
            ctx.getDB().printReceivedMsgs();
        } else if (eventType == 54) {
            // Acks the id-53 upload; each returned entry is cleared by message id and state.
            PushLog.inst().log("StateConnected.handleEvent received new msg stat ack");
            PushNewMsgStatAck ack = (PushNewMsgStatAck) param;
            Vector<PushMsgStateInfo> msgStateInfos = ack.mVecMsgStat;
            if (msgStateInfos != null) {
                PushLog.inst().log("StateConnected.handleEvent msgstatinfo size = " + msgStateInfos.size());
                for (int i = 0; i < msgStateInfos.size(); i++) {
                    PushMsgStateInfo pmsi = msgStateInfos.elementAt(i);
                    PushLog.inst().log(
                            "StateConnected.handleEvent clearMsgStateInfos, msgid = " + pmsi.uMsgid + ", pushchannel = " + (int) pmsi.uChannel + ",state = " + pmsi.uStat);
                    ctx.getDB().clearMsgStateInfos(pmsi.uMsgid, pmsi.uStat);
                }
            }
        }

        else if (eventType == 200) {

            InternalRegCaredAppKey regCaredAppKey = (InternalRegCaredAppKey) param;
            // An app key of 0 is dropped with only a log line.
            if (regCaredAppKey.mAppKey != 0) {
                PushLog.inst().log("StateConnected.handleEvent RegCaredApp req.mTicket=" + Arrays.toString(regCaredAppKey.mTicket));
                // subscribe for cared app keys
                RegCaredApp regCaredApp = new RegCaredApp();
                // A key with a ticket goes into the ticket map, otherwise into the plain key list;
                // each event registers exactly one key, sent under request id 11.
                if (regCaredAppKey.mTicket != null) {
                    PushLog.inst().log("StateConnected.handleEvent InternalRegCaredAppKey has ticket");
                    regCaredApp.appkeyTicket.put(regCaredAppKey.mAppKey, regCaredAppKey.mTicket);
                } else {
                    PushLog.inst().log("StateConnected.handleEvent InternalRegCaredAppKey has no ticket");
                    regCaredApp.appKeys.add(regCaredAppKey.mAppKey);
                }
                ctx.getNetworkTransceiver().sendRequest(11,
                        regCaredApp.marshall());
            } else {
                PushLog.inst().log("StateConnected.handleEvent RegCaredApp appkey=0");
            }
        }
        // push message notification received
        else if (eventType == 7) {
            PushNotification notification = (PushNotification) param;
            // Wall-clock time, not the server-adjusted clock, matching the subtraction made when
            // the fetch result arrives.
            mNotifyTime = System.currentTimeMillis();
            mNotifyStatus = notification.mStatus;

            // if there are some messages, we fetch them now
            FetchPushMsg fpm = new FetchPushMsg();
            // use the message count received from the PushNotification packet to
            // change the limit value of the message which will be fetched
            int msgCount = notification.msgCount;
            // The fetch limit adds a fixed buffer to the announced count, e.g. 3 announced
            // messages allow 3 + FETCH_PUSH_MSG_LIMIT_BUFFER.
            fpm.maxMsgLimit = msgCount + FetchPushMsg.FETCH_PUSH_MSG_LIMIT_BUFFER;
            // The stored maximum broadcast id is sent with the fetch; types 9 and 14 update it
            // after handling messages.
            fpm.maxBroadId = PushConfig.getPushConfig().getMaxBroadId(ctx);
            fpm.mGroupID = notification.mGroupID;
            fpm.mServContext = notification.mServContext;

            // Sent under request id 8; the reply comes back as event type 9.
            ctx.getNetworkTransceiver().sendRequest(8, fpm.marshall());
            String msg = "StateConnected.handleEvent received notification from push server, we have messages, max-local-broad:"
                    + fpm.maxBroadId;
            PushLog.inst().log(msg);
        }
        // push message received
        else if (eventType == 9) {
            FetchPushMsgAck ack = new FetchPushMsgAck();
            FetchPushMsgRes fpmRes = (FetchPushMsgRes) param;
            String msgFetched = "StateConnected.handleEvent fetched " + fpmRes.getMsgs().size() + " messages from server. max-broad-id=" + fpmRes.maxBroadId;
            PushLog.inst().log(msgFetched);

            // Status and time cost come from the latest notification, e.g. notified at 10,000 ms
            // and fetched at 10,250 gives 250.
            ack.mStatus = mNotifyStatus;
            ack.mGroupID = fpmRes.mGroupID;
            ack.mTimeCost = (int) (System.currentTimeMillis() - mNotifyTime);
            // Each message is handed to ctx before its id is added to the ack, so the ack lists
            // every fetched message. The new max broadcast id is saved before the ack goes out
            // under request id 10.
            Iterator<PushMessage> i = fpmRes.getMsgs().iterator();
            while (i.hasNext()) {
                PushMessage msg = i.next();
                ctx.handlePushMessage(msg);
                ack.addKey(msg.msgID);
            }

            // update the max broad id
            PushConfig.getPushConfig().setMaxBroadId(ctx, fpmRes.maxBroadId);
            // ack messages which are received
            ctx.getNetworkTransceiver().sendRequest(10, ack.marshall());
        }
        // broadcast message received
        else if (eventType == 14) {
            // Broadcast messages are handled without any ack; the max broadcast id is saved only
            // after all of them are handled.
            PushMsgDirect msg = (PushMsgDirect) param;
            int size = msg.msgList.size();
            String m = "StateConnected.handleEvent received " + size + " broadcast messages from server. max-broad-id=" + msg.maxBroadId;
            PushLog.inst().log(m);
            Iterator<PushMessage> i = msg.msgList.iterator();
            while (i.hasNext()) {
                PushMessage pm = i.next();
                ctx.handlePushMessage(pm);
            }
            PushConfig.getPushConfig().setMaxBroadId(ctx, msg.maxBroadId);
        }
        // channel state is changed
        else if (eventType == 99) {
            PushChannelState c = (PushChannelState) param;
            PushLog.inst().log("StateConnected.handleEvent channel changed state to " + c.state);
            // channel is broken, change to connection broken state
            switch (c.state) {
            // State 2 moves to StateConnectionBroken, states 3 and 0 to StateConnecting; any other
            // value keeps this state.
            case 2:
                ctx.setState(new StateConnectionBroken());
                break;
            case 3:
            case 0:
                ctx.setState(new StateConnecting());
                break;
            default:
                break;
            }
        }
        // reg cared app keys res
        else if (eventType == 12) {
            RegCaredAppRes regAppKeysRes = (RegCaredAppRes) param;
            PushLog.inst().log("StateConnected.handleEvent got reg cared app res, rescode = "
                    + regAppKeysRes.resCode);
            Map<Integer, Integer> authRes = regAppKeysRes.mAppkeyResauthRes;
            if (authRes != null) {
                Set<Map.Entry<Integer, Integer>> set = authRes.entrySet();
                for (Map.Entry<Integer, Integer> e : set) {
                    PushLog.inst().log(
                            "StateConnected.handleEvent RegCaredAppRes auth appKey=" + e.getKey() + ", res=" + e.getValue());
                }
            }
            List<Integer> appKeys = regAppKeysRes.appKeys;
            if (appKeys != null) {
                // log the appkeys
                for (Integer key : appKeys) {
                    PushLog.inst().log("StateConnected.handleEvent RegCaredAppRes appKey=" + key);
                }
            }
        }
        // we are forced out by server
        else if (eventType == 5) {
            // Connectivity is resumed as false and a 30,000 ms timer keyed
            // SM_TIMER_KEY_FORCEOUT_TIMER is scheduled before switching to StateForcedOut.
            PushLog.inst().log("StateConnected.handleEvent service is forced out by server.");
            ctx.resumeConnectivity(false);
            // set up a timer here so that we can wake up later
            SMTimerEvent ft = new SMTimerEvent();
            ft.key = SM_TIMER_KEY_FORCEOUT_TIMER;
            scheduleTimer(ctx, ft, 30000L);

            ctx.setState(new StateForcedOut());
        } else if (eventType == 203) {
            // Unboxing a null param would throw NullPointerException.
            Boolean isConnected = (Boolean) param;
            ctx.resumeConnectivity(isConnected);
            // Only a disabled network changes state; an enabled one just logs and stays connected.
            if (!isConnected) {
                PushLog.inst().log("StateConnected.handleEvent We received a system event indicating the network is disabled.");
                ctx.setState(new StateConnectionBroken());
            } else {
                PushLog.inst().log("StateConnected.handleEvent We received a system event indicating the network is enable");
            }
        }
        // 收到绑定请求
        else if (eventType == 19) {
            // Bind requests are forwarded unchanged and counted in metrics; the result comes back
            // as event type 20.
            RegPushAppV2Req req = (RegPushAppV2Req) param;
            PushLog.inst().log("StateConnected.handleEvent RegPushAppV2Req =" + req);
            ctx.getNetworkTransceiver().sendRequest(req);
            PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindReqCnt");
        } else if (eventType == 21) {
            // Unbind requests are forwarded unchanged and counted in metrics; the result comes
            // back as event type 22.
            UnRegPushAppV2Req req = (UnRegPushAppV2Req) param;
            PushLog.inst().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + req.mAppID + ", account=" + req.mAccount);
            ctx.getNetworkTransceiver().sendRequest(req);
            PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState", "appUnBindReqCnt");
        }
        // 接收到绑定结果
        else if (eventType == 20) {
            PushEvtRegPushAppResV2 res = (PushEvtRegPushAppResV2) param;
            PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2 appid=" + res.mAppID + ", account=" + res.mAccount + ", rescode=" + res.mResCode
            		+ ", mTokenNonSys from PushService = " + new String(ctx.mTokenNonSys == null ? "null".getBytes() : ctx.mTokenNonSys)
            		+ ", mThirdPartyPushToken from PushService = " + new String(ctx.mThirdPartyPushToken == null ? "null".getBytes() : ctx.mThirdPartyPushToken));
            // regPushAppRes is called only for result code 200.
            if (res.mResCode == 200) {
                ctx.regPushAppRes(res.mAppID, res.mAccount, res.mResCode);
            }
            if (res.mResCode == 200) {
                PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindResSucCnt");
                PushReporter.getInstance().newReportSucEvtToHiido(ctx.getAccoutFromDB(), "AppBindResEventId", ctx.getTokenID());
            } else {
                // On failure, the failure is reported and the bind is retried over HTTP with the
                // account plus ctx's ticket type and ticket.
                PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindsResFailCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(ctx.getAccoutFromDB(), "AppBindResEventId", Integer.toString(res.mResCode), null, ctx.getTokenID());
                ctx.setAppBindValuebyHttp(ctx, String.valueOf(res.mAppID), new TicketInfo(res.mAccount, ctx.getAppTicketType(),  ctx.getAppTicket()) );
            }

            // 清除这个定时任务
            ctx.getTimerWorker().removeThisKindOfTask(PushAppBindTimerTask.class.getName());

            // By here the bind timer task has been removed whatever the result code. The saved
            // account is deleted only on 200 when it exists in the DB and the push type differs
            // from the first string compared. For the five listed types this also needs
            // mThirdPartyPushToken, for others mTokenNonSys; if that token is null the account is
            // kept and only logged.
            if (ctx.getDB().isContainAccountInDB(res.mAccount) && res.mResCode == 200) { // 已经存在一条帐号记录
            	
            	// 非yypush推送类型
            	if (!CommonHelper.getPushType().equals("yypush")) {
	                if(CommonHelper.getPushType().equals("Xiaomi")||CommonHelper.getPushType().equals("HUAWEI")||CommonHelper.getPushType().equals("OPPO")||CommonHelper.getPushType().equals("Meizu")||CommonHelper.getPushType().equals("vivo")) {
	                	// 厂商手机，使用的是第三方推送平台的token
	                	if (ctx.mThirdPartyPushToken != null) {
		                	PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2,the phone is manufacture phone, appBind thirdparty token success, remove the saveaccount, account = " + res.mAccount);
	                    	// 把之前存入数据库里的account清除
	                		ctx.getDB().removeAccountFromDB(res.mAccount);
	                	}
	                	else {
		                	PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, mThirdPartyPushToken == null, mTokenNonSys ！= null.");
	                	}
	
	                }
	                else{
	                	if (ctx.mTokenNonSys != null) {
		                	PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not manufacture phone, appBind NonSystoken success, remove the saveaccount, account = " + res.mAccount);
	                    	// 把之前存入数据库里的account清除
	                		ctx.getDB().removeAccountFromDB(res.mAccount);
	                	}
	                	else {
		                	PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not xiaomi or huawei, mTokenNonSys == null.");
	                	}
	                }            		
            	}
            }
        }
        // 接收到反绑定结果
        else if (eventType == 22) {
            // Unlike binding, the unbind timer task is removed only on success; a failure keeps it
            // and retries the unbind over HTTP.
            PushEvtUnRegPushAppResV2 res = (PushEvtUnRegPushAppResV2) param;
            PushLog.inst().log("StateConnected.handleEvent PushEvtUnRegPushAppResV2 appid=" + res.mAppID + ", account=" + res.mAccount + ", rescode=" + res.mResCode);
            if (res.mResCode == 200) {
                PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState", "appUnBindResSucCnt");
                PushReporter.getInstance().newReportSucEvtToHiido(ctx.getAccoutFromDB(), "AppUnBindResEventId", ctx.getTokenID());
                ctx.unregPushAppRes(res.mAppID, res.mAccount, res.mResCode);

                // 清除这个定时任务
                ctx.getTimerWorker().removeThisKindOfTask(PushAppUnbindTimerTask.class.getName());
            } else {
                PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState", "appUnBindsResFailCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(ctx.getAccoutFromDB(), "AppUnBindResEventId", Integer.toString(res.mResCode), null, ctx.getTokenID());
                ctx.setAppUnBindValuebyHttp(String.valueOf(res.mAppID), res.mAccount);
            }

        }
        else if (eventType == 24) {
            PushEvtCtlInfo evt = (PushEvtCtlInfo)param;
            PushLog.inst().log("StateConnected.handleEvent PushEvtCtlInfo ver=" + evt.mCliVersion);
            // Control messages are passed to ctx with their version, infos and force flag.
            ctx.onReceivedCtlMsg(evt.mCliVersion, evt.mCtlInfos, evt.mForce);
        }
        else if (eventType == 27) {
            // Tag set and delete requests are forwarded unchanged; the log shows "0" for a null
            // ticket or tag list.
            PushSetTagReq req = (PushSetTagReq)param;
            PushLog.inst().log("StateConnected.handleEvent PushSetTagReq appid=" + req.mAppID + ", ticket=" + (req.mTicket == null ? "0" : req.mTicket.length) +
                    ", tags.size=" + (req.mTags == null ? "0" : req.mTags.size()) + ", append=" + req.mAppend);
            ctx.getNetworkTransceiver().sendRequest(req);
        } else if (eventType == 29) {
            PushDelTagReq req = (PushDelTagReq)param;
            PushLog.inst().log("StateConnected.handleEvent PushDelTagReq appid=" + req.mAppID + ", ticket=" + (req.mTicket == null ? "0" : req.mTicket.length) +
                    ", tags.size=" + (req.mTags == null ? "0" : req.mTags.size()));
            ctx.getNetworkTransceiver().sendRequest(req);
        }
        else if (eventType == 26) {
            PushEvtSetTagRes res = (PushEvtSetTagRes)param;
            PushLog.inst().log("StateConnected.handleEvent PushEvtSetTagRes appid=" + res.mAppID + ", resCode=" + res.mResCode);
            // Tag results are only passed on to ctx with the app id and result code.
            ctx.setTagRes(res.mAppID, res.mResCode);
        }
        else if (eventType == 28) {
            PushEvtDelTagRes res = (PushEvtDelTagRes)param;
            PushLog.inst().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + res.mAppID + ", resCode=" + res.mResCode);
            ctx.delTagRes(res.mAppID, res.mResCode);
        }
        else if (eventType == 36) {
            PushLog.inst().log("StateConnected.handleEvent receive upload state res");
            PushEvtUploadTypeStatesRes res = (PushEvtUploadTypeStatesRes) param;
            // The server confirmed an upload, so rows older than res.mKey are cleared from all
            // five tables before the empty ones are reseeded.
            ctx.getDB().clearAppNetAccessBeforeStart(res.mKey);
            ctx.getDB().clearAppRunningStatusBeforeStart(res.mKey);
            ctx.getDB().clearNetStatusTimeTableBeforeStart(res.mKey);
            ctx.getDB().clearPushSvcRunningTimeBeforeStart(res.mKey);
            ctx.getDB().clearTcpStatusTimeTableBeforeStart(res.mKey);

            // 如果当前数据库不存有数据，就将当前的状态初始化进数据库
            long nowTick = PushTimeCalculator.getCurrentTimeSecond();
            // These checks return an int, where 1 means empty; a reseeded row uses nowTick as both
            // its start and end, so the next upload has a current state to send.
            if (ctx.getDB().isAppRunningStatusTableEmpty() == 1) {
                PushLog.inst().log("StateConnected.handleEvent AppRunningStatus empty in db");
                ctx.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(ctx), nowTick, nowTick);
            }
            if (ctx.getDB().isNetworkStatusTableEmpty() == 1) {
                PushLog.inst().log("StateConnected.handleEvent NetworkStatus empty in db");
                NetUtil.ENetworkState state = NetUtil.getNetworkState(ctx);
                ctx.getDB().addNetworkStatusToTimeTable(state.ordinal(), nowTick, nowTick);
            }
            if (ctx.getDB().isPushSvcRunningTimeTableEmpty() == 1) {
                PushLog.inst().log("StateConnected.handleEvent SvcRunningTime empty in db");
                ctx.getDB().addPushSvcRunningTime(nowTick, nowTick);
            }
            if (ctx.getDB().isTcpStatusTableEmpty() == 1) {
                PushLog.inst().log("StateConnected.handleEvent TcpStatus empty in db");
                ctx.getDB().addTcpStatusToTimetable(true, nowTick, nowTick);
            }
            // 再尝试读取上一个包的内容并发送
            PushReqUploadTypeStates pkg = ctx.popTypeStatesToUpload();
            // Each reply triggers the next queued package, so uploads chain one at a time until
            // the queue returns null.
            if (pkg != null) {
                PushLog.inst().log("StateConnected.handleEvent, upload pkg size="+ pkg.containStateSize());
                ctx.getNetworkTransceiver().sendRequest(pkg);
            }
        } else if (eventType == 51) {
            // Records two response timeouts with error code "0"; the state does not change.
            String errCode = "0";
            // LoginPush响应超时统计
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().newReportFailEvtToHiido(ctx.getAccoutFromDB(), "LoginPushResEventId", errCode, null, ctx.getTokenID());
            // YYToken响应超时统计
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");
            PushReporter.getInstance().newReportFailEvtToHiido(ctx.getAccoutFromDB(), "YyTokenResEventId", errCode, null, ctx.getTokenID());
        } else {
            // Unmatched event types are only logged and change no state.
            PushLog.inst().log("StateConnected.handleEvent event type=" + eventType + " is not handled");
        }
    }
}
