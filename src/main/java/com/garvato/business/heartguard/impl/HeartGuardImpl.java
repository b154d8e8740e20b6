/*
 * Runs the client side of a channel "heart guard" game. The constructor subscribes to server
 * broadcasts (game and anchor start and stop, anchor lists, tuhao charts and scores, titles,
 * status) through PbService on the main thread. Requests to start or stop games and anchors, set
 * titles and query status go out through the same service. The package-private push*, apply* and
 * refreshUser methods fold decoded messages into one HeartGuardStore held in gameState and redraw
 * a board view. That board is built lazily inside the parent given to setBoardParent, so board
 * updates do nothing until a parent is set. resetState swaps in a fresh store and stops the
 * heartbeat when a game ends.
 */
package com.garvato.business.heartguard.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.GuardInfo;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypAnchorGuardReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypAnchorListBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypAnchorTohaoListBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypAnchorTuhaoSC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypGameStatusReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypGameStatusResp;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypSetTitleBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypSetTitleReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStartAnchorBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStartAnchorReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStartGameBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStartGameReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStopAnchorBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStopAnchorReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStopGameBC;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypStopGameReq;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh.PbYypXdshStatusBC;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.heartguard.model.AnchorListModel;
import com.garvato.business.heartguard.model.HeartGuardStore;
import com.garvato.business.heartguard.model.SingleAnchorModel;
import com.garvato.business.heartguard.view.HeartGuardBoard;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered as an annotated core client, so it receives IMicClient mic-list callbacks as well as
 * the protobuf broadcasts it subscribes to itself.
 */
public class HeartGuardImpl extends CoreClientBase implements HeartGuardService {

    /**
     * Single listener; addListener replaces it, and every use checks it for null because no
     * listener may be set yet.
     */
    HeartGuardListener callback;
    /**
     * A non-null, undisposed value means a heartbeat timer is running; startHeartbeat checks this
     * to avoid starting a second timer.
     */
    private Disposable heartbeatDisposable;
    /**
     * Holds the broadcast subscriptions made in initSubscriptions; removeDisposed prunes entries
     * that are already disposed.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Collects the user lookups started by showHeartResult so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Handler handler = new SafeDispatchHandler();
    /**
     * Shared by every store instance: resetState passes this same listener to the new store, so
     * model callbacks keep working across resets.
     */
    private HeartGuardStore.HeartGuardListener stateListener = new AnchorModelCallback(this);
    /**
     * Replaced wholesale by resetState, so a reference obtained earlier from getHeartGuardStore
     * still points at the old game's store after a reset.
     */
    HeartGuardStore gameState = new HeartGuardStore(stateListener);
    /**
     * Stays null until setBoardParent; getBoard returns null while it is null.
     */
    private ViewGroup parentView;


    /**
     * Each construction adds a full new set of broadcast subscriptions, so these are made once per
     * instance.
     */
    public HeartGuardImpl() {
        CoreManager.registerAnnotatedClient(this);
        initSubscriptions();
    }

    /**
     * Each subscribe* method follows the same pattern: observe one broadcast type, switch to the
     * main thread, hand messages and errors to handler objects built with this instance, and keep
     * the Disposable.
     */
    final void subscribeAnchorList() {
        Disposable dispos = CoreManager.getCore(PbService.class).observe(PbYypAnchorListBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnchorListConsumer(this), new AnchorListErrorConsumer(this));
        disposables.add(dispos);
    }

    /**
     * Disposed entries are gathered first and removed afterwards, because removing while the
     * for-each loop runs would throw ConcurrentModificationException.
     */
    private void removeDisposed() {
        List<Disposable> toremove = new ArrayList<>();
        for (Disposable disposable : disposables) {
            if (disposable.isDisposed()) {
                toremove.add(disposable);
            }
        }
        MLog.info("HeartGuardImpl", "toremove size=>" + toremove.size());
        if (toremove.size() > 0) {
            disposables.removeAll(toremove);
        }
    }

