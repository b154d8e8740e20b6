/*
 * Starts a real-name certificate status lookup for one user. On subscription it stores the emitter
 * in the owner's shared emitter field and sends a FindRealNameCertificateStatusReq through
 * EntService with a backoff retry policy. Nothing is emitted here; completion depends on whatever
 * later reads owner.emitter, and ClearSubscriberTask resets that field.
 */
package com.garvato.business.user;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.garvato.business.ent.EntService;
import com.garvato.business.ent.EntBackoffRetryPolicy;
import com.garvato.common.core.CoreManager;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.ArrayList;
import java.util.List;

class RealNameVerifyStatusSource implements MaybeOnSubscribe<Integer> {
    final RealNameCertificateImpl owner;
    final long userId;

    RealNameVerifyStatusSource(RealNameCertificateImpl owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void subscribe(MaybeEmitter<Integer> emitter) throws Exception {
        MLog.info(this, "requestRealNameVerifyStatus: %s", userId);
        // The owner holds a single emitter field, so a second subscription before a response
        // arrives replaces the first emitter.
        owner.emitter = emitter;
        RealNameCertificateProtocol.FindRealNameCertificateStatusReq protocol
                = new RealNameCertificateProtocol.FindRealNameCertificateStatusReq();
        List<Uint64> vuids = new ArrayList<>();
        // The request carries a one-element list holding this id wrapped as the protocol's
        // unsigned 64-bit type.
        vuids.add(Uint64.toUInt(userId));
        protocol.vuids = vuids;
        CoreManager.getCore(EntService.class)
                .sendProtocol(protocol, new EntBackoffRetryPolicy(5000, 2, 0.5F));
    }
}
