/*
 * Shows a floating mic button as its own WindowManager overlay, with an icon for the voice state
 * and a tip bubble that hides itself five seconds after it is shown. Touch events drag the overlay
 * by rewriting the x/y of its WindowManager.LayoutParams. When the finger lifts, the resting
 * top-left is kept in mStopX/mStopY and saved through CommonPref, so the next instance starts at
 * that spot. Taps and double taps are recognised by a GestureDetector fed from onTouchEvent and
 * reported through OnClickBallListener. movePosition animates the overlay between the standard
 * spot and the saved spot, blocks touches while it runs and then posts an AnimateCallable.
 * attachToWindow supplies the LayoutParams that drags and animations later rewrite.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.view.ViewUtil;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.common.core.CoreManager;

public class MiniYYVoiceBall extends LinearLayout {
    /**
     * Preference keys for a second saved position; only the getMSG and saveMSG helpers read or
     * write them.
     */
    static final String KEY_MSG_POSITION_X = "mini_msg_position_x";
    static final String KEY_MSG_POSITION_Y = "mini_msg_position_y";
    /**
     * Preference keys for the ball's saved top-left. They are written on ACTION_UP and on long
     * press, and read once at construction.
     */
    static final String KEY_POSITION_X = "mini_ball_position_x";
    static final String KEY_POSITION_Y = "mini_ball_position_y";
    private static final String LOG_TAG = "语音球";
    /**
     * True only between a successful addView and removeFromWindow. It stops a second addView and
     * keeps animation frames from updating a window that holds no view.
     */
    private boolean attached;
    /**
     * While false, onTouchEvent hands events to the superclass and bypasses the GestureDetector,
     * and updateWhenDrag ignores moves. movePosition clears it, and the animation end sets it to
     * that call's isBack value.
     */
    private boolean canTouch;
    private int downX;
    private int downY;
    private GestureDetector mGestureDetector;
    private ImageView mIcon;
    /**
     * Screen location of the view at ACTION_UP, paired with mInitStartX/Y for onMoveEnd.
     */
    private int mInitEndX;
    private int mInitEndY;
    /**
     * Screen location of the view at ACTION_DOWN.
     */
    private int mInitStartX;
    private int mInitStartY;
    private int mLastLongTouchX;
    private int mLastLongTouchY;
    private WindowManager.LayoutParams mLayoutParams;
    private OnClickBallListener mListener;
    /**
     * Offset of the finger inside the view at ACTION_DOWN. Subtracting it from raw coordinates
     * keeps the grabbed point under the finger.
     */
    private int mStartX;
    private int mStartY;
    private VoiceBallStatus mStatus;
    /**
     * Last resting top-left of the overlay. It starts from the saved preference, or from the
     * standard spot if nothing was saved.
     */
    private int mStopX;
    private int mStopY;
    private TextView mTipView;
    /**
     * Latest raw touch coordinate, refreshed on both ACTION_DOWN and every ACTION_MOVE; the
     * long-press handler reads it.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private WindowManager mWindowManager;
    private ValueAnimator valueAnimator;
    private int viewPosX;
    private int viewPosY;

    /**
     * Makes the first updateVoiceBall call show the tip even when this is not a first install.
     */
    private boolean isFirstShow = true;

    /**
     * Hides the tip. Callers remove any pending copy before posting it, so only one five-second
     * timer is ever pending.
     */
    private Runnable mShowTipsRunnable = new Runnable() {
        @Override
        public void run() {
            dismissTip();
        }
    };

    /**
     * Chosen by updateVoiceBall; changeIcon maps each value to an icon.
     */
    public enum VoiceBallStatus {
        OPENING,
        CLOSED,
        NO_AUTH,
        OUT_CHANNEL;
    }

    /**
     * onMoveEnd gets the view's screen positions at touch down and up. It fires on every
     * ACTION_UP, so a plain tap reports equal start and stop points.
     */
    public interface OnClickBallListener {
        void onClick();

        void onDoubleClick();

        void onMoveEnd(int startX, int startY, int stopX, int stopY);
    }

    /**
     * mCallbackRunnable is created before initialize, so it exists before any animation can end.
     */
    public MiniYYVoiceBall(Context context) {
        super(context);
        this.canTouch = true;
        this.dragX = 0;
        this.dragY = 0;
        this.mCallbackRunnable = new CallbackRunnable();
        initialize();
    }

    private boolean canOpenMic() {
        return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
    }

    /**
     * NO_AUTH, like any other unlisted state, falls through to the disabled icon.
     */
    private void changeIcon(VoiceBallStatus status) {
        int imgRes;
        if (status == VoiceBallStatus.CLOSED) {
            imgRes = R.drawable.ico_mic_nor;
        } else if (status == VoiceBallStatus.OPENING) {
            imgRes = R.drawable.ico_mic_pre;
        } else if (status == VoiceBallStatus.OUT_CHANNEL) {
            imgRes = R.drawable.ico_notinchanel1;
        } else {
            imgRes = R.drawable.ico_mic_dis;
        }
        ImageManager.instance().loadImage(getContext(), imgRes, this.mIcon);
    }

    private void dismissTip() {
        if (this.mTipView != null && this.mTipView.getVisibility() == VISIBLE) {
            this.mTipView.setVisibility(GONE);
        }
    }

    /**
     * Returns the saved X, or the standard X when none has been saved yet.
     */
    private int getDefaultX() {
        return CommonPref.instance().getInt(KEY_POSITION_X, getStandardX());
    }

    private int getDefaultY() {
        return CommonPref.instance().getInt(KEY_POSITION_Y, getStandardY());
    }

    private int getMSGDefaultX() {
        return CommonPref.instance().getInt(KEY_MSG_POSITION_X, getStandardX());
    }

    private int getMSGDefaultY() {
        return CommonPref.instance().getInt(KEY_MSG_POSITION_Y, getStandardY());
    }

    /**
     * Inflates the layout and starts in the OPENING icon. It reads the saved position into
     * mStopX/Y for attachToWindow to use, and schedules the tip to hide five seconds after
     * construction.
     */
    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gamevoice_voiceball, this);
        this.mIcon = (ImageView) findViewById(R.id.ball_icon);
        this.mTipView = (TextView) findViewById(R.id.float_win_mini_long_pressed_tips);
        setStatus(VoiceBallStatus.OPENING);
        this.mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        this.mStopX = getDefaultX();
        this.mStopY = getDefaultY();
        removeCallbacks(this.mShowTipsRunnable);
        postDelayed(this.mShowTipsRunnable, 5000L);
    }

    private boolean isInChannel() {
        return CoreManager.getGameVoiceSupport().getCurrentChannelInfo() != null;
    }

    private boolean isOpeningMic() {
        return CoreManager.getMediaCore().isMicOpen();
    }

    private void saveDefaultX(int x) {
        CommonPref.instance().putInt(KEY_POSITION_X, x);
    }

    private void saveDefaultY(int y) {
        CommonPref.instance().putInt(KEY_POSITION_Y, y);
    }

    private void saveMSGDefaultX(int x) {
        CommonPref.instance().putInt(KEY_MSG_POSITION_X, x);
    }

    private void saveMSGDefaultY(int y) {
        CommonPref.instance().putInt(KEY_MSG_POSITION_Y, y);
    }

    /**
     * Moves the overlay to the given top-left. It does nothing without params or while touches are
     * blocked, and it logs exceptions, such as updating a view that is not attached, instead of
     * throwing them.
     */
    private void updateWhenDrag(int x, int y) {
        if (this.mLayoutParams != null && this.canTouch) {
            try {
                MLog.debug((Object) this, "updateWhenDrag old:%d,%d now:%d,%d", Integer.valueOf(this.mLayoutParams.x), Integer.valueOf(this.mLayoutParams.y), Integer.valueOf(x), Integer.valueOf(y));
                int[] pos = new int[2];
                getLocationOnScreen(pos);
                MLog.debug((Object) this, "getLocationOnScreen %d,%d", Integer.valueOf(pos[0]), Integer.valueOf(pos[1]));
                getLocationInWindow(pos);
                MLog.debug((Object) this, "getLocationInWindow %d,%d", Integer.valueOf(pos[0]), Integer.valueOf(pos[1]));
                this.mLayoutParams.x = x;
                this.mLayoutParams.y = y;
                this.mWindowManager.updateViewLayout(this, this.mLayoutParams);
            } catch (Exception e) {
                MLog.error((Object) this, "Touch event error" + e.getMessage());
            }
        }
    }

    /**
     * Keeps the caller's params object and overwrites its x/y with the last resting position. If
     * addView throws, attached stays false, so a later call tries again.
     */
    public void attachToWindow(WindowManager.LayoutParams params) {
        MLog.info(LOG_TAG, "show mini ball, attached already= %b", Boolean.valueOf(this.attached));
        if (this.attached) {
            return;
        }
        this.mLayoutParams = params;
        this.mLayoutParams.x = getLastX();
        this.mLayoutParams.y = getLastY();
        try {
            this.mWindowManager.addView(this, params);
            this.attached = true;
        } catch (Exception e) {
            MLog.error(this, "attachToWindow", e, new Object[0]);
        }
    }

    /**
     * Wraps a bitmap snapshot of the ball's current appearance in a drawable.
     */
    public Drawable buildDrawingCacheDrawable() {
        Bitmap bitmap = ViewUtil.getMagicDrawingCache(this);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public int getLastX() {
        return this.mStopX;
    }

    public int getLastY() {
        return this.mStopY;
    }

    /**
     * The standard spot is 10dp by 30dp; on a density-3 screen that gives 30px by 90px.
     */
    public int getStandardX() {
        return (int) ResolutionUtils.convertDpToPixel(10.0f, getContext());
    }

    public int getStandardY() {
        return (int) ResolutionUtils.convertDpToPixel(30.0f, getContext());
    }

    public VoiceBallStatus getStatus() {
        return this.mStatus;
    }

    public boolean isAttached() {
        return this.attached;
    }

    /**
     * Animates using the saved resting spot and the standard spot. Because isBack is true, touches
     * are enabled again when it ends.
     */
    public void moveBackLastPosition(long duration, final AnimateCallable callback) {
        final int fromX = this.mStopX;
        final int fromY = this.mStopY;
        final int toX = getStandardX();
        final int toY = getStandardY();
        movePosition(duration, fromX, fromY, toX, toY, true, callback);
    }

    /**
     * Reuses one animator and clears its old listeners, so a new call replaces the callbacks of an
     * earlier one. Touches are blocked until the end listener runs. When the view has no Handler,
     * neither canTouch nor the callback changes at the end.
     */
    public void movePosition(long duration, final int fromX, final int fromY, final int toX, final int toY, final boolean isBack, final AnimateCallable callback) {
        if (this.valueAnimator == null) {
            this.valueAnimator = new ValueAnimator();
        }
        this.valueAnimator.removeAllListeners();
        this.valueAnimator.removeAllUpdateListeners();
        this.valueAnimator.setDuration(duration);
        this.valueAnimator.setObjectValues(new PointF(0.0f, 0.0f));
        this.valueAnimator.setInterpolator(new LinearInterpolator());
        ValueAnimator valueAnimator = this.valueAnimator;
        // Interpolates linearly between the captured coordinates using the fraction f; the PointF
        // start and end values passed in are ignored.
        TypeEvaluator<PointF> evaluator = new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float f, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                point.x = (fromX * f) + (toX * (1.0f - f));
                point.y = (fromY * f) + (toY * (1.0f - f));
                return point;
            }
        };
        valueAnimator.setEvaluator(evaluator);
        this.valueAnimator.start();
        this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame truncates the point to whole pixels and writes it into the shared
                // params. The window is updated only while attached.
                PointF objects = (PointF) animation.getAnimatedValue();
                mLayoutParams.x = (int) objects.x;
                mLayoutParams.y = (int) objects.y;
                if (attached) {
                    mWindowManager.updateViewLayout(MiniYYVoiceBall.this, mLayoutParams);
                }
            }
        });
        this.valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (MiniYYVoiceBall.this.getHandler() != null) {
                    canTouch = isBack;
                    // The single CallbackRunnable receives the latest callable, and run fires it
                    // on the next looper turn.
                    getHandler().post(mCallbackRunnable.setCallable(callback));
                }
            }
        });
        this.canTouch = false;
    }

    /**
     * Uses the standard spot and the saved spot with isBack false, so touches stay blocked after
     * it ends until a later movePosition call with isBack true finishes.
     */
    public void moveStandardPosition(long duration, AnimateCallable callback) {
        int fromX = getStandardX();
        int fromY = getStandardY();
        int toX = this.mStopX;
        int toY = this.mStopY;
        movePosition(duration, fromX, fromY, toX, toY, false, callback);
    }

    /**
     * Tracks the drag by hand and also passes every event to the GestureDetector, whose result is
     * returned. While touches are blocked, the detector sees nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.canTouch) {
            return super.onTouchEvent(event);
        }
        // getAction is not masked, so pointer-down and pointer-up events from a second finger
        // match no case here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.mTouchStartX = (int) event.getRawX();
                this.mTouchStartY = (int) event.getRawY();
                this.mStartX = (int) event.getX();
                this.mStartY = (int) event.getY();
                int[] position = new int[2];
                getLocationOnScreen(position);
                this.mInitStartX = position[0];
                this.mInitStartY = position[1];
                break;
            case MotionEvent.ACTION_UP:
                // Raw minus local coordinates gives the view's top-left on screen. For example,
                // raw (300,500) with local (20,15) stores (280,485).
                this.mStopX = (int) (event.getRawX() - event.getX());
                this.mStopY = (int) (event.getRawY() - event.getY());
                saveDefaultX(this.mStopX);
                saveDefaultY(this.mStopY);
                int[] position2 = new int[2];
                getLocationOnScreen(position2);
                this.mInitEndX = position2[0];
                this.mInitEndY = position2[1];
                if (this.mListener != null) {
                    this.mListener.onMoveEnd(this.mInitStartX, this.mInitStartY, this.mInitEndX, this.mInitEndY);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.mTouchStartX = (int) event.getRawX();
                this.mTouchStartY = (int) event.getRawY();
                // The same subtraction as in ACTION_UP puts the grabbed point under the finger
                // while dragging.
                updateWhenDrag(this.mTouchStartX - this.mStartX, this.mTouchStartY - this.mStartY);
                break;
        }
        return this.mGestureDetector.onTouchEvent(event);
    }

    /**
     * Cancelling ends any running animation, which fires its end listener, before the view leaves
     * the window.
     */
    public void removeFromWindow() {
        MLog.info(LOG_TAG, "remove mini ball, attached = %b", Boolean.valueOf(this.attached));
        if (this.attached) {
            if (this.valueAnimator != null) {
                this.valueAnimator.cancel();
            }
            this.mWindowManager.removeView(this);
            this.attached = false;
        }
    }

    /**
     * Only stores the params for later drags and animations; the window is not updated here.
     */
    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.mLayoutParams = layoutParams;
    }

    public void setOnClickBall(OnClickBallListener listener) {
        this.mListener = listener;
    }

    public void setStatus(VoiceBallStatus status) {
        changeIcon(status);
        this.mStatus = status;
    }

    /**
     * Picks one of two texts depending on the first-install flag and makes the tip visible. It
     * relayouts the window so the overlay can grow to fit, then restarts the five-second hide
     * timer.
     */
    public void showTips() {
        if (this.mTipView != null) {
            if (MiniYYViewController.getInstance().getFirstInstallApp()) {
                this.mTipView.setText("单击打开语音球，进行设置");
            } else {
                this.mTipView.setText("双击语音球不出游戏界面打开追音小窗口");
            }
            this.mTipView.setVisibility(VISIBLE);
            try {
                if (isAttached()) {
                    this.mWindowManager.updateViewLayout(this, this.mLayoutParams);
                }
            } catch (Exception e) {
                MLog.error("MiniYYVoiceBall", "err", e);
            }
            removeCallbacks(this.mShowTipsRunnable);
            postDelayed(this.mShowTipsRunnable, 5000L);
        }
    }

    /**
     * Shows the tip on the first call or on a first install, otherwise hides it. It then picks the
     * state: for example, in a channel with mic permission but the mic off gives CLOSED, and no
     * channel info gives OUT_CHANNEL.
     */
    public void updateVoiceBall() {
        if (this.isFirstShow || MiniYYViewController.getInstance().getFirstInstallApp()) {
            showTips();
        } else {
            dismissTip();
        }
        this.isFirstShow = false;
        if (isInChannel()) {
            if (canOpenMic()) {
                if (isOpeningMic()) {
                    setStatus(VoiceBallStatus.OPENING);
                    return;
                } else {
                    setStatus(VoiceBallStatus.CLOSED);
                    return;
                }
            }
            setStatus(VoiceBallStatus.NO_AUTH);
            return;
        }
        setStatus(VoiceBallStatus.OUT_CHANNEL);
    }

    /**
     * A single reused instance; when no callable is set, run does nothing.
     */
    private static class CallbackRunnable implements Runnable {
        private AnimateCallable callable;

        @Override
        public void run() {
            if (this.callable != null) {
                this.callable.onFinish();
            }
        }

        public CallbackRunnable setCallable(AnimateCallable callable) {
            this.callable = callable;
            return this;
        }
    }

    public interface AnimateCallable {
        void onFinish();
    }

    private int dragX;
    private int dragY;
    private CallbackRunnable mCallbackRunnable;

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private MyGestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (MiniYYVoiceBall.this.mListener != null) {
                MiniYYVoiceBall.this.mListener.onDoubleClick();
                return true;
            }
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            MiniYYVoiceBall.this.mLastLongTouchX = MiniYYVoiceBall.this.mTouchStartX;
            MiniYYVoiceBall.this.mLastLongTouchY = MiniYYVoiceBall.this.mTouchStartY;
            // Saves the position under the finger as the resting spot, using the same offset
            // subtraction as dragging.
            MiniYYVoiceBall.this.mStopX = MiniYYVoiceBall.this.mTouchStartX - MiniYYVoiceBall.this.mStartX;
            MiniYYVoiceBall.this.mStopY = MiniYYVoiceBall.this.mTouchStartY - MiniYYVoiceBall.this.mStartY;
            MiniYYVoiceBall.this.saveDefaultX(MiniYYVoiceBall.this.mStopX);
            MiniYYVoiceBall.this.saveDefaultY(MiniYYVoiceBall.this.mStopY);
            OnClickBallListener listener = MiniYYVoiceBall.this.mListener;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (MiniYYVoiceBall.this.mListener != null) {
                MiniYYVoiceBall.this.mListener.onClick();
                return true;
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
