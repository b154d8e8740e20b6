/*
 * Tracks the single lottery of the channel the user is in. It folds server replies and pushes,
 * which arrive in the @CoreClientListener methods, into currentLottery and an integer progress
 * stage, and announces both through notifyCoreEvent. Incoming data is filtered by channel
 * (topSid/subSid, set on join) and by lottery id, so foreign or stale messages are only logged.
 * dispatchStatus turns a server status into either an immediate setProgress or a delayed runnable
 * on a lazily created main-thread Handler; endLottery cancels all of those. Public ILotteryCore
 * methods read currentLottery with defaults when none is tracked, and forward user actions to
 * GmStrategyApi keyed by the lottery id.
 */
package com.garvato.business.lottery;

import com.garvato.business.strategy.service.resp.GetLotteryStatusResp;
import com.garvato.business.strategy.service.resp.ChannelLabelResp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.business.strategy.service.lottery.LotteryGift;
import com.garvato.business.strategy.service.lottery.LotteryJoinInfo;
import com.garvato.business.strategy.service.lottery.LotteryStatusInfo;
import com.garvato.business.strategy.service.req.ChannelLabelReq;
import com.garvato.business.strategy.service.req.GetLotteryStatusReq;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotteryCoreImpl extends CoreClientBase implements ILotteryCore {
    /**
     * Channel set by onJoinChannel; isCurrentChannel compares incoming responses against this
     * pair.
     */
    private long topSid;
    private long subSid;
    private Handler mainHandler;
    /**
     * The only tracked lottery; null means none. Most getters fall back to a default value when it
     * is null.
     */
    private LotteryInfo currentLottery;
    /**
     * Diamond lottery state keyed by top channel id; getDiamondLotteryStatus returns null for any
     * id not stored here.
     */
    LongSparseArray<DiamondLotteryStatusInfo> diamondStatuses = new LongSparseArray<>();
    /**
     * Subscriptions from requestDiamondLotteryStatus, kept so onLeaveChannel can dispose them.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Stage value announced with onLotteryUpdate; 0 until the first status arrives, and 6 makes
     * isLotteryOver true.
     */
    private int progress;
    /**
     * The three runnables are posted with delays by scheduleEnd, scheduleCountdown and
     * schedulePoll respectively, and are removed again by those methods or by endLottery.
     */
    private Runnable endRunnable = new StatusOpenRunnable(this);
    private Runnable countdownRunnable = new StatusProgressRunnable(this);
    private Runnable pollRunnable = new StatusEndRunnable(this);

    public LotteryCoreImpl() {
        // Registers the @CoreClientListener methods below so the core bus delivers lottery and
        // channel events to them.
        CoreManager.registerAnnotatedClient(this);
    }

    private long getCurrentLotteryId() {
        // Returns 0 when nothing is tracked, so isNewerLottery accepts any positive id in that
        // case.
        return currentLottery != null ? currentLottery.idMain : 0;
    }

    private Handler getMainHandler() {
        // Created on first use and bound to the main looper, so every delayed runnable runs on the
        // UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private boolean isLotteryEmpty() {
        return currentLottery == null || currentLottery.isEmpty();
    }

    private void reloadLottery() {
        // Only asks the strategy API to reload; the refreshed data comes back later through
        // onGetLotteryInfo.
        CoreManager.getCore(GmStrategyApi.class).onLotteryReset();
    }

    private void endLottery(LotteryInfo info) {
        // Listeners are told even when info is null, as happens after a failed end request or on
        // joining another channel.
        notifyCoreEvent(IChanActivityClient.class, "onLotteryEnd", info);
        if (currentLottery != null) {
            // Drops every pending runnable, not just one, so no delayed stage change can fire
            // after the end. progress is set directly, which skips the message and gift-end
            // notices that setProgress(6) would send.
            getMainHandler().removeCallbacksAndMessages(null);
            currentLottery.status = 4;
            progress = 6;
        }
    }

    private boolean isNewerLottery(BaseLotteryResp resp) {
        // Requires a strictly higher id: a repeated push for the current lottery, or one with a
        // lower id, is rejected.
        return resp != null && resp.isSuccess() && resp.idMain > getCurrentLotteryId();
    }

    private boolean isCurrentChannel(BaseLotteryResp resp) {
        return resp != null && resp.topSid == topSid && resp.subSid == subSid;
    }

    private void dispatchProgress(int status, int second) {
        // Statuses 4 and 5 are not stored right away; they become delayed runnables. Any other
        // value becomes progress at once. Example: dispatchProgress(4, 12) posts endRunnable to
        // run after 12000 ms.
        if (status == 4) {
            scheduleEnd(second);
        } else if (status == 5) {
            scheduleCountdown(second);
        } else {
            setProgress(status);
        }
    }

    private void scheduleEnd(int second) {
        // Removing both runnables first means only the newest scheduled stage can fire, whichever
        // of the two was pending before.
        getMainHandler().removeCallbacks(countdownRunnable);
        getMainHandler().removeCallbacks(endRunnable);
        getMainHandler().postDelayed(endRunnable, second * 1000);
    }

    private void scheduleCountdown(int second) {
        getMainHandler().removeCallbacks(countdownRunnable);
        getMainHandler().removeCallbacks(endRunnable);
        getMainHandler().postDelayed(countdownRunnable, second * 1000);
    }

    final void schedulePoll(int second) {
        // Reposting replaces a pending poll, so repeated calls keep at most one poll queued.
        getMainHandler().removeCallbacks(pollRunnable);
        getMainHandler().postDelayed(pollRunnable, second * 1000);
    }

    final void setProgress(int progress) {
        this.progress = progress;
        // Reaching stage 6 clears the current-gift flag and posts the end message to the channel
        // before listeners get the gift-end and update events.
        if (progress == 6) {
            if (currentLottery != null) {
                currentLottery.clearGiftCurrentFlag();
                postLotteryMessage(currentLottery);
                notifyCoreEvent(IChanActivityClient.class, "onLotteryGiftEnd", currentLottery);
            } else {
                MLog.error("LotteryCoreImpl", "updateProgressInternal mLottery is null");
            }
        }
        // Sent on every call, including when the stage value has not changed.
        notifyCoreEvent(IChanActivityClient.class, "onLotteryUpdate", Integer.valueOf(this.progress), currentLottery);
    }

    /**
     * Builds name + action + reason. For an ended lottery the name is the end nickname cut to 10
     * characters, or a fixed text for an auto end. Without opened gifts the action is a cancel
     * text with a reason suffix; otherwise the action is chosen by lotteryType 1, 2 or other. A
     * running lottery uses the starter's nickname.
     */
    private String buildLotteryMessage(@NonNull LotteryInfo lottery) {
        String name;
        String action;
        String reason = "";
        boolean isGetLotteryResult = lottery.isEnd();
        if (isGetLotteryResult) {
            if (lottery.isAuto()) {
                name = "抽奖过期，自动";
            } else {
                name = StringUtils.getLimitLen(lottery.endNickName, 10);
            }
            if (!lottery.hasOpenedGift()) {
                action = "取消了抽奖";
                reason = "，无抽奖记录";
            } else {
                switch (lottery.lotteryType) {
                    case 1:
                        action = "结束了频道钻石抽奖";
                        break;
                    case 2:
                        action = "结束了平台钻石抽奖";
                        break;
                    default:
                        action = "结束了抽奖";
                        break;
                }
            }
        } else {
            name = StringUtils.getLimitLen(lottery.nickName, 10);
            switch (lottery.lotteryType) {
                case 1:
                    action = "开启了频道钻石抽奖";
                    break;
                case 2:
                    action = "发起了平台钻石抽奖, 为频道拉人气，真是棒棒的~";
                    break;
                default:
                    action = "开启了频道抽奖";
                    break;
            }
        }
        // Only an ended lottery with an empty end nickname reaches this fallback; an auto end
        // always has a non-empty name.
        if (TextUtils.isEmpty(name) && lottery.isEnd()) {
            return "上次抽奖已结束，请在历史抽奖中查看";
        }
        return String.format("%s%s%s", name, action, reason);
    }

    private void postLotteryMessage(@NonNull LotteryInfo lottery) {
        // Type 2 marks an end message and 1 a start message.
        int type = lottery.isEnd() ? 2 : 1;
        if (lottery.isEnd()) {
            if (lottery.hasOpenedGift()) {
                // endUid is a string here and is parsed with safeParseLong, while the start branch
                // below passes startUid directly.
                CoreManager.getGameVoiceSupport().addLotteryChannelMessage(StringUtils.safeParseLong(lottery.endUid), buildLotteryMessage(lottery), lottery.idMain, type);
            } else {
                // With no opened gift the lottery id is sent as 0 instead of idMain.
                CoreManager.getGameVoiceSupport().addLotteryChannelMessage(StringUtils.safeParseLong(lottery.endUid), buildLotteryMessage(lottery), 0, type);
            }
        } else {
            CoreManager.getGameVoiceSupport().addLotteryChannelMessage(lottery.startUid, buildLotteryMessage(lottery), lottery.idMain, type);
        }
    }

    private boolean isCurrentLottery(BaseLotteryResp resp) {
        // Matching is by id only; the channel is not checked here.
        return resp != null && currentLottery != null && resp.idMain == getCurrentLotteryId();
    }

    /**
     * Each branch uses the lottery's remaining time from getGoingSecond, not a field of resp.
     * Example: status 3 with 12 seconds left sets progress 3 now and schedules endRunnable after
     * 12000 ms; with 0 seconds left nothing is set now and endRunnable is posted with no delay.
     */
    private void dispatchStatus(@NonNull BaseLotteryResp resp) {
        if (resp.status == 1) {
            dispatchProgress(1, 0);
        }
        if (resp.status == 2) {
            dispatchProgress(2, 0);
        }
        if (resp.status == 3) {
            int second = getGoingSecond();
            if (second > 0) {
                dispatchProgress(3, 0);
            }
            dispatchProgress(4, second);
        }
        if (resp.status == 4) {
            // With no participants the countdown runnable is posted at once and the remaining time
            // is ignored.
            if (resp.hasNoUser()) {
                dispatchProgress(5, 0);
            } else {
                int second = getGoingSecond();
                if (second > 0) {
                    dispatchProgress(3, 0);
                }
                dispatchProgress(5, second);
            }
        }
    }

    /**
     * Hides the lottery while nothing is tracked or once the result stage is reached, as
     * isLotteryOver reports.
     */
    @Override
    public LotteryInfo getLotteryInfo() {
        if (isLotteryOver()) {
            return null;
        }
        return currentLottery;
    }

    public int getGoingSecond() {
        if (currentLottery != null) {
            return currentLottery.getGoingSecond();
        }
        return 0;
    }

    @Override
    public void requestDiamondLotteryStatus() {
        // The response is mapped and consumed on the main thread; both the mapper and the
        // consumers get this instance.
        Disposable disposable = YypRequestCenter.getInstance().<ChannelLabelReq, ChannelLabelResp>sendPbRequest(new ChannelLabelReq())
                .map(new ChannelLabelMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LabelUpdateConsumer(this), new LotteryStatusErrorConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void stopLottery() {
        if (currentLottery != null) {
            // An already ended lottery is closed locally; otherwise the end is requested from the
            // server and the reply comes back through onGetLotteryEnd.
            if (currentLottery.isEnd()) {
                endLottery(currentLottery);
            } else {
                CoreManager.getCore(GmStrategyApi.class).onLotteryEnd(currentLottery.idMain);
            }
        } else {
            // With nothing tracked, listeners still get onLotteryEnd(null) so a waiting UI can
            // close.
            endLottery(null);
            MLog.error("LotteryCoreImpl", "stopLottery lottery null");
        }
    }

    @Override
    public Maybe<LotteryStatusInfo> getLotteryStatus(long topId, long subId) {
        GetLotteryStatusReq req = new GetLotteryStatusReq();
        GetLotteryStatusReq.GetLotteryStatusReqData data = new GetLotteryStatusReq.GetLotteryStatusReqData();
        data.topSid = topId;
        data.subSid = subId;
        req.setData(data);
        // The returned Maybe is the caller's to subscribe; it is not put in disposables, so
        // onLeaveChannel does not cancel it.
        return YypRequestCenter.getInstance().<GetLotteryStatusReq, GetLotteryStatusResp>sendPbRequest(req)
                .map(new LotteryStatusMapper(this));
    }

    @Override
    public LotteryGift getCurrentGift() {
        return currentLottery != null ? currentLottery.getCurrentGift() : null;
    }

    /**
     * Adds 5 seconds when hasNoUser reports false.
     */
    @Override
    public int getCurrentLeftSecond() {
        if (currentLottery != null) {
            // Example: 20 seconds left with participants gives 25; with no participants it gives
            // 20.
            int leftSecond = currentLottery.getGoingSecond();
            if (!hasNoUser()) {
                leftSecond = leftSecond + 5;
            }
            return leftSecond;
        }
        return 0;
    }

    @Override
    public void startLottery() {
        if (currentLottery != null) {
            // The result comes back later through onGetLotteryItemResult; with nothing tracked, a
            // null result is announced at once.
            CoreManager.getCore(GmStrategyApi.class).onGiftOpened(currentLottery.idMain);
        } else {
            notifyCoreEvent(IChanActivityClient.class, "onGetLotteryResult", null);
            MLog.error("LotteryCoreImpl", "goLotteryResultItem lottery null");
        }
    }

    @Override
    public boolean singleLimit() {
        // Defaults to true when no lottery is tracked, as hasNoUser does.
        return currentLottery != null ? currentLottery.singleLimit() : true;
    }

    @Override
    public void stopSignUp() {
        if (currentLottery != null) {
            // The server reply arrives in onSignLotteryEnd; with no lottery, listeners get a null
            // end-sign event right away.
            CoreManager.getCore(GmStrategyApi.class).onGiftUpdated(currentLottery.idMain);
        } else {
            notifyCoreEvent(ILotteryClient.class, "onEndSignLottery", null);
            MLog.error("LotteryCoreImpl", "stopSignUp lottery null");
        }
    }

    @Override
    public int getJoinNumber() {
        return currentLottery != null ? currentLottery.joinNumber : 0;
    }

    @Override
    public DiamondLotteryStatusInfo getDiamondLotteryStatus(long topSid) {
        return diamondStatuses != null ? diamondStatuses.get(topSid) : null;
    }

    @Override
    public boolean hasNoUser() {
        return currentLottery != null ? currentLottery.hasNoUser() : true;
    }

    @Override
    public List<String> getJoinMembers() {
        return currentLottery != null ? currentLottery.getJoinMembers() : Collections.EMPTY_LIST;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    @NonNull
    public List<LotteryGift> getGifts() {
        if (currentLottery != null) {
            List<LotteryGift> gifts = currentLottery.gift;
            if (gifts != null && !gifts.isEmpty()) {
                // Returns a new list holding only gifts with isLeft true; the shared empty list is
                // returned when there is no lottery or no gift.
                List<LotteryGift> showGifts = new ArrayList<>(3);
                for (LotteryGift g : gifts) {
                    if (g != null && g.isLeft()) {
                        showGifts.add(g);
                    }
                }
                return showGifts;
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public void signUp() {
        if (currentLottery != null) {
            // Progress moves to stage 2 right after the request, before onJoinLottery confirms the
            // join.
            CoreManager.getCore(GmStrategyApi.class).onBingo(currentLottery.idMain);
            dispatchProgress(2, 0);
        } else {
            notifyCoreEvent(ILotteryClient.class, "onSignLottery", null);
            MLog.error("LotteryCoreImpl", "signUp lottery null");
        }
    }

    // 没有抽奖或已到结果阶段
    @Override
    public boolean isLotteryOver() {
        // A lottery is over both when nothing is tracked and when progress has reached 6, so
        // getLotteryInfo returns null in both cases.
        return currentLottery == null || progress == 6;
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onGetLotteryEnd(boolean success, LotteryInfo lotteryInfo) {
        // A failed request still ends the lottery locally, with a null payload for listeners.
        if (!success) {
            endLottery(null);
        } else if (isCurrentLottery(lotteryInfo)) {
            // Copies only the end fields onto the tracked object, so gifts and join data stay as
            // they were.
            currentLottery.status = lotteryInfo.status;
            currentLottery.endUid = lotteryInfo.endUid;
            currentLottery.endNickName = lotteryInfo.endNickName;
            currentLottery.isAuto = lotteryInfo.isAuto;
            if (lotteryInfo.isSuccess()) {
                // endLottery already sets progress to 6 and clears timers; dispatchProgress(6, 0)
                // then runs setProgress, which sends the end message and gift-end event.
                endLottery(lotteryInfo);
                int status = 6;
                int goingSecond = 0;
                dispatchProgress(status, goingSecond);
            } else {
                dispatchStatus(lotteryInfo);
                MLog.warn("LotteryCoreImpl", "onGetLotteryItemResult get result error:%s", lotteryInfo);
            }
        } else {
            MLog.info("LotteryCoreImpl", "onGetLotteryItemResult not current:%s", lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onGetLotteryInfo(boolean success, LotteryInfo lotteryInfo) {
        if (!success) {
            MLog.error("LotteryCoreImpl", "onGetLotteryInfo fail");
        } else if (!isCurrentChannel(lotteryInfo)) {
            if (lotteryInfo == null || lotteryInfo.isEmpty()) {
                if (currentLottery != null) {
                    currentLottery.status = 4;
                    progress = 6;
                    postLotteryMessage(currentLottery);
                    endLottery(currentLottery);
                }
            }
            currentLottery = null;
        } else if (isCurrentLottery(lotteryInfo)) {
            if (lotteryInfo.isSuccess()) {
                // The tracked object is replaced by the fresh one, not merged, and its status is
                // then applied through dispatchStatus.
                currentLottery = lotteryInfo;
                dispatchStatus(currentLottery);
                // Carries whatever progress holds now; when the status only scheduled a runnable,
                // this is the previous stage.
                notifyCoreEvent(IChanActivityClient.class, "onLotteryUpdate", Integer.valueOf(progress), currentLottery);
            } else {
                MLog.warn("LotteryCoreImpl", "onGetLotteryInfo get lottery error:%s", lotteryInfo);
            }
        } else {
            MLog.info("LotteryCoreImpl", "onGetLotteryInfo not current:%s", lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onGetLotteryInfoPush(LotteryInfo lotteryInfo) {
        // The id check and the channel check below are independent, so a push can both refresh the
        // status and be tested as a newer lottery.
        if (isCurrentLottery(lotteryInfo)) {
            // An empty tracked lottery asks for a full reload instead of taking only the pushed
            // status.
            if (isLotteryEmpty()) {
                reloadLottery();
            } else {
                currentLottery.status = lotteryInfo.status;
            }
        }
        if (!isCurrentChannel(lotteryInfo)) {
            MLog.info("LotteryCoreImpl", "onGetLotteryInfoPush resp is not current channel:%s", lotteryInfo);
        } else if (isNewerLottery(lotteryInfo)) {
            // Only the id and channel are kept from the push; reloadLottery fetches the remaining
            // fields.
            currentLottery = new LotteryInfo(lotteryInfo.idMain);
            currentLottery.topSid = lotteryInfo.topSid;
            currentLottery.subSid = lotteryInfo.subSid;
            reloadLottery();
        } else {
            MLog.debug("LotteryCoreImpl", "onGetLotteryInfoPush resp error or old:%s", lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onGetLotteryItemResult(boolean success, LotteryItemResult lotteryItemResult) {
        if (!success) {
            notifyCoreEvent(IChanActivityClient.class, "onGetLotteryResult", null);
        } else if (isCurrentLottery(lotteryItemResult)) {
            // Ended results are applied even when not successful, so end details are still stored.
            if (lotteryItemResult.isSuccess() || lotteryItemResult.isEnd()) {
                currentLottery.code = lotteryItemResult.code;
                currentLottery.status = lotteryItemResult.status;
                currentLottery.endNickName = lotteryItemResult.endNickName;
                currentLottery.endUid = lotteryItemResult.endUid;
                currentLottery.joinNick = lotteryItemResult.joinNick;
                if (lotteryItemResult.gift != null) {
                    // The returned gift is flagged as current before being merged, which
                    // getCurrentGift and getBingoList then use.
                    lotteryItemResult.gift.setIsCurrent(1);
                    updateGift(lotteryItemResult.gift);
                } else {
                    MLog.error("LotteryCoreImpl", "onGetLotteryItemResult response gift null..");
                }
                dispatchStatus(currentLottery);
            } else {
                MLog.warn("LotteryCoreImpl", "onGetLotteryItemResult get result error:%s", lotteryItemResult);
            }
            // Listeners get the result for the tracked lottery whether or not it was applied.
            notifyCoreEvent(IChanActivityClient.class, "onGetLotteryResult", lotteryItemResult);
        } else {
            MLog.info("LotteryCoreImpl", "onGetLotteryItemResult not current:%s", lotteryItemResult);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        this.topSid = topSid;
        // A subSid of 0 falls back to the top channel. Example: topSid 100 with subSid 0 stores
        // 100 for both.
        this.subSid = subSid != 0 ? subSid : topSid;
        // The tracked lottery is kept and reloaded only when it belongs to the joined channel;
        // otherwise it is ended and dropped. When none is tracked, endLottery(null) still notifies
        // listeners.
        if (isCurrentChannel(currentLottery)) {
            reloadLottery();
        } else {
            endLottery(currentLottery);
            currentLottery = null;
        }
    }

    private void updateGift(LotteryGift gift) {
        if (gift != null) {
            // currentLottery must be non-null here; callers only reach this after isCurrentLottery
            // passed.
            currentLottery.updateGift(gift);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onJoinLottery(boolean success, LotteryJoinInfo lotteryInfo) {
        if (!success) {
            return;
        }
        if (isCurrentLottery(lotteryInfo)) {
            if (lotteryInfo.isSuccess()) {
                currentLottery.isSelfJoin = 1;
            }
            // Status becomes 1 even when the join failed; the failed case then reapplies the
            // response status through dispatchStatus.
            currentLottery.status = 1;
            if (lotteryInfo.isSuccess()) {
                dispatchProgress(2, 0);
            } else {
                dispatchStatus(lotteryInfo);
            }
            notifyCoreEvent(IChanActivityClient.class, "onSignLottery", lotteryInfo);
        } else {
            MLog.info("LotteryCoreImpl", "onGetLotteryItemResult not current:%s", lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onJoinLotteryPush(boolean success, LotteryJoinInfo lotteryItemResult) {
        if (!success) {
            notifyCoreEvent(IChanActivityClient.class, "onSignLottery", lotteryItemResult);
        } else if (isCurrentLottery(lotteryItemResult)) {
            // Status is copied before the success check, so a failed push still updates it.
            currentLottery.status = lotteryItemResult.status;
            if (lotteryItemResult.isSuccess()) {
                currentLottery.joinNumber = lotteryItemResult.joinNumber;
                // Join count and nickname list are stored before listeners get the changed list
                // and count.
                currentLottery.updateJoinNick(lotteryItemResult.getNameList());
                notifyCoreEvent(IChanActivityClient.class, "onLotteryUserChanged", lotteryItemResult.getNameList(), Integer.valueOf(lotteryItemResult.joinNumber));
            } else {
                MLog.warn("LotteryCoreImpl", "onGetLotteryItemResult get result error:%s", lotteryItemResult);
            }
        } else {
            MLog.info("LotteryCoreImpl", "onGetLotteryItemResult not current:%s", lotteryItemResult);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Drops the lottery and disposes pending diamond-status requests; topSid and subSid are
        // kept until the next join.
        currentLottery = null;
        if (!FP.empty(disposables)) {
            for (int i = 0; i < disposables.size(); i++) {
                Disposable d = disposables.get(i);
                if (d != null && !d.isDisposed()) {
                    d.dispose();
                }
            }
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onSignLotteryEnd(boolean success, BaseLotteryResp lotteryInfo) {
        if (!success) {
            notifyCoreEvent(IChanActivityClient.class, "onEndSignLottery", null);
        } else if (isCurrentLottery(lotteryInfo)) {
            currentLottery.status = lotteryInfo.status;
            // Listeners are told before progress changes, so they see the older stage in
            // getProgress.
            notifyCoreEvent(IChanActivityClient.class, "onEndSignLottery", lotteryInfo);
            if (lotteryInfo.isSuccess()) {
                dispatchProgress(2, 0);
            } else {
                dispatchStatus(lotteryInfo);
            }
        } else {
            MLog.info("LotteryCoreImpl", "onSignLotteryEnd not current:%s", lotteryInfo);
        }
    }

    @Override
    public List<LotteryGift> getOpenedGifts() {
        if (currentLottery != null) {
            List<LotteryGift> gifts = currentLottery.gift;
            if (gifts != null && !gifts.isEmpty()) {
                // Returns a new list of gifts with isBingo true, or the shared empty list when
                // there is nothing to show.
                List<LotteryGift> list = new ArrayList<>(3);
                for (LotteryGift g : gifts) {
                    if (g != null && g.isBingo()) {
                        list.add(g);
                    }
                }
                return list;
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean hasSignedUp() {
        return currentLottery != null ? currentLottery.hasSignedUp() : false;
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void startLotterySuccess(LotteryInfo info) {
        if (isCurrentChannel(info)) {
            // A start push for a different id closes the previous lottery first, unless it already
            // reached stage 6 and so had its end shown.
            if (currentLottery != null && !isCurrentLottery(info)) {
                // 当前抽奖不是收到的抽奖且还没到结果阶段，先结束之前的抽奖并告知用户
                if (progress != 6) {
                    getMainHandler().removeCallbacksAndMessages(null);
                    endLottery(currentLottery);
                    postLotteryMessage(currentLottery);
                }
            }
            // A failed start keeps whichever lottery was tracked, but onLotteryStart is still sent
            // with the failed info.
            if (info.isSuccess()) {
                currentLottery = info;
                dispatchProgress(1, 0);
                postLotteryMessage(currentLottery);
            }
            notifyCoreEvent(IChanActivityClient.class, "onLotteryStart", info);
        } else {
            MLog.info("LotteryCoreImpl", "get lottery start info from other channel:%s", info);
        }
    }

    @Override
    public List<String> getBingoList() {
        // Winner nicknames come only from the current gift; with no participants or no current
        // gift the list is empty.
        if (hasNoUser()) {
            return Collections.EMPTY_LIST;
        }
        LotteryGift gift = getCurrentGift();
        if (gift != null) {
            return gift.getGiftNick();
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean isAutoLottery() {
        // limitRole is parsed with safeParseInt and compared against the channel's speaker count.
        return currentLottery != null && CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= StringUtils.safeParseInt(currentLottery.limitRole);
    }

    @Override
    public boolean isLotteryRunning() {
        // True while a lottery is tracked and isEnd reports false; unlike isLotteryOver this
        // ignores progress.
        return currentLottery != null && !currentLottery.isEnd();
    }

}
