/*
 * Loads the recommended voice call cards and the current user's own card, sends call invites, and
 * starts or stops voice clip playback for a recommendation screen. Each request is an Rx
 * subscription observed on the Android main thread, and its result goes back through the
 * CallCardsCallBack passed to the constructor. Failures are reported as fallback values instead:
 * false for an invite, an empty list for the cards, and null for the own card. All subscriptions
 * go into one CompositeDisposable, and release() cancels the ones still pending.
 */
package com.yy.mobile.ui.call.callrecommend;

import com.yy.mobile.ui.call.CallRecommendActivity;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.link.YypLink;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CallRecommendViewModel {

    private static final String TAG = "CallRecommendViewModel";

    /**
     * Holds every request subscription so release can cancel them together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * May be null, so every result and error path checks it before calling it.
     */
    private CallCardsCallBack mCallBack;

    public CallRecommendViewModel(CallCardsCallBack callBack) {
        mCallBack = callBack;
    }

    public void inviteCall(long beInvitedUid) {
        MLog.info(TAG, "inviteCall beInvited uid...%d", beInvitedUid);
        // The returned string is only logged, and any emitted value counts as a successful invite.
        Disposable dis = CoreManager.getCore(CallClientApi.class).applyCardInvite(beInvitedUid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        MLog.info(TAG, "inviteCall success...%s", s);
                        if (mCallBack != null) {
                            mCallBack.onInviteCallRes(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCallBack != null) {
                            mCallBack.onInviteCallRes(false);
                        }
                        MLog.info(TAG, "inviteCall error...%s", throwable.toString());
                    }
                });
        // The invite is cancelled by release if it has not finished by then.
        mDisposables.add(dis);
    }

    public void release() {
        if (mDisposables != null) {
            // Clear disposes the current subscriptions but keeps the container usable, so later
            // requests can still add to it.
            mDisposables.clear();
        }
    }

    public void reqCallCardsData() {
        MLog.info(TAG, "getAllRecommendCallCard...");
        // The current user's gender is sent as the sex field of the recommendation request.
        int sex = CoreManager.getUserCore().getCurrentUserGender();
        YypLink.PbLinkRecommendCardInfoReq request = YypLink.PbLinkRecommendCardInfoReq.newBuilder()
                .setSex(sex).build();
        Disposable dis = CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(request))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PbResponse>() {
                    @Override
                    public void accept(PbResponse pbResponse) throws Exception {
                        // The cast relies on PbService answering this request type with the
                        // matching response. If the cast throws, RxJava's lambda observer routes
                        // the error to the error consumer, which reports an empty list.
                        YypLink.PbLinkRecommendCardInfoResp response =
                                (YypLink.PbLinkRecommendCardInfoResp) pbResponse.getData();
                        // A null response returns without calling back at all, unlike the error
                        // path.
                        if (null == mCallBack || null == response) {
                            return;
                        }

                        List<CallRecommendItemViewModel> list = new ArrayList<>();
                        // Cards keep their server order. For example, three PbLinkCardInfo entries
                        // give a list of three item view models, and no recommendations still
                        // produce a callback with an empty list.
                        if (!FP.empty(response.getRecommnedsList())) {
                            for (YypLink.PbLinkCardInfo cardInfo : response.getRecommnedsList()) {
                                list.add(new CallRecommendItemViewModel(cardInfo));
                            }
                        }
                        mCallBack.onGetCallCards(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCallBack != null) {
                            // A failure looks the same to the UI as an empty result.
                            mCallBack.onGetCallCards(new ArrayList<CallRecommendItemViewModel>());
                        }
                    }
                });
        mDisposables.add(dis);
    }

    public void reqMyCallCardInfo() {
        MLog.info(TAG, "getMyCallCard...");
        Disposable dis = CoreManager.getCore(CallClientApi.class).getMyCallCard()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CallCardInfo>() {
            @Override
            public void accept(CallCardInfo cardInfo) throws Exception {
                if (mCallBack != null) {
                    // Unlike the list items, this model wraps a CallCardInfo bean rather than a
                    // proto card.
                    mCallBack.onGetMyCallCard(new CallRecommendItemViewModel(cardInfo));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG, "getMyCallCard error is %s", throwable.toString());
                if (mCallBack != null) {
                    // Null tells the UI that its own card could not be loaded.
                    mCallBack.onGetMyCallCard(null);
                }
            }
        });
        mDisposables.add(dis);
    }

    public void startPlayVoice(String url, CallRecommendActivity.MyPlayVoiceCallBack callBack) {
        // A null or empty url returns early, so the given playback callback is never invoked.
        if (StringUtils.isEmpty(url)) {
            MLog.info(TAG, "startPlay url is null...");
            return;
        }
        CoreManager.getCore(CallClientApi.class).playVoice(url, callBack);
    }

    public void stopPlayVoice() {
        // Closes the mic without releasing the media engine, the same call the card edit screen
        // makes in onStop.
        CoreManager.getMediaCore().closeMicWithoutRelease();
    }

    /**
     * Each method is called on the main thread, because every subscription observes there.
     */
    public interface CallCardsCallBack {
        void onGetCallCards(List<CallRecommendItemViewModel> list);

        void onGetMyCallCard(CallRecommendItemViewModel model);

        void onInviteCallRes(boolean isSuccess);
    }
}
