/*
 * Correlates asynchronous service responses with the Maybe that sent each request. On
 * subscription, each send method hands the request to IGmSvcCore and stores the emitter in one of
 * three concurrent maps, keyed by the request's context or by the sequence string the send
 * returned. It also schedules removal of that entry after 15 seconds, and the Maybe itself times
 * out after 15 seconds. The on*Response callbacks remove the matching entry and emit success. Yyp
 * responses with no matching entry run their own onResponse, while unmatched revenue replies are
 * only logged.
 */
package com.garvato.business.strategy;

import androidx.annotation.NonNull;

import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.PbDispatcher;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.revenue.BaseRevenueProtocol;
import com.garvato.business.revenue.BaseRevenueRequest;
import com.garvato.business.revenue.ImSalMessageResponse;
import com.garvato.business.revenue.RevenueServiceResponse;
import com.garvato.business.strategy.service2.PbMonitor;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class YypRequestCenter {

    /**
     * Pairs a sent Yyp request with the emitter awaiting its response; timestamp records the
     * creation time in milliseconds.
     */
    private static final class PendingYypRequest<T extends YypResponse> {

        public final YypRequest request;
        public final MaybeEmitter<T> emitter;
        public final long timestamp;

        public PendingYypRequest(YypRequest request, MaybeEmitter<T> emitter) {
            this.request = request;
            this.emitter = emitter;
            timestamp = System.currentTimeMillis();
        }
    }

    /**
     * The same pairing for revenue requests; protocol is kept so its class name can be reported to
     * PbMonitor when the reply arrives.
     */
    private static final class PendingRevenueRequest {

        public final BaseRevenueProtocol protocol;
        public final MaybeEmitter<RevenueServiceResponse> observer;
        public final long timestamp;

        public PendingRevenueRequest(BaseRevenueProtocol protocol, MaybeEmitter<RevenueServiceResponse> observer) {
            this.protocol = protocol;
            this.observer = observer;
            timestamp = System.currentTimeMillis();
        }
    }

    private static YypRequestCenter instance;

    public static YypRequestCenter getInstance() {
        // Double-checked lazy creation: only callers that see null take the lock, and the inner
        // check prevents a second instance.
        if (instance == null) {
            synchronized (YypRequestCenter.class) {
                if (instance == null) {
                    instance = new YypRequestCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Yyp entries are keyed by request context, while JSON-string and revenue entries are keyed by
     * the sequence string returned from the send call; the numbers are only initial capacities.
     */
    private final Map<String, PendingYypRequest<?>> pendingRequests = new ConcurrentHashMap<>(20);
    private final Map<String, MaybeEmitter<String>> pendingStrings = new ConcurrentHashMap<>(2);
    private final Map<String, PendingRevenueRequest> pendingRevenue = new ConcurrentHashMap<>(5);

    private YypRequestCenter() {
    }

    /**
     * Deprecated variant typed as YypResponse<D>; its body matches sendPbRequest.
     */
    @Deprecated
    public <T extends YypRequest, D> Maybe<YypResponse<D>> sendRequest(T request) {
        return Maybe.create((MaybeOnSubscribe<YypResponse<D>>) emitter -> {
                    CoreManager.getCore(IGmSvcCore.class).sendYypRequest(request);
                    pendingRequests.put(request.getContext(), new PendingYypRequest<>(request, emitter));
                    // After 15 seconds the entry is removed whether or not a response came; the
                    // Maybe's own 15-second timeout is what signals a TimeoutException to the
                    // subscriber.
                    PbDispatcher.INSTANCE.postDelay(() -> {
                        PendingYypRequest<?> req = pendingRequests.remove(request.getContext());
                    }, 15000);
                })
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(15, TimeUnit.SECONDS);
    }

    /**
     * Sends a Yyp request and resolves with the matching response, typed by the caller as RESP.
     * The cast is unchecked, so a wrong RESP only shows up when the subscriber uses the value.
     */
    public <T extends YypRequest, RESP extends YypResponse<?>> Maybe<RESP> sendPbRequest(T request) {
        return Maybe.create((MaybeOnSubscribe<RESP>) emitter -> {
                    CoreManager.getCore(IGmSvcCore.class).sendYypRequest(request);
                    pendingRequests.put(request.getContext(), new PendingYypRequest<>(request, emitter));
                    PbDispatcher.INSTANCE.postDelay(() -> {
                        PendingYypRequest<?> req = pendingRequests.remove(request.getContext());
                    }, 15000);
                })
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(15, TimeUnit.SECONDS);
    }

    private MaybeEmitter<String> removePendingString(@NonNull String context) {
        return pendingStrings.remove(context);
    }

    private PendingYypRequest removePendingRequest(@NonNull String context) {
        return pendingRequests.remove(context);
    }

    /**
     * Routes an incoming Yyp response: one tied to a request is matched by its context and
     * delivered to the waiting emitter, while an unmatched or unsolicited response runs its own
     * onResponse instead.
     */
    public void onYypResponse(@NonNull YypResponse response) {
        if (response.hasRequest()) {
            String seq = response.getContext();
            PendingYypRequest pending = removePendingRequest(seq);

            if (pending != null) {
                emitYypResponse(pending.emitter, response);
            } else {
                MLog.error("YypRequestCenter", "YypResponse not match request from map.." + seq);

                response.onResponse();
            }
        } else {
            response.onResponse();
        }
    }

    /**
     * Delivers resp only to a live emitter; a null or disposed emitter is logged, and an exception
     * thrown from downstream onSuccess is caught and logged so the response path carries on.
     */
    private <T extends YypResponse> void emitYypResponse(MaybeEmitter<T> emitter, @NonNull T resp) {
        try {
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onSuccess(resp);
            } else {
                MLog.error("YypRequestCenter", "onReceive2 error..");
            }
        } catch (Exception e) {
            MLog.error("YypRequestCenter", "emit success %s %s", resp, e);
        }
    }

    /**
     * Delivers a JSON string reply to the emitter stored by sendJsonRequest under seq; a missing
     * or disposed emitter means the reply is dropped.
     */
    public void onStringResponse(@NonNull String str, @NonNull String seq) {
        MaybeEmitter<String> emitter = removePendingString(seq);
        if (emitter == null || emitter.isDisposed()) {
            pendingStrings.remove(seq);
        } else {
            emitter.onSuccess(str);
        }
    }

    /**
     * Matches a revenue reply by its sequence string. Only a live observer receives it, and only
     * then is PbMonitor.endMonitor called with the protocol's simple class name (empty when there
     * is no protocol) and the response's result field.
     */
    public void onRevenueResponse(@NonNull ImSalMessageResponse response) {
        String seq = response.getSeq();

        PendingRevenueRequest pending = pendingRevenue.remove(seq);
        MaybeEmitter<RevenueServiceResponse> observer = pending == null ? null : pending.observer;
        if (observer != null && !observer.isDisposed()) {
            observer.onSuccess(response);

            BaseRevenueProtocol protocol = pending.protocol;
            String protoName = protocol == null ? "" : protocol.getClass().getSimpleName();
            PbMonitor.INSTANCE.endMonitor(seq, protoName, response.result);
        } else {
            MLog.error("YypRequestCenter", "seq:" + seq + " not exist:" + response);
        }
    }

    /**
     * 发送 Json 请求
     */
    public Maybe<String> sendJsonRequest(JSONObject jsonObject) {
        return Maybe.create((MaybeOnSubscribe<String>) emitter -> {
                    // The sequence string comes from the send call itself and becomes the key that
                    // onStringResponse looks up.
                    String seq = CoreManager.getCore(IGmSvcCore.class).sendJsonObject(jsonObject);
                    pendingStrings.put(seq, emitter);
                    PbDispatcher.INSTANCE.postDelay(() -> {
                        pendingStrings.remove(seq);
                    }, 15000);
                })
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(15, TimeUnit.SECONDS);
    }

    /**
     * 发送营收请求
     */
    public Maybe<RevenueServiceResponse> sendRevenueRequest(@NonNull BaseRevenueRequest req) {
        return Maybe.create((MaybeOnSubscribe<RevenueServiceResponse>) emitter -> {
                    // Here too the key is the sequence returned by the send, and the request
                    // itself is stored as the protocol used for monitoring.
                    String seq = CoreManager.getCore(IGmSvcCore.class).sendRevenueRequest(req);
                    PendingRevenueRequest pendingRevenueRequest = new PendingRevenueRequest(req, emitter);
                    pendingRevenue.put(seq, pendingRevenueRequest);
                    PbDispatcher.INSTANCE.postDelay(() -> {
                        PendingRevenueRequest request = pendingRevenue.remove(seq);
                    }, 15000);
                })
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(15, TimeUnit.SECONDS);
    }

    /**
     * Like sendRequest, but passes timeout twice to sendYypRequestWithSid; the pending entry and
     * the Maybe still expire after the fixed 15 seconds regardless of that value.
     */
    @Deprecated
    public <T extends YypRequest, D> Maybe<YypResponse<D>> sendRequestWithTimeout(T request, long timeout) {
        return Maybe.create((MaybeOnSubscribe<YypResponse<D>>) emitter -> {
                    CoreManager.getCore(IGmSvcCore.class).sendYypRequestWithSid(request, timeout, timeout);
                    pendingRequests.put(request.getContext(), new PendingYypRequest<>(request, emitter));
                    PbDispatcher.INSTANCE.postDelay(() -> {
                        PendingYypRequest<?> req = pendingRequests.remove(request.getContext());
                    }, 15000);
                })
                .compose(RxUtils.applyMaybeSchedulers())
                .timeout(15, TimeUnit.SECONDS);
    }
}
