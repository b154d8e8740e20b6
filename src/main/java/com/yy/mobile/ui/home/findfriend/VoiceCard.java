/*
 * A swipe card for one voice profile: setCardInfo fills nickname, label, avatar header, sex icon
 * and a join-room strip, and the play button toggles playback of the card's voice clip. Starting
 * playback goes through playClick, which hands an AspectJ join point to PermissionHook for
 * WRITE_EXTERNAL_STORAGE; if the hook proceeds, the closure runs play, which reports the play and
 * asks CallClientApi to play the card's clip. mPlayVoiceListener drives onStartPlay and
 * onStopPlay. like and unlike animate the card off right or left and, when a callback is set, stop
 * playback and notify it 400 ms later.
 */
package com.yy.mobile.ui.home.findfriend;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Card 控件
 *
 */
public class VoiceCard extends FrameLayout {

    /**
     * Cached NeedPermission annotation of playClick, looked up by reflection on the first click
     * and reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point descriptions built once in the static initializer: the first for executing
     * playClick, the second for calling Toast.show.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private ViewGroup layoutState;
    private View viewState;
    private TextView tvState;
    private VoiceCardHeader mHeader;
    private ImageButton ibPlay;
    private TextView tvNick;
    private ImageView imgSex;
    private TextView tvLabel;
    private YypCard.CardInfo mCardInfo;
    private VoiceCardCallback mCallback;
    /**
     * Main-thread handler that delays onLike and onUnLike until the 400 ms fly-out has run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Disposable mTimeDisposable;

    /**
     * True only between onStartPlay and onStopPlay; the play button uses it to choose between stop
     * and playClick.
     */
    private boolean isPlaying = false;

    static {
        ajc$preClinit();
    }

    public VoiceCard(Context context) {
        super(context);
        init();
    }

