/*
 * Keeps a report heartbeat running while the user is logged in, driven by auth events. On login
 * success it sends one LOGIN-type heartbeat, then restarts an RxJava interval on the io scheduler.
 * That interval sends an HB-type heartbeat at once and then every 180 seconds. Kick-off and logout
 * dispose the interval. Both requests are built once and reused for every send, and
 * heartBeatDisposable is the one shared handle to the running timer.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class HeartBeatCore extends CoreClientBase implements IGameVoiceBaseClient {
    /**
     * Null when no timer is running; stopHeartbeat clears it and restartHeartbeat replaces it.
     */
    private Disposable heartBeatDisposable;
    private PbRequest heartbeatReq = new PbRequest(YypReport.PbYypSyReportHeartbeatReq.newBuilder().addBizHeartbeat(YypReport.BizHeartbeat.newBuilder().setHbType(YypReport.HbType.HB).build()).build());
    private PbRequest loginHeartbeatReq = new PbRequest(YypReport.PbYypSyReportHeartbeatReq.newBuilder().addBizHeartbeat(YypReport.BizHeartbeat.newBuilder().setHbType(YypReport.HbType.LOGIN).build()).build());

    public HeartBeatCore() {
        // Registering makes the CoreClientListener methods below receive IAuthClient events.
        CoreManager.registerAnnotatedClient(this);
    }

    // Sends a heartbeat right away and then once every periodSeconds
    private Disposable startHeartbeat(int periodSeconds) {
        // An error reaching the second consumer is logged and ends the subscription, so no further
        // beats are sent until the next restart.
        return Observable.interval(0L, periodSeconds, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((Consumer<Long>) tick -> {
            MLog.info("HeartBeatCoreImp", "heart beating....");
            CoreManager.getCore(PbService.class).sendRequest3(this.heartbeatReq);
        }, (Consumer<Throwable>) e -> MLog.error("HeartBeatCoreImp", "send heart beat error" + e.getMessage()));
    }

    public void stopHeartbeat() {
        Disposable current = this.heartBeatDisposable;
        if (current != null && !current.isDisposed()) {
            this.heartBeatDisposable.dispose();
            this.heartBeatDisposable = null;
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onKickOff(byte[] data, int code) {
        MLog.info("HeartBeatCoreImp", "on kickoff, stop heart beat");
        stopHeartbeat();
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long userId) {
        MLog.info("HeartBeatCoreImp", "heart beating, report login success event....");
        CoreManager.getCore(PbService.class).sendRequest3(this.loginHeartbeatReq);
        // With a period of 180, the first HB beat follows right after the LOGIN report, then one
        // is sent every three minutes.
        restartHeartbeat(180);
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        MLog.info("HeartBeatCoreImp", "on logout, stop heart beat");
        stopHeartbeat();
    }

    public void restartHeartbeat(int periodSeconds) {
        Disposable current = this.heartBeatDisposable;
        // Disposing first keeps at most one timer alive; otherwise a second login would leave the
        // old interval still sending alongside the new one.
        if (current != null && !current.isDisposed()) {
            this.heartBeatDisposable.dispose();
        }
        this.heartBeatDisposable = startHeartbeat(periodSeconds);
    }
}