    final void showToast(String msg) {
        if (callback != null) {
            callback.onToast(msg);
        }
    }

    /**
     * The "HeartGuardBoard" tag makes this idempotent: the first call creates the board and adds
     * it to the parent, and later calls find and return that same view.
     */
    final HeartGuardBoard getBoard() {
        if (parentView != null) {
            HeartGuardBoard board = (HeartGuardBoard) parentView.findViewWithTag("HeartGuardBoard");
            if (board == null) {
                board = createBoard(parentView.getContext());
                board.setTag("HeartGuardBoard");
                parentView.addView(board);
            }
            return board;
        }
        return null;
    }

    /**
     * 一般做初始化工作
     */
    @SuppressLint("CheckResult")
    private void initSubscriptions() {
        MLog.debug("HeartGuardImpl", "initHeartGameRegister...");
        //开始守护 游戏
        subscribeStartGame();
        //开始守护
        subscribeStartAnchor();
        //结束游戏
        subscribeStopGame();
        //结束守护
        subscribeStopAnchor();
        //主播名单
        subscribeAnchorList();
        //土豪帮助名单
        subscribeTohaoList();
        //土豪助力
        subscribeTuhaoSc();
        //设置指定arch的title
        subscribeSetTitle();
        //获取游戏状态
        subscribeGameStatus();
    }

    final void subscribeTuhaoSc() {
        Disposable dispos = CoreManager.getCore(PbService.class).observe(PbYypAnchorTuhaoSC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnchorTuhaoConsumer(this), new TuhaoScErrorConsumer(this));
        disposables.add(dispos);
    }

    /**
     * Queries status using the signed-in user's id, which queryGameStatus sends as the tuhao id.
     */
    final void requestOwnGameStatus() {
        queryGameStatus(CoreManager.getAuthCore().getUserId());
    }

