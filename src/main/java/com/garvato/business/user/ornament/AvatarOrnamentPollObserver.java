/*
 * Reacts to each tick of a polling stream by gathering the manager's reportable user ids and
 * appending the VIP seat user when that id is nonzero. It then sends one report and discards the
 * result through an empty RetryObserver. On subscribe it calls the manager's cancelReport, then
 * stores the new disposable in reportTimer so the manager can stop this poll.
 */
package com.garvato.business.user.ornament;

import java.util.List;

import app.retry.RetryNextObserver;
import app.retry.RetryObserver;
import com.garvato.common.core.CoreManager;
import com.garvato.business.vipseat.VipSeatApi;

import io.reactivex.disposables.Disposable;

class AvatarOrnamentPollObserver extends RetryNextObserver<Long> {
    final AvatarOrnamentManagerImpl manager;

    AvatarOrnamentPollObserver(AvatarOrnamentManagerImpl manager) {
        this.manager = manager;
    }


    @Override
    public void onNext(Long aLong) {
        super.onNext(aLong);
        // The seat user is appended to the list returned by the manager, so that list is changed
        // in place.
        List<Long> userIds = manager.getReportableUserIds();
        if(CoreManager.getCore(VipSeatApi.class).getSeatUserId()!= 0)
        {
            userIds.add(CoreManager.getCore(VipSeatApi.class).getSeatUserId());
        }
        // Ticks with nothing to report send no request.
        if (null == userIds || userIds.isEmpty()) {
            return;
        }

        manager.reportOrnaments(userIds)
                .subscribe(RetryObserver.empty());
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // cancelReport is called before reportTimer is replaced, so anything it reads from
        // reportTimer still refers to state from before this subscription.
        manager.cancelReport();
        manager.reportTimer = d;
    }
}
