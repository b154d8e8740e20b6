/*
 * Floating, draggable bar that shows the user's avatar and the current sub-channel name while the
 * user is in a game-voice channel; tapping it reopens that channel and its exit icon leaves the
 * channel. Channel events reach the @CoreClientListener methods, and the host calls onResumed and
 * onPause; both paths choose between setInChannel and setNotChannel. setInChannel shows the bar,
 * refreshes avatar and title and starts the speaking animation; setNotChannel hides it and cancels
 * the pending recheck. The bar takes every touch itself: a drag moves it by editing FrameLayout
 * margins, and a short tap becomes a click on the exit icon or on the bar. Clicks go to
 * ClickEventHook with a closure that runs onClickBody, and the no-network toast is shown through
 * showToastAdvice.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;
import com.bratevik.outlet.SessEvent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class ChannelRoomBar extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "ChannelRoomBar";
    /**
     * Static join-point descriptors, built once in the static block; enterChannel and onClick make
     * a per-call join point from them.
     */
    private static JoinPoint.StaticPart toastShowJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;

    private ImageView ivCycle;
    private CircleImageView userIcon;
    private ImageView ivExit;
    private TextView tvChannel;
    private ImageView ivSpeaker;
    private FrameLayout.LayoutParams mLayoutParams;
    /**
     * Starting bottom margin in pixels (50dp); keepViewInScreen also uses it as the lowest bottom
     * margin it allows.
     */
    private int defaultBottom = 0;
    private OnExitLivingListener onExitListener;

    /**
     * 是否有队麦动画正在运行，如果有则为true,没有为false
     */
    private boolean isRunning = false;
    /**
     * Shared by every instance. getCurrentChannel overwrites its fields in place, so a caller
     * holding an earlier result sees later values; it is set to null when there is no channel.
     */
    private static MobileChannelInfo mCurrentChannel = new MobileChannelInfo();
    /**
     * Measured bar size, captured on the first touch while both are still zero, then written into
     * mLayoutParams so the size stays fixed while dragging.
     */
    private int barWidth = 0;
    private int barHeight = 0;

    /**
     * Screen size in pixels, read once in init and used as the drag bounds in keepViewInScreen.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * Recheck posted by onResumed while the channel is still being entered; after the delay it
     * calls setInChannel only if the state is In_Channel and the bar is currently VISIBLE.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isChannelPrepared() && getVisibility() == View.VISIBLE) {
                setInChannel();
            }
        }
    };

    public ChannelRoomBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds the descriptor for the Toast.show call in enterChannel and the one for executing
     * onClick; the trailing integers are passed through as given.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelRoomBar.java", ChannelRoomBar.class);
        toastShowJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 230);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.channel.ChannelRoomBar", "android.view.View", "v", "", "void"), 251);
    }

    static {
        initJoinPoints();
    }

    public ChannelRoomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this view and anchors the bar bottom-left. Gravity and margins take
     * effect only under a FrameLayout parent, and the drag code later moves the bar by mutating
     * these same params.
     */
    private void init(Context context) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.layout_channel_room_bar, this);
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        defaultBottom = DimenConverter.dip2px(context, 50);
        mLayoutParams.bottomMargin = defaultBottom;
        setLayoutParams(mLayoutParams);
        ivCycle = (ImageView) findViewById(R.id.iv_cycle);
        userIcon = (CircleImageView) findViewById(R.id.img_icon);
        ivExit = (ImageView) findViewById(R.id.iv_exit);
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        ivSpeaker = (ImageView) findViewById(R.id.speaking_flag);

        // Clicks on the bar and on ivExit both go to onClick; the drag listener triggers them
        // through performClick, because onInterceptTouchEvent keeps touches from reaching the
        // children.
        setOnClickListener(this);
        ivExit.setOnClickListener(this);

        setOnTouchListener(new DragViewOnTouchListener());
    }

    /**
     * Acts only when the deleted sub-channel is the current one. With current top 100 and sub 200,
     * the event (100, 300) is ignored and (100, 200) replaces the title with the dispatch text.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onReqDelSubChannel(long topid, long subId, long uid) {
        MobileChannelInfo currentChannel = getCurrentChannel();
        if (currentChannel == null) {
            return;
        }

        if (currentChannel.getTopSid() != topid) {
            return;
        }

        if (currentChannel.getSubSid() != subId) {
            return;
        }

        setTitle(getDispatchString());

    }


    /**
     * Chooses by channel state: In_Channel shows the bar, Entering_Channel schedules a 1s recheck,
     * and No_Channel hides it. Any other state leaves the bar as onPause left it.
     */
    public void onResumed() {
        //回到前台，如果还处于活动期间，页面应恢复，如果非活动区域，判断标志不可见
        if (isChannelPrepared()) {
            setInChannel();
        } else if (isChannelPreparing()) {
            //频道正在进入中，1s后再检查
            postDelayed(runnable, 1000);
        } else if (isNoInChannel()) {
            setNotChannel();
        }
    }

    /**
     * Hides the bar, drops any pending recheck, and stops the speaking animation so nothing keeps
     * running while paused.
     */
    public void onPause() {
        setVisibility(View.GONE);
        removeCallbacks(runnable);
        stopAnimation();
    }

    /**
     * Starts only when the microphone is open. If it is closed, isRunning stays false, so a later
     * call can still start the animation.
     */
    private void startAnimation() {
        if (isRunning) {
            return;
        }
        if (CoreManager.getMediaCore().isMicOpen()) {
            startSpeaking();
            isRunning = true;
        }
    }


    private void startSpeaking() {
        ivSpeaker.setVisibility(View.VISIBLE);

        // Assumes the speaking_flag image holds an AnimationDrawable; any other drawable makes
        // this cast throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeaker.getDrawable();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }


    private void stopAnimation() {
        if (isRunning) {
            stopSpeaking();
            isRunning = false;
        }

    }


    /**
     * INVISIBLE keeps the icon's layout space. The drawable is stopped only when it really is an
     * AnimationDrawable.
     */
    private void stopSpeaking() {
        ivSpeaker.setVisibility(View.INVISIBLE);
        ivSpeaker.removeCallbacks(null);
        if (ivSpeaker.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeaker.getDrawable();
            animationDrawable.stop();
        }
    }

    /**
     * Shows the bar, then fills in avatar and title and starts the animation.
     */
    public void setInChannel() {
        setVisibility(View.VISIBLE);
        // 再次确认下不是麦上
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            setNotChannel();
            return;
        }
        UserInfo self = CoreManager.getUserCore().getCurrentUserInfo();
        // Without current user info the default portrait is shown. Otherwise FaceHelper loads the
        // medium URL and shows the same drawable as a placeholder until it arrives.
        if (self == null) {
            userIcon.setImageResource(com.ixnofen.R.drawable.icon_default_portrait_online);
        } else {
            FaceHelper.loadFaceWithPlaceholder(self.getMediumUrl(), self.iconIndex, FaceHelper.FaceType.FriendFace,
                    userIcon, com.ixnofen.R.drawable.icon_default_portrait_online);
        }

        // With no current channel the previous title is kept.
        MobileChannelInfo channelInfo = getCurrentChannel();
        if (channelInfo != null) {
            setTitle(channelInfo.subChannelName);
        }
        startAnimation();
    }

    /**
     * Also called from onClickBody and from the kickoff and logout callbacks, so leaving by any
     * route hides the bar and cancels the delayed recheck.
     */
    public void setNotChannel() {
        setVisibility(View.GONE);
        stopAnimation();
        removeCallbacks(runnable);
    }

    private String getDispatchString() {
        return getContext().getString(R.string.channel_dispatch_to_top);
    }

    /**
     * Same conditions setInChannel applies: In_Channel state and not in a mic room.
     */
    public boolean isNeedShow() {
        return isInChannel() && !CoreManager.getCore(CallService.class).isInMicRoom();
    }

    /**
     * Skips text that is already shown and any title FP.empty rejects, so an empty channel name
     * never blanks the previous title.
     */
    private void setTitle(String title) {
        if (tvChannel.getText().toString().equals(title)) {
            return;
        }
        if (FP.empty(title)) {
            return;
        }
        tvChannel.setText(title);
    }

    /**
     * Does nothing without a channel. Without a strictly available network it shows a toast
     * instead of navigating.
     */
    private void enterChannel() {
        MobileChannelInfo currentChannel = getCurrentChannel();
        if (getCurrentChannel() == null) {
            return;
        }

        if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.str_network_not_capable),
                    Toast.LENGTH_SHORT);
            // The join point's target is this toast; showToastAdvice reads it back as an
            // android.widget.Toast.
            JoinPoint joinPoint = Factory.makeJP(toastShowJoinPoint, this, toast);
            ChannelRoomBar.showToastAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        }
        toGameVoiceChannel(currentChannel);
    }

    /**
     * Performs the actual show; it is only called from showToastAdvice.
     */
    private static final void showToastBody(ChannelRoomBar channelRoomBar, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * On API 25 (N_MR1) it first passes the toast to ToastExceptionHook.hookToast, as its log line
     * states. Any Throwable from showing is printed and swallowed, so a failing toast never
     * reaches enterChannel.
     */
    private static final void showToastAdvice(ChannelRoomBar channelRoomBar, Toast toast, JoinPoint joinPoint,
                                              ToastExceptionHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            aspectOf.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            ChannelRoomBar.showToastBody(channelRoomBar, toast, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * @return 当前频道信息，无频道时为null
     */
    private MobileChannelInfo getCurrentChannel() {
        // Copies the live channel's ids, names, logo and channelId into the shared
        // mCurrentChannel. For example, a live channel with topSid "100" and subSid "200" leaves
        // the cache holding those same strings.
        MobileChannelInfo currentChannel = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (currentChannel == null) {
            // Dropping the cache means the next non-null channel gets a fresh object.
            mCurrentChannel = null;
            return mCurrentChannel;
        } else if (mCurrentChannel == null) {
            mCurrentChannel = new MobileChannelInfo();
        }
        MobileChannelInfo temp = mCurrentChannel;
        temp.subSid = currentChannel.subSid;
        temp.topSid = currentChannel.topSid;
        temp.channelName = currentChannel.channelName;
        temp.subChannelName = currentChannel.subChannelName;
        temp.setChannelLogo(currentChannel.getOriginLogoUrl());
        temp.channelId = currentChannel.channelId;
        return temp;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo channelInfo) {
        if (isInChannel()) {
            setInChannel();
        } else {
            setNotChannel();
        }
    }

    /**
     * Forwards only real changes, so the repeated setVisibility calls from setInChannel and
     * setNotChannel do not reach the framework when nothing changes.
     */
    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        if (oldVisibility != visibility) {
            super.setVisibility(visibility);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMicStatus(boolean isAnchor) {
        MLog.info(TAG, "updateMicStatus : %s", isAnchor);
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (isAnchor) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // The state array order (bar, view, join point) must match the indexes
        // ChannelRoomBarOnClickClosure.run reads.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = this;
        arrayOfObject[1] = v;
        arrayOfObject[2] = joinPoint;
        aspectOf.clickFilterHook(v, new ChannelRoomBarOnClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    /**
     * The exit icon leaves the channel; a click anywhere else goes to enterChannel.
     */
    static final void onClickBody(ChannelRoomBar channelRoomBar, View v, JoinPoint joinPoint) {
        if (v == channelRoomBar.ivExit) {
            CoreManager.getCore(StatisticReport.class).reportChannelBarExit("1");
            // When a heart-guard game is running and this user started it, leaving needs
            // confirmation; the dialog warns that exiting ends the game for the whole channel.
            if (CoreManager.getGameVoiceSupport().getHeartGuardService().isGameRunning() && CoreManager.getGameVoiceSupport().getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
                new DialogManager(channelRoomBar.getContext()).showOkCancelWithTitleDialog("确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法",
                        "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                // On confirm, any live stream is stopped first: the living flag is
                                // cleared, stopLive is subscribed and the heartbeat stops. Then
                                // game data is queried, the channel is left and the bar is hidden.
                                if (CoreManager.getCore(LiveCore.class).isLiving()) {
                                    CoreManager.getCore(LiveCore.class).setLiving(false);
                                    CoreManager.getCore(LiveCore.class).stopLive().subscribe();
                                    CoreManager.getCore(LiveCore.class).stopHeartBeat();
                                }
                                CoreManager.getGameVoiceSupport().getHeartGuardService().queryHeartGameData();
                                CoreManager.getGameVoiceSupport().leaveChannel();
                                channelRoomBar.setNotChannel();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                // While living, exiting is handed to onExitListener and the bar stays visible.
                // With no listener set, the tap has no effect beyond the statistic report.
                if (CoreManager.getCore(LiveCore.class).isLiving()) {
                    if (channelRoomBar.onExitListener != null) {
                        channelRoomBar.onExitListener.onExitLiving();
                    }

                } else {
                    CoreManager.getGameVoiceSupport().leaveChannel();
                    channelRoomBar.setNotChannel();
                }
            }
        } else {
            channelRoomBar.enterChannel();
        }
    }

    /**
     * A null subSid becomes sub-channel 0. Both ids are parsed with StringUtils.safeParseLong
     * before navigation.
     */
    private void toGameVoiceChannel(MobileChannelInfo channel) {
        String subSid = channel.subSid;
        long subChannelId = subSid == null ? 0 : StringUtils.safeParseLong(subSid);
        NavigationUtils.toChannelOrRoom(getContext(), StringUtils.safeParseLong(channel.topSid),
                subChannelId);
    }

    /**
     * 是否在组队中
     */
    public boolean isInChannel() {
        // True only for the In_Channel state.
        return CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo gameChannel) {
        if (getVisibility() == View.VISIBLE) {
            setInChannel();
        }

    }

    /**
     * 频道是否准备就绪
     */
    private boolean isChannelPrepared() {
        // True only when the state is In_Channel.
        return CoreManager.getGameVoiceSupport().getChannelState() != null && isInChannel();
    }

    /**
     * 频道是否正在加载
     */
    private boolean isChannelPreparing() {
        // Entering_Channel is the state for which onResumed schedules the 1s recheck.
        boolean isEnterPrepared = CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.Entering_Channel;
        boolean isOutPrepared = (isInChannel() && CoreManager.getGameVoiceSupport().getChannelState() == null);
        return isEnterPrepared || isOutPrepared;
    }

    /**
     * 是否不在频道中
     */
    private boolean isNoInChannel() {
        // Only No_Channel makes onResumed hide the bar; every other state fails this test.
        return CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.No_Channel;
    }

    /**
     * Tells a drag from a tap. A drag moves the bar through mLayoutParams margins. A tap, once the
     * finger lifts, becomes a click on ivExit or on the bar.
     */
    private class DragViewOnTouchListener implements OnTouchListener {
        private PointF startPoint = new PointF();

        private boolean isMove = false;

        /**
         * Per-axis threshold in raw pixels. A move of 9px in x and 9px in y is still a tap; 10px
         * on either axis starts a drag.
         */
        private static final int MIN_SCROLL_DISTANCE = 10;

        /**
         * Pushes the bar back after a drag and requests at most one layout.
         */
        private void keepViewInScreen(View v) {
            int left = v.getLeft();
            int right = v.getRight();
            int top = v.getTop();
            int bottom = v.getBottom();
            boolean isNeedRequestLayout = false;

            // A negative left edge adds its size to leftMargin: left -30 raises leftMargin by 30,
            // which puts the bar at x 0.
            if (left < 0) {
                isNeedRequestLayout = true;
                mLayoutParams.leftMargin -= left;
            }

            // When the bottom edge passes screenHeight minus defaultBottom, bottomMargin shifts by
            // how far bottom exceeds screenHeight, and is then floored at defaultBottom.
            if (bottom > screenHeight - defaultBottom) {
                isNeedRequestLayout = true;
                int diff = bottom - screenHeight;
                mLayoutParams.bottomMargin += diff;
                if (mLayoutParams.bottomMargin < defaultBottom) {
                    mLayoutParams.bottomMargin = defaultBottom;
                }
            }

            // A negative top lowers bottomMargin by that amount, moving the bar down.
            if (top < 0) {
                isNeedRequestLayout = true;
                mLayoutParams.bottomMargin += top;
            }

            // Right overflow pulls the bar left by the excess: on a 1080px screen, right 1120
            // lowers leftMargin by 40.
            if (right > screenWidth) {
                isNeedRequestLayout = true;
                int diff = right - screenWidth;
                mLayoutParams.leftMargin -= diff;
            }

            if (isNeedRequestLayout) {
                requestLayout();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates keep the deltas independent of the bar's own movement while
            // it is dragged.
            float movedX = event.getRawX();
            float movedY = event.getRawY();
            //record width
            if (barWidth == 0 && barHeight == 0) {
                barWidth = getWidth();
                barHeight = getHeight();
                mLayoutParams.width = barWidth;
                mLayoutParams.height = barHeight;
                requestLayout();
            }

            switch (event.getAction()) {
                // Each new press starts as a tap at the press point.
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = movedX;
                    startPoint.y = movedY;
                    isMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The gesture stays a tap until the finger moves MIN_SCROLL_DISTANCE from the
                    // press point on either axis.
                    if (!isMove) {
                        if (Math.abs(movedX - startPoint.x) < MIN_SCROLL_DISTANCE
                                && Math.abs(movedY - startPoint.y) < MIN_SCROLL_DISTANCE) {
                            break;
                        } else {
                            isMove = true;
                        }
                    }
                    if (isMove) {
                        // Deltas are measured from the last point, which is then moved, so each
                        // event adds only its own step. Screen y grows downward, so dragging down
                        // 20px lowers bottomMargin by 20.
                        int deltaX = (int) (movedX - startPoint.x);
                        int deltaY = (int) (movedY - startPoint.y);
                        startPoint.x = movedX;
                        startPoint.y = movedY;

                        mLayoutParams.bottomMargin -= deltaY;
                        mLayoutParams.leftMargin += deltaX;
                        requestLayout();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The bounds check runs after every gesture, drag or tap.
                    keepViewInScreen(v);
                    //获取到手指处的像素位置
                    if (!isMove) {
                        // Coordinates local to the bar, tested against ivExit's layout bounds.
                        float x = event.getX();
                        float y = event.getY();

                        if (isInExitView(x, y)) {
                            // This is the only way ivExit receives a click, since
                            // onInterceptTouchEvent withholds touches from it.
                            ivExit.performClick();
                        } else {
                            v.performClick();
                        }
                    }
                    break;
            }
            // 这里不能所有都false，不然onclick事件无效
            return true;
        }


    }

    /**
     * Inclusive bounds test, so a tap exactly on ivExit's edge counts as inside.
     */
    private boolean isInExitView(float x, float y) {
        int left = ivExit.getLeft();
        int right = ivExit.getRight();
        int top = ivExit.getTop();
        int bottom = ivExit.getBottom();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelKickoff(SessEvent.ETSessKickoff kickoff) {
        setNotChannel();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onMultiKickNotify(String kickType) {
        setNotChannel();
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginStateChange(IAuthCore.LoginState loginState) {
        if (loginState == IAuthCore.LoginState.NotLogin) {
            setNotChannel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
        removeCallbacks(runnable);
        ivCycle.clearAnimation();
    }

    /**
     * The listener is used only when exit is tapped while living and the user did not start a
     * running heart-guard game.
     */
    public void setOnExitListener(OnExitLivingListener onExitListener) {
        this.onExitListener = onExitListener;
    }


    /**
     * Implemented by the host to handle an exit tapped during a live stream.
     */
    public interface OnExitLivingListener {
        void onExitLiving();
    }
}
