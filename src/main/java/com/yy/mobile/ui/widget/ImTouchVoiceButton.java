/*
 * Runs a press-and-hold voice button: it inflates an image button with a circle wave view behind
 * it and follows one finger in screen coordinates against the button's visible rectangle. A press
 * that starts inside the button is reported as press-down, then each move out of or back into the
 * button, then release. Each report goes to the outside listener first and then to an internal
 * listener that starts or stops the wave and swaps the icon. A new press within 500 ms of the last
 * accepted press or last release is ignored, and foreceUp ends a gesture from outside. The
 * ripple-circle fields and setters work on their own timer: mCreateCircle reposts itself every
 * mSpeed ms while mIsRunning is set.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.chat.CircleWaveView;
import com.yy.mobile.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音发送
 */
public class ImTouchVoiceButton extends RelativeLayout {

    public static final String TAG = "ImTouchVoiceButton";
    private ImageButton mImage;
    private CircleWaveView mSoundWave;
    private float mDownX;
    private float mDownY;
    private TouchVoiceListener mListener;
    /**
     * mEverDown marks a press accepted on DOWN; mEverOutside and mEverInside hold which side the
     * finger last crossed to, so each crossing is reported once.
     */
    private boolean mEverDown;
    private boolean mEverOutside;
    private boolean mEverInside;
    private Rect mImageRect = new Rect();
    private long mDuration = 2000;//涟漪效果持续时间
    private boolean mIsRunning;//是否正在执行
    private int mSpeed = 500;//创建圆的速度（时间间隔）
    /**
     * Wall-clock time of the last created circle, checked against mSpeed in newCircle.
     */
    private long mLastCreateTime;
    private List<Circle> mCircleList = new ArrayList<Circle>();
    private float mMaxRadius;//圆的最大半径
    private float mInitialRadius;//圆的初始半径
    private float mMaxRadiusRate = 0.85f;//最大半径比率，wave half height的大小比值
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mMaxRadiusSet;//是否设置了最大半径
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean shouldHandle = true;

    public ImTouchVoiceButton(Context context) {
        super(context);
        init();
    }

    public ImTouchVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImTouchVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(com.lib_zxing.R.layout.widget_touch_voice, this, true);
        mImage = (ImageButton) findViewById(com.lib_zxing.R.id.voice_btn);
        mSoundWave = (CircleWaveView) findViewById(com.lib_zxing.R.id.sound_wave);

