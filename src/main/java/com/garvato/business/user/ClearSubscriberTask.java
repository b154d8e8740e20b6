/*
 * Action that sets the owner's shared emitter field to null; RealNameVerifyStatusSource is what
 * fills that field on subscription.
 */
package com.garvato.business.user;

import io.reactivex.functions.Action;

class ClearSubscriberTask implements Action {
    final RealNameCertificateImpl owner;

    ClearSubscriberTask(RealNameCertificateImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.emitter = null;
    }
}
