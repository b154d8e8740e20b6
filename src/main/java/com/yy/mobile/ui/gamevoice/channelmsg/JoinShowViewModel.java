/*
 * Listens for enter-dress broadcast pushes, turns each into a JoinShowModel on the main thread,
 * and plays them one at a time in one of three lazily created JoinShowView overlays. The overlay
 * is chosen by type and by whether the uid is the logged-in user. A FIFO queue plus the
 * isLastModelShowing flag serialize playback: a view's onShow callback sets the flag, and onHide
 * clears it and pops the next model. isActivityShow gates everything: onShow sets it and onDestroy
 * clears it. onShow, and onChangeSubChannel after a one-second timer, report channel entry.
 * Containers come from setContainerView, and onDestroy disposes all subscriptions.
 */
package com.yy.mobile.ui.gamevoice.channelmsg;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.ui.gamevoice.channelmsg.model.JoinShowModel;
import com.yy.mobile.ui.gamevoice.channelmsg.view.JoinShowView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.MaybeSource;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class JoinShowViewModel {
    private static final String TAG = "JoinShowViewModel";
    private WeakReference<ViewGroup> bigContainer;//显示到频道全屏
    private Disposable joinShowDisposable;
    private WeakReference<ViewGroup> myContainer;//显示入场特效
    /**
     * Effect views are created by realShow inside their containers and held weakly, so a collected
     * view is built and added again on the next matching model.
     */
    private WeakReference<JoinShowView> bigJoinShowViewReference;
    private WeakReference<JoinShowView> myJoinShowViewReference;//显示入场特效
    private WeakReference<JoinShowView> otherJoinShowViewReference;
    private WeakReference<ViewGroup> otherContainer;//显示进入频道特效
    /**
     * Gate for displayJoinShow: false until onShow and again after onDestroy; pushes that arrive
     * while it is false are dropped, not queued.
     */
    private boolean isActivityShow = false;
    private Disposable reportJoinShowDisposable;
    private Disposable timerReport;
    /**
     * True between a view's onShow and onHide callbacks; while it is set, new models wait in
     * mModels.
     */
    private boolean isLastModelShowing;
    private long preTopSid;
    private long preSubSid;
    /**
     * Models waiting for the current effect to hide, oldest first; stopView empties it.
     */
    private LinkedList<JoinShowModel> mModels;

    public JoinShowViewModel() {
        isLastModelShowing = false;
        myContainer = new WeakReference<>(null);
        otherContainer = new WeakReference<>(null);
        bigContainer = new WeakReference<>(null);
        myJoinShowViewReference = new WeakReference<>(null);
        otherJoinShowViewReference = new WeakReference<>(null);
        bigJoinShowViewReference = new WeakReference<>(null);
        mModels = new LinkedList<>();
        // The subscription starts at construction, so pushes flow from here on, but they are
        // discarded until onShow sets isActivityShow.
        initJoinShowBC();
    }

    private void displayJoinShow(JoinShowModel pbYypEnterDressBC) {
        MLog.info(TAG, "displayJoinShow[]" + pbYypEnterDressBC.toString());
        if (!isActivityShow) {
            return;
        }
        if (isLastModelShowing) {
            mModels.addLast(pbYypEnterDressBC);
            return;
        }
        // When older models are waiting, the new one goes to the tail and the head is shown, which
        // keeps arrival order: with queue [A] and B arriving, A is shown and [B] remains.
        if (!FP.empty(mModels)) {
            mModels.addLast(pbYypEnterDressBC);
            realShow(mModels.pop());
        } else {
            realShow(pbYypEnterDressBC);
        }
    }

    private void initJoinShowBC() {
        // observeOn moves delivery to the Android main thread, so displayJoinShow and the queue
        // run there for every push.
        joinShowDisposable = CoreManager.getCore(PbService.class)
                .observe(YypSyRoomplay.PbYypEnterDressBC.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PbPush>() {
                    @Override
                    public void accept(PbPush pbYypEnterDressBCPbPush) throws Exception {
                        // The cast relies on the observe call above filtering to PbYypEnterDressBC
                        // pushes.
                        YypSyRoomplay.PbYypEnterDressBC pbYypEnterDressBC = (YypSyRoomplay.PbYypEnterDressBC) pbYypEnterDressBCPbPush.getPushObject();
                        JoinShowModel model = new JoinShowModel(pbYypEnterDressBC.getUid(), pbYypEnterDressBC.getSid(), pbYypEnterDressBC.getSsid(),
                                pbYypEnterDressBC.getEnterDressId(), pbYypEnterDressBC.getEnterDressName(), pbYypEnterDressBC.getType(),
                                pbYypEnterDressBC.getHeadFrameUrl(), pbYypEnterDressBC.getBackImageUrl(), pbYypEnterDressBC.getDuration(),
                                pbYypEnterDressBC.getNotes(), pbYypEnterDressBC.getAvatar(), pbYypEnterDressBC.getMarginLeft(),
                                pbYypEnterDressBC.getMarginRight());
                        displayJoinShow(model);
                    }
                });
    }

    private void realShow(JoinShowModel pbYypEnterDressBC) {
        JoinShowView joinShowView = null;
        // Types 0 to 2 use a small overlay and type 3 the full-screen one; any other type finds no
        // view, so nothing is shown.
        if (pbYypEnterDressBC.getType() == 0 || pbYypEnterDressBC.getType() == 1 || pbYypEnterDressBC.getType() == 2) {
            // A type 2 model for the logged-in user goes to myContainer; if that container is
            // gone, the model falls through to otherContainer like anyone else's.
            if (pbYypEnterDressBC.getType() == 2 && pbYypEnterDressBC.getUid() == CoreManager.getAuthCore().getUserId() && myContainer.get() != null) {
                // Each view is made once per container and reused; a WRAP_CONTENT FrameLayout
                // params object places it.
                if (myJoinShowViewReference.get() == null) {
                    JoinShowView joinShowView1 = new JoinShowView(myContainer.get().getContext());
                    myJoinShowViewReference = new WeakReference<>(joinShowView1);
                    myContainer.get().addView(joinShowView1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                joinShowView = myJoinShowViewReference.get();
            } else {
                if (otherContainer.get() != null) {
                    if (otherJoinShowViewReference.get() == null) {
                        JoinShowView joinShowView1 = new JoinShowView(otherContainer.get().getContext());
                        otherJoinShowViewReference = new WeakReference<>(joinShowView1);
                        otherContainer.get().addView(joinShowView1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    joinShowView = otherJoinShowViewReference.get();
                }
            }
        } else if (pbYypEnterDressBC.getType() == 3) {
            if (bigContainer.get() != null) {
                if (bigJoinShowViewReference.get() == null) {
                    JoinShowView joinShowView1 = new JoinShowView(bigContainer.get().getContext());
                    bigJoinShowViewReference = new WeakReference<>(joinShowView1);
                    bigContainer.get().addView(joinShowView1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                joinShowView = bigJoinShowViewReference.get();
            }
        }
        // With no view, the model is not shown and the queue does not advance here; waiting models
        // stay until the next push or onHide.
        if (joinShowView != null) {
            joinShowView.show(pbYypEnterDressBC, new JoinShowView.ShowCallBack() {
                @Override
                public void onHide() {
                    // Clearing the flag before popping lets the next model start as soon as this
                    // effect hides, chaining through the queue one at a time.
                    isLastModelShowing = false;
                    if (!FP.empty(mModels)) {
                        realShow(mModels.pop());
                    }
                }

                @Override
                public void onShow() {
                    isLastModelShowing = true;
                }
            });
        }
    }

    /**
     * Reports the channel entry to statistics right away, then fetches the user's info on a
     * background scheduler and sends the enter-room request once it is there (the request
     * message declares no fields). A newer call overwrites reportJoinShowDisposable without
     * disposing the earlier request.
     */
    private void reportJoinChannelShow(long topSid, long subSid) {
        CoreManager.getCore(StatisticReport.class).reportEnterChannel(topSid);
        reportJoinShowDisposable = CoreManager.getUserCore().fetchUserInfo(CoreManager.getAuthCore().getUserId())
                .subscribeOn(Schedulers.io())
                .flatMap((Function<UserInfo, MaybeSource<PbResponse>>) info -> {
                    YypSyRoomplay.PbYypReportEnterRoomReq pbYypReportEnterRoomReq = YypSyRoomplay.PbYypReportEnterRoomReq.newBuilder()
                            .build();
                    MLog.debug(TAG, "reportJoinChannelShow[]");
                    // The sids captured by the caller are sent along, so a delayed report from
                    // onChangeSubChannel carries the channel of that switch.
                    return CoreManager.getCore(PbService.class).requestWithSids(new PbRequest(pbYypReportEnterRoomReq), topSid, subSid);
                })
                .subscribe((Consumer<PbResponse>) pbYypReportEnterRoomRspPbResponse -> {

                }, (Consumer<Throwable>) throwable -> {
                    // Failures are only logged; nothing retries the report.
                    MLog.error(TAG, "reportJoinChannelShow error:" + throwable.getMessage());
                });
    }

    /**
     * Cleans every live effect view, drops all waiting models and resets the flag, so models
     * queued for the previous channel are not shown after a switch.
     */
    private void stopView() {
        if (otherJoinShowViewReference.get() != null) {
            otherJoinShowViewReference.get().clean();
        }
        if (myJoinShowViewReference.get() != null) {
            myJoinShowViewReference.get().clean();
        }
        if (bigJoinShowViewReference.get() != null) {
            bigJoinShowViewReference.get().clean();
        }
        if (!FP.empty(mModels)) {
            mModels.clear();
        }
        isLastModelShowing = false;
    }

    public void onChangeSubChannel(long topSid, long subSid) {
        stopView();
        // Disposing the pending timer means several switches within one second report only the
        // last channel.
        if (timerReport != null && !timerReport.isDisposed()) {
            timerReport.dispose();
        }
        // report after a 1 second delay
        timerReport = io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                reportJoinChannelShow(topSid, subSid);
            }
        });
    }

    public void onDestroy() {
        // Cleared first so displayJoinShow turns away anything reaching it during teardown.
        isActivityShow = false;
        stopView();
        // Each disposable is disposed and then nulled, so a second onDestroy finds nothing to
        // dispose.
        if (joinShowDisposable != null && !joinShowDisposable.isDisposed()) {
            joinShowDisposable.dispose();
        }
        joinShowDisposable = null;
        if (reportJoinShowDisposable != null && !reportJoinShowDisposable.isDisposed()) {
            reportJoinShowDisposable.dispose();
        }
        reportJoinShowDisposable = null;
        if (timerReport != null && !timerReport.isDisposed()) {
            timerReport.dispose();
        }
        timerReport = null;
    }

    public void onShow() {
        // Enables display of later pushes; models dropped before this point are not replayed.
        isActivityShow = true;
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        final long topSid = channelInfo != null ? channelInfo.topSid : 0;
        // Without channel info both sids are 0, because subSid falls back to topSid, which is then
        // 0.
        final long subSid = channelInfo != null ? channelInfo.subSid : topSid;
        reportJoinChannelShow(topSid, subSid);
    }

    /**
     * Containers are held weakly so this object does not keep them alive; view references are left
     * untouched, and realShow reuses an existing view while it is still reachable.
     */
    public void setContainerView(ViewGroup myContainer, ViewGroup otherContainer, ViewGroup bigContainer) {
        this.myContainer = new WeakReference<>(myContainer);
        this.otherContainer = new WeakReference<>(otherContainer);
        this.bigContainer = new WeakReference<>(bigContainer);
    }
}
