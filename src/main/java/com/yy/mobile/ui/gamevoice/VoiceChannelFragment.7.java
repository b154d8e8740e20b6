package com.yy.mobile.ui.gamevoice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlay;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channel.pk.PkInviteListFragment;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.event.EmptyChannelEvent;
import com.garvato.business.channel.event.ShowPKWebViewEvent;
import com.garvato.business.channel.event.ShowPkResultEvent;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.common.core.CoreManager;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 语音频道的Fragment
 */
@SuppressWarnings({"AndroidLintInflateParams", "AndroidLintSetTextI18", "AndroidLintNewApi", "AndroidLintLayoutInflation"})
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private ChannelToolBar mToolBar;
    PopupWindow mPkGiftTipPopupView;
    Disposable mPkGiftTipPopupViewCloseDispose;
    private PkInviteListFragment pkInviteFragment;

    private boolean isStartingAuction = false;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    private Disposable mRecommendOverTimeDisposable;
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);

    private void showPKWebViewSubscribe() {
        // The PK web view subscription lives until DESTROY, while the three below use
        // bindToLifecycle and can end earlier, at the event that matches the one they were bound
        // in. All four are also held in mDisposables, so they can be cleared together.
        mDisposables.b(RxUtils.instance().addObserverStick(ShowPKWebViewEvent.class)
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a(AndroidSchedulers.mainThread())
                .d(new ShowPKWebViewEventSub()));
        mDisposables.b(RxUtils.instance().addObserverStick(EmptyChannelEvent.class)
                .a(bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .d(new RequestDirectPk()));
        mDisposables.b(RxUtils.instance().addObserverStick(ShowPkResultEvent.class)
                .a(bindToLifecycle())
                .a(AndroidSchedulers.mainThread())
                .b(new ShowPkResultEventSub())
                .j());
        mDisposables.b(RxUtils.instance().addObserver("pkInviteFragmentDismiss")
                .a(bindToLifecycle())
                .b(new DismissPkInviteFragment())
                .j());
    }

    private class RequestDirectPk implements Consumer<Object> {
        @Override
        public void accept(Object o) throws Exception {
            requestDirectPk();
        }
    }

    // The result is always reported. The effect animation plays only if the emoji manager exists.
    private class ShowPkResultEventSub implements Consumer<ShowPkResultEvent> {
        @Override
        public void accept(ShowPkResultEvent showPkResultEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback ShowPkResultEvent:" + showPkResultEvent + " " + (mEmojiManger == null));
            CoreManager.getCore(StatisticReport.class).reportPkResult(showPkResultEvent.getWinner(), showPkResultEvent.getSid(),
                    showPkResultEvent.getSsid(), showPkResultEvent.getTargetSid(), showPkResultEvent.getTargetSsid());
            if (mEmojiManger != null) {
                mEmojiManger.batchPlayUrl(showPkResultEvent.getSvgaUrl());
            }
        }
    }

    private class DismissPkInviteFragment implements Consumer<Object> {
        @Override
        public void accept(Object o) throws Exception {
            dismissPkInviteFragment();
        }
    }

    // Adds the PK game entry before either expanding it or closing it. Closing happens only when
    // PK is the expanded play.
    private class ShowPKWebViewEventSub implements Consumer<ShowPKWebViewEvent> {
        @Override
        public void accept(ShowPKWebViewEvent showPKWebViewEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback showPKWebView");
            if (showPKWebViewEvent != null) {
                addGamePlay(TitleModel.GameType.PK);
                if (showPKWebViewEvent.isShowPkWebView()) {
                    if (mGameCenterFragment != null) {
                        mGameCenterFragment.showContentView(TitleModel.GameType.PK, true);
                    }
                } else {
                    if (GamePlay.with().isExpand(TitleModel.GameType.PK)) {
                        GamePlay.with().close();
                    }
                }
            }
        }
    }

    // Shows a tip above the toolbar gift button for a PK gift. It returns without showing anything
    // when a tip is already visible, the message is null, the gift is unknown or hidden, or the
    // gift is not in the user's package. When it does show, the gift is also stored as the
    // selected prop.
    private void showPkGiftTips(YypRoomPlayPk.PbYypPkGiftTipBC pkGiftTipBC) {
        // An open tip is never replaced or re-timed by a new broadcast.
        if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing())
            return;

        if (pkGiftTipBC == null)
            return;

        // The gift id is stored only when positive. The checks below still run with whatever id
        // was sent.
        if (pkGiftTipBC.getGiftId() > 0) {
            CommonPref.instance().putLong("KEY_PK_TIP_GIFT_ID", pkGiftTipBC.getGiftId());
        }

        final PropsModel propsModel = CoreManager.getCore(IPropCore.class).findPropsModel(pkGiftTipBC.getGiftId());
        if (propsModel == null) {
            MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel is null");
            return;
        } else {
            MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel :" + propsModel);
            if (!propsModel.isVisible()) {
                MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel isVisible false");
                return;
            }
        }
        boolean isGiftInMyPackage = CoreManager.getCore(IPropCore.class).isGiftInMyPackage(pkGiftTipBC.getGiftId());
        MLog.info("VoiceChannelFragment", "showPkGiftTips propsModel isGiftInMyPackage :" + isGiftInMyPackage);
        if (!isGiftInMyPackage) {
            return;
        }

        // Preselects this gift under the selected-prop key, but only after all checks have passed.
        CommonPref.instance().putLong("key_gift_propId", pkGiftTipBC.getGiftId());
        MLog.info("VoiceChannelFragment", "showPkGiftTips selected propId:%s", pkGiftTipBC.getGiftId());
        long duration = pkGiftTipBC.getDuration();
        // A missing or non-positive duration from the broadcast falls back to 10 seconds.
        if (duration <= 0) {
            duration = 10L;
        }
        // A previous close timer is cancelled so that an old countdown cannot dismiss the new tip
        // early.
        if (mPkGiftTipPopupViewCloseDispose != null && !mPkGiftTipPopupViewCloseDispose.isDisposed()) {
            mPkGiftTipPopupViewCloseDispose.dispose();
        }
        // 到时自动关闭提示
        mPkGiftTipPopupViewCloseDispose = Maybe.a(duration).a(duration, TimeUnit.SECONDS)
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a(RxUtils.applyMaybeSchedulers())
                .a(aLong -> {
                    if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing()) {
                        mPkGiftTipPopupView.dismiss();
                    }
                }, throwable -> {
                    MLog.error("VoiceChannelFragment", "mPkGiftTipPopupView.dismiss err:", throwable);
                });

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_king_first_guide, null);
        TextView guideText = (TextView) contentView.findViewById(R.id.tv_guide);
        View arrowView = contentView.findViewById(R.id.iv_arrow);
        guideText.setText(pkGiftTipBC.getTipTxt());

        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPkGiftTipPopupView = new PopupWindow(getActivity());
        mPkGiftTipPopupView.setContentView(contentView);

        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPkGiftTipPopupView.setBackgroundDrawable(new BitmapDrawable());
        mPkGiftTipPopupView.setOutsideTouchable(true);
        mPkGiftTipPopupView.setFocusable(true);
        mPkGiftTipPopupView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPkGiftTipPopupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        int defaultTipXOffSet = ResolutionUtils.dip2px(getActivity(), 12);
        int defaultTipArrowOffSet = ResolutionUtils.dip2px(getActivity(), 52);
        int defaultTipYOffSet = ResolutionUtils.dip2px(getActivity(), 44);
        int defaultOffset = ResolutionUtils.dip2px(getActivity(), 4);
        int defaultYOffset = ResolutionUtils.dip2px(getActivity(), 3);

        View anchor = mToolBar.getGiftBtn();
        Rect rect = new Rect();
        mToolBar.getWindowVisibleDisplayFrame(rect);
        if (anchor != null) {
            // This centres the arrow on the gift button and moves it 4dp left. For example, a
            // button with left 300 px and width 120 px gives 360 minus 4dp. Without an anchor, the
            // 52dp default is kept.
            defaultTipArrowOffSet = anchor.getLeft() + anchor.getWidth() / 2 - defaultOffset;

            // The tip sits just above the toolbar: its height plus bottom padding plus 3dp. If the
            // toolbar has not been measured yet (height 0), the 44dp default is used instead.
            int defaultToolBarVeticalHeight = mToolBar.getHeight() + mToolBar.getPaddingBottom();
            if (defaultToolBarVeticalHeight > 0) {
                defaultTipYOffSet = defaultToolBarVeticalHeight + defaultYOffset;
            }
        }

        LinearLayout.LayoutParams arrow = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        arrow.gravity = Gravity.LEFT;
        arrow.leftMargin = defaultTipArrowOffSet;

        // The gap between the real screen height and the bottom of the visible frame is added,
        // because BOTTOM gravity measures from the window bottom. For example, a real height of
        // 2340 with rect.bottom at 2214 adds 126 px, so the tip clears a navigation bar of that
        // size.
        int yLocation = ResolutionUtils.getScreenRealHeight(getContext()) - rect.bottom;

        defaultTipYOffSet += yLocation;

        MLog.info("VoiceChannelFragment", "mPkGiftTipPopupView show y:" + defaultTipYOffSet);
        mPkGiftTipPopupView.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, (int) (defaultTipXOffSet), (int) (defaultTipYOffSet));
    }

    /**
     * 显示PK邀请列表
     */
    private void showPkInviteFragment(MobileChannelInfo mobileChannelInfo,
                                      ArrayList<PkChannelInfo> channelInfoList) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The old invite list is removed before a fresh instance replaces it, so only one list
        // sits in the container.
        if (pkInviteFragment != null) {
            transaction.remove(pkInviteFragment);
        }
        pkInviteFragment = PkInviteListFragment.newInstance(mobileChannelInfo, channelInfoList);
        transaction.replace(R.id.pk_invite_container, pkInviteFragment);
        // This allows the commit after state has been saved. The transaction may then be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 开始拍卖
     */
    private void startAuction(@NonNull AuctionData auctionData) {
        // Marks an auction as running before the toolbar and game entry are updated.
        isStartingAuction = true;
        mToolBar.startAuction(auctionData);
        addGamePlay(TitleModel.GameType.SELL);
    }

    /**
     * 停止拍卖
     */
    private void stopAuction() {
        isStartingAuction = false;
        mToolBar.stopAuction();
    }

    final void stopAnchor(long uid, boolean isClickFreeMic, boolean isAutoFreeMic) {
        heartGuardCore().stopAnchor(uid, isClickFreeMic, isAutoFreeMic);
    }

    /**
     * 听心跳
     */
    private void startHeartGame() {
        heartGuardCore().startHeartGame();
    }

    /**
     * 停止听心跳
     */
    private void stopHeartGame() {
        heartGuardCore().stopHeartGame();
    }

    private void startRecommendOverTimeTimer(int timeout) {
        MLog.info("VoiceChannelFragment", "Reset timer set time :" + timeout);
        // Any running countdown is cancelled first, so only one timer can reach fetchRecommend at
        // a time.
        stopOverTimeTimer();

        // start a new countDown, fetch recommend when it ends
        mOverTimeStopper.set(false);
        // Emits timeout, timeout-1, and so on down to 0, and then completes, which triggers
        // fetchRecommend. For example, timeout 5 gives 5,4,3,2,1,0, and the recommend fetch runs
        // about 5 seconds after the start because interval fires its first tick at once. Ticks
        // that arrive while mOverTimeStopper is true are filtered out before the count is taken.
        mRecommendOverTimeDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .a(bindToLifecycle())
                        .b(aLong -> !mOverTimeStopper.get())
                        .d(timeout + 1)
                        .d(aLong -> timeout - aLong)
                        .a(bindUntilEvent(FragmentEvent.DESTROY))
                        .a(AndroidSchedulers.mainThread())
                        .b(Schedulers.b())
                        .a(aLong -> MLog.info("VoiceChannelFragment", "OverTime countDown... current time is :" + aLong),
                                throwable -> MLog.error("VoiceChannelFragment", "OverTime went wrong, error info :" + throwable.getMessage()),
                                () -> {
                                    MLog.info("VoiceChannelFragment", "OverTime up");
                                    fetchRecommend();
                                });
        mDisposables.b(mRecommendOverTimeDisposable);
    }

    private void stopOverTimeTimer() {
        if (mRecommendOverTimeDisposable != null && !mRecommendOverTimeDisposable.isDisposed()) {
            // The stopper is set before dispose so that a tick already in flight is filtered out
            // and does not log or count down after cancellation. It is only set when a live timer
            // exists, and startRecommendOverTimeTimer clears it again before each new countdown.
            mOverTimeStopper.set(true);
            MLog.info("VoiceChannelFragment", "OverTime canceled!");
            mRecommendOverTimeDisposable.dispose();
        }
    }

    // Holds the fragment weakly so that a posted runnable does not keep a closed fragment alive.
    // If the fragment has been collected, it does nothing.
    private static class ChangeBossSeatByOw implements Runnable {

        private WeakReference<VoiceChannelFragment> mChannelFragment;
        private ChannelUserInfo mUser;

        public ChangeBossSeatByOw(VoiceChannelFragment channelFragment, ChannelUserInfo user) {
            mChannelFragment = new WeakReference<>(channelFragment);
            mUser = user;
        }

        @Override
        public void run() {
            if (mChannelFragment.get() != null) {
                mChannelFragment.get().downCurrentBossSeatByOw(mUser);
            }
        }
    }

    private void showUpBossSeatConfirmDialog(ChannelUserInfo targetUserInfo) {
        getDialogManager().showNewStyleDialog("\u62b1\u4e0a\u8001\u677f\u9ea6\u4f4d",
                "\u5f53\u524d\u8001\u677f\u9ea6\u4f4d\u5df2\u6709\u7528\u6237\uff0c\u662f\u5426\u8981\u5c06\u8be5\u7528\u6237\u62b1\u4e0a\u9ea6\uff1f",
                "\u662f\u7684",
                "\u53d6\u6d88", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        // The seat change is posted rather than run inline, so it happens after
                        // the dialog has been dismissed.
                        getHandler().post(new ChangeBossSeatByOw(VoiceChannelFragment.this, targetUserInfo));
                    }
                });
    }

    // With the storage permission granted, the code is saved straight to storage. On API 23 and
    // above, when no rationale should be shown, the QR dialog appears without asking and the
    // report is sent. Otherwise a permission explanation appears first, and both of its buttons
    // lead to the QR dialog.
    private void showWeChatQrCodeDialog(final String url) {
        int checkSelfPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog had permission");
            saveQrCodeImageToSdCard(url);
        } else if (Build.VERSION.SDK_INT >= 23 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog nerver show");
            getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
            CoreManager.getStatisticCore().reportQrCodeDialog("1", "2");
        } else {
            MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog no permission");
            getDialogManager().showNoSdcardPermission(url, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    getDialogManager().dismissDialog();
                    getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
                }

                @Override
                public void onOk() {
                    getDialogManager().dismissDialog();
                    getDialogManager().showSendAllMicToEnterGroupQRCode(url, false);
                    // The QR dialog is shown before the request, so the user sees the code
                    // whatever they answer.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                }
            });
        }
    }

    private static final void show_aroundBody4(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    // On API 25 only, the toast is hooked before it is shown. Any throwable from show is printed
    // and swallowed, so a failing toast cannot crash the caller.
    private static final void show_aroundBody5$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == 25) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody4(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody6(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    // Same guard as above for another toast call: hook on API 25, then show with throwables
    // swallowed.
    private static final void show_aroundBody7$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == 25) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody6(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody8(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    // Same guard as above for another toast call: hook on API 25, then show with throwables
    // swallowed.
    private static final void show_aroundBody9$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == 25) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody8(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody10(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    // Same guard as above for another toast call: hook on API 25, then show with throwables
    // swallowed.
    private static final void show_aroundBody11$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == 25) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody10(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void show_aroundBody12(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint) {
        toast.show();
    }

    // Same guard as above for another toast call: hook on API 25, then show with throwables
    // swallowed.
    private static final void show_aroundBody13$advice(VoiceChannelFragment fragment, Toast toast, JoinPoint thisJoinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        android.widget.Toast toast2 = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == 25) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toast2);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody12(fragment, toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
