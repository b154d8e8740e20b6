/*
 * A vertical card that can be dragged with a finger and, when released, either flies off sideways
 * or springs back. The touch listener records the finger offset on ACTION_DOWN and moves the card
 * on ACTION_MOVE using the parent's window position. On ACTION_UP or ACTION_CANCEL it calls
 * checkSelf, which picks fly or resetSelf from how far the card has moved relative to the parent's
 * size. The parent's position and size are cached in parentX/Y/W/H. After a fly, the remove
 * callback is called on the main thread once the 200 ms animation has had time to run.
 */
package com.yy.mobile.ui.home.findfriend;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Card 控件
 *
 */
public class RecordCard extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvName;
    /**
     * Touch point inside the card at ACTION_DOWN, kept so the card stays under the finger at the
     * same offset while dragging; reset to 0 on release.
     */
    private float    mTouchStartX;
    private float    mTouchStartY;
    private RecordCardOnRemoveCallback mRemoveCallback;
    /**
     * Parent's window position and size, cached by getParentXYWH; zero means not yet read.
     */
    private float parentX;
    private float parentY;
    private float parentW;
    private float parentH;

    private boolean isAnimEnd = true;
    private Handler mHandler  = new Handler(Looper.getMainLooper());

    public RecordCard(Context context) {
        super(context);
        init();
    }

    public RecordCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecordCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 松手后检查当前位置决定是飞出去还是回弹回原位置
     */
    private void checkSelf() {

        getParentXYWH();
        // Example: with a 1000 px wide, 800 px high parent, the card flies once it is 250 px off
        // horizontally or 200 px off vertically; smaller moves spring back.
        float disX = Math.abs(getX());
        //超过X方向的一定距离 or Y方向适当距离都算飞出去
        if (disX >= parentW / 4 || Math.abs(getY()) >= parentH / 4) {
            fly();
        } else {
            resetSelf();
        }
    }

    /**
     * 飞出
     */
    private void fly() {
        float width = ResolutionUtils.getScreenWidth(getContext());
        float flyWidth = 0;
        // A card right of its start goes to X = screen width minus parentX, otherwise to the
        // negated value; a 1080 px screen and parentX 40 give 1040 or -1040.
        if (getX() > 0) {
            flyWidth = width - parentX;
        } else {
            flyWidth = parentX - width;
        }

        AnimatorSet       animatorSet = new AnimatorSet();
        List<Animator> animators  = new ArrayList<>();
        Animator flyX = ObjectAnimator.ofFloat(this, "X", flyWidth);

        animators.add(flyX);
        if (animators.size() > 0) {
            animatorSet.playTogether(animators);
            animatorSet.setDuration(200);
            animatorSet.start();
            // The remove callback is posted with the same 200 ms delay as the animation, so it
            // fires after the card has moved; it is skipped if no callback is set.
            mHandler.postDelayed(() -> {
                if (mRemoveCallback != null) {
                    mRemoveCallback.onRemove(this);
                }
            }, 200);
        }
    }

    private float getParentX() {
        if (parentX == 0) {
            getParentXYWH();
        }
        return parentX;
    }

    private void getParentXYWH() {
        // Reads only while both cached coordinates are zero and the parent is a ViewGroup, so a
        // parent sitting at window origin (0, 0) is re-read on every call.
        if (parentY == 0 && parentX == 0 && getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            int[]     loc    = new int[2];
            parent.getLocationInWindow(loc);
            parentX = loc[0];
            parentY = loc[1];

            parentW = parent.getWidth();
            parentH = parent.getHeight();
        }
    }

    private float getParentY() {
        if (parentY == 0) {
            getParentXYWH();
        }
        return parentY;
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.card_record, this, true);
        setBackgroundResource(R.drawable.bg_ffffff_12);
        setPadding(0, ResolutionUtils.dip2px(getContext(), 25), 0, ResolutionUtils.dip2px(getContext(), 25));
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(com.yy.bl.base.R.id.tv_content);
        tvName = findViewById(R.id.tv_name);

        setAnimation();
    }

    /**
     * 重置自身位置（回弹）
     */
    private void resetSelf() {
        AnimatorSet       animatorSet = new AnimatorSet();
        List<Animator> animators  = new ArrayList<>();
        // Animates X and Y back to 0 together over 200 ms, returning the card to the parent's
        // top-left corner.
        Animator resetX     = ObjectAnimator.ofFloat(this, "X", 0);
        Animator resetY     = ObjectAnimator.ofFloat(this, "Y", 0);

        animators.add(resetX);
        animators.add(resetY);

        if (animators.size() > 0) {
            animatorSet.playTogether(animators);
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setAnimation() {

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();

                        // 移动距离不超过 3 时不跟随
                        float disx = Math.abs(mTouchStartX - x);
                        float disY = Math.abs(mTouchStartY - y);
                        // Moves of 3 px or less on both axes are ignored, so a tap does not nudge
                        // the card.
                        if (disx <= 3 && disY <= 3) {
                            break;
                        }

                        // The new left edge keeps the finger at its DOWN offset: rawX 500, parentX
                        // 40 and mTouchStartX 100 put the card at X 360.
                        int left = (int) (rawX - getParentX() - mTouchStartX);
                        int top  = (int) (rawY - getParentY() - mTouchStartY);

                        setX(left);
                        setY(top);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        checkSelf();
                        mTouchStartX = mTouchStartY = 0;
                        break;
                }
                // isAnimEnd starts true and nothing in this class changes it, so the event is
                // consumed and the rest of the gesture keeps arriving here.
                return isAnimEnd;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(0);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setRemoveCallback(RecordCardOnRemoveCallback cb) {
        mRemoveCallback = cb;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleVisavle(boolean visible) {
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface RecordCardOnRemoveCallback {
        void onRemove(RecordCard card);
    }
}
