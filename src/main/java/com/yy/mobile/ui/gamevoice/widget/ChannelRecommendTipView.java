/*
 * Shows a slide-in tip recommending other rooms, cycling through them one at a time and hiding
 * itself after a configured delay. setRecommend filters the incoming rooms. If the view is not
 * already visible, it makes it visible, posts the enter animation and starts a per-second dismiss
 * countdown; it then restarts a five-minute switch timer whose ticks choose which room to display.
 * The displayed room is remembered so a tap on the icon or name can open it. Each timer is paired
 * with an AtomicBoolean flag that filters out ticks after cancellation, and both timers and
 * pending runnables are torn down in onDetachedFromWindow.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.anim.SpringInterpolator;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendAmuseRoom;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.config.ConfigService;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelRecommendTipView extends FrameLayout implements View.OnClickListener{

    public static final String TAG = "ChannelRecommendTipView";

    public static final int INTERVAL = 5;

    private Context mContext;
    /**
     * Inflating into this view returns the view itself, so root and this are the same object and
     * posts on either go to the same queue.
     */
    private ChannelRecommendTipView root;
    private FrameLayout mIconContainer;
    private ConstraintLayout mContentContainer;
    private ImageView close;
    private ImageView mIcon;
    private TextView mOwName;
    private TextView mContent;
    /**
     * Seconds before auto-dismiss, read from config in initView; zero or less disables
     * auto-dismiss.
     */
    private long mDismissInterval = 0L;
    /**
     * 150dp in pixels, used both as the off-screen starting offset for the slide-in and as the
     * slide-out distance.
     */
    private long width = 0;

    private StartEnterAnimRunnable mEnterAnimRunnable;
    private StartRotationRunnable mRotationRunnable;

    /**
     * Each flag is set to true before its disposable is disposed, so a tick already emitted is
     * dropped by that timer's filter.
     */
    private AtomicBoolean mAutoSwitchTimeStopper = new AtomicBoolean(false);
    private AtomicBoolean mAutoDismissTimerStopper = new AtomicBoolean(false);
    private Disposable mAutoDismissDisposable;
    private Disposable mAutoSwitchDisposable;

    /**
     * Rooms left after processData; replaced on every setRecommend and indexed by the switch
     * timer's tick.
     */
    private List<RecommendAmuseRoom> mRecommendInfo;
    /**
     * Room last shown by updateView; null until the first tick shows one, and until then taps on
     * the icon or name are ignored.
     */
    private RecommendAmuseRoom mCurrentRoomInfo;

    public ChannelRecommendTipView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelRecommendTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelRecommendTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        root = (ChannelRecommendTipView) LayoutInflater.from(context).inflate(R.layout.layout_recommend_tip_view, this);
        close = root.findViewById(R.id.close_view);
        mIcon = root.findViewById(com.lib_zxing.R.id.iv_icon);
        mOwName = root.findViewById(R.id.tv_title);
        mContent = root.findViewById(R.id.tv_content);
        mIcon.setOnClickListener(this);
        mOwName.setOnClickListener(this);
        close.setOnClickListener(this);
        mIconContainer = root.findViewById(R.id.fl_avatar_container);
        mContentContainer = root.findViewById(R.id.cl_content_container);
        mEnterAnimRunnable = new StartEnterAnimRunnable(this);
        mRotationRunnable = new StartRotationRunnable(this);
        width = ResolutionUtils.dip2px(mContext, 150);
        // Both containers start shifted right by width so they can slide in from beyond the right
        // edge.
        mContentContainer.setTranslationX(width);
        mIconContainer.setTranslationX(width);
        mDismissInterval = CoreManager.getCore(ConfigService.class).getChannelRecommendConfig().getDefaultDismissTime();
    }

    /**
     * A null or fully filtered list returns early, but mRecommendInfo is already replaced, so a
     * running switch timer then gets index -1 and the last shown room stays on screen. Otherwise
     * the enter animation and dismiss timer start only when the view is not yet visible, while the
     * switch timer restarts on every call, so tick 0 shows the first room at once.
     */
    public void setRecommend(List<RecommendAmuseRoom> recommend) {
        mRecommendInfo = processData(recommend);
        if (mRecommendInfo == null || FP.empty(mRecommendInfo)) {
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            root.post(mEnterAnimRunnable);
            startAutoDismissTimer(mDismissInterval);
        }

        startAutoSwitchTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoDismissTimer();
        stopAutoSwitchTimer();
        root.removeCallbacks(mEnterAnimRunnable);
        removeCallbacks(mRotationRunnable);
        root.clearAnimation();
        mContentContainer.clearAnimation();
        mIconContainer.clearAnimation();
    }

    public void startAutoSwitchTimer() {


        stopAutoSwitchTimer();
        mAutoSwitchTimeStopper.set(false);

        // Emits ticks 0, 1, 2 and onward every five minutes, starting immediately; observeOn runs
        // updateView on the main thread.
        mAutoSwitchDisposable = Observable.interval(0, 5, TimeUnit.MINUTES)
                .filter((i) -> !mAutoSwitchTimeStopper.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((i) -> {
                    int index = getShowTipIndex(i);
                    updateView(index);
                    MLog.info(TAG, "Timer countdown... current time is : %s, show tip :%s", i, index);
                }, (e) -> {
                    MLog.error(TAG, "Timer went wrong, error info :" + e.getMessage());
                    // Restarting on error resubscribes from tick 0, so cycling starts again from
                    // the first room.
                    startAutoSwitchTimer();
                });

    }

    /**
     * Spins the icon one full turn about its centre every 2.5 seconds, repeating until clearAnim
     * clears it.
     */
    private void startRotation() {
        RotateAnimation mAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(2500);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mIcon.setAnimation(mAnimation);
        mIcon.startAnimation(mAnimation);
    }

    /**
     * The icon container slides in over 800ms and the content follows 100ms later; rotation starts
     * 700ms after the call, near the end of the icon's slide.
     */
    private void startEnterAnim() {
        ObjectAnimator iconEnterAnim = ObjectAnimator.ofFloat(mIconContainer, "translationX", width, 0);
        iconEnterAnim.setDuration(800);
        iconEnterAnim.setInterpolator(new SpringInterpolator(0.6f));
        iconEnterAnim.start();

        ObjectAnimator contentEnterAnim = ObjectAnimator.ofFloat(mContentContainer, "translationX", width, 0);
        contentEnterAnim.setDuration(800);
        contentEnterAnim.setInterpolator(new SpringInterpolator(0.5f));
        contentEnterAnim.setStartDelay(100);
        contentEnterAnim.start();

        postDelayed(mRotationRunnable, 700);
    }

    /**
     * Slides the whole view right by width over 300ms, then hides it and clears animations; root
     * is left offset, which resetAnim undoes before the next enter animation.
     */
    private void startExitAnim() {
        ObjectAnimator exitAnim = ObjectAnimator.ofFloat(root, "translationX", 0, width);
        exitAnim.setDuration(300);
        exitAnim.setInterpolator(new AccelerateInterpolator());
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ChannelRecommendTipView.this.setVisibility(GONE);
                clearAnim();
            }
        });
        exitAnim.start();
    }

    /**
     * Returns null for null input; otherwise returns a new list, in the same order, without any
     * room whose sid equals the current top sid. For example, sids 1, 2, 3 with top sid 2 give 1,
     * 3.
     */
    private List<RecommendAmuseRoom> processData(List<RecommendAmuseRoom> list) {
        if (list == null) {
            return null;
        }
        List<RecommendAmuseRoom> ret = new ArrayList<>();
        for (RecommendAmuseRoom info : list) {
            if (info.getSid() != CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                ret.add(info);
            }
        }
        return ret;
    }

    /**
     * Maps a tick to a room by wrapping around: with 3 rooms, tick 4 (20 minutes in) gives 4 % 3 =
     * 1; no rooms gives -1, which updateView ignores.
     */
    private int getShowTipIndex(long currentTimer) {
        int total = mRecommendInfo != null ? mRecommendInfo.size() : 0;
        return total == 0 ? -1 : (int) (currentTimer % total);
    }

    /**
     * Silently does nothing for a missing list, a negative index or an index past the end, leaving
     * the current display and mCurrentRoomInfo unchanged.
     */
    private void updateView(final int index) {

        if (mRecommendInfo == null) {
            return;
        }
        if (index < 0) {
            return;
        }

        if (mRecommendInfo.size() <= index) {
            return;
        }

        RecommendAmuseRoom recommend = mRecommendInfo.get(index);
        mCurrentRoomInfo = recommend;
        // The owner name is cut to 4 characters and the short tag to 5 before display.
        mOwName.setText(processString(recommend.getOwName(), 4));
        mContent.setText(processString(recommend.getRecommendTagShort(), 5));
        ImageManager.instance().loadImage(mContext, recommend.getChannelLogo(), mIcon);
    }

    private void stopAutoSwitchTimer() {
        if (mAutoSwitchDisposable != null && !mAutoSwitchDisposable.isDisposed()) {
            mAutoSwitchTimeStopper.set(true);
            MLog.info(TAG, "AutoSwitchTimer canceled!");
            mAutoSwitchDisposable.dispose();
        }
    }

    /**
     * Null or empty input gives an empty string; longer strings keep maxLength characters plus an
     * ellipsis, e.g. "abcdefg" with 4 gives "abcd...".
     */
    private String processString(String string, int maxLength) {
        if (FP.empty(string)) {
            return "";
        }

        if (string.length() <= maxLength) {
            return string;
        }

        return string.substring(0, maxLength).concat("...");
    }

    /**
     * With interval 3, ticks 0 to 3 arrive at 0, 1, 2 and 3 seconds, then take(4) completes, so
     * the exit animation plays interval seconds after start. Stopping first means only one
     * countdown runs at a time.
     */
    private void startAutoDismissTimer(long interval) {

        if (interval <= 0) {
            return;
        }

        MLog.info(TAG, "startAutoDismissTimer, interval is %s seconds", interval);

        stopAutoDismissTimer();

        mAutoDismissTimerStopper.set(false);

        // Counts down from interval to 0 once per second, then plays the exit animation.
        mAutoDismissDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter((i) -> !mAutoDismissTimerStopper.get())
                .take(1 + interval)
                .map((i) -> interval - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((i) -> {
                }, (e) -> {
                    // An error restarts the countdown at full length using the configured
                    // interval, not the one passed in.
                    startAutoDismissTimer(mDismissInterval);
                }, () -> {
                    ChannelRecommendTipView.this.startExitAnim();
                });

    }

    /**
     * Disposing before completion also means onComplete never runs, so that countdown's exit
     * animation is not played.
     */
    private void stopAutoDismissTimer() {
        if (mAutoDismissDisposable != null && !mAutoDismissDisposable.isDisposed()) {
            mAutoDismissTimerStopper.set(true);
            MLog.info(TAG, "AutoDismissTimer canceled!");
            mAutoDismissDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the icon or owner name sets the recommend source, reports a statistic and opens
        // the shown room, then slides the tip out.
        if (v == mIcon || v == mOwName) {
            if (mCurrentRoomInfo == null) {
                return;
            }
            CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("开黑房间");
            CoreManager.getStatisticCore().report("3", String.valueOf(mCurrentRoomInfo.getSid()), mCurrentRoomInfo.getRecommendTagShort(), mCurrentRoomInfo.getChannelLogo());
            NavigationUtils.toGameVoiceChannel(getContext(), mCurrentRoomInfo.getSid());
            startExitAnim();
        } else if (v == close) {
            // Closing only acts while the view has a ViewGroup parent; it records the close with
            // the recommend core before sliding out.
            if (getParent() != null && getParent() instanceof ViewGroup) {
                CoreManager.getCore(ChannelRecommendCore.class).markRecommendTipClosed();
                startExitAnim();
            }
        }
    }

    /**
     * Drops a pending enter animation and clears view animations, including the icon's endless
     * rotation.
     */
    private void clearAnim() {
        root.removeCallbacks(mEnterAnimRunnable);
        root.clearAnimation();
        mContentContainer.clearAnimation();
        mIconContainer.clearAnimation();
        mIcon.clearAnimation();
    }

    /**
     * Puts root back at its resting position and the containers back off-screen, so the enter
     * animation can replay after an exit.
     */
    private void resetAnim() {
        root.setTranslationX(0);
        mContentContainer.setTranslationX(width);
        mIconContainer.setTranslationX(width);
    }

    /**
     * Holds the view weakly so a queued runnable does not keep the view alive; does nothing once
     * the view has been collected.
     */
    private static class StartEnterAnimRunnable implements Runnable {

        WeakReference<ChannelRecommendTipView> mView;

        StartEnterAnimRunnable(ChannelRecommendTipView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (mView.get() != null) {
                mView.get().resetAnim();
                mView.get().startEnterAnim();
            }
        }
    }

    /**
     * Holds the view weakly like the enter runnable; it is posted on this view 700ms into the
     * enter animation and removed on detach.
     */
    private static class StartRotationRunnable implements Runnable {
        WeakReference<ChannelRecommendTipView> mView;

        StartRotationRunnable(ChannelRecommendTipView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (mView.get() != null ) {
                mView.get().startRotation();
            }
        }
    }
}
