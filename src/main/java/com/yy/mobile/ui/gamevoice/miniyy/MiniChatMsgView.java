/*
 * Shows one chat message in a floating window and moves it beside a given point. showMiniChatMsg
 * fills the nick views, which stay hidden, and renders the message as rich text, shortening image
 * messages and long texts. attachToWindow and removeFromWindow add and remove the view through
 * WindowManager, guarded by the attached flag. moveToPosition shifts both endpoints beside their
 * points with getChatOrientation. movePosition then animates the shared layout params between
 * them, updating the window each frame, recording the last position in mStopX and mStopY, and
 * posting the callable when the animation ends. The starting position comes from CommonPref, with
 * 10 dp and 30 dp as defaults.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.wrap.RichTextWrapper;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

/**
 * <p> 微聊中的单个消息展示控件
 *
 */
public class MiniChatMsgView extends RelativeLayout {
    private static final String LOG_TAG = "miniChat";
    private         TextView           nickText;
    private         TextView           opNickText;
    private         TextView           msgText;
    private         View               chatLayout;
    /**
     * Set by setLayoutParams or attachToWindow; it must be non-null before an animation frame
     * runs, because the update listener writes into it.
     */
    private         WindowManager      mWindowManager;
    private         WindowManager.LayoutParams mLayoutParams;
    /**
     * True between a successful addView and removeFromWindow; guards adding, removing and
     * per-frame window updates.
     */
    private boolean attached;
    private Context mContext;
    private int     mStartX;
    private int     mStartY;
    /**
     * Seeded from CommonPref in init and overwritten on every animation frame; getLastX and
     * getLastY return them.
     */
    private int     mStopX;
    private int     mStopY;

    static final String KEY_MSG_POSITION_X = "mini_msg_position_x";
    static final String KEY_MSG_POSITION_Y = "mini_msg_position_y";

    /**
     * Duration in milliseconds and finish callback that moveToPosition passes to movePosition;
     * change them with setDuration and setAnimateCallable before moving.
     */
    long duration = 1000;
    AnimateCallable callable = null;

    private ValueAnimator valueAnimator;

    public MiniChatMsgView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public MiniChatMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public MiniChatMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * Falls back to getStandardX when no position is stored under KEY_MSG_POSITION_X.
     */
    private int getDefaultX() {
        return CommonPref.instance().getInt(KEY_MSG_POSITION_X, getStandardX());
    }

    private void saveDefaultX(int x) {
        CommonPref.instance().putInt(KEY_MSG_POSITION_X, x);
    }

    private int getDefaultY() {
        return CommonPref.instance().getInt(KEY_MSG_POSITION_Y, getStandardY());
    }

    private void saveDefaultY(int y) {
        CommonPref.instance().putInt(KEY_MSG_POSITION_Y, y);
    }