    @SuppressLint("CheckResult")
    private void queryGameStatus(long seq) {
        // The seq argument becomes the request's tuhao id.
        PbYypGameStatusReq req = PbYypGameStatusReq.newBuilder().setTuhaoId(seq).build();
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GameStatusHandler(this));
    }

    /**
     * Anchor id 0 means no anchor. It is stored before the anchor list is synced, so the list
     * receives 0 and shows no selection while the board shows placeholder text and a zero score.
     */
    final void showEmptyAnchor() {
        gameState.setAnchorId(0L);
        HeartGuardBoard board = getBoard();
        if (board != null) {
            board.setAnchorNickText("上麦参与");
            board.setHeartWord("等你来守护我");
            board.setPortrait(null);
            board.setMyScore(0L);
            if (board.getSingleAnchorModel() != null) {
                board.getSingleAnchorModel().getTuhaoAdapter().setData(null);
            }
            if (board.getAnchorListModel() != null) {
                board.getAnchorListModel().setAnchorId(gameState.getCurrentAnchorId());
            }
        }
        MLog.warn("HeartGuardImpl", "showAnchor anchorUid is %d", 0);
    }

    /**
     * interval(0, 1, MINUTES) emits at once and then every minute, so the first heartbeat report
     * is sent immediately.
     */
    final void startHeartbeat() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            MLog.info("HeartGuardImpl", "已经设置过心跳了");
            return;
        }
        heartbeatDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .subscribe(new HeartReportSender(this), new HeartReportErrorHandler(this));
    }

    final void subscribeSetTitle() {
        Disposable dispos = CoreManager.getCore(PbService.class).observe(PbYypSetTitleBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetTitleConsumer(this), new SetTitleErrorConsumer(this));
        disposables.add(dispos);
    }

    /**
     * Refreshes whichever anchor the store currently holds; showAnchor turns id 0 into the empty
     * placeholder. The callback still gets onStartGame when no parent is set.
     */
    final void showHeartGuardBoard() {
        MLog.info("HeartGuardImpl", "showHeartGuardBoard...");
        if (parentView != null) {
            if (getBoard() != null) {
                getBoard().setVisibility(View.VISIBLE);
            }
            showAnchor(gameState.getCurrentAnchorId());
        } else {
            MLog.warn("HeartGuardImpl", "showHeartGuardBoard error parent view is null...");
        }
        if (callback != null) {
            callback.onStartGame();
        }
    }

    final void subscribeStartAnchor() {
        Disposable startAnchor = CoreManager.getCore(PbService.class).observe(PbYypStartAnchorBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartAnchorConsumer(this), new StartAnchorErrorConsumer(this));
        disposables.add(startAnchor);
    }

    final void subscribeStartGame() {
        Disposable startGame = CoreManager.getCore(PbService.class).observe(PbYypStartGameBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartGameConsumer(this), new StartGameErrorConsumer(this));
        disposables.add(startGame);
    }

    final void subscribeGameStatus() {
        Disposable gameStatus = CoreManager.getCore(PbService.class).observe(PbYypXdshStatusBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XdshStatusConsumer(this), new GameStatusErrorConsumer(this));
        disposables.add(gameStatus);
    }

    final void subscribeStopAnchor() {
        Disposable stopAnchor = CoreManager.getCore(PbService.class).observe(PbYypStopAnchorBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopAnchorConsumer(this), new StopAnchorErrorConsumer(this));
        disposables.add(stopAnchor);
    }

    /**
     * The listener is told before resetState runs, so during onStopGame the store still holds the
     * ended game's data.
     */
    final void notifyGameStopped() {
        if (callback != null) {
            callback.onStopGame();
        } else {
            MLog.warn("HeartGuardImpl", " dataCallBack had lose");
        }
        resetState();
    }

    /**
     * Applies only while the game status is 1. Every client records at most the first 8 mic users
     * in the store; for example, 10 users become the first 8, and 5 users stay 5. Only the game's
     * starter then requests a guard for each of those users that has no guard info yet.
     */
    private void handleUserList(List<ChannelUserInfo> userInfos) {
        if (userInfos == null) return;
        if (gameState.getGameStatus() != 1)
            return; //游戏状态为1时才开启守护

        // subList returns a view backed by userInfos, not a copy.
        List<ChannelUserInfo> all = userInfos.subList(0, userInfos.size() <= 8 ? userInfos.size() : 8);
        gameState.setChannelUsers(all);
        //如果startId不为自己 直接返回
        if (gameState.getStarterId() != CoreManager.getAuthCore().getUserId())
            return;

        for (ChannelUserInfo channelUserInfo : all) {
            if (gameState.getGuardInfos().get(channelUserInfo.userId) == null) {
                startAnchorGuard(gameState.getGameId(), channelUserInfo);
            }
        }
    }

    final void subscribeStopGame() {
        Disposable stopGame = CoreManager.getCore(PbService.class).observe(PbYypStopGameBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopGameConsumer(this), new StopGameErrorConsumer(this));
        disposables.add(stopGame);
    }

    final void subscribeTohaoList() {
        Disposable dispos = CoreManager.getCore(PbService.class).observe(PbYypAnchorTohaoListBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnchorTohaoListConsumer(this), new TohaoListErrorConsumer(this));
        disposables.add(dispos);
    }

    /**
     * Making a new store discards game id, status, starter, guards and charts in one step; the
     * heartbeat is disposed and nulled so startHeartbeat can start a new timer later.
     */
    private void resetState() {
        gameState = new HeartGuardStore(stateListener);
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
    }


    //------------------------------- start ---------------------------------------------

    public boolean canControlGame() {
        // True for channel admins, or for the user who started the current game.
        return CoreManager.getGameVoiceSupport().getCurrentUserRole().hasAdminPower() || CoreManager.getAuthCore().getUserId() == gameState.getStarterId();
    }

    @Override
    public boolean isInHeartGuard(long seq) {
        return gameState.isGuard(seq);
    }

    @Override
    public String getCurrentTitle() {
        return gameState.getCurrentTitle();
    }

    @Override
    public long getCurrentAnchorId() {
        return gameState.getCurrentAnchorId();
    }


    @Override
    public void queryHeartGameData() {
        // Prunes disposed subscriptions before asking the server for this user's game status.
        removeDisposed();
        requestOwnGameStatus();
    }

    @Override
    public io.reactivex.Maybe<PbResponse> requestAnchorGuard(long anchorId) {
        PbYypAnchorGuardReq req = PbYypAnchorGuardReq.newBuilder().setAnchorId(anchorId).build();
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req));
    }

    @Override
    public boolean isGameRunning() {
        MLog.info("HeartGuardImpl", "isHeartGameActive game status = " + gameState.getGameStatus());
        // Status 1 is the only value treated as running; pushEndHeartGame sets it to 0.
        return gameState.getGameStatus() == 1;
    }

    @Override
    public void selectAnchor(long anchorId) {
        // Toggles the board's expanded state, then loads the chosen anchor; id 0 shows the empty
        // placeholder.
        if (getBoard() != null) {
            getBoard().toggleExpanded();
        }
        showAnchor(anchorId);
    }

    @Override
    public void clearGameState() {
        resetState();
    }


    @Override
    public long getHeartValue(long userSeq) {
        return gameState.getGuardScore(userSeq);
    }

    @SuppressLint("CheckResult")
    @Override
    public void stopHeartGame() {
        // The heartbeat stops before the channel check, so it is stopped even when the method
        // returns early with no channel.
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
        heartbeatDisposable = null;

        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo == null) {
            MLog.info("HeartGuardImpl", "endHeartGame but  getCurrentChannelInfo is null ");
            return;
        }
        // Reports event type 1 once per guarded anchor with that anchor's guard score, or once
        // with zeros when no anchor is guarded.
        if (gameState.getGuardInfos() != null && gameState.getGuardInfos().size() > 0) {
            for (long anchorUid : gameState.getGuardInfos().keySet()) {
                GuardInfo guardInfo = gameState.getGuardInfos().get(anchorUid);
                CoreManager.getCore(StatisticReport.class).reportGameEvent(1, guardInfo.getAnchorId(), this.getHeartValue(guardInfo.getAnchorId()));
            }
        } else {
            CoreManager.getCore(StatisticReport.class).reportGameEvent(1, 0L, 0L);
        }
        // The stop request carries the stored game id and is sent for the current channel's top
        // and sub sids.
        PbYypStopGameReq req = PbYypStopGameReq.newBuilder().setGameId(gameState.getGameId()).build();
        CoreManager.getCore(PbService.class).requestWithSids(new PbRequest(req), channelInfo.topSid, channelInfo.subSid).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new EndHeartGuardSuccessHandler(this));
    }


    @Override
    public long getStarterId() {
        return gameState.getStarterId();
    }

    @Override
    public synchronized void showAnchor(long userId) {
        if (userId == 0) {
            showEmptyAnchor();
        } else {
            gameState.requestUserInfo(userId, new UserInfoConsumer(this));
        }
    }

    @Override
    public void onDestroy() {
        MLog.info("HeartGuardImpl", "onDestroy");
        // Clears the result-announcement lookups in compositeDisposable; the broadcast
        // subscriptions in disposables are left as they are.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @SuppressWarnings("unused")
    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> models, @NonNull LongSparseArray<Long> master, boolean isFirst) {
        handleUserList(models);
    }


    @Override
    public HeartGuardStore getHeartGuardStore() {
        return gameState;
    }


    @Override
    public boolean hasTuhaoChart(long uid) {
        // False when no chart is stored for uid, and also when the stored chart has no items.
        return gameState.getTuhaoChart(uid) != null && gameState.getTuhaoChart(uid).getItemCount() > 0;
    }


    @SuppressLint("CheckResult")
    @Override
    public void startHeartGame() {
        // The start request is empty, and this method does not touch the store; game id, status
        // and starter are stored by pushStartGame.
        PbYypStartGameReq req = PbYypStartGameReq.newBuilder().build();
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatisticConsumer(this), new ErrorToastConsumer(this));
    }


