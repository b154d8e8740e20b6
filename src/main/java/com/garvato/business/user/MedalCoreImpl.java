/*
 * Medal service: fetches family medals through the strategy API and user medals through PbService,
 * caches the family medal, and from construction onward handles medal pushes on the main thread.
 * Single-user refreshes and pushes write into MedalStore before notifying a listener; batch
 * queries deliver their list to the caller's callback. Listeners sit behind weak references in
 * package fields read by the consumer classes, so a callback its caller no longer holds is skipped
 * without notice.
 */
package com.garvato.business.user;

import android.annotation.SuppressLint;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.medals.RemoteMedalApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

import java.lang.ref.WeakReference;
import java.util.List;

public class MedalCoreImpl extends CoreClientBase implements UserMedalService {

    public MedalCoreImpl() {

        // The subscription's Disposable is discarded, so push handling lasts as long as the
        // PbService stream.
        subscribeUserMedalUpdates();
    }

    @SuppressLint("CheckResult")
    private void subscribeUserMedalUpdates() {
        CoreManager.getCore(PbService.class)
                .observe(YypNoble.PbYypUserMedalUC.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserMedalUcConsumer(this));
    }

    @Override
    public Maybe<FamilyMedal> fetchFamilyMedal(long uid) {
        return StrategyRequestCenter.getInstance().getApi(RemoteMedalApi.class).fetchFamilyMedal(uid);
    }

    /**
     * Null until setFamilyMedal is called; getFamilyMedal substitutes FamilyMedal.EMPTY.
     */
    private FamilyMedal familyMedal;

    @Override
    public FamilyMedal getFamilyMedal() {
        return familyMedal == null ? FamilyMedal.EMPTY : familyMedal;
    }

    /**
     * Read by UserMedalUcConsumer on each push; when null or cleared, a push only updates
     * MedalStore.
     */
    WeakReference<RefreshUserMedalListener> medalListener;

    @Override
    public Maybe<List<YypNoble.UserMedal>> fetchUserMedals(long uid) {
        YypNoble.PbYypUserMedalReq request = YypNoble.PbYypUserMedalReq.newBuilder()
                .setUid(uid)
                .build();
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(request))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new UserMedalMapper(this));
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshUserMedal(long userId, RefreshUserMedalListener listener) {
        YypNoble.PbYypUserMedalReq request = YypNoble.PbYypUserMedalReq.newBuilder()
                .setUid(userId)
                .build();
        // Request on the io scheduler, result on the main thread; MedalStore is written before the
        // listener runs, so the listener can read the new medals there.
        CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(request))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        YypNoble.PbYypUserMedalResp data = (YypNoble.PbYypUserMedalResp) response.getData();
                        if (data != null) {
                            MedalStore.INSTANCE.setMedals(userId, data.getUserMedalList());
                            if (listener != null) {
                                listener.onRefreshUserMedal(data.getUserMedalList());
                            }
                        }
                    }
                }, throwable -> {
                    // Only getCause() is logged, which is null for a throwable without a cause;
                    // the listener hears nothing on failure.
                    MLog.error("MedalCoreImpl", "getUserMedals error...%s", throwable.getCause());
                });

    }

    /**
     * Callback of the batch query whose response is being handled, set just before
     * MedalUsersConsumer runs.
     */
    WeakReference<UserMedalsCallback> batchListener;

    @SuppressLint("CheckResult")
    @Override
    public void queryUserMedals(List<Long> userIds, UserMedalsCallback callback) {
        // Each query keeps its own callback, which is made current just before its response is handled.
        WeakReference<UserMedalsCallback> listener = new WeakReference<>(callback);
        YypNoble.PbYypMultiUserMedalReq request = YypNoble.PbYypMultiUserMedalReq.newBuilder()
                .addAllUid(userIds)
                .build();
        CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(request))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both steps run back to back on the main thread, so no other response can
                    // swap the callback in between; a collected callback receives nothing.
                    batchListener = listener;
                    new MedalUsersConsumer(this).accept(response);
                }, new MedalUsersErrorConsumer(this));
    }

    @Override
    public void setFamilyMedal(FamilyMedal medal) {
        this.familyMedal = medal;
    }
}
