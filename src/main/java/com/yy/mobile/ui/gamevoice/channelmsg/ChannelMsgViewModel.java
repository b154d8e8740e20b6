/*
 * Turns a voice channel's server push broadcasts and two startup queries into on-screen content: a
 * rocket progress view, top banners, H5 web overlays, toasts, alerts, navigation, PK invite
 * dialogs and SVGA animations. The constructor subscribes to five push streams on the main thread
 * and keeps their Disposables. setContainerView then stores the host views, runs the rocket and
 * web queries, joins broadcast group 7/600002 and creates the top SVGA manager, and banners that
 * arrive before that manager exists are skipped. onHide sets a flag that makes rocket and top-ad
 * display return early until onShow. onDestory leaves the group, disposes the subscriptions and
 * cleans the views.
 */
package com.yy.mobile.ui.gamevoice.channelmsg;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.ui.gamevoice.channelmsg.model.RocketModel;
import com.yy.mobile.ui.gamevoice.channelmsg.model.TopAdModel;
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.ShowAlertTask;
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.ShowPkInviteAlertTask;
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.ShowToastTask;
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.SvgaAnimatorTask;
import com.yy.mobile.ui.gamevoice.channelmsg.view.RocketView;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IPkInviteManager;
import com.garvato.business.security.ParentModeModel;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChannelMsgViewModel {

    /**
     * Receives clicks from the rocket view and top banners, passed as a URL, an ad flag and a
     * channel id string; hasPKWebView is invoked right after a PK web overlay has been handed to
     * the web manager.
     */
    public interface ChannelBCClickCallBack {
        void click(String url, boolean isAd, String sid);
        void hasPKWebView();
    }

    private static final String TAG = "ChannelMsgViewModel";
    /**
     * Activity used for alerts, navigation and PK invite dialogs; get() returns null once the
     * activity is collected, and that null is passed on to those tasks as is.
     */
    private WeakReference<FragmentActivity> mContext;

    /**
     * Holds the five push subscriptions made in initBCObserver; onDestory sets it to null, so
     * initBCObserver must not run after onDestory or its add calls would throw
     * NullPointerException.
     */
    private List<Disposable> disposeList = new ArrayList<>();
    /**
     * Group type and id are joined in setContainerView and left in onDestory, so a push group is
     * only joined while a container has been set.
     */
    private static final int CHANNEL_BC_GROUP_TYPE = 7;
    private static final int CHANNEL_BC_GROUP_ID = 600002;
    /**
     * These references start out wrapping null, so get() returns null before the setters run and
     * every use checks get() instead of the reference itself.
     */
    private WeakReference<ViewGroup> container = new WeakReference(null);
    private WeakReference<FrameLayout> mAdContainer = new WeakReference<>(null);
    private WeakReference<FrameLayout> mActiveContainer = new WeakReference<>(null);
    private WeakReference<RocketView> rocketViewWeakReference = new WeakReference<>(null);
    private WeakReference<ChannelBCClickCallBack> callBackWeakReference = new WeakReference<>(null);
    private WeakReference<FullGiftAnimatorManager> mGifAnimManager = new WeakReference<>(null);
    /**
     * Gate for rocket and top-ad display only; web overlays, toasts, alerts, PK dialogs and SVGA
     * pushes ignore it.
     */
    private boolean isShow = true;
    private ChannelWebManager mWebManager;
    private TopSvgaAnimatorManager mTopSvgaAnimatorManager;

    public ChannelMsgViewModel(FragmentActivity context) {
        mWebManager = new ChannelWebManager();
        mContext = new WeakReference<>(context);
        initBCObserver();
    }


    /**
     * Creates a single RocketView lazily, adds it to the container with wrap-content size, and
     * reuses it for later updates; if the view has been collected, a new one is added on the next
     * update.
     */
    private void displayRocket(RocketModel rocketModel) {
        if (!isShow) {
            return;
        }
        if (container.get() != null) {
            if (rocketViewWeakReference.get() == null) {
                RocketView rocketView = new RocketView(container.get().getContext());
                container.get().addView(rocketView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rocketViewWeakReference = new WeakReference<>(rocketView);
            }
            // The current callback is reapplied on each update, so one set after the view was
            // created still takes effect.
            rocketViewWeakReference.get().setClickCallBack(callBackWeakReference.get());
            rocketViewWeakReference.get().updateInfo(rocketModel);
        }
    }

    private void displayTopAd(TopAdModel topAdModel) {
        if (!isShow) {
            return;
        }
        // Fire type 5 reports a top-ad statistic with the current sub and top channel ids before
        // the banner is shown.
        if (topAdModel.getFireType() == 5) {
            long subSid = CoreManager.getChannelCore().getCurrentSubChannelSid();
            long topSid = CoreManager.getChannelCore().getCurrentTopSid();
            CoreManager.getStatisticCore().reportTopAd(topAdModel.getNotes(), String.valueOf(subSid), String.valueOf(topSid));
        }
        // The banner is shown only when both the container and the top SVGA manager exist;
        // otherwise it is dropped, although the statistics below are still reported.
        if (container.get() != null) {
            if (mTopSvgaAnimatorManager != null) {
                mTopSvgaAnimatorManager.addOldTopAd(topAdModel,callBackWeakReference.get());
            }
        }
        if (topAdModel.getFireType() == 4) {
            // map the ad source type to its statistic code
            String type = "0";
            // Source type 1 gives "3", source type 2 gives "4", and any other value keeps "0".
            switch (topAdModel.getSourceType()) {
                case 1:
                    type = "3";
                    break;
                case 2:
                    type = "4";
                default:
                    break;
            }

            String sid = ""+topAdModel.getSid();
            String ssid = ""+topAdModel.getSsid();
            String uid = ""+topAdModel.getUid();
            String url = topAdModel.getActionUrl();
            try {
                // Decodes twice, so a doubly encoded value such as "%253A" becomes "%3A" and then
                // ":"; if either step throws on a bad escape, url keeps the raw action URL set
                // above.
                url = java.net.URLDecoder.decode(java.net.URLDecoder.decode(topAdModel.getActionUrl(), "utf-8"), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The user id is passed as a string, and "1" is a fixed argument alongside the
            // banner's own sid, ssid and uid.
            CoreManager.getCore(StatisticReport.class).reportAdEvent(type, ""+CoreManager.getAuthCore().getUserId(), sid, ssid, "1", uid, url);
        }
    }


    /**
     * Routes a web by its type string: ad webs go to the ad container, PK webs to the active
     * container (followed by the callback notice), and any other type to the main container; a
     * collected container makes showWeb log a message and return.
     */
    private void processWebResp(YypView.Web web) {
        switch (web.getType()) {
            case ChannelWebManager.TYPE_AD:
                mWebManager.showWeb(mAdContainer.get(), web, mGifAnimManager.get());
                break;
            case ChannelWebManager.TYPE_PK:
                mWebManager.showWeb(mActiveContainer.get(), web, mGifAnimManager.get());
                if (callBackWeakReference != null && callBackWeakReference.get() != null) {
                    callBackWeakReference.get().hasPKWebView();
                }
                break;
            default:
                mWebManager.showWeb(container.get(), web, mGifAnimManager.get());
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void queryRocket() {
        // Sends an empty request; the response payload is cast to the same pace message that the
        // rocket push delivers.
        YypRoomPlay.PbYypGiftCollectPaceReq request = YypRoomPlay.PbYypGiftCollectPaceReq.newBuilder().build();
        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    YypRoomPlay.PbYypGiftCollectPaceBC bc = (YypRoomPlay.PbYypGiftCollectPaceBC) pbResponse.getData();
                    // Level 0 means there is no rocket to show; the push handler in initBCObserver
                    // does not apply this filter.
                    if (bc.getLv() == 0) {
                        return;
                    }
                    displayRocket(new RocketModel(bc.getLv(), bc.getPercent(), bc.getValMax(),
                            bc.getVal(), bc.getActionType(), bc.getActionUrlAndroid(), bc.getMediaUrl(), bc.getMChannel(),bc.getChangeType(),bc.getChangeVal(),bc.getTimestamp()));
                }, RxUtils.errorConsumer("queryRocket"));
    }

    /**
     * Asks the server for the webs currently open and passes each one to processWebResp in list
     * order; errors are swallowed without logging.
     */
    @SuppressLint("CheckResult")
    private void queryWebs() {
        MLog.info(TAG, "query Webs....");
        YypView.GetWebReq request = YypView.GetWebReq.newBuilder().build();
        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    YypView.GetWebResp webs = (YypView.GetWebResp) pbResponse.getData();
                    for (YypView.Web web : webs.getWebsList()) {
                        processWebResp(web);
                    }
                }, throwable -> {
                });
    }


    /**
     * Handles only view scene 0: type 1 shows a toast, 2 an alert, 3 a web, and 4 navigates when
     * the URL is non-empty, while other types are ignored. A payload that fails to parse throws,
     * and RxJava routes that to the getParentMode error consumer.
     */
    private void showOpenBcView(PbPush pbPush) throws InvalidProtocolBufferException {
        YypView.OpenViewBC bc = (YypView.OpenViewBC) pbPush.getPushObject();
        MLog.info(TAG, "showOpenBcView[],bc = " + bc.toString());
        if (bc.getViewScene() == 0) {
            switch (bc.getViewType()) {
                case 1:
                    YypView.Toast toast = YypView.Toast.parseFrom(bc.getData());
                    new ShowToastTask(toast.getText()).show();
                    break;
                case 2:
                    YypView.Alert alert = YypView.Alert.parseFrom(bc.getData());
                    new ShowAlertTask(mContext.get(), alert).show();
                    break;
                case 3:
                    YypView.Web web = YypView.Web.parseFrom(bc.getData());
                    MLog.info(TAG, "web=>" + web);
                    processWebResp(web);
                    break;
                case 4:
                    YypView.Navigate navigate = YypView.Navigate.parseFrom(bc.getData());
                    if (!FP.empty(navigate.getUrl())) {
                        NavigationUtils.navTo(mContext.get(), navigate.getUrl());
                    }
                    break;
            }
        }
    }

    /**
     * Removes any top SVGA banners currently shown; does nothing before setContainerView has
     * created the manager.
     */
    public void cleanBCTopSvga() {
        if (mTopSvgaAnimatorManager != null) {
            mTopSvgaAnimatorManager.cleanAllSvga();
        }
    }

    /**
     * Called from the constructor; each call adds five more subscriptions, so calling it again
     * duplicates the handling of every push.
     */
    @SuppressLint("CheckResult")
    public void initBCObserver() {
        Disposable allBcObserver = CoreManager.getCore(PbService.class).observe(YypRoomPlay.PbYypSyTopBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    // Copies every banner field from the push into a TopAdModel, in the order its
                    // constructor expects.
                    YypRoomPlay.PbYypSyTopBC bc = (YypRoomPlay.PbYypSyTopBC) pbResponse.getPushObject();
                    MLog.info(TAG, "YypRoomPlay.PbYypSyTopBC subscribe[] " + bc);
                    displayTopAd(new TopAdModel(bc.getMediaType(), bc.getImageUrl(), bc.getSvga(),
                            bc.getDuration(), bc.getNotes(), bc.getFontColor(), bc.getNotesSub(),
                            bc.getFontColorSub(), bc.getActionType(), bc.getActionUrlAndroid(),
                            bc.getFireType(), bc.getScope(), bc.getSourceType(), bc.getSid(),bc.getSsid(),bc.getUid()));
                }, (throwable) -> {

                });
        // Every rocket push is displayed, including level 0, subject to the isShow gate and the
        // container check in displayRocket.
        Disposable rocketBCDisposable = CoreManager.getCore(PbService.class).observe(YypRoomPlay.PbYypGiftCollectPaceBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    YypRoomPlay.PbYypGiftCollectPaceBC bc = (YypRoomPlay.PbYypGiftCollectPaceBC) pbResponse.getPushObject();
                    displayRocket(new RocketModel(bc.getLv(), bc.getPercent(), bc.getValMax(),
                            bc.getVal(), bc.getActionType(), bc.getActionUrlAndroid(), bc.getMediaUrl(), bc.getMChannel(),bc.getChangeType(),bc.getChangeVal(),bc.getTimestamp()));
                });
        Disposable webBcDisposable = CoreManager.getCore(PbService.class).observe(YypView.OpenViewBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    // Each open-view push triggers a fresh parent-mode lookup, and the view is
                    // shown only when the state is false, so parent mode suppresses all of these
                    // pushes.
                    CoreManager.getCore(SecurityCore.class).getParentMode().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ParentModeModel>() {
                                @Override
                                public void accept(ParentModeModel bean) throws Exception {
                                    if (!bean.getState()) {
                                        showOpenBcView(pbResponse);
                                    }
                                }
                            }, RxUtils.errorConsumer("getParentMode"));
                });

        Disposable webPkObserver = CoreManager.getCore(PbService.class).observe(YypRoomPlayPk.PbYypPkBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    YypRoomPlayPk.PbYypPkBC bc = (YypRoomPlayPk.PbYypPkBC) pbResponse.getPushObject();
                    // Event type 0 is only logged, 1 shows an invite dialog, 2 forwards an invite
                    // status report to IPkInviteManager, and other values are ignored.
                    switch (bc.getPkEventType()) {
                        case 0:
                            MLog.info(TAG, "none");
                            break;
                        case 1:
                            // A speaker count below 230 returns before the invite payload is
                            // parsed, so no dialog is shown.
                            if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() < 230) {
                                MLog.info(TAG, "不是黄马及以上身份");
                                return;
                            }
                            YypRoomPlayPk.ShowPkInviteView view = YypRoomPlayPk.ShowPkInviteView.parseFrom(bc.getData());
                            MLog.info(TAG, "showPkInvite_VALUE%s", view.toString());
                            new ShowPkInviteAlertTask(mContext.get(), view).show();
                            break;
                        case 2:
                            YypRoomPlayPk.InviteStatusReport view2 = YypRoomPlayPk.InviteStatusReport.parseFrom(bc.getData());
                            CoreManager.getCore(IPkInviteManager.class).onInviteStatusReport(view2);
                            break;
                    }
                });


        Disposable svgaDisposable = CoreManager.getCore(PbService.class).observe(YypSyRoomplay.PbYypSvgaAnimationBC.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pbResponse -> {
                    YypSyRoomplay.PbYypSvgaAnimationBC bc = (YypSyRoomplay.PbYypSvgaAnimationBC) pbResponse.getPushObject();
                    // Type 0 queues a top banner animation, type 1 a full-screen animation in the
                    // gift manager's container; each is dropped when its manager or container is
                    // missing, and other types are ignored.
                    switch (bc.getType()) {
                        case 0:
                            if (mTopSvgaAnimatorManager != null) {
                                mTopSvgaAnimatorManager.addTopSvga(bc);
                            }
                            break;
                        case 1:
                            if (mGifAnimManager.get() != null && mGifAnimManager.get().getFullAnimatorContainer() != null) {
                                mGifAnimManager.get().addFullAnimator(new SvgaAnimatorTask(bc, mGifAnimManager.get().getFullAnimatorContainer(),true));
                            }
                            break;
                    }
                });
        // All five are kept so that onDestory can dispose them together.
        disposeList.add(allBcObserver);
        disposeList.add(rocketBCDisposable);
        disposeList.add(webBcDisposable);
        disposeList.add(svgaDisposable);
        disposeList.add(webPkObserver);
    }

    /**
     * Tears down in this order: leave the push group, dispose the subscriptions, then clean the
     * rocket view and top animations.
     */
    public void onDestory() {
        CoreManager.getCore(PbService.class).leaveGroup(CHANNEL_BC_GROUP_TYPE, CHANNEL_BC_GROUP_ID);
        if (disposeList != null) {
            for (Disposable d : disposeList) {
                d.dispose();
            }
        }
        // Once this is null, a second onDestory call skips the disposal loop because of the null
        // check above.
        disposeList = null;
        if (rocketViewWeakReference.get() != null) {
            rocketViewWeakReference.get().clean();
        }
        if (mTopSvgaAnimatorManager != null) {
            mTopSvgaAnimatorManager.clean();
        }
    }

    /**
     * Clears the rocket and top animations but keeps the subscriptions alive, so later pushes are
     * still received and only rocket and top-ad display is blocked.
     */
    public void onHide() {
        isShow = false;
        if (rocketViewWeakReference.get() != null) {
            rocketViewWeakReference.get().clean();
        }
        if (mTopSvgaAnimatorManager != null) {
            mTopSvgaAnimatorManager.clean();
        }
    }

    /**
     * Only reopens the gate and sends no query, so the rocket reappears on the next push or the
     * next refresh.
     */
    public void onShow() {
        isShow = true;
    }

    /**
     * Both queries run asynchronously, and their results are delivered on the main thread.
     */
    public void refresh() {
        queryRocket();
        queryWebs();
    }

    /**
     * The rocket view picks up the new callback on its next update, and top banners receive it
     * with each banner added.
     */
    public void setClickCallBack(ChannelBCClickCallBack clickCallBack) {
        callBackWeakReference = new WeakReference<>(clickCallBack);
    }

    /**
     * The containers are stored before refresh so that the query results can find them. Each call
     * creates a new TopSvgaAnimatorManager, replacing the previous one without cleaning it.
     */
    public void setContainerView(ViewGroup container, FrameLayout adContainer, FrameLayout mActiveContainer) {
        this.container = new WeakReference<>(container);
        this.mAdContainer = new WeakReference<>(adContainer);
        this.mActiveContainer = new WeakReference<>(mActiveContainer);
        refresh();
        CoreManager.getCore(PbService.class).joinGroup(CHANNEL_BC_GROUP_TYPE, CHANNEL_BC_GROUP_ID);
        mTopSvgaAnimatorManager = new TopSvgaAnimatorManager(container, true);
    }

    /**
     * Needed for full-screen SVGA pushes and for web overlays; while it is unset or collected,
     * full-screen animations are dropped and the webs receive null.
     */
    public void setGifAnimManager(FullGiftAnimatorManager fullAnimatorManager) {
        this.mGifAnimManager = new WeakReference<>(fullAnimatorManager);
    }
}