        // Half of 80dp in pixels; at density 2 this gives 80, so the wave grows from 80 px to 160
        // px.
        int radius = Utils.dipToPx(getContext(), 80) / 2;
        mSoundWave.setMaxRadius(radius * 2);
        mSoundWave.setInitialRadius(radius);
        mSoundWave.setColor(Color.parseColor("#856ff7"));
    }

    /**
     * Elapsed-realtime of the last accepted press, release or cancel, used to drop presses that
     * come within 500 ms.
     */
    private long lastDownTime = 0;
    /**
     * Set by foreceUp; while it is true onTouchEvent ignores events and returns false.
     */
    private boolean forceUp = false;

    /**
     * Clears the gesture state and only the internal listener hears onLossen(true), so the outside
     * listener gets no release for this press and lastDownTime is left unchanged.
     */
    public void foreceUp() {
        forceUp = true;
        mDownX = 0;
        mDownY = 0;
        mEverDown = false;
        mEverOutside = false;
        mEverInside = false;
        mInternalListener.onLossen(true);
    }

    /**
     * Visual side of each event: the wave runs while pressed, and the recording icon shows when
     * the finger is outside the button or has let go.
     */
    private TouchVoiceListener mInternalListener = new TouchVoiceListener() {
        @Override
        public void onPressDown() {
            mSoundWave.start();
            mImage.setImageDrawable(null);
        }
        @Override
        public void onLossen(boolean inside) {
            mSoundWave.stop();
            mImage.setImageResource(R.drawable.icon_chat_recording);
        }
        @Override
        public void onMoveIn() {
            mImage.setImageDrawable(null);
        }
        @Override
        public void onMoveOut() {
            mImage.setImageResource(R.drawable.icon_chat_recording);
        }
    };

    /**
     * Sends press-down to both listeners, in the same order as an accepted DOWN, but sets none of
     * the gesture flags.
     */
    public Runnable runnable= new Runnable() {
        @Override
        public void run() {
            if (mListener!=null) {
                mListener.onPressDown();
            }
            mInternalListener.onPressDown();
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Unless setMaxRadius was called, the max radius is a share of the smaller side; 200 by
        // 100 with rate 0.85 gives 100 * 0.85 / 2 = 42.5.
        if (!mMaxRadiusSet) {
            mMaxRadius = Math.min(w, h)*mMaxRadiusRate/2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // After foreceUp every event up to the next UP or CANCEL is ignored, so a stale finger
        // cannot restart or end a recording; a new DOWN always starts a fresh gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            forceUp = false;
        }
        if (forceUp){
            if (action==MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                forceUp =false;
            }
            return false;
        }
        float x = event.getRawX();
        float y = event.getRawY();
        // The rect is read in screen coordinates on every event, so it follows the button if it
        // moves.
        mImage.getGlobalVisibleRect(mImageRect);

        switch(action) {
            case MotionEvent.ACTION_DOWN:
            {
                // Recorded even when the press is then rejected.
                mDownX = x;
                mDownY = y;

                long nowTime = SystemClock.elapsedRealtime();
                // Example: a release at 1000 ms and a down at 1300 ms gives 300, which is not over
                // 500, so the press is ignored and later moves and the up report nothing.
                if(mImageRect.contains((int)x, (int)y) && (nowTime-lastDownTime>500)){
                    lastDownTime = nowTime;//屏蔽多次点击
                    if (mListener != null) {
                        mListener.onPressDown();
                    }
                    mInternalListener.onPressDown();
                    mEverDown = true;
                    mEverInside = true;
                }
            }
            break;
            case MotionEvent.ACTION_MOVE:
            {
                // The first move outside after an accepted press reports move-out once; later
                // moves outside do nothing until the finger comes back.
                if (!mEverOutside && mEverDown && !mImageRect.contains((int)x, (int)y)) {
                    mEverOutside = true;
                    mEverInside = false;
                    if (mListener != null) {
                        mListener.onMoveOut();
                    }
                    mInternalListener.onMoveOut();
                } else {
                    // Re-entry is reported only after a move-out, which clears mEverOutside so a
                    // later exit is reported again.
                    if (mImageRect.contains((int)x, (int)y)) {
                        if (mEverOutside && !mEverInside) {
                            mEverOutside = false;
                            mEverInside = true;
                            if (mListener != null) {
                                mListener.onMoveIn();
                            }
                            mInternalListener.onMoveIn();
                        }
                    }
                }
            }
            break;
            // Cancel clears state and reports a started press as released outside.
            case MotionEvent.ACTION_CANCEL:
            {
                mDownX = 0;
                mDownY = 0;
                if (mEverDown) {
                    if (mListener != null) {
                        mListener.onLossen(false);
                    }
                    mInternalListener.onLossen(false);
                }
                mEverDown = false;
                mEverOutside = false;
                mEverInside = false;
                // Cancel also restarts the 500 ms guard.
                lastDownTime = SystemClock.elapsedRealtime();
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                mDownX = 0;
                mDownY = 0;
                // The guard counts from release too, so a quick second tap after letting go is
                // dropped.
                lastDownTime = SystemClock.elapsedRealtime();
                if (mEverDown) {
                    if (mListener != null) {
                        // True when the finger was inside the button at release, false when it let
                        // go outside.
                        mListener.onLossen(mEverInside);
                    }
                    mInternalListener.onLossen(mEverInside);
                }
                mEverDown = false;
                mEverOutside = false;
                mEverInside = false;
            }
            break;
        }

        // Every event is consumed, even for a press that began outside the button, so the parent
        // never gets this gesture.
        return true;
    }

    /**
     * One ripple ring whose radius and alpha come from its age, read at call time.
     */
    private class Circle {
        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // Alpha falls from 255 as the ring widens; with the linear interpolator a ring at half
            // its span gives 255 - 127.5, stored as 127.
            float percent = (getCurrentRadius()-mInitialRadius)/(mMaxRadius-mInitialRadius);
            return (int) (255 - mInterpolator.getInterpolation(percent) * 255);
        }

        float getCurrentRadius() {
            // With mDuration 2000, a ring 1000 ms old has percent 0.5 and, when linear, sits
            // halfway between the initial and max radius.
            float percent = (System.currentTimeMillis()-mCreateTime)*1.0f/mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius-mInitialRadius);
        }
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Throttles creation: a call less than mSpeed ms after the last circle adds nothing.
        if (currentTime-mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }



    /**
     * 设置颜色
     *
     * @param color
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }


    /**
     * 设置动画执行的时间
     *
     * @param millisecond
     */
    public void setDuration(long millisecond) {
    	this.mDuration = millisecond;
    }
    
    
    /**
     * 设置圆的初始半径
     *
     * @param initialRadius
     */
    public void setInitialRadius(float initialRadius) {
    	this.mInitialRadius = initialRadius;
    }
   
    
    /**
     * 设置插值器（为null时使用线性插值器）
     *
     * @param interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        // A null argument falls back to linear so Circle always has an interpolator to call.
        if (this.mInterpolator == null) {
            this.mInterpolator = new LinearInterpolator();
        }
    }

    
    public void setListener(TouchVoiceListener listener) {
        mListener = listener;
    }
    
    
    /**
     * 设置最大半径
     *
     * @param maxRadius
     */
    public void setMaxRadius(float maxRadius) {
    	this.mMaxRadius = maxRadius;
        // The flag stops onSizeChanged from replacing this value.
        mMaxRadiusSet = true;
    }
    
    
    /**
     * 设置最大半径的比例（与wave的half height比值）
     *
     * @param maxRadiusRate 范围(0.0,1.0],推荐0.85f
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
    	this.mMaxRadiusRate = maxRadiusRate;
    }
    
    
    /**
     * 设置速度
     *
     * @param millisecond
     */
    public void setSpeed(int millisecond) {
    	this.mSpeed = millisecond;
    }
    
    
    
    /**
     * 设置画笔的样式
     *
     * @param style
     */
    public void setStyle(Paint.Style style) {
    	mPaint.setStyle(style);
    }

    /**
     * 开始（有外界触发）
     */
    public void start() {
        // The flag keeps a second start from starting a second posting chain.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * 停止（内部触发）
     * 效果是等全部波纹结束之后才停止
     */
    public void stop() {
        // Only clears the flag, so mCreateCircle stops reposting on its next run and the list is
        // kept.
        mIsRunning = false;
    }

    /**
     * 立马停止，立即清空所有波纹效果
     */
    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every mSpeed ms while running; once the flag is false the chain ends.
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
    
    
    
    public interface TouchVoiceListener {
    	
        public void onPressDown();

        /**
         * The argument is true when the finger was inside the button as the press ended.
         */
        public void onLossen(boolean pressDownEverInside);

        public void onMoveIn();

        public void onMoveOut();
    }
}
