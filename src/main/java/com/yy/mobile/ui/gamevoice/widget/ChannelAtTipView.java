/*
 * Shows a slide-in banner for at-mention messages in a channel. updateDataList caches up to three
 * messages by sender uid and fetches those senders' user info. On the main thread the result
 * either shows the banner with one to three avatars or dismisses it when the list is empty.
 * Showing starts a countdown whose completion plays the slide-out animation, as a tap through
 * AtTipClickListener also does, and that animation ends in dismiss. Both dismiss and detaching go
 * through clearResource, which stops the timer, empties the cache and cancels pending fetches.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.config.ConfigService;
import com.garvato.business.statistic.IStatisticReportCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserInfoParser;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 频道里@信息提示View
 */
public class ChannelAtTipView extends LinearLayout {

    public static final String TAG = "ChannelAtTipView";
    public static final String K_RECEIVED_AT_MESSAGE = "K_RECEIVED_AT_MESSAGE";
    public static final String K_SCROLL_TO_MESSAGE = "K_SCROLL_TO_MESSAGE";
    public static final String K_SEND_AT_MESSAGE = "K_SEND_AT_MESSAGE";

    private Context mContext;

    private TextView mAtName;

    private CircleImageView avatar1;
    private CircleImageView avatar2;
    private CircleImageView avatar3;
    private FrameLayout avatar1Container;
    private FrameLayout avatar2Container;
    private FrameLayout avatar3Container;

