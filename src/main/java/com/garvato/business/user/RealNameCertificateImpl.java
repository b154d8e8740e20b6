/*
 * Asks the server for a user's real-name certificate status and hands the pushed reply back
 * through an RxJava Maybe; it also sends an HTTP query about phone binding. getCertificateStatus
 * builds the Maybe through RealNameVerifyStatusSource. The reply arrives at onReceive over the
 * core client bus and is passed on through the shared emitter field. The constructor runs first,
 * registering both the listener and the protocol classes.
 */
package com.garvato.business.user;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.AuthSDK;
import com.garvato.business.ent.IEntClient;
import com.garvato.business.ent.protos.ProtoSeqPair;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameCertificateImpl extends CoreClientBase implements RealNameCertificateService {

    /**
     * Pending subscriber that onReceive completes; nothing in this class assigns it, and a null or
     * disposed emitter means a matching reply is dropped.
     */
    MaybeEmitter emitter;

    public RealNameCertificateImpl() {
        CoreManager.registerAnnotatedClient(this);
        RealNameCertificateProtocol.registerProtocols();
    }

    @Override
    public Maybe<Integer> getCertificateStatus(long vuid){
        // Non-positive ids finish at once with no value and never reach the source.
        if (vuid <= 0){
            return Maybe.empty();
        }
        return Maybe.create(new RealNameVerifyStatusSource(this, vuid))
                .doFinally(new ClearSubscriberTask(this));
    }

    @Override
    public void requestPhoneBindState(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AuthSDK.getWebToken());
        params.put("platform", "2");
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        params.put("version", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());

        HttpManager.getInstance().get()
                .url(url)
                .param(params)
                .build()
                .execute(new PhoneBindStateCallback(this));

    }

    @CoreClientListener(coreClientClass = IEntClient.class)
    public void onReceive(ProtoSeqPair protoSeqPair) {
        // Only replies whose service id and response URI match FindRealNameCertificateStatusRsp
        // are handled, and the cast below relies on that check. The first status whose uid equals
        // the logged-in user's id, with errcode 0, is emitted and ends the loop; otherwise nothing
        // is emitted.
        if (protoSeqPair.getSecondUint32().equals(RealNameCertificateProtocol.ServiceConstants.serviceId)
                && protoSeqPair.getFirstUint32().equals(RealNameCertificateProtocol.FindRealNameCertificateStatusRsp.responseUri)){
            MLog.info(this, "FindRealNameCertificateStatusRsp %s", protoSeqPair);
            RealNameCertificateProtocol.FindRealNameCertificateStatusRsp rsp = (RealNameCertificateProtocol.FindRealNameCertificateStatusRsp) protoSeqPair;
            List<RealNameCertificateProtocol.CertificateStatus> result = rsp.statuses;
            if (result != null && result.size() > 0) {
                for (RealNameCertificateProtocol.CertificateStatus status : rsp.statuses) {
                    if (status.uid.longValue() == CoreManager.getAuthCore().getUserId()
                            && rsp.errcode.intValue() == 0) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onSuccess(status.status.intValue());
                            return;
                        }
                    }
                }
            }
        }
    }
}
