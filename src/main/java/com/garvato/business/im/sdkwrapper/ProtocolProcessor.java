/*
 * Enum singleton that turns IM outlet request/reply calls into RxJava Maybe and Single results.
 * Each request registers on a private RxBus for one reply type and fires the outlet call from
 * doOnSubscribe, once per subscription. It keeps only the reply meant for it and ends with
 * firstOrError under a timeout, usually five seconds. initialize builds an ImEventBusHandler on a
 * HandlerThread with the bus and adds it to ImCoreWrapper; terminate detaches it and stops the
 * thread, and the two may alternate.
 */
package com.garvato.business.im.sdkwrapper;

import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.mobile.utils.CollectionUtils;
import com.im.outlet.user.ImUserOutlet;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.im.event.IdListEventArgs;
import com.garvato.business.im.event.StatusEventArgs;
import com.garvato.business.im.event.UserIdentityEvent;

import app.dispatch.ImNetworkMonitor;
import app.im.handler.ImBaseHandler;
import app.sdk.ImCoreWrapper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
enum ProtocolProcessor implements ImProtocol {
    INSTANCE;

    private static final String TAG = "ProtocolProcessor";
    private static final int DEFAULT_PROTOCOL_TIMEOUT_SECONDS = 5;

    @NonNull
    private final RxBus mBus = RxBus.create(128, TAG);
    @NonNull
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);
    @NonNull
    private HandlerThread mThread = new HandlerThread(TAG);
    @Nullable
    private ImBaseHandler mHandler;

    @Override
    public void initialize() {
        if (!mInitialized.compareAndSet(false, true)) {
            return;
        }

        // A thread stopped by terminate, or one already started, would throw
        // IllegalThreadStateException on start, so a fresh one is made.
        if (mThread.getState() != Thread.State.NEW) {
            mThread = new HandlerThread(TAG);
        }
        mThread.start();

        // getLooper blocks until the started thread has prepared its looper, which is why start
        // comes first.
        mHandler = new ImEventBusHandler(mThread.getLooper(), mBus);
        ImCoreWrapper.addHandler(mHandler);
    }

    /**
     * Runs only when initialized. It clears the flag, detaches the handler from ImNetworkMonitor,
     * drops its queued callbacks and messages, and quits the looper; initialize can then start
     * again with a new thread.
     */
    public void terminate() {
        if (!mInitialized.compareAndSet(true, false)) {
            return;
        }

        if (mHandler != null) {
            ImNetworkMonitor.removeHandler(mHandler);
            mHandler.removeCallbacksAndMessages(null);
        }

        mThread.quit();
    }

    /**
     * Resolves with the mapped id of the first MyImIdEvent within five seconds;
     * RefreshBuddyListAction runs at subscription.
     */
    @Override
    public io.reactivex.Maybe<Long> getMyImId() {
        return registerRxBusWithTimeout(MyImIdEvent.class)
                .doOnSubscribe(new RefreshBuddyListAction(this))
                .map(new MyImIdMapper(this))
                .toMaybe();

    }

    /**
     * Allows twenty seconds instead of five; trampoline subscribes on the thread that calls
     * subscribe.
     */
    @Override
    public io.reactivex.Maybe<IdListEventArgs> getBuddyList() {
        return registerRxBusWithTimeout(IdListEventArgs.class, 20, TimeUnit.SECONDS)
                .doOnSubscribe(new LoadBuddyListAction(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<UserIdentityEvent> updateRemarksOfUser(long uid, String remarks) {
        // A negative uid completes empty without sending anything. A null remarks becomes an empty
        // string, so the filter and the request see the same value.
        if (uid < 0) {
            return io.reactivex.Maybe.empty();
        }
        if (remarks == null) {
            remarks = "";
        }

        // Because timeout sits before filter, any UserIdentityEvent, matching or not, restarts the
        // five-second window.
        return mBus.register(UserIdentityEvent.class)
                .timeout(DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(new UserIdentityFilter(this, uid, remarks))
                .doOnSubscribe(new UserActionConsumer(this, uid, remarks))
                .firstOrError()
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<StatusEventArgs> removeFriend(long uid) {
        MLog.info(TAG, "deleteFriend uid: %d ", uid);
        // Here timeout follows filter, so only events accepted for this uid count against the five
        // seconds.
        return mBus.register(StatusEventArgs.class)
                .filter(new BuddyEventUidFilter(this, uid))
                .doOnSubscribe(new SubscribeBuddyListAction(this, uid))
                .timeout(DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .firstOrError()
                .toMaybe();
    }

    @Override
    public io.reactivex.Single<List<UserOfIm>> requestBaseUserInfo(final List<Long> uidList, @Nullable final Map<Long, String> names) {
        // No uids, or a null names map, gives an immediate empty list and sends no request.
        if (CollectionUtils.size(uidList) <= 0 || names == null) {
            return io.reactivex.Single.just(Collections.<UserOfIm>emptyList());
        }

        // One waiter per reply type, each narrowed by a context filter built from the caller's
        // names map and taking the first event it accepts.
        final List<io.reactivex.Single<? extends BaseUserInfoMerger.MapPairEvent>> singles = Arrays.asList(
                mBus.register(BaseUserInfoMerger.OnlineStatusEvent.class)
                        .filter(new OnlineStatusContextFilter(this, names))
                        .firstOrError(),
                mBus.register(BaseUserInfoMerger.PhotoInfoEvent.class)
                        .filter(new PhotoInfoContextFilter(this, names))
                        .firstOrError(),
                mBus.register(BaseUserInfoMerger.ImIdListEvent.class)
                        .filter(new ImidContextFilter(this, names))
                        .firstOrError(),
                mBus.register(BaseUserInfoMerger.SimpleInfoEvent.class)
                        .filter(new SimpleInfoContextFilter(this, names))
                        .firstOrError());

        // zip waits for all four replies and hands them to BuddyUserInfoZipper. The request goes
        // out from doOnSubscribe. An error in any waiter, or no full set within fifteen seconds,
        // fails the Single.
        return io.reactivex.Single.zip(singles, new BuddyUserInfoZipper(this))
                .doOnSubscribe(new BuddyUserInfoSubscribeAction(this, uidList, names))
                .timeout(15L, TimeUnit.SECONDS);
    }

    @Override
    public io.reactivex.Maybe<List<Long>> removeFromBlacklist(int taskId, final List<Long> uidList) {
        // The reply carries only its task id, so the returned list is built by BlackListUidsMapper
        // from the requested uidList.
        MLog.info(TAG, " removeFromBlacklist taskId: %d, uid list size: %d", taskId, CollectionUtils.size(uidList));
        return this.<RemoveBlacklistEvent>registerRxBusWithTimeout(taskId, RemoveBlacklistEvent.class)
                .doOnSubscribe(new BuddyFolderUidsAction(this, taskId, uidList))
                .map(new BlackListUidsMapper(this, uidList))
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<Collection<Long>> checkBlacklist(int taskId, final Collection<Long> uids) {
        MLog.info(TAG, "checkBlacklist taskId: %d, toBeCheckedUid list size: %d", taskId, CollectionUtils.size(uids));
        // Emits the reply's deduplicated uid set, whose contents come from the reply rather than
        // from the request collection.
        return this.<CheckBlacklistEvent>registerRxBusWithTimeout(taskId, CheckBlacklistEvent.class)
                .doOnSubscribe(new CheckBlacklistRequester(this, taskId, uids))
                .map(new CheckedUidsMapper(this))
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<Boolean> checkBlacklist(int taskId, final long toBeCheckedUid) {
        MLog.info(TAG, "checkBlacklist taskId: %d, toBeCheckedUid: %d", taskId, toBeCheckedUid);
        // Emits true when the reply's uid set contains toBeCheckedUid, false otherwise.
        return this.<CheckBlacklistEvent>registerRxBusWithTimeout(taskId, CheckBlacklistEvent.class)
                .doOnSubscribe(new CheckBlacklistStarter(this, taskId, toBeCheckedUid))
                .map(new ContainsUidPredicate(this, toBeCheckedUid))
                .toMaybe();
    }

    /**
     * Not part of ImProtocol. The arguments arrive as batchSize then offset, while
     * QueryBlacklistRequester takes offset then batchSize, so mind the swap when editing either
     * side.
     */
    public io.reactivex.Maybe<List<Long>> queryBlacklist(int taskId, int batchSize, int offset) {
        MLog.info(TAG, "queryBlacklist taskId: %d, batchSize: %d, offset: %d", taskId, batchSize, offset);
        return this.<QueryBlacklistEvent>registerRxBusWithTimeout(taskId, QueryBlacklistEvent.class)
                .doOnSubscribe(new QueryBlacklistRequester(this, taskId, offset, batchSize))
                .map(new UidListMapper(this))
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<Long> addToBlackList(long uid) {
        MLog.info(TAG, " addToBlackList uid: %d", uid);
        // Unlike the task-based calls, this picks the BlacklistAddEvent with MoveToBackListFilter
        // given the uid and maps it with MoveToBackListIdMapper.
        return mBus.register(BlacklistAddEvent.class)
                .doOnSubscribe(new BuddyUidAction(this, uid))
                .filter(new MoveToBackListFilter(this, uid))
                .timeout(DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .firstOrError()
                .map(new MoveToBackListIdMapper(this))
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<FriendVerificationPolicy> getMyFriendVerificationPolicy() {
        // Each subscription sends a fresh query. The result is the first PolicyResult let through
        // by DisconnectedFilter, reduced to its policy.
        return mBus.register(PolicyResult.class)
                .timeout(DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(new DisconnectedFilter(this))
                .doOnSubscribe(new PolicyRequester(this))
                .firstOrError()
                .map(new PolicyMapper(this))
                .toMaybe();
    }

    @Override
    public io.reactivex.Maybe<FriendVerificationPolicy> setMyFriendVerificationPolicy(
            @NonNull final FriendVerificationPolicy policy) {
        // Mirrors the getter but sends the change through FriendPolicySetter, accepts replies
        // passing ConnectedFilter, and maps them with PolicyExtractor.
        return mBus.register(PolicyResult.class)
                .timeout(DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(new ConnectedFilter(this))
                .doOnSubscribe(new FriendPolicySetter(this, policy))
                .firstOrError()
                .map(new PolicyExtractor(this))
                .toMaybe();
    }

    /**
     * Codes 1 and 2 need no extra data, and 3 forwards the score. Code 4 forwards question and
     * answer through the confirming or plain call, chosen by the flag. Code 4 without a
     * questionnaire, and any unknown code, only log, so no outlet call is made.
     */
    final void doSetMyFriendVerificationPolicy(@NonNull FriendVerificationPolicy requestPolicy) {
        final FriendVerificationPolicy policy = requestPolicy;
        switch (policy.getPolicy()) {
            case 1:
                ImUserOutlet.setPolicyAnyone();
                break;
            case 2:
                ImUserOutlet.setPolicyVerification();
                break;
            case 3:
                ImUserOutlet.setPolicyScore(policy.getScore());
                break;
            case 4:
                if (policy.getQuestionnaire() != null) {
                    if (policy.getQuestionnaire().needsManualConfirmation()) {
                        ImUserOutlet.setQuestionnaireWithConfirmation(policy.getQuestionnaire().getQuestion(), policy.getQuestionnaire().getAnswer());
                    } else {
                        ImUserOutlet.setQuestionnaire(policy.getQuestionnaire().getQuestion(), policy.getQuestionnaire().getAnswer());
                    }
                } else {
                    MLog.error(TAG, "POLICY_QUESTIONNAIRE with null Questionnaire");
                }
                break;

            default:
                MLog.warn(TAG, "Invalid policy: %d", policy.getPolicy());
        }
    }

    /**
     * Returns the first non-null element whose runtime class equals clazz exactly; subclasses do
     * not match, and null comes back when nothing does. Example: [null, "a", 5] with Integer.class
     * yields 5.
     */
    static <T> T getTypedItemFromArray(@NonNull final Object[] objects, @NonNull Class<T> clazz) {
        for (Object obj : objects) {
            if (obj != null && obj.getClass().equals(clazz)) {
                return (T) obj;
            }
        }
        return null;
    }

    /**
     * Overloads without a task id accept the first event of the type; the five-second default
     * applies unless a timeout is given.
     */
    private <T> io.reactivex.Single<T> registerRxBusWithTimeout(Class<T> clazz) {
        return registerRxBusWithTimeout(clazz, DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private <T> io.reactivex.Single<T> registerRxBusWithTimeout(Class<T> clazz, long timeout, TimeUnit unit) {
        return mBus.register(clazz).timeout(timeout, unit).firstOrError();
    }

    private <T extends TaskEvent> io.reactivex.Single<T> registerRxBusWithTimeout(int taskId, Class<T> clazz) {
        return registerRxBusWithTimeout(taskId, clazz, DEFAULT_PROTOCOL_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * The filter comes before timeout, so events of other tasks neither complete the wait nor
     * restart the window.
     */
    private <T extends TaskEvent> io.reactivex.Single<T> registerRxBusWithTimeout(
            int taskId, Class<T> clazz, long timeout, TimeUnit unit) {
        // Only events that belong to the given task are let through.
        return mBus.register(clazz)
                .filter(new ResultCodeFilter(this, taskId))
                .timeout(timeout, unit)
                .firstOrError();
    }
}