    public void setLayoutParams(WindowManager.LayoutParams params) {
        mLayoutParams = params;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_mini_chat_msg, this, true);
        nickText = (TextView) findViewById(R.id.mini_chat_nick);
        opNickText = (TextView) findViewById(R.id.mini_chat_op_nick);
        msgText = (TextView) findViewById(R.id.mini_chat_content);
        chatLayout = findViewById(R.id.mini_chat_layout);
        mWindowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // getDefaultX and getDefaultY call getContext, which the super constructor has already
        // set, so these reads work from init.
        mStopX = getDefaultX();
        mStopY = getDefaultY();
        MLog.debug(LOG_TAG, "defaultX:%d, defaultY:%d", mStopX, mStopY);
    }

    /**
     * Both nick views get their text but are hidden as GONE in either branch, and the operation
     * nick is formatted as "[nick]说:". The operation nick is also what showMessage uses as the
     * rich text nick. The movement method lets links in the rendered text respond to taps.
     */
    protected void showMiniChatMsg(String userNickName, String operationNickName, String message) {
        if (FP.empty(userNickName)) {
            nickText.setText("");
            nickText.setVisibility(GONE);
        } else {
            nickText.setText(userNickName);
            nickText.setVisibility(GONE);
        }
        if (FP.empty(operationNickName)) {
            opNickText.setText("");
            opNickText.setVisibility(GONE);
        } else {
            opNickText.setText("["+operationNickName+"]说:");
            opNickText.setVisibility(GONE);
        }
        message = StringUtils.narrow(message);
        RichTextWrapper msgTextWrapper = new RichTextWrapper(msgText);
        showMessage(msgTextWrapper, operationNickName, message);
        //设置支持富文本
        msgText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static final int MAX_TEXT_LENGTH = 500;

    /**
     * 显示微聊消息
     */
    private void showMessage(RichTextWrapper richTextWrapper, String nick, String message) {
        // Image messages become the placeholder "[图片]" with no padding; text messages get 20 px of
        // left and right padding.
        if (ImageFilter.isImageMessage(message)) {//设置 消息为 图片
            richTextWrapper.getTextView().setPadding(0, 0, 0, 0);
            message = "[图片]";
        } else {
            richTextWrapper.getTextView().setPadding(20, 0, 20, 0);
        }
        // Only texts of 500 chars or more go through replaceEmoticonWithLimited; a 499-char text
        // passes unchanged.
        if (message.length() >= MAX_TEXT_LENGTH) {
            message = EmoticonFilter.replaceEmoticonWithLimited(message, MAX_TEXT_LENGTH);
        }
        richTextWrapper.setText(nick, message, true);
    }

    /**
     * Does nothing when not attached. The animator is cancelled before removal so no later frame
     * updates a removed view. Any exception from removeView is ignored, and attached is reset
     * regardless.
     */
    public void removeFromWindow() {
        MLog.info(LOG_TAG, "remove mini ball, attached = %b", attached);
        if (attached) {
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            try {
                mWindowManager.removeView(this);
            }catch (Exception e) {

            }
            attached = false;
        }
    }

    public void attachToWindow(WindowManager.LayoutParams params) {
        MLog.info(LOG_TAG, "show mini ball, attached already= %b", attached);
        // A second call while attached is ignored and keeps the first params. The params object
        // given here is the one later animations mutate.
        if (attached) {
            return;
        }
        mLayoutParams = params;
        MLog.debug(LOG_TAG, "mLayoutParams.x:%d, mLayoutParams.y:%d", mLayoutParams.x, mLayoutParams.y);
        mWindowManager.addView(this, params);
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * 利用属性动画移动位置
     *
     * @param callable 回调
     */
    public void movePosition(long duration, int startX, int startY, int endX, int endY, final AnimateCallable callable) {
        // One animator is reused; clearing its listeners keeps an earlier move's frame and end
        // callbacks from firing for this move.
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
        }
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.setDuration(duration);
        valueAnimator.setObjectValues(new PointF(startX, startY), new PointF(endX, endY));
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Linear interpolation per axis: from (0, 100) to (200, 100) at fraction 0.25 gives (50,
        // 100).
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                point.x = startValue.x + (endValue.x - startValue.x) * fraction;
                point.y = startValue.y + (endValue.y - startValue.y) * fraction;
                return point;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // Casting truncates toward zero, so 50.7 becomes 50.
                mLayoutParams.x = (int) point.x;
                mLayoutParams.y = (int) point.y;
                mStopX = mLayoutParams.x;
                mStopY = mLayoutParams.y;
                // While detached, the params and last position still advance; only the window
                // update is skipped.
                if (attached) {
                    mWindowManager.updateViewLayout(MiniChatMsgView.this, mLayoutParams);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // getHandler returns null when the view is not attached to a window, and then the
                // finish callback is dropped. When it is posted, the callback runs on a later
                // message loop pass, not inside onAnimationEnd.
                if (getHandler() != null) {
                    getHandler().post(mCallbackRunnable.setCallable(callable));
                }
            }
        });
    }

    /**
     * Holds whichever callable was set last and calls its onFinish when run, doing nothing for
     * null.
     */
    private static class CallbackRunnable implements Runnable{
        private AnimateCallable callable;
        @Override
        public void run() {
            if (callable != null) {
                callable.onFinish();
            }
        }

        public CallbackRunnable setCallable(AnimateCallable callable) {
            this.callable = callable;
            return this;
        }
    }
    private CallbackRunnable  mCallbackRunnable = new CallbackRunnable();

    public interface AnimateCallable {
        public void onFinish();
    }

    public void setAnimateCallable(AnimateCallable callable) {
        this.callable = callable;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Places the message beside point (x, y). If x plus a 50 dp gap plus the view width passes the
     * screen width, the view sits to the left with its right edge at x; otherwise it sits 50 dp to
     * the right, and y is kept. With width 1080, gap 100 and view 400, x = 700 gives 300 (left)
     * and x = 100 gives 200 (right). Height and orientation are only logged, and before layout the
     * view width is 0.
     */
    public Point getChatOrientation(int x,int y) {
        Point point = new Point();

        int width = ResolutionUtils.getScreenWidth(mContext);
        int height = ResolutionUtils.getScreenHeight(mContext);
        int rotation = mContext.getResources().getConfiguration().orientation;
        int viewWith= getWidth();
        int viewHeight = getHeight();
        int padding = (int) ResolutionUtils.convertDpToPixel(50, mContext);
        int[] pointArray = new int[]{x, y};
        if ((x + padding + viewWith) > width) {//靠右
            pointArray[0] = x - viewWith;
            pointArray[1] = y;
        } else {
            pointArray[0] = x + padding;
            pointArray[1] = y;
        }

        MLog.debug(LOG_TAG, "x = %d, y = %d, width = %d, height = %d, orientation = %d," +
                        " rudio =%d, viewWith= %d, viewHeight=%d, point[0]:%d, point[1]:%d",
                x, y, width, height, rotation, padding, viewWith, viewHeight, pointArray[0], pointArray[1]);
        point.set(pointArray[0], pointArray[1]);
        return point;
    }

    /**
     * Both endpoints go through getChatOrientation, so the same side rule holds at the start and
     * the end.
     */
    public void moveToPosition(int startX, int startY, int endX, int endY) {
        Point startPoint = getChatOrientation(startX, startY);
        Point endPoint = getChatOrientation(endX, endY);
        MLog.debug(LOG_TAG, "current X : %d, current Y:%d, startX :%d, startY:%d",
                endPoint.x, endPoint.y, startPoint.x, startPoint.y);
        movePosition(duration, startPoint.x, startPoint.y, endPoint.x, endPoint.y, callable);
    }

    /**
     * 拖动结束按照小球处于左或右更新位置到小球左侧或右侧
     */
    public void updateWhenViceBallDragEnd(int startPoinX, int startPoinY, int x, int y){
        // Does nothing while detached. The screen and window locations are only logged, and the
        // message then moves from beside the old point to beside the new one.
        if (attached){
            MLog.debug(LOG_TAG, "updateWhenViceBallDragEnd old:%d,%d now:%d,%d",startPoinX, startPoinY, x, y);
            int[] locationOnScreen = new int[2];
            getLocationOnScreen(locationOnScreen);
            MLog.debug(LOG_TAG, "getLocationOnScreen %d,%d",locationOnScreen[0],locationOnScreen[1]);
            int[] locationInWindow = new int[2];
            getLocationInWindow(locationInWindow);
            MLog.debug(LOG_TAG, "getLocationInWindow %d,%d",locationInWindow[0],locationInWindow[1]);
            moveToPosition(startPoinX, startPoinY, x, y);
        }
    }

    /**
     * 30 dp and 10 dp converted to pixels are the fallback y and x when CommonPref holds no stored
     * position.
     */
    public int getStandardY() {
        return (int)ResolutionUtils.convertDpToPixel(30, getContext()) ;
    }

    public int getStandardX() {
        return (int)ResolutionUtils.convertDpToPixel(10, getContext()) ;
    }

    public int getLastX() {
        return mStopX;
    }

    public int getLastY() {
        return mStopY;
    }
}
