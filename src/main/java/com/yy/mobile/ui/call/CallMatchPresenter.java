/*
 * Runs the random-match flow behind the matching screen. startMatch starts a 60-second countdown
 * and sends the start request; initPushObservable answers each match-success push with an ack and
 * turns each valid ack notice into a CallInviteInfo for CallService before telling the view to
 * show success. When the countdown completes or the request fails, showNoMatch stops the match,
 * shows the retry view and starts a 5-second countdown that ends in matchAgain. Every subscription
 * goes into one CompositeDisposable, the two AtomicBoolean flags end the timers through takeWhile,
 * and release clears everything and drops the view.
 */
package com.yy.mobile.ui.call;

import android.accounts.NetworkErrorException;

import com.yy.mobile.ui.call.item.CallMatchContract;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.link.YypLink;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.call.CallService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallMatchPresenter implements CallMatchContract.Presenter {

    public static final String TAG = "CallMatchPresenter";
    /**
     * Countdown length in seconds; the timer shows 60 down to 0.
     */
    private static final int MATCH_COUNTDOWN = 60;

    /**
     * Seconds before an automatic rematch; the retry timer shows 5 down to 0.
     */
    private static final int RETRY_COUNTDOWN = 5;
    private static final int STATUS_CODE_OK = 0;
    private static final int MAX_RETRY_COUNT = 3;

    CallMatchContract.View view;
    /**
     * Collects every subscription so that release can dispose them all with one clear.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private Disposable mTimerDisposable;
    private Disposable mStartMatchDisposable;
    private Disposable mRetryTimerDisposable;

    /**
     * Read by takeWhile on every tick; it is set to true just before the timer is disposed.
     */
    private AtomicBoolean matchStopped = new AtomicBoolean(false);
    private AtomicBoolean rematchStopped = new AtomicBoolean(false);

    CallMatchPresenter(CallMatchContract.View mView) {
        view = mView;
    }

    /**
     * invitedUid comes from the notice's callId, the inviter is the signed-in user, and both time
     * fields get the same current millis; 4 and 1 are passed as they stand.
     */
    private CallInviteInfo buildCallInviteInfo(YypLink.PbLinkRandomMatchACKNotice matchACKNotice) {
        long time = System.currentTimeMillis();
        long uid = CoreManager.getAuthCore().getUserId();
        String name = matchACKNotice.getLikeNickname();
        long invitedUid = matchACKNotice.getCallId();
        long likeUid = matchACKNotice.getLikeUid();
        return new CallInviteInfo(invitedUid, uid, 4, likeUid, time, time, 1, matchACKNotice.getSid(), name);
    }

    /**
     * Acts only on a live timer, so calling it again after completion or disposal does nothing.
     */
    private void cancelMatchingTimer() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            matchStopped.set(true);
            mTimerDisposable.dispose();
            MLog.info(TAG, "matching timer canceled!");
        }
    }

    private void cancelRematchTimer() {
        if (mRetryTimerDisposable != null && !mRetryTimerDisposable.isDisposed()) {
            rematchStopped.set(true);
            MLog.info(TAG, "rematching timer canceled!");
            mRetryTimerDisposable.dispose();
        }
    }

    /**
     * An ack notice whose callId is 0 is turned into a ServerException, which goes to the confirm
     * stream's error handler and is only logged there.
     */
    private PbPush parsePbPush(PbPush pbPush) throws Exception {
        if (pbPush.getPushObject() instanceof YypLink.PbLinkRandomMatchACKNotice) {
            YypLink.PbLinkRandomMatchACKNotice notice = (YypLink.PbLinkRandomMatchACKNotice) pbPush.getPushObject();
            if (notice.getCallId() == 0) {
                throw new ServerException("Call id error , id is 0 !", STATUS_CODE_OK);
            }
        }
        return pbPush;
    }

    /**
     * A non-zero code becomes a ServerException, which then reaches the retryWhen handler in
     * startMatch.
     */
    private PbResponse parseResponse(PbResponse response) throws Exception {
        if (response.getCode() != STATUS_CODE_OK) {
            throw new ServerException("Server error", response.getCode());
        } else {
            return response;
        }
    }

    /**
     * CallService gets the invite before the view navigates away and finishes the fragment.
     */
    private void processMatchSuccess(YypLink.PbLinkRandomMatchACKNotice link) {
        MLog.info(TAG, "match success ! linked user: " + link.toString());
        CallInviteInfo callInviteInfo = buildCallInviteInfo(link);
        CoreManager.getCore(CallService.class).doMatchResult(callInviteInfo);
        view.showMatchSuccess(link);
    }

    /**
     * The ack result is ignored; the subscription is kept only so that release can dispose it.
     */
    private void sendAck(long toUid) {
        MLog.info(TAG, "send ack to server...");
        Disposable disposable = CoreManager.getCore(CallClientApi.class)
                .sendMatchAck(toUid)
                .subscribe();
        mCompositeDisposable.add(disposable);
    }

    private void showNoMatch() {
        MLog.info(TAG, "show no matching view");
        // Order: stop the server match and pending request, stop the match countdown, show the
        // retry UI, then start the rematch countdown.
        stopMatch();
        cancelMatchingTimer();
        view.showRetryView();
        startReMatchTimer();
    }

    private void startMatchingTimer() {
        // Resets the flag so that a cancel left over from an earlier round does not end the new
        // timer on its first tick.
        matchStopped.set(false);
        // interval emits 0,1,2,…; take(61) keeps 0..60 and map turns them into 60..0, so
        // completion arrives after 0 is shown (about 60 s) and leads to showNoMatch. Ticks are
        // delivered on the main thread for the view.
        mTimerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .takeWhile((Predicate<Long>) count -> !matchStopped.get())
                .take(MATCH_COUNTDOWN + 1L)
                .map((count) -> MATCH_COUNTDOWN - count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(count -> {
                    MLog.info(TAG, "timer countDown... current time is :" + count);
                    view.updateTimeView(count);
                }, e -> {
                    MLog.error(TAG, "timer went wrong, error info :" + e.getMessage());
                    // A timer error is treated the same as the time running out.
                    showNoMatch();
                }, () -> {
                    MLog.info(TAG, "time up");
                    showNoMatch();
                });
        mCompositeDisposable.add(mTimerDisposable);
    }

    private void startReMatchTimer() {
        rematchStopped.set(false);
        // Same shape as the match timer: 5..0 are shown, then matchAgain runs automatically.
        mRetryTimerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .takeWhile((Predicate<Long>) count -> !rematchStopped.get())
                .take(RETRY_COUNTDOWN + 1L)
                .map((count) -> RETRY_COUNTDOWN - count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(count -> {
                    MLog.info(TAG, "timer countDown... current time is :" + count);
                    view.updateRetryTimerView(count);
                }, e -> {
                    MLog.error(TAG, "timer went wrong, error info :" + e.getMessage());
                    matchAgain();
                }, () -> {
                    MLog.info(TAG, "time up");
                    matchAgain();
                });
        mCompositeDisposable.add(mRetryTimerDisposable);
    }

    @Override
    public void initPushObservable() {
        // The cast assumes every push on this stream carries a PbLinkRandomMatchSuccessNotice; its
        // likeUid is acked back.
        Disposable backup = CoreManager.getCore(CallClientApi.class)
                .observeMatchSuccessNotice()
                .subscribe(pbPush -> {
                    long likeUid = ((YypLink.PbLinkRandomMatchSuccessNotice) pbPush.getPushObject()).getLikeUid();
                    sendAck(likeUid);
                }, e -> {
                    MLog.error(TAG, "yyp link success push observable error: " + e.getMessage());
                });
        Disposable confirm = CoreManager.getCore(CallClientApi.class)
                .observeMatchAckNotice()
                .map((pbPush -> parsePbPush(pbPush)))
                .subscribe(pbPush -> {
                    YypLink.PbLinkRandomMatchACKNotice ackNotice = (YypLink.PbLinkRandomMatchACKNotice) pbPush.getPushObject();
                    processMatchSuccess(ackNotice);
                }, e -> {
                    MLog.error(TAG, "yyp link confirm push observable error: " + e.getMessage());
                });
        mCompositeDisposable.add(backup);
        mCompositeDisposable.add(confirm);
    }

    @Override
    public void matchAgain() {
        MLog.info(TAG, "match again");
        stopMatch();
        cancelRematchTimer();
        view.showMatchingView();
        startMatch();
    }

    @Override
    public void release() {
        MLog.info(TAG, "release resources...");
        cancelRematchTimer();
        cancelMatchingTimer();
        mCompositeDisposable.clear();
        view = null;
    }

    @Override
    public void startMatch() {
        // The countdown starts before the request, so it keeps running while the request is
        // retried.
        startMatchingTimer();
        mStartMatchDisposable = CoreManager.getCore(CallClientApi.class).startMatch()
                .map(response -> parseResponse(response))
                .retryWhen(new RetryHandler(MAX_RETRY_COUNT, TAG))
                .subscribe(response -> {
                    MLog.info(TAG, "call match request success");
                }, e -> {
                    // A NetworkErrorException shows a toast and leaves via finishFragment(1); any
                    // other error goes to the no-match flow.
                    if (e instanceof NetworkErrorException) {
                        SingleToastUtil.showToast("网络异常", 0);
                        view.finishFragment(1);
                    } else {
                        MLog.error(TAG, "call match request error: " + e.getMessage());
                        showNoMatch();
                    }
                });
        mCompositeDisposable.add(mStartMatchDisposable);
    }

    @Override
    public void stopMatch() {
        MLog.info(TAG, "Stop match");
        // A stop request is sent on every call whatever the state, and the pending start request
        // is disposed so its callbacks no longer run.
        Disposable stopDisposable = CoreManager.getCore(CallClientApi.class)
                .stopMatch()
                .subscribe();
        if (mStartMatchDisposable != null && !mStartMatchDisposable.isDisposed()) {
            mStartMatchDisposable.dispose();
        }
        mCompositeDisposable.add(stopDisposable);
    }

    @Override
    public void togoPlaza() {
        MLog.info(TAG, "Go to plaza, stop matching...");
        stopMatch();
    }

    /**
     * The message is kept separately so that getMessage can append the code, e.g. "Server error"
     * with code 5 gives "Server errorerror code: 5".
     */
    private static class ServerException extends RuntimeException {
        private int errCode;
        private String message;

        private ServerException(String message, int errorCode) {
            super(message);
            this.message = message;
            this.errCode = errorCode;
        }

        @Override
        public String getMessage() {
            return message + "error code: " + errCode;
        }
    }
}
