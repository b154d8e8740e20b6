/*
 * Shows diamond reward tasks for a call room on a reward view and drives claiming them.
 * queryRewords fetches the current task and picks the call, share or invite display by taskType. A
 * call task still in status 0 starts a countdown on the view plus a static one-shot timer that
 * reports completion to the server; the call id and done id it gets back are kept in static fields
 * shared by every instance. Tapping a receivable task runs tryReceiveReward, which claims with the
 * task id or the stored done id, then shows a result dialog and queries again. The constructor
 * registers the instance with CoreManager and onDestroy unregisters it.
 */
package com.yy.mobile.ui.call;

import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.call.CallDiamondRewardView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.call.bean.BaseCallInfo;
import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.call.bean.CallTimeTracker;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.call.callserver.ICallRewardClient;
import com.garvato.business.call.CallService;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Implements ICallRewardClient so that, once registered with CoreManager, share results arrive
 * through onShareComplete.
 */
public class CallRewordManager implements ICallRewardClient {
    CallRoomActivity mContext;
    public final static String TAG = "CallRewordManager";
    /**
     * Static, so one completion timer is shared across all manager instances; it is non-null from
     * scheduling until the completion answer or error clears it, and tryReceiveReward reads that
     * as "completion pending".
     */
    private static Disposable sTimeObservable;
    /**
     * 上次连麦id
     */
    private static long sLastCallId;
    /**
     * 上一次任务完成id
     */
    private static long sLastTaskDoneId;

    private TimeOutProgressDialog mTimeOutProgressDialog;
    private CallDiamondRewardView mRewardView;

    /**
     * Created lazily on first use and reused for every claim by this manager.
     */
    private TimeOutProgressDialog getTimeOutProgressDialog() {
        if (mTimeOutProgressDialog == null) {
            mTimeOutProgressDialog = new TimeOutProgressDialog(mContext);
        }
        return mTimeOutProgressDialog;
    }

    public CallRewordManager(CallRoomActivity context, CallDiamondRewardView rewardView) {
        mContext = context;
        mRewardView = rewardView;
        // Registration is what routes onShareComplete here; onDestroy must undo it.
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * 查询奖励信息，主动查询
     */
    public void queryRewords() {
        String sessionTId = CoreManager.getCore(StatisticReport.class).getCurrentSessionId();
        // The answer is observed on the main thread and bound to the activity lifecycle, so the
        // view is not touched after the activity ends.
        CoreManager.getCore(CallClientApi.class).queryRewardTasks(sessionTId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.<CallRewardTaskInfo>bindToLifecycle())
                .subscribe(new Consumer<CallRewardTaskInfo>() {
                    @Override
                    public void accept(CallRewardTaskInfo rewardTaskInfo) throws Exception {
                        MLog.info(TAG, "rewardTaskInfo =" + rewardTaskInfo);
                        // A null answer leaves the view exactly as it was.
                        if (rewardTaskInfo == null) return;
                        int taskType = rewardTaskInfo.taskType;
                        // Any taskType other than 0, 1 or 2 leaves the view unchanged.
                        switch (taskType) {
                            case 0: // call task
                                showCallTask(rewardTaskInfo);
                                break;
                            case 1: // share task
                                showShareTask(rewardTaskInfo);
                                break;
                            case 2: // invite friend task
                                showInviteTask(rewardTaskInfo);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, " queryRewardTasks throwable: %s", throwable);
                    }
                });

    }

    private void showCallTask(final CallRewardTaskInfo rewardTaskInfo) {
        MLog.info(this, "showCallTask:" + rewardTaskInfo);
        // The view is shown before the switch, so a status other than 0 or 1 leaves it visible in
        // whatever mode it last had.
        mRewardView.show();
        switch (rewardTaskInfo.taskStatus) {
            case 1: // receivable
                MLog.info(this, "可领取:");
                mRewardView.setDiamondReceivableMode(rewardTaskInfo.num);
                mRewardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tryReceiveReward(rewardTaskInfo);
                    }
                });
                break;