//------------------------------- end ---------------------------------------------------

    void handleStartGame(PbYypStartGameBC response) {
        // Only status 1 shows the board and starts guard processing; other statuses are ignored
        // here.
        if (response.getStatus() == 1) {
            showHeartGuardBoard();
            // In play type 1 the seated users are synced instead of processing users.
            // Guard requests then come from later mic-list updates.
            if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                CoreManager.getCore(TemplateCore.class).syncMicSeats();
            } else {
                handleUserList(CoreManager.getCore(ChannelUserService.class).getMicUsers());
            }
        }
    }

    /**
     * Stores the user as the current anchor, then fills the board with that user's title, tuhao
     * score and chart, using an empty title, a zero score or no chart when the store has no entry.
     */
    void refreshUser(UserInfo info) {
        gameState.setAnchorId(info.userId);
        HeartGuardBoard contents = getBoard();
        if (contents != null) {
            contents.setPortrait(info);
            contents.setAnchorNickText(info.nickName);
            if (gameState.getGuardInfos().get(info.userId) != null) {
                contents.setHeartWord(gameState.getGuardInfos().get(info.userId).getTitle());
            } else {
                contents.setHeartWord("");
            }
            if (gameState.getTuhaoItems().get(info.userId) != null) {
                contents.setMyScore(gameState.getTuhaoItems().get(info.userId).getScore());
            } else {
                contents.setMyScore(0);
            }
            if (gameState.getTuhaoChart(info.userId) != null) {
                contents.getSingleAnchorModel().getTuhaoAdapter().setData(gameState.getTuhaoChart(info.userId).getItemList());
            } else {
                contents.getSingleAnchorModel().getTuhaoAdapter().setData(null);
            }
            contents.getAnchorListModel().setAnchorId(gameState.getCurrentAnchorId());
        }
    }

    @Override
    public void updateMicSeats(List<ChannelUserInfo> userInfos) {
        if (userInfos == null) return;
        if (gameState.getGameStatus() != 1)
            return; //游戏状态为1时才开启守护

        List<ChannelUserInfo> all = FP.getSnapshot(userInfos, 9);
        gameState.setChannelUsers(all);
        //如果startId不为自己 直接返回
        if (gameState.getStarterId() != CoreManager.getAuthCore().getUserId())
            return;

        for (ChannelUserInfo channelUserInfo : all) {
            if (gameState.getGuardInfos().get(channelUserInfo.userId) == null) {
                startAnchorGuard(gameState.getGameId(), channelUserInfo);
            }
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void setAnchorTitle(long seq, String title) {
        // The title request uses the current game id, so it targets whichever game the store
        // holds.
        PbYypSetTitleReq req = PbYypSetTitleReq.newBuilder().setGameId(gameState.getGameId())
                .setAnchorId(seq).setTitle(title).build();

        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditSuccessHandler(this), new ToastErrorConsumer(this));
    }

    @Override
    public void setBoardParent(ViewGroup parent) {
        this.parentView = parent;
        MLog.info("HeartGuardImpl", "parent=>" + parent);
    }


    /**
     * The anchor list is filled with the store's guard users at creation time, and clicks inside
     * the board go to SingleAnchorBoardListener.
     */
    private HeartGuardBoard createBoard(Context context) {

        AnchorListModel listModel = new AnchorListModel(context);
        listModel.getAdapter().setData(gameState.getGuardUsers());
        SingleAnchorModel singleAnchorModel = new SingleAnchorModel(context);
        HeartGuardBoard content = new HeartGuardBoard(context, listModel, singleAnchorModel);
        SingleAnchorBoardListener listener = new SingleAnchorBoardListener(this);
        content.setOnChildViewClickListener(listener);
        return content;
    }


    @SuppressLint("CheckResult")
    private synchronized void startAnchorGuard(long gameId, @NonNull ChannelUserInfo channelUserInfo) {
        if (channelUserInfo.userId == 0 || gameId == 0)
            return;
        if (gameState.getChannelUserSparse().get(channelUserInfo.userId) != null) {
            return;
        }
        if (gameState.isGuard(channelUserInfo.userId)) return;

        gameState.getChannelUserSparse().put(channelUserInfo.userId, channelUserInfo);

        PbYypStartAnchorReq req = PbYypStartAnchorReq.newBuilder().setGameId(gameId).setAnchorId(channelUserInfo.userId).build();
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActiveAnchorSuccessHandler(this, channelUserInfo), new ActiveAnchorErrorHandler(this, channelUserInfo));
    }


    @SuppressLint("CheckResult")
    @Override
    public void stopAnchor(long anchorId, boolean guardSuccess, boolean restart) {
        // Uses the stored game id; guardSuccess and restart are passed to the server unchanged.
        PbYypStopAnchorReq req = PbYypStopAnchorReq.newBuilder()
                .setGameId(gameState.getGameId()).setAnchorId(anchorId).setGuardSuccess(guardSuccess).setRestart(restart).build();
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(req)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OperationSuccessHandler(this), new OperationErrorHandler(this));
    }

    /**
     * Locks the store instance current at call time; after resetState a later call locks the new
     * store instead.
     */
    void applyTitle(PbYypSetTitleBC response) {
        //刷新title
        synchronized (gameState) {
            gameState.setGuardTitle(response.getAnchorId(), response.getTitle());
        }
    }

    @SuppressLint("CheckResult")
    void pushStartGame(PbYypStartGameBC response) {
        MLog.info("HeartGuardImpl", "pushStartGame...");
        gameState.setGameId(response.getGameId());
        gameState.setGameStatus(response.getStatus());
        gameState.setStarterId(response.getStarterId());
        gameState.requestUserInfo(response.getStarterId(), new NickNameConsumer(this));
        handleStartGame(response);
    }

    /**
     * A new anchor becomes a GuardInfo with score 0, tuhao id 0 and no success, merged into the
     * store as a one-item list. The guard count is reported even when response is null.
     */
    void pushStartAnchor(PbYypStartAnchorBC response, long seq) {
        MLog.debug("HeartGuardImpl", "pushStartAnchor...");
        if (response != null) {
            GuardInfo info = GuardInfo.newBuilder()
                    .setGuardSuccess(false)
                    .setAnchorId(response.getAnchorId())
                    .setScore(0)
                    .setTitle(response.getTitle())
                    .setTuhaoId(0)
                    .build();
            List<GuardInfo> infos = new ArrayList<>();
            infos.add(info);
            gameState.updateGuardInfos(infos, seq);
        }
        CoreManager.getCore(StatisticReport.class).reportGuardCount(gameState.getGuardInfos().size());
    }

    @SuppressLint("CheckResult")
    void pushStopAnchor(PbYypStopAnchorBC response) {
        MLog.debug("HeartGuardImpl", "pushEndAnchor...");
        if (response != null) {
            gameState.removeAnchor(response.getAnchorId());
            showHeartResult(response.getGuardInfo());
        }
    }

    /**
     * Results without an anchor id are skipped. The tuhao and anchor are fetched in one call and
     * mapped by userId, with null entries left out. On error the message uses the raw ids as names
     * and an empty avatar URL.
     */
    private void showHeartResult(GuardInfo guardInfo) {
        if (guardInfo != null && guardInfo.getAnchorId() != 0) {
            //发守护公告
            List<Long> lstMatchId = new ArrayList<>();
            lstMatchId.add(guardInfo.getTuhaoId());
            lstMatchId.add(guardInfo.getAnchorId());

            compositeDisposable.add(CoreManager.getCore(UserService.class).fetchUserInfoList(lstMatchId)
                    .map(list -> {
                        Map<Long, UserInfo> infoMap = new HashMap<>();
                        for (UserInfo item : list) {
                            if (item != null) {
                                infoMap.put(item.userId, item);
                            }
                        }
                        return infoMap;
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoMap -> {
                                CoreManager.getGameVoiceSupport().addHeartResultToChannelMsg(guardInfo.getTuhaoId(),
                                        userInfoMap.get(guardInfo.getTuhaoId()).nickName,
                                        userInfoMap.get(guardInfo.getTuhaoId()).getMediumUrl(),
                                        userInfoMap.get(guardInfo.getAnchorId()).nickName);
                                MLog.info("HeartGuardImpl", "addHeartResultToChannelMsg getTuhaoId:%s,getAnchorId:%s", guardInfo.getTuhaoId(), guardInfo.getAnchorId());
                            }
                            , e -> {
                                MLog.error("HeartGuardImpl", "pushEndAnchor getUserInfoByList err:", e);
                                CoreManager.getGameVoiceSupport().addHeartResultToChannelMsg(guardInfo.getTuhaoId(), "" + guardInfo.getTuhaoId(),
                                        "", guardInfo.getAnchorId() + "");
                            }
                    )
            );
        }
    }


    @SuppressLint("CheckResult")
    void pushEndHeartGame(PbYypStopGameBC response) {
        MLog.debug("HeartGuardImpl", "pushEndHeartGame...");
        //停止游戏
        gameState.setGameStatus(0);
        if (response != null && !FP.empty(response.getGuardInfosList())) {
            for (GuardInfo guardInfo : response.getGuardInfosList()) {
                showHeartResult(guardInfo);
            }
        }

        if (response != null) {
            CoreManager.getGameVoiceSupport().sendNotice(response.getStopDesc(), 0);
            if (response.getStopType() == 1) {
                CoreManager.getCore(StatisticReport.class).reportGameEvent(4, 0, 0);
            }
        }

        notifyGameStopped();
    }

    /**
     * Passes the whole guard list and seq to the store unchanged.
     */
    void pushAnchorList(PbYypAnchorListBC response, long seq) {
        MLog.debug("HeartGuardImpl", "pushAnchorList...");
        gameState.updateGuardInfos(response.getGuardInfosList(), seq);
    }

    void pushTuhaoChart(PbYypAnchorTohaoListBC response, long seq) {
        MLog.debug("HeartGuardImpl", "pushTuhaoChart...");
        // Stores the chart under the broadcast's anchor id, which later feeds refreshUser and
        // hasTuhaoChart.
        gameState.updateTuhaoChart(response.getAnchorId(), response.getTuhaoChart(), seq);
    }

    void pushMyScore(PbYypAnchorTuhaoSC response, long seq) {
        MLog.debug("HeartGuardImpl", "pushMyScore...");
        // Stores the tuhao item under its anchor id; refreshUser reads the score from it.
        gameState.updateTuhaoItem(response.getAnchorId(), response.getTuhaoInfo(), seq);
    }

    /**
     * After the store takes the status, mic users are re-checked in the same way as in
     * handleStartGame, so a client that joins a running game can begin guarding.
     */
    void applyGameStatus(PbYypGameStatusResp response, long seq) {
        gameState.applyGameStatus(response, seq);
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            CoreManager.getCore(TemplateCore.class).syncMicSeats();
        } else {
            handleUserList(CoreManager.getCore(ChannelUserService.class).getMicUsers());
        }
    }

    @Override
    public void addListener(HeartGuardListener heartGuardListener) {
        this.callback = heartGuardListener;
        MLog.info("HeartGuardImpl", "callBack=>" + heartGuardListener);
    }


}
