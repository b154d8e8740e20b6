/*
 * Chat-room entrance bar that widens to show a title and a value, then narrows again. If the bar
 * is narrower than its 195dp maximum, showText sets the texts and animates the layout width up
 * over 800 ms. When that ends, a HideTask is posted for 1600 ms later and animates the width back
 * to the 41dp minimum. isAnimator is set when growth starts and cleared only when the shrink ends,
 * so it covers the whole expand-and-collapse cycle.
 */
package com.yy.mobile.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

public class ChatRoomWidget extends RelativeLayout {
    private ImageView iconImg;
    private TextView mTitleTv;
    private TextView mValTv;
    private View mUnreadDot;
    private int maxWidth;
    private int minWidth;
    private HideTask hideTask;
    /**
     * Stays true during the 1600 ms wait between growing and shrinking.
     */
    private boolean isAnimator = false;
    /**
     * 记住动画状态
     */
    private AnimatorListenerAdapter animatorEndListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimator = false;
        }
    };

    public ChatRoomWidget(Context context) {
        super(context);
        init(context, null);
    }

    public ChatRoomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatRoomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, the icon and background ids stay 0 and both colours stay -1. With
        // attributes, indices 0 to 3 are read by position as icon, background, selected text
        // colour and value colour.
        int color = -1;
        int selectTextColor = -1;
        int bg = 0, icon = 0;
        LayoutInflater.from(context).inflate(R.layout.include_chat_room_bar_channel, this, true);
        if (attrs != null) {
            TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.ChatRoomWidget);
            bg = ta.getResourceId(1, R.drawable.shape_chat_room_bg);
            icon = ta.getResourceId(0, R.drawable.level_chat_room_entrance_bg);
            color = ta.getColor(3, Color.BLACK);
            selectTextColor = ta.getColor(2, Color.WHITE);
            ta.recycle();
        }
        iconImg = findViewById(R.id.enter_chat_room);
        mTitleTv = findViewById(R.id.chat_room_title);
        mValTv = findViewById(R.id.chat_room_val);
        mUnreadDot = findViewById(R.id.unread_dot);
        iconImg.setImageResource(icon);
        setBackgroundResource(bg);
        // The title uses the selected colour (index 2, default white) and the value uses the plain
        // colour (index 3, default black).
        mTitleTv.setTextColor(selectTextColor);
        mValTv.setTextColor(color);
        minWidth = ResolutionUtils.dip2px(getContext(), 41);
        maxWidth = ResolutionUtils.dip2px(getContext(), 195);
        // One HideTask is reused for every cycle; its target width is fixed at minWidth, and only
        // its start width changes.
        hideTask = new HideTask(this, minWidth, animatorEndListenerAdapter);
    }

    //移除隐藏文字任务
    private void removeHideTask() {
        removeCallbacks(hideTask);
    }

    /**
     * Removing first keeps at most one hide pending, and each call restarts the 1600 ms delay.
     */
    private void startHideTask(int fromW) {
        //移除隐藏任务
        removeHideTask();
        //延迟开始隐藏任务
        hideTask.setWidth(fromW);
        postDelayed(hideTask, 1600);
    }

    public void hideReadDot() {
        mUnreadDot.setVisibility(GONE);
    }

    public boolean isAnimator() {
        return isAnimator;
    }

    public void setActive(boolean isSelected) {
        // Level 1 means selected and 0 means not; the icon drawable decides how each level looks.
        iconImg.setImageLevel(isSelected ? 1 : 0);
    }

    public void setIconImg(int resId) {
        iconImg.setImageResource(resId);
    }

    public void showRedDot() {
        mUnreadDot.setVisibility(VISIBLE);
    }

    public void showText(String title, String val) {
        // A null or empty title hides the title view; val is shown as given.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(GONE);
        } else {
            mTitleTv.setVisibility(VISIBLE);
            mTitleTv.setText(title);
        }
        mValTv.setText(val);
        // fromW never drops below minWidth, so a bar not yet laid out (width 0) grows from 41dp.
        // If the bar is already at or above 195dp, nothing animates and no new hide is scheduled.
        int fromW = Math.max(minWidth, getWidth());
        if (maxWidth > fromW) {
            // Cancels a pending shrink so it cannot run while the bar is growing.
            removeHideTask();
            final ValueAnimator anim = ValueAnimator.ofInt(fromW, maxWidth);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int width = (Integer) animation.getAnimatedValue();
                    // Writes each animated value directly into the current layout params, so the
                    // bar must already have layout params from a parent.
                    getLayoutParams().width = width;
                    requestLayout();
                    MLog.verbose("sqr", "onAnimationUpdate");
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startHideTask(maxWidth);
                }
            });
            isAnimator = true;
            anim.setDuration(800).start();
        }
    }

    /**
     * Static, so its only reference to the widget is rootView. The same instance is posted again
     * for each cycle.
     */
    private static final class HideTask implements Runnable {
        private final View rootView;
        private final int originW;
        private int fromW;
        private AnimatorListenerAdapter animatorListenerAdapter;

        public HideTask(View rootView, int originW, AnimatorListenerAdapter animatorListenerAdapter) {
            this.rootView = rootView;
            this.originW = originW;
            this.animatorListenerAdapter = animatorListenerAdapter;
        }

        /**
         * Animates from fromW down to toW over 800 ms, writing each value into rootView's layout
         * width. The shared end listener clears the widget's isAnimator flag when the animation
         * finishes.
         */
        private void hideChatRoomTextDelay(int fromW, int toW) {
            ValueAnimator anim = ValueAnimator.ofInt(fromW, toW);
            anim.setDuration(800).start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int width = (Integer) animation.getAnimatedValue();
                    rootView.getLayoutParams().width = width;
                    rootView.requestLayout();
                }
            });
            if (animatorListenerAdapter != null) {
                anim.addListener(animatorListenerAdapter);
            }
        }

        @Override
        public void run() {
            hideChatRoomTextDelay(fromW, originW);
        }

        /**
         * run reads whatever value was set last, so this must be called before posting;
         * startHideTask passes maxWidth.
         */
        public void setWidth(int fromW) {
            this.fromW = fromW;
        }
    }
}