            case 0:
                MLog.info(this, "上次连麦id=" + sLastCallId);
                // Clears any earlier claim listener so a tap during the countdown cannot claim.
                mRewardView.setOnClickListener(null);
                BaseCallInfo callInfo = CoreManager.getCore(CallService.class).getCallInfo();
                if (callInfo != null) {
                    MLog.info(this, "本次连麦id=" + callInfo.id);
                    // sLastCallId is saved after completing or claiming within a call; a match
                    // means this call already earned the reward, so the user is told to claim on
                    // the next call and no timer starts.
                    if (getLastCallId() == callInfo.id) {
                        mRewardView.setDiamondReceivableForNextCallMode(rewardTaskInfo.num);
                        MLog.info(this, "下次连麦再领取钻石=" + rewardTaskInfo.num);
                        return;
                    }
                }

                final long limitValue = rewardTaskInfo.limitValue;
                // Example: limitValue 120 with 45 seconds elapsed gives 75 seconds left; with 130
                // elapsed it gives -10 and the view is hidden below.
                long remainingTime = limitValue - CallTimeTracker.getInstance().getElapsedSeconds();
                MLog.info(this, "待领取:remainingTime=" + remainingTime);
                // Rejects a non-positive limit, an overrun limit, or elapsed time below zero
                // (which would push the remainder above the limit).
                if (limitValue <= 0 || remainingTime < 0 || remainingTime > limitValue) {
                    mRewardView.hide();
                    MLog.info(TAG, "参数错误：remainingTime=" + remainingTime);
                    return;
                }

                // When the view's countdown ends, the task is flipped to status 1 locally and
                // redrawn, so it takes the receivable branch.
                mRewardView.setDiamondNotReceivableMode(rewardTaskInfo.num, limitValue, remainingTime,
                        new CallDiamondRewardView.ITimeUp() {
                            @Override
                            public void onTimeUp() {
                                MLog.info(TAG, "时间到，任务可领取:");
                                rewardTaskInfo.taskStatus = 1;
                                showCallTask(rewardTaskInfo);
                            }
                        });

                // The server-side completion is scheduled separately from the view countdown,
                // using the same remaining seconds.
                tryTimerCompleteRewardTask(rewardTaskInfo, remainingTime);