    /**
     * Countdown length in seconds. init replaces this default with the configured dismiss time.
     */
    private int mOverTimeInterval = 300;
    /**
     * Set by stopTimer. While it is true the timer's filter drops every tick, so a stale timer
     * can't reach its completion.
     */
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);

    private Disposable mTimerDisposable;
    private Disposable mQueryUserInfoDisposable;

    private StartEnterAnimRunnable mEnterAnimRunnable;

    private UserInfo mUserInfo;
    private UserInfo userInfo2;
    private UserInfo userInfo3;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Keyed by sender uid and holding at most three messages. A repeat sender replaces its own
     * entry, so one user is never counted twice.
     */
    LruCache<Long, ChannelTextMessage> mDataList = new LruCache<>(3);
    /**
     * Uid of the newest message, read by the click handler; 0 means the state was cleared.
     */
    long mLastUid = 0;

    /**
     * Last reported user count. The value -1 forces a report on the first result, and
     * clearResource does not reset it.
     */
    private int mAtUserSize = -1;


    public ChannelAtTipView(Context context) {
        super(context);
        init(context);
    }

    public ChannelAtTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelAtTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_channel_at_tip_view, this);
        this.avatar1 = (CircleImageView) view.findViewById(R.id.avatar_1);
        this.avatar2 = (CircleImageView) view.findViewById(R.id.avatar_2);
        this.avatar3 = (CircleImageView) view.findViewById(R.id.avatar_3);
        this.avatar1Container = (FrameLayout) view.findViewById(R.id.avatar1_container);
        this.avatar2Container = (FrameLayout) view.findViewById(R.id.avatar2_container);
        this.avatar3Container = (FrameLayout) view.findViewById(R.id.avatar3_container);

        mEnterAnimRunnable = new StartEnterAnimRunnable(this);
        mAtName = view.findViewById(R.id.tv_at_name);
        setOnClickListener(new AtTipClickListener(this));

        mOverTimeInterval = CoreManager.getCore(ConfigService.class).getAtMsgDismissTime();
    }


    public void updateDataList(ChannelTextMessage ctm) {
        mDataList.put(ctm.uid, ctm);
        mLastUid = ctm.uid;
        MLog.info(TAG, "mData size: %s", mDataList.size());
        // Each new message refetches user info for every cached uid, not only the new sender.
        getUserInfo();
    }

    private void getUserInfo() {
        // Cancels an older fetch, so a slower earlier response can't overwrite avatars from a
        // newer one.
        if (this.mQueryUserInfoDisposable != null && !mQueryUserInfoDisposable.isDisposed()) {
            this.mQueryUserInfoDisposable.dispose();
        }

        List<Long> uidList = new ArrayList<>();
        // LruCache.snapshot returns a copy ordered from least to most recently used, and uidList
        // is built in that order.
        if (!FP.empty(mDataList.snapshot())) {
            for (Map.Entry m : mDataList.snapshot().entrySet()) {
                uidList.add((Long) m.getKey());
            }
        }

        // The result is observed on the main thread because updateUserAvatars changes views.
        mQueryUserInfoDisposable = CoreManager.getUserCore().fetchUserInfoList(uidList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoList -> {
                    updateUserAvatars(userInfoList);
                }, RxUtils.errorConsumer("getUserInfo"));
        // Tracked in the composite so clearResource can cancel it.
        mDisposable.add(mQueryUserInfoDisposable);
    }

    /**
     * 显示
     */
    private void show() {
        try {
            if (getVisibility() != View.VISIBLE) {
                // Only a hidden banner gets the slide-in; a visible one just restarts its
                // countdown. post defers the animation to a later main-thread pass, after the
                // visibility change below.
                post(mEnterAnimRunnable);
            }
            setVisibility(View.VISIBLE);
            // Restarting here gives the banner a full countdown again on every new message.
            startTimer(mOverTimeInterval);
        } catch (Exception e) {
            MLog.info(TAG, "View has been added");
        }
    }

    /**
     * 消失
     */
    private void dismiss() {
        clearResource();
        setVisibility(View.GONE);
    }

    private void updateUserAvatars(List<UserInfo> userList) {
        // An empty list hides the banner and clears all cached state.
        if (FP.empty(userList)) {
            dismiss();
            return;
        }
        show();
        // Reports only when the count changes. For example, results of sizes 1 then 2 report
        // twice, while 2 then 2 reports once.
        if (mAtUserSize != userList.size()) {
            ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
            if (channelInfo != null) {
                CoreManager.getCore(IStatisticReportCore.class).
                        reportAtUsers(String.valueOf(userList.size()), String.valueOf(channelInfo.topSid),
                                String.valueOf(channelInfo.subSid));
            }
        }
        mAtUserSize = userList.size();
        // With four or more users, only the first three avatars show, while the text gives the
        // full count.
        if (userList.size() >= 3) {
            mAtName.setText(String.format("有%s个朋友", userList.size()));
            avatar1Container.setVisibility(View.VISIBLE);
            avatar2Container.setVisibility(View.VISIBLE);
            avatar3Container.setVisibility(View.VISIBLE);
            mUserInfo = userList.get(0);
            userInfo2 = userList.get(1);
            userInfo3 = userList.get(2);
            FaceHelper.loadFace(mUserInfo == null ? "" : UserInfoParser.getSmallIconUrl(mUserInfo), mUserInfo == null ? 0 : mUserInfo.iconIndex, FaceHelper.FaceType.FriendFace, avatar1);
            FaceHelper.loadFace(userInfo2 == null ? "" : UserInfoParser.getSmallIconUrl(userInfo2), userInfo2 == null ? 0 : userInfo2.iconIndex, FaceHelper.FaceType.FriendFace, avatar2);
            FaceHelper.loadFace(userInfo3 == null ? "" : UserInfoParser.getSmallIconUrl(userInfo3), userInfo3 == null ? 0 : userInfo3.iconIndex, FaceHelper.FaceType.FriendFace, avatar3);
        } else if (userList.size() == 2) {
            mAtName.setText(String.format("有%s个朋友", userList.size()));
            avatar1Container.setVisibility(View.VISIBLE);
            avatar2Container.setVisibility(View.VISIBLE);
            avatar3Container.setVisibility(View.GONE);
            mUserInfo = userList.get(0);
            userInfo2 = userList.get(1);
            FaceHelper.loadFace(mUserInfo == null ? "" : UserInfoParser.getSmallIconUrl(mUserInfo), mUserInfo == null ? 0 : mUserInfo.iconIndex, FaceHelper.FaceType.FriendFace, avatar1);
            FaceHelper.loadFace(userInfo2 == null ? "" : UserInfoParser.getSmallIconUrl(userInfo2), userInfo2 == null ? 0 : userInfo2.iconIndex, FaceHelper.FaceType.FriendFace, avatar2);
        } else if (userList.size() == 1) {
            avatar1Container.setVisibility(View.VISIBLE);
            avatar2Container.setVisibility(View.GONE);
            avatar3Container.setVisibility(View.GONE);
            mUserInfo = userList.get(0);
            // A single user shows a nickname instead of a count.
            mAtName.setText(mUserInfo.nickName);
            FaceHelper.loadFace(mUserInfo != null ? UserInfoParser.getSmallIconUrl(mUserInfo) : "", mUserInfo != null ? mUserInfo.iconIndex : 0, FaceHelper.FaceType.FriendFace, avatar1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and cancels fetches, so nothing updates this view after it leaves the
        // window.
        clearResource();
    }

    private void clearResource() {
        // Zeroing the uid makes a later click skip the scroll push.
        mLastUid = 0;
        stopTimer();
        this.mDataList.evictAll();
        clearAnim();
        // In RxJava, clear disposes the tracked fetches but keeps the composite usable for later
        // adds, unlike dispose.
        mDisposable.clear();
    }

    private void clearAnim() {
        removeCallbacks(mEnterAnimRunnable);
        clearAnimation();
    }

    private void startEnterAnim() {
        // Slides in from one full width to the left of its resting place over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationX", -getWidth(), 0);
        anim.setDuration(300);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    /**
     * Shared by the tap handler and the timer's completion. dismiss waits for the animation end,
     * so the banner stays visible while it slides out.
     */
    final void startExitAnim() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationX", 0, -getWidth());
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
    }

    /**
     * Holds the view weakly, so a posted runnable doesn't keep a detached view alive; clearAnim
     * also removes it from the queue.
     */
    private static class StartEnterAnimRunnable implements Runnable {

        WeakReference<ChannelAtTipView> mView;


        StartEnterAnimRunnable(ChannelAtTipView view) {
            this.mView = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (mView.get() != null) {
                mView.get().startEnterAnim();
            }
        }
    }

    ///////////////////////////////////////////////  计时器相关  ///////////////////////////////////////////////


    private void startTimer(long overTimeTime) {
        // Stopping first leaves only one countdown running. stopTimer sets the stopper, so it must
        // be reset to false afterwards.
        stopTimer();

        mOverTimeStopper.set(false);
        // Ticks come at 0, 1, …, N seconds, and take keeps N+1 of them, so completion arrives N
        // seconds after start. N is the field, not overTimeTime. With N = 300 the map yields 300,
        // 299, …, 0.
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return !mOverTimeStopper.get();
                    }
                })
                .take(mOverTimeInterval + 1)
                .map(v -> {
                    return overTimeTime - v;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    MLog.info(TAG, "OverTime countDown... current time is :" + aLong);
                }, throwable -> {
                    MLog.error(TAG, "OverTime went wrong, error info :" + throwable.getMessage());
                }, () -> {
                    MLog.info(TAG, "OverTime up");
                    // Completion, not a tick, triggers the slide-out. A disposed timer never
                    // reaches this point.
                    startExitAnim();
                });
    }

    private void stopTimer() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
        // Set even when nothing was running, so any tick already in flight is filtered out.
        mOverTimeStopper.set(true);
    }

}
