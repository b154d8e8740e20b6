/*
 * Runs when buildRequest's Maybe is subscribed. It checks the network and registers the emitter
 * under the request's context so the receive path can complete it. It then optionally starts a
 * monitor record, wraps the request into a ProtoPacket2, serialises it, and sends it on the port
 * chosen by the oneway flag. On this path it never completes the emitter itself; the reply handler
 * or the timeout does.
 */
package com.garvato.business.ent.pb;

import android.accounts.NetworkErrorException;

import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.utils.SvcUtils;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class SendRequestOnSubscribe implements MaybeOnSubscribe<PbResponse> {

    /**
     * This is false only for sendRequest3 sends, which therefore start no monitor record.
     */
    final boolean reportEnabled;
    final PbServiceCoreImpl service;
    final String requestKey;
    final PbRequest request;
    final long topSid;
    final long subSid;

    SendRequestOnSubscribe(PbServiceCoreImpl service, String requestKey, PbRequest request, boolean report, long subSid, long topSid) {
        this.service = service;
        this.requestKey = requestKey;
        this.request = request;
        this.reportEnabled = report;
        this.subSid = subSid;
        this.topSid = topSid;
    }

    @Override
    public void subscribe(MaybeEmitter<PbResponse> emitter) throws Exception {
        // With no network the error is emitted and the method returns, so the packet is neither
        // registered nor sent.
        if (!NetworkUtils.isNetworkAvailable(service.getContext2()) && !emitter.isDisposed()) {
            emitter.onError(new NetworkErrorException("网络不给力",new Throwable("-1")));
            return;
        }
        // A null context leaves the emitter unregistered, so no reply can reach it and the request
        // ends by timeout.
        if (requestKey != null) {
            service.pendingRequests.put(requestKey, emitter);
        } else {
            MLog.error("PbServiceCoreImpl", "request context is null:" + request);
        }
        if (reportEnabled) {
            service.reportStart(request.getContext(), request.getClzName(), service.appIdOf(request.isOneWay()));
        }

        // The packet is built with subSid only; topSid is used solely for routing in sendData.
        ProtoPacket2 packet2 = service.wrapRequestPacket(request, subSid);
        ByteString outStream = new ByteString();
        packet2.toString(outStream);

        // The port is recomputed from isOneWay for sending and logging, matching the id given to
        // reportStart.
        SvcUtils.sendData(outStream.getBytes(),service.appIdOf(request.isOneWay()), topSid, subSid);
        MLog.info("PbServiceCoreImpl", "PbRequest send_request appid:" + service.appIdOf(request.isOneWay()) + " \n-topsid:" + topSid + " \n-subSid:" + subSid + " \n-data:" + request.toString() + " \n-traceid:" + packet2.head.getTraceId());
    }
}
