/*
 * Action that tells the owner to prune its balance emitters and then logs an info line under the
 * tag "test".
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

class ReleaseBalanceAction implements Action {

    final ChargeCoreImp owner;

    ReleaseBalanceAction(ChargeCoreImp owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.pruneBalanceEmitters();
        MLog.info("test", "releaseBalanceEmitters");
    }
}
