/*
 * Sends protobuf requests over the svc channel and matches the replies to waiting callers.
 * requestWithTopSid, requestWithSids and sendRequest3 go through buildRequest, whose
 * SendRequestOnSubscribe registers the emitter in pendingRequests under the request's context and
 * sends the packet. sendMiddleStage does the same for a generated message, keyed by class name
 * plus nanoTime. svcHandler receives data events and queues SvcPbReceiveRunnable or
 * SvcJsonDataRunnable, which dispatch to middle-stage replies, plain responses or pushes.
 * pendingRequests is the shared link: a reply handler or the doFinally actions remove each entry.
 */
package com.garvato.business.ent.pb;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.pb.registry.ProtoTypeRegistry;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.strategy.service2.PbMonitor;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.SvcUtils;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;

import app.sdk.SdkInitializer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PbServiceCoreImpl extends CoreClientBase implements PbService {

    /**
     * Maps a request key to the emitter awaiting its reply. It is written on the subscribing
     * thread and read by the receive runnables, so it is a concurrent map.
     */
    final Map<String, MaybeEmitter<?>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * The handler runs on the ScheduledTask looper, and message ids 3 and 1 route to the
     * channel-state and data callbacks.
     */
    YYHandler svcHandler = new YYHandler(ScheduledTask.getInstance().getLooper()) {
        @MessageHandler(message = 3)
        public void onChannelState(SvcEvent.ETSvcChannelState state) {
            MLog.info("PbServiceCoreImpl", "PbChannelState=" + state.state);
            // Channel state 2 triggers a join of group type 7, id 111111, through the PbService
            // fetched from CoreManager.
            if (state.state == 2) {
                CoreManager.getCore(PbService.class).joinGroup(7, 111111);
            }
        }

        @MessageHandler(message = 1)
        public void onSvcData(SvcEvent.ETSvcData data) {
            MLog.info("PbServiceCoreImpl", "on recieve appid=>" + data.mSvcType);
            // The main and backup request ports both carry pb packets, and the broadcast port
            // carries JSON; other ports are only logged. Parsing is queued on ScheduledTask with
            // zero delay instead of running inside the handler callback.
            if (data.mSvcType == SvcUtils.pbRequestPort || data.mSvcType == SvcUtils.pbRequestBackupPort) {
                ScheduledTask.getInstance().scheduledDelayed(new SvcPbReceiveRunnable(data), 0);
            } else if (data.mSvcType == SvcUtils.broadcastPort) {
                ScheduledTask.getInstance().scheduledDelayed(new SvcJsonDataRunnable(data), 0);
            }
        }
    };

    public PbServiceCoreImpl() {
        // Registering with the SDK handler manager is what lets svcHandler receive any events.
        SdkInitializer.getHandlerMgr().add(svcHandler);
    }

    /**
     * Called from the doFinally actions. An empty or null key is skipped. An entry that is still
     * present with a live emitter is logged as an error before being dropped.
     */
    final void removePending(String requestKey) {
        if (!TextUtils.isEmpty(requestKey)) {
            MaybeEmitter pendingReceipt = pendingRequests.remove(requestKey);
            if (pendingReceipt != null && !pendingReceipt.isDisposed()) {
                MLog.error("PbServiceCoreImpl", "wtf:" + requestKey);
            }
        }
    }

    /**
     * Oneway requests use the backup port and the others use the main port. The same id goes to
     * both sendData and reportStart.
     */
    final int appIdOf(boolean oneway) {
        return oneway ? SvcUtils.pbRequestBackupPort : SvcUtils.pbRequestPort;
    }

    /**
     * Ends the monitor record with a result code (the server's code on replies, -1 on timeouts).
     * Ids that FP.empty rejects are skipped, so requests without a context leave no record.
     */
    final void reportFailure(String id, String url, int code) {
        if (FP.empty(id)) {
            return;
        }
        PbMonitor.INSTANCE.endMonitor(id, url, code);
    }

    /**
     * Opens the monitor record that reportFailure later closes under the same id.
     */
    final void reportStart(String id, String url, int appId) {
        if (FP.empty(id)) {
            return;
        }
        PbMonitor.INSTANCE.startMonitor(id, url, appId);
    }

    @Override
    public void joinGroup(int groupType, int groupId) {
        SvcRequest.UserGroupIdAndType groupIdAndType = new SvcRequest.UserGroupIdAndType();
        groupIdAndType.mGroupType = groupType;
        groupIdAndType.mGroupId = groupId;
        // The request carries a one-element group array; leaveGroup builds the same array with a
        // leave request.
        SvcRequest.SvcJoinGroupReq joinGroupReq = new SvcRequest.SvcJoinGroupReq(new SvcRequest.UserGroupIdAndType[]{groupIdAndType});
        IProtoMgr.instance().getSvc().sendRequest(joinGroupReq);
    }

    @Override
    public void leaveGroup(int groupType, int groupId) {
        SvcRequest.UserGroupIdAndType groupIdAndType = new SvcRequest.UserGroupIdAndType();
        groupIdAndType.mGroupType = groupType;
        groupIdAndType.mGroupId = groupId;
        SvcRequest.SvcLeaveGroupReq leaveGroupReq = new SvcRequest.SvcLeaveGroupReq(new SvcRequest.UserGroupIdAndType[]{groupIdAndType});
        IProtoMgr.instance().getSvc().sendRequest(leaveGroupReq);
    }

    @Override
    public Maybe<PbResponse> requestWithDefaultTimeout(PbRequest request) {
        // The default is 5 seconds, and requestWithTopSid raises any lower value to 5 anyway.
        return requestWithTopSid(request, 5);
    }

    @SuppressLint("CheckResult")
    private void sendWithSids(PbRequest request, long topSid, long subSid) {
        // Subscribes at once with report false, so no monitor record is started. The reply is
        // discarded, and errors, including the 5-second timeout, only reach SendErrorConsumer's
        // warning.
        buildRequest(request, topSid, subSid, false, 5)
                .subscribe(Functions.emptyConsumer(), new SendErrorConsumer(this, request));
    }

    /**
     * The header fill calls happen before the trace id; content type and body are set after it.
     */
    final ProtoPacket2 wrapRequestPacket(PbRequest request, long subSid) {
        ProtoPacket2 packet2 = new ProtoPacket2();
        // maxType takes the request's server type and minType its protocol version, and the
        // receive side reads the same two head fields.
        packet2.head.maxType = request.getServerType();
        packet2.head.minType = request.getProtocolVersion();
        packet2.head.setSubcid(subSid);
        packet2.head.setVersion();
        packet2.head.generateAppData();
        packet2.head.setPlatform();
        packet2.head.fillTraceId();
        packet2.head.setContentType("protobuf");
        // The body is the request's own encoding; the caller serialises the whole packet.
        packet2.body = request.toBytes();
        MLog.info("PbServiceCoreImpl", "wrap mobPacket max=>" + packet2.head.maxType.intValue() + " min=>" + packet2.head.minType.intValue());
        return packet2;
    }

    private void handleResponse(byte[] svcData, String traceId) {
        PbResponse response = new PbResponse(svcData);
        // The match key is the context inside the response body. Middle-stage replies instead use
        // the head's app data.
        String requestKey = response.getContext();
        if (TextUtils.isEmpty(requestKey)) {
            MLog.error("PbServiceCoreImpl", "parseResp err context is null:" + traceId);
            return;
        }
        MaybeEmitter pendingRequest = pendingRequests.get(requestKey);
        int errorCode = response.getCode();
        MLog.info("PbServiceCoreImpl", "PbResponse parse_data = " + response + ",traceid = " + traceId + "，" + errorCode + " " + (pendingRequest == null));
        // The monitor record is closed for every parsed response, even when no emitter waits
        // (already timed out, or never registered).
        reportFailure(response.getContext(), response.getClzName(), errorCode);
        if (pendingRequest != null) {
            // Code 0 succeeds. Any other code becomes a NetThrowable carrying the code, message,
            // key and trace id, with the timeout text when the server sent no message.
            if (errorCode == 0) {
                pendingRequest.onSuccess(response);
            } else {
                String errorMsg = response.getMsg();
                if (!pendingRequest.isDisposed()) {
                    if (errorMsg == null) {
                        errorMsg = "请求超时，请重试";
                    }
                    pendingRequest.onError(new NetThrowable(errorCode, errorMsg, requestKey, traceId));
                    MLog.error("PbServiceCoreImpl", "req error,context = " + requestKey + ",code = " + errorCode + ",msg = " + errorMsg);
                }
            }
            // Removing the entry here means the later doFinally finds nothing and logs nothing.
            pendingRequests.remove(response.getContext());
        }
    }

    @Override
    public Maybe<PbResponse> requestWithTopSid(PbRequest request, long timeout) {
        // The sids come from the current channel; with no channel both stay 0.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        long topSid = 0;
        if (channelInfo != null) {
            topSid = channelInfo.topSid;
        }
        // without a channel the sub channel falls back to the top channel id
        long subSid = topSid;
        if (channelInfo != null) {
            subSid = channelInfo.subSid;
        }
        // Timeouts below 5 seconds are raised: a caller passing 2 waits 5, while one passing 10
        // waits 10.
        return buildRequest(request, topSid, subSid, true, Math.max(timeout, 5));
    }

    @Override
    public Maybe<PbResponse> requestWithSids(PbRequest request, long topSid, long subSid) {
        return buildRequest(request, topSid, subSid, true, 5);
    }

    private Maybe<PbResponse> buildRequest(PbRequest request, long topSid, long subSid, boolean report, long timeout) {
        // The context is both the pendingRequests key and the key doFinally clears, so a second
        // request with the same context replaces the first one's entry.
        final String requestKey = request.getContext();
        // Nothing is sent until subscription. On timeout RequestTimeoutObservable reports -1 and
        // errors, and doFinally then clears the entry after success, error, timeout or dispose.
        // SendRequestOnSubscribe takes subSid before topSid, matching the order passed here.
        return Maybe.create(new SendRequestOnSubscribe(this, requestKey, request, report, subSid, topSid))
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(timeout, TimeUnit.SECONDS, new RequestTimeoutObservable(this, request))
                .doFinally(new RequestCompleteAction(this, requestKey));
    }

    @Override
    public Maybe<GeneratedMessageLite> sendMiddleStage(GeneratedMessageLite lite) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        long topSid = 0;
        if (channelInfo != null) {
            topSid = channelInfo.topSid;
        }
        long subSid = topSid;
        if (channelInfo != null) {
            subSid = channelInfo.subSid;
        }
        final long finalSubSid = subSid;
        final long finalTopSid = topSid;
        // The key is the simple class name plus System.nanoTime, e.g. "Foo-123456". It travels in
        // the packet head's app data and comes back on the reply for lookup.
        final String requestKey = lite.getClass().getSimpleName() + "-" + System.nanoTime();
        // The timeout is fixed at 5 seconds and switches to MiddleStageTimeoutObservable, and
        // RequestCancelAction clears the entry at the end.
        return Maybe.create((MaybeOnSubscribe<GeneratedMessageLite>) emitter -> {
            // With no network the error is emitted before the emitter is registered or anything is
            // sent.
            if (!NetworkUtils.isNetworkAvailable(getContext2()) && !emitter.isDisposed()) {
                emitter.onError(new NetworkErrorException("网络不给力",new Throwable("-1")));
                return;
            }
            pendingRequests.put(requestKey, emitter);
            reportStart(requestKey, lite.getClass().getSimpleName(), SvcUtils.pbRequestPort);
            // Middle-stage sends always use the main request port.
            SvcUtils.sendData(encodeMiddleStagePacket(requestKey, lite, finalSubSid), SvcUtils.pbRequestPort, finalTopSid, finalSubSid);
            MLog.info("PbServiceCoreImpl", "MiddleState send_request appid:" + SvcUtils.pbRequestPort + " \n-context:" + requestKey + " \n-topsid:" + finalTopSid + " \n-subSid:" + finalSubSid + " \n-data:" + lite.toString());
        }).compose(RxUtils.applyMaybeSchedulers()).timeout(5, TimeUnit.SECONDS, new MiddleStageTimeoutObservable(this, requestKey, lite)).doFinally(new RequestCancelAction(this, requestKey));
    }

    @Override
    public void sendRequest3(PbRequest request) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        long topSid = 0;
        if (channelInfo != null) {
            topSid = channelInfo.topSid;
        }
        long subSid = topSid;
        if (channelInfo != null) {
            subSid = channelInfo.subSid;
        }
        // Sends on the current channel's sids like requestWithTopSid, but without waiting for or
        // surfacing the reply.
        sendWithSids(request, topSid, subSid);
    }

    @Override
    public <T, V extends GeneratedMessageLite> void pushToObservers(Class<T> clzName, V arg) {
        // Wraps a locally built message as a push and delivers it under the simple name of
        // clzName. That is the key observe uses, so it reaches that class's subscribers.
        PbPush push = new PbPush();
        push.setPushObject(arg);
        RxUtils.instance().push(clzName.getSimpleName(), push);
    }

    @Override
    public io.reactivex.Flowable<PbPush> observe(@NonNull Class targetPbClass) {
        // Streams are keyed by simple class name only, so classes with the same simple name in
        // different packages share one stream.
        String clzName = targetPbClass.getSimpleName();
        return RxUtils.instance().addObserver(clzName);
    }

    /**
     * Returns the text "null" when the name cannot be read, for example when method is null and
     * the call throws.
     */
    private String declaringClassName(Method method) {
        try {
            return method.getDeclaringClass().getSimpleName();
        } catch (Exception ignore) {
            return "null";
        }
    }

    private void handleMiddleStageResponse(String requestKey, byte[] data, Class targetPbClass, String traceId) {
        // The emitter is fetched before parsing because the entry is removed in finally regardless
        // of outcome.
        MaybeEmitter reportEmitter = pendingRequests.get(requestKey);
        try {
            // Parses through the generated class's static parseFrom(byte[]), hence null as the
            // invoke target.
            Method method = targetPbClass.getDeclaredMethod("parseFrom", byte[].class);
            GeneratedMessageLite middlePbResponse = (GeneratedMessageLite) method.invoke(null, data);
            Method getter = null;
            if (targetPbClass != null) {
                String packName = targetPbClass.getPackage().getName();
                // Classes in the same package as SpfRelationshipchain's request read their status
                // from getCode; every other class reads it from getResCode.
                if (SpfRelationshipchain.OpeFollowRelationshipReq.class.getPackage().getName().equals(packName)) {
                    getter = targetPbClass.getDeclaredMethod("getCode");
                } else {
                    getter = targetPbClass.getDeclaredMethod("getResCode");
                }
            }
            // The status is both reported to the monitor and used to choose success or failure.
            int status = getter == null ? -1111 : (int) getter.invoke(middlePbResponse);
            reportFailure(requestKey, declaringClassName(getter), status);
            MLog.info("PbServiceCoreImpl", "MiddleState response : \n context = " + requestKey + "\n traceid = " + traceId + "\n data = %s", middlePbResponse.toString());
            if (reportEmitter != null) {
                // Codes 0, 11 and 13 all count as success; any other code fails the emitter.
                if (status == 0 || 13 == status || 11 == status) {
                    reportEmitter.onSuccess(middlePbResponse);
                } else {
                    // The message comes from the registry for this class and code. Codes 15 and 14
                    // override it with fixed texts, and a null result falls back to the timeout
                    // text.
                    String errorMsg = ProtoTypeRegistry.Companion.getResultMessage(targetPbClass, status);
                    if (status == 15) {
                        errorMsg = "您的设备环境存在外挂风险，禁止发送";
                    } else if (status == 14) {
                        errorMsg = "您所在的地区服务器正在维护中，发送失败";
                    }
                    if (!reportEmitter.isDisposed()) {
                        reportEmitter.onError(new NetThrowable(status, errorMsg != null ? errorMsg : "请求超时，请重试", requestKey, traceId));
                    }
                }
                pendingRequests.remove(requestKey);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // A reflection failure leaves the emitter without a result, and finally removes its
            // entry, so the caller ends through the 5-second timeout.
            e.printStackTrace();
        } finally {
            // Removal in finally covers the exception path; after a normal reply it finds nothing
            // left.
            pendingRequests.remove(requestKey);
        }
    }

    private void handlePush(byte[] svcData, String traceId) {
        // The push decodes its own class name from the bytes and is delivered to observers of that
        // name. No emitter in pendingRequests is involved.
        PbPush push = new PbPush(svcData);
        RxUtils.instance().push(push.getClzName(), push);
        MLog.info("PbServiceCoreImpl", "pb onPush " + push + ",traceid = " + traceId);
    }

    private Class findPbClass(ProtoPacket2 protoPacket) {
        // The registry is keyed by the head's (maxType, minType). A hit marks the packet as a
        // middle-stage reply.
        int appId = protoPacket.head.maxType.intValue();
        int serverId = protoPacket.head.minType.intValue();
        return ProtoTypeRegistry.Companion.findClass(new Pair<>(appId, serverId));
    }

    private byte[] encodeMiddleStagePacket(String uuid, GeneratedMessageLite lite, long subSid) {
        ProtoPacket2 requestPacket = new ProtoPacket2();
        // This is the reverse of findPbClass: the class gives its (max, min) ids. An unregistered
        // class yields null and no bytes.
        Pair serverPair = ProtoTypeRegistry.Companion.findIds(lite.getClass());
        if (serverPair == null) {
            return null;
        }
        requestPacket.head.maxType = Uint16.toUInt((Integer) serverPair.first);
        requestPacket.head.minType = Uint16.toUInt((Integer) serverPair.second);
        requestPacket.head.setSubcid(subSid);
        requestPacket.head.setVersion();
        requestPacket.head.setPlatform();
        requestPacket.head.setContentType("protobuf");
        // The request key goes into app data so that the reply's head carries it back for
        // matching.
        requestPacket.head.setAppData(uuid);
        requestPacket.head.fillTraceId();
        requestPacket.body = lite.toByteArray();
        ByteString outStream = new ByteString();
        // Serialises the head and body into outStream, whose bytes are what sendData transmits.
        requestPacket.toString(outStream);
        MLog.info("PbServiceCoreImpl", "wrapMiddleStagePMobPacket max=>" + requestPacket.head.maxType.intValue() + " min=>" + requestPacket.head.minType.intValue() + ",traceid = " + requestPacket.head.getTraceId());
        return outStream.getBytes();
    }

    class SvcJsonDataRunnable implements Runnable {
        private SvcEvent.ETSvcData svcData;

        SvcJsonDataRunnable(SvcEvent.ETSvcData svcData) {
            this.svcData = svcData;
        }

        @Override
        public void run() {
            try {
                // The broadcast payload is UTF-8 JSON with a uri and Base64 data. "PbServer"
                // carries an encoded PbPush, and "TopBCResp" carries a PbYypSyTopBC delivered
                // under its class's simple name. Other uris are ignored, and any failure is only
                // logged.
                String msg = new String(svcData.mData, "UTF-8");
                JSONObject json = new JSONObject(msg);
                String uri = json.optString("uri");
                String data = json.optString("data");
                if ("PbServer".equals(uri)) {
                    handlePush(Base64.decode(data, Base64.DEFAULT), "");
                } else if ("TopBCResp".equals(uri) && !TextUtils.isEmpty(data)) {
                    YypRoomPlay.PbYypSyTopBC syTopBC = YypRoomPlay.PbYypSyTopBC.parseFrom(Base64.decode(data, Base64.DEFAULT));
                    MLog.info("PbServiceCoreImpl", "TopBCResp =>" + syTopBC.toString());
                    PbPush push = new PbPush();
                    push.setPushObject(syTopBC);
                    RxUtils.instance().push(syTopBC.getClass().getSimpleName(), push);
                }
            } catch (Throwable t) {
                MLog.error("PbServiceCoreImpl", "onSvcData error", t);
            }
        }
    }

    class SvcPbReceiveRunnable implements Runnable {
        private SvcEvent.ETSvcData svcData;

        SvcPbReceiveRunnable(SvcEvent.ETSvcData svcData) {
            this.svcData = svcData;
        }

        @Override
        public void run() {
            try {
                ProtoPacket2 mobPacket = new ProtoPacket2();
                // Decodes the head and body from the raw svc bytes; the trace id and types are
                // read from the decoded head.
                mobPacket.unString(new ByteString(svcData.mData));
                String traceId = mobPacket.head.getTraceId();
                MLog.debug("PbServiceCoreImpl", "onPbReceived serviceId = %s  minType:%s maxType:%s ", svcData.mSvcType, mobPacket.head.minType.intValue(), mobPacket.head.maxType.intValue());
                Class targetClass = findPbClass(mobPacket);
                // Registered classes are checked first and return early, so a middle-stage reply
                // never reaches the minType checks.
                if (targetClass != null) {
                    MLog.info("PbServiceCoreImpl", "Middle Stage pb resp type: %s", targetClass.getName());
                    handleMiddleStageResponse(mobPacket.head.getAppData(), mobPacket.body, targetClass, traceId);
                    return;
                }
                // Otherwise minType 2 is a reply to a PbRequest and 3 is a push; other values are
                // dropped without a log.
                if (mobPacket.head.minType.intValue() == 2) {
                    handleResponse(mobPacket.body, traceId);
                }
                if (mobPacket.head.minType.intValue() == 3) {
                    handlePush(mobPacket.body, traceId);
                }
            } catch (Throwable t) {
                MLog.error("PbServiceCoreImpl", "recevied pb error", t);
            }
        }
    }
}