                break;
        }
    }

    private void tryTimerCompleteRewardTask(final CallRewardTaskInfo rewardTaskInfo, long remainingTime) {
        // If a timer is still active, this call returns and its remainingTime is ignored, so only
        // the first schedule counts.
        if (sTimeObservable != null && !sTimeObservable.isDisposed()) {
            return;
        }

        MLog.info(TAG, "tryTimerCompleteRewardTask:" + remainingTime);
        // Not bound to the activity lifecycle and with no observeOn, so the callbacks run off the
        // main thread and only touch static state.
        sTimeObservable = Observable.timer(remainingTime, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        MLog.info(TAG, "时间到，完成任务，任务变成可领取的");
                        if (rewardTaskInfo == null) return;
                        String sessionTId = CoreManager.getCore(StatisticReport.class).getCurrentSessionId();
                        CoreManager.getCore(CallClientApi.class).completeRewardTask(rewardTaskInfo, sessionTId)
                                .subscribe(new Consumer<CallRewardTaskDoneInfo>() {
                                    @Override
                                    public void accept(CallRewardTaskDoneInfo doneInfo) throws Exception {
                                        MLog.info(TAG, "CallRewardTaskDoneInfo =" + doneInfo);
                                        if (doneInfo == null) return;
                                        // On a non-null answer the pending marker is cleared, the
                                        // current call id is saved so a later query in this call
                                        // shows next-call mode, and the done id is stored for
                                        // id-less claims.
                                        sTimeObservable = null;
                                        saveLastCallId();
                                        saveLastTaskDoneId(doneInfo.id);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.info(TAG, " completeRewardTask throwable: %s", throwable);
                                        // Clearing the marker on error keeps later claims and
                                        // timers from being blocked.
                                        sTimeObservable = null;
                                    }
                                });
                    }
                });
    }

    /**
     * Disposes only the timer; a completion request already sent when it fired is not held
     * anywhere and is not cancelled.
     */
    public void cancelTimerCompleteRewardTask() {
        MLog.debug(TAG, "cancelTimerCompleteRewardTask");
        if (sTimeObservable != null && !sTimeObservable.isDisposed()) {
            sTimeObservable.dispose();
            sTimeObservable = null;
            MLog.debug(TAG, "sTimeObservable.dispose()");
        }
    }

    private void showShareTask(final CallRewardTaskInfo rewardTaskInfo) {
        // Status 1 is claimable; 0 and 2 show the share prompt; any other status hides the view.
        switch (rewardTaskInfo.taskStatus) {
            case 1: // receivable
                MLog.info(this, "分享可领取:");
                mRewardView.show();
                mRewardView.setDiamondReceivableMode(rewardTaskInfo.num);
                mRewardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tryReceiveReward(rewardTaskInfo);
                    }
                });
                break;
            case 0:
            case 2:
                MLog.info(this, "分享待领取:");
                mRewardView.show();
                mRewardView.setShareMode(rewardTaskInfo.num);
                // The shared result comes back through onShareComplete, which queries again.
                mRewardView.setOnClickListener(new ShareWebListener(this));
                break;
            default:
                mRewardView.hide();
                break;
        }
    }

    /**
     * Shown whatever taskStatus is; the tap opens the same web page as sharing.
     */
    private void showInviteTask(final CallRewardTaskInfo rewardTaskInfo) {
        mRewardView.setInviteFriendMode(rewardTaskInfo.num);
        mRewardView.show();
        mRewardView.setOnClickListener(new InviteWebListener(this));
    }

    final void tryReceiveReward(final CallRewardTaskInfo rewardTaskInfo) {
        MLog.info(TAG, "点击领取奖励");
        String sessionTId = CoreManager.getCore(StatisticReport.class).getCurrentSessionId();
        // Without its own id the task needs the done id from the timer's completion, so a tap
        // made while that completion has not been answered yet is ignored.
        if (rewardTaskInfo.id == 0 && sTimeObservable != null) {
            MLog.info(TAG, "completeRewardTask pending, receive ignored");
            return;
        }
        // Progress dialog with a 5000 ms timeout; both callbacks hide it.
        getTimeOutProgressDialog().showProcessProgress("加载中...", 5 * 1000L);
        long taskDoneId = rewardTaskInfo.id;
        // Example: a task with id 0 and a stored done id of 987 is claimed with 987.
        if (taskDoneId == 0) taskDoneId = getLastTaskDoneId();
        CoreManager.getCore(CallClientApi.class).requestReward(rewardTaskInfo.activityId, taskDoneId, sessionTId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.<YypResponse<String>>bindToLifecycle())
                .subscribe(new Consumer<YypResponse<String>>() {
                    @Override
                    public void accept(YypResponse<String> resp) throws Exception {
                        getTimeOutProgressDialog().hideProcessProgress();
                        MLog.info(TAG, "receiveReward =" + resp);
                        if (resp == null) return;
                        // A failed response only hides the dialog and leaves the view as it was.
                        if (resp.isSuccess()) {
                            // Saving the call id first makes the re-query below show next-call
                            // mode for this call, then the dialog reports num diamonds.
                            saveLastCallId();
                            showReceiveCompletedDialog(rewardTaskInfo.num);
                            queryRewords();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getTimeOutProgressDialog().hideProcessProgress();
                        MLog.info(TAG, " receiveReward throwable: %s", throwable);
                    }
                });
    }

    private long getLastCallId() {
        return sLastCallId;
    }

    /**
     * With no current call the previous id is kept.
     */
    private void saveLastCallId() {
        BaseCallInfo callInfo = CoreManager.getCore(CallService.class).getCallInfo();
        if (callInfo != null) {
            sLastCallId = callInfo.id;
            MLog.info(this, "本次连麦id=" + sLastCallId);
        }
    }

    private long getLastTaskDoneId() {
        return sLastTaskDoneId;
    }

    private void saveLastTaskDoneId(long lastTaskDoneId) {
        sLastTaskDoneId = lastTaskDoneId;
    }

    private void showReceiveCompletedDialog(int giftCount) {
        // A new DialogManager per claim; the button listener holds it so the tap can dismiss this
        // exact dialog.
        DialogManager dialogManager = new DialogManager(mContext);
        View rootView = View.inflate(mContext, R.layout.dialog_call_diamond_recommend, null);
        TextView diamondTextView = (TextView) rootView.findViewById(R.id.diamond_text_view);
        // For a giftCount of 4 the message carries the number 4.
        diamondTextView.setText(String.format("恭喜你获得 %d 个钻石", giftCount));
        View giftButton = rootView.findViewById(R.id.to_use);
        giftButton.setOnClickListener(new GiftPanelListener(this, dialogManager));
        dialogManager.showCustomViewDialog(rootView);
    }

    public void test() {
        CallRewardTaskInfo rewardTaskInfo = new CallRewardTaskInfo();
        rewardTaskInfo.num = 4;
        rewardTaskInfo.taskType = 0;
        rewardTaskInfo.taskStatus = 0;
        rewardTaskInfo.limitValue = 120;

        showCallTask(rewardTaskInfo);
    }

    public void test1() {
        CallRewardTaskInfo rewardTaskInfo = new CallRewardTaskInfo();
        rewardTaskInfo.num = 4;
        rewardTaskInfo.taskType = 1;
        rewardTaskInfo.taskStatus = 0;
        rewardTaskInfo.limitValue = 10;

        showShareTask(rewardTaskInfo);
    }

    /**
     * Stops the view's animator and unregisters; the static timer is left running unless
     * cancelTimerCompleteRewardTask is also called.
     */
    public void onDestroy() {
        mRewardView.cancelAnimator();
        CoreManager.unregisterClient(this);
    }

    @Override
    public void onShareComplete() {
        MLog.debug(TAG, "onShareComplete");
        queryRewords();
    }

    //===================
    //监听器 pattern start
    //===================

    private static class InviteWebListener implements View.OnClickListener {
        /**
         * Static nested listeners hold the manager through an explicit field to reach its
         * activity.
         */
        final CallRewordManager owner;

        InviteWebListener(CallRewordManager owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            String esmatchUrl = UrlConfig.esmatchUrl;
            // Opens UrlConfig.esmatchUrl in a JavaScript-capable web view.
            NavigationUtils.toJSSupportedWebView(owner.mContext, esmatchUrl);
        }
    }

    private static class ShareWebListener implements View.OnClickListener {
        final CallRewordManager owner;

        ShareWebListener(CallRewordManager owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            String esmatchUrl = UrlConfig.esmatchUrl;
            // Same destination as the invite listener.
            NavigationUtils.toJSSupportedWebView(owner.mContext, esmatchUrl);
        }
    }

    private static class GiftPanelListener implements View.OnClickListener {
        final CallRewordManager owner;
        final DialogManager dialogManager;

        GiftPanelListener(CallRewordManager owner, DialogManager dialogManager) {
            this.owner = owner;
            this.dialogManager = dialogManager;
        }

        @Override
        public void onClick(View v) {
            // Opens the activity's gift panel, then dismisses the reward dialog.
            owner.mContext.showGiftPannel();
            dialogManager.dismissDialog();
        }
    }

    //===================
    //监听器 pattern end
    //===================
}