    public VoiceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VoiceCard.java", VoiceCard.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "playClick", "com.yy.mobile.ui.home.findfriend.VoiceCard", "", "", "", "void"), 309);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 365);
    }

    /**
     * @param duration 动画时长
     */
    private void downAnimation(long duration) {
        View card = mHeader.copyHeaderView();
        int[] loc = new int[2];
        card.getLocationInWindow(loc);
        int width = ResolutionUtils.getScreenWidth(getContext());
        int height = ResolutionUtils.getScreenHeight(getContext());
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator flyX = ObjectAnimator.ofFloat(card, "X", (int) ((width / 4D * 2.5D) - loc[0] - 0.5 * card.getWidth()));
        Animator flyY = ObjectAnimator.ofFloat(card, "Y", (int) (height - loc[1] - (0.7 * card.getHeight()) - ResolutionUtils.dip2px(getContext(), 60)));
        Animator scaleOut = ObjectAnimator.ofFloat(card, "scaleX", 1, 0.3f);
        Animator scaleOutY = ObjectAnimator.ofFloat(card, "scaleY", 1, 0.3f);
        animators.add(flyX);
        animators.add(flyY);
        animators.add(scaleOut);
        animators.add(scaleOutY);
        if (animators.size() > 0) {
            animatorSet.playTogether(animators);
            animatorSet.setDuration(duration);
            animatorSet.start();
        }
    }

    /**
     * All three constructors call init, so every view is looked up once here and exists before any
     * setter runs.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.card_find_friend_voice, this, true);
        setClipChildren(false);
        mHeader = findViewById(R.id.header_card);
        layoutState = findViewById(R.id.ll_state);
        viewState = findViewById(R.id.view_state);
        tvState = findViewById(R.id.tv_state);
        ibPlay = findViewById(R.id.ib_play);
        tvNick = findViewById(R.id.tv_nick);
        imgSex = findViewById(R.id.img_sex);
        tvLabel = findViewById(R.id.tv_label);
        // The join strip forwards the current card info, which is null until setCardInfo has run.
        layoutState.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onJoinChannel(mCardInfo);
            }
        });
        //播放暂停
        ibPlay.setOnClickListener(view -> {
            // Pausing goes straight to stop, while starting must pass the permission check in
            // playClick first.
            if (isPlaying) {
                stop();
            } else {
                playClick();
            }
        });
        //举报
        findViewById(R.id.ib_report).setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onReport(this);
            }
        });
    }

    private void onStartPlay() {
        isPlaying = true;
        startPlayTime();
        mHeader.startAnimation();
        ibPlay.setImageResource(R.mipmap.icon_pause_find_friend_card);
    }

    private void onStopPlay() {
        // Each step only resets state, so a second call, such as stop followed by onPlayStop,
        // gives the same result.
        if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
            mTimeDisposable.dispose();
        }
        isPlaying = false;
        mHeader.stopAnimation();
        ibPlay.setImageResource(R.mipmap.icon_play_find_friend_card);
    }

    @NeedPermission(permissions = "android.permission.WRITE_EXTERNAL_STORAGE")
    private void playClick() {
        try {
            // Packs this card and the join point into VoiceCard$AjcClosure1, so PermissionHook
            // decides whether play runs; the annotation lookup is cached in ajc$anno$0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VoiceCard$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = VoiceCard.class.getDeclaredMethod("playClick").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked or not, leave this method unchanged without
            // being declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body run by the closure when the permission hook proceeds.
     */
    static final void playClick_aroundBody0(VoiceCard card, JoinPoint joinPoint) {
        card.play();
    }

    /**
     * @param duration 动画时长
     */
    private void rightAnimation(long duration) {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Targets X at screen width minus the card's window left, e.g. 1080 - 40 = 1040, while
        // dropping by half its height and tilting 45 degrees, all over the given duration.
        Animator flyX = ObjectAnimator.ofFloat(this, "X", ResolutionUtils.getScreenWidth(getContext()) - loc[0]);
        Animator flyY = ObjectAnimator.ofFloat(this, "Y", (int) (getHeight() * 0.5));
        Animator rotation = ObjectAnimator.ofFloat(this, "rotation", 0, 45);
        animators.add(flyX);
        animators.add(flyY);
        animators.add(rotation);
        if (animators.size() > 0) {
            animatorSet.playTogether(animators);
            animatorSet.setDuration(duration);
            animatorSet.start();
        }
    }

    private static final void show_aroundBody2(VoiceCard card, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void show_aroundBody3$advice(VoiceCard card, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook,
            ProceedingJoinPoint proceedingJoinPoint) {
        // On Android 7.1 only, the toast target is passed to hookToast before showing; any
        // Throwable from show is printed, not thrown.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody2(card, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startPlayTime() {
        // The earlier ticker is disposed first, so at most one interval subscription is live;
        // ticks arrive on the main thread every second.
        if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
            mTimeDisposable.dispose();
        }
        mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long duration = mCardInfo.getDuration();
                });
    }

    public YypCard.CardInfo getCardInfo() {
        return mCardInfo;
    }

    /**
     * 喜欢
     */
    public void like() {
        // The fly-out animation runs even without a callback; stop and the delayed onLike happen
        // only when a callback is set, and the 400 ms delay matches the animation length.
        rightAnimation(400);
        if (mCallback != null) {
            stop();
            mHandler.postDelayed(() -> mCallback.onLike(VoiceCard.this), 400);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the ticker when the card leaves the window so its subscription does not keep
        // running after detach.
        if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
            mTimeDisposable.dispose();
        }
        mHandler.removeMessages(0);
    }

    public void play() {

        // mCardInfo must be set before play; the play is reported with the card's sex and uid as
        // strings before playback is requested.
        CoreManager.getReportCore().reportVoicePlayed(String.valueOf(mCardInfo.getSex()),
                String.valueOf(mCardInfo.getUid()));

        // isPlaying is not set here; it turns true only when the listener's onPlayStart fires.
        CoreManager.getCore(CallClientApi.class).playVoice(mCardInfo.getCardUrl(), mPlayVoiceListener);

    }

    public void setCallback(VoiceCardCallback cb) {
        mCallback = cb;
    }

    public void setCardInfo(YypCard.CardInfo info) {
        mCardInfo = info;
        mHeader.setHeaderImage(info.getHeadUrl());
        tvNick.setText(info.getNickname());
        tvLabel.setText(info.getUserLabel());
        // A positive sid shows the join strip; zero or negative hides it.
        if (info.getSid() > 0) {
            layoutState.setVisibility(VISIBLE);
        } else {
            layoutState.setVisibility(GONE);
        }

        // Sex 1 shows the male icon; any other value, including 0, shows the female icon.
        if (info.getSex() == 1) {
            imgSex.setImageResource(R.mipmap.icon_male_find_friend_card);
        } else {
            imgSex.setImageResource(R.mipmap.icon_female_find_friend_card);
        }

    }

    @PermissionCancel
    public void showCancelToast(PermissionCanceledInfo permissionCanceledInfo){
        // The show goes through the toast hook's advice.
        Toast toast = Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT);
        // The same join point object is passed both as the plain join point and cast to
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, toast);
        show_aroundBody3$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @PermissionNeverShow
    public void showOpenSettingDialog(PermissionNeverShowInfo neverInfo){
        Activity activity = AppHelperUtils.findActivity(getContext());
        // The settings dialog appears only inside a BaseActivity and nothing happens in any other
        // host; OK opens the app settings page and Cancel dismisses the dialog.
        if(activity instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity)activity;
            baseActivity.getDialogManager().showOkCancelDialog(baseActivity.getString(R.string.str_sd_manager_fail),
                    baseActivity.getString(R.string.str_setting),
                    baseActivity.getString(R.string.btn_cancel), new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            baseActivity.getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            NavigationUtils.startAppSettings(getContext());
                        }
                    });
        }
    }

    public void stop() {
        // Playback is stopped through MediaCore and the UI is reset at once, without waiting for
        // onPlayStop.
        CoreManager.getCore(MediaCore.class).stopPlayVoice();
        onStopPlay();
    }

    /**
     * 不喜欢
     */
    public void unlike() {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Target X lies the card's window left plus its width left of 0: left 40 and width 600
        // give -640, with a -45 degree tilt over 400 ms.
        Animator flyX = ObjectAnimator.ofFloat(this, "X", 0 - loc[0] - getWidth());
        Animator flyY = ObjectAnimator.ofFloat(this, "Y", (int) (getHeight() * 0.5));
        Animator rotation = ObjectAnimator.ofFloat(this, "rotation", 0, -45);
        animators.add(flyX);
        animators.add(flyY);
        animators.add(rotation);
        if (animators.size() > 0) {
            animatorSet.playTogether(animators);
            animatorSet.setDuration(400);
            animatorSet.start();
        }

        if (mCallback != null) {
            stop();
            // As in like, stop and the delayed onUnLike run only when a callback is set.
            mHandler.postDelayed(() -> mCallback.onUnLike(VoiceCard.this), 400);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the card's host: onJoinChannel receives the card info, and the other methods
     * receive the card itself.
     */
    public interface VoiceCardCallback {
        void onJoinChannel(YypCard.CardInfo info);

        void onUnLike(VoiceCard voiceCard);

        void onLike(VoiceCard voiceCard);

        void onReport(VoiceCard voiceCard);
    }

    private PlayDownloadCallback mPlayVoiceListener = new PlayDownloadCallback() {
        // Download events are only logged; onPlayStart sets the playing state, and onPalyError or
        // onPlayStop clear it.
        @Override
        public void onDownLoadError() {
            MLog.info("Rowan", "onDownLoadError");
        }

        @Override
        public void onFinishDownLoad() {
            MLog.info("Rowan", "onFinishDownLoad");
        }

        @Override
        public void onPalyError() {
            MLog.info("Rowan", "onPalyError");
            onStopPlay();
        }

        @Override
        public void onPlayStart() {
            onStartPlay();
            MLog.info("Rowan", "onPlayStart");
        }

        @Override
        public void onPlayStop() {
            MLog.info("Rowan", "onPlayStop");
            onStopPlay();
        }

        @Override
        public void onStartDownLoad() {
            MLog.info("Rowan", "onStartDownLoad");
        }
    };
}
