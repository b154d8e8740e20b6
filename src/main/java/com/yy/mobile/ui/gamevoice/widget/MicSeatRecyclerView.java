/*
 * A mic-seat grid that animates its own height between one row and two rows and can cap its
 * measured height at a max-height attribute. Callers set the line count and call refreshHeight, or
 * call showMoreMicSeat or hideMoreMicSeat directly. Each request is queued on a handler, and when
 * it runs the view samples child heights and animates its layout-param height toward the target.
 * Only one animator is kept at a time. Detaching drops queued show and hide work and stops the
 * running animation.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FixGridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

/**
 * 可以最大高度自动 wrap-content 的 RecyclerView .
 *
 */
public class MicSeatRecyclerView extends RecyclerView {

    public static final int SHOW_MORE = 0;
    public static final int HIDE_MORE = 1;
    public static final int DO_MEASURE = 2;
    private static final String TAG = "MicSeatRecyclerView";
    private int mMaxHeight;
    private ValueAnimator mAnimator;
    /**
     * 1 collapses and 2 expands in refreshHeight; other values make it do nothing.
     */
    private int mMicSeatLine = 1;
    /**
     * Cached child heights, 0 until sampled; 0 makes the getters fall back.
     */
    private int rowHeight, secRowHeight;
    /**
     * Cleared on detach and set on attach; the animation starters return early while it is false.
     */
    private boolean isViewAvailable = true;

    private MyShowHideHandler mShowHideHandler;

    /**
     * The weak reference lets queued messages run without keeping a detached view alive; a
     * collected view simply skips the message.
     */
    private static class MyShowHideHandler extends Handler {

        private WeakReference<MicSeatRecyclerView> mView;

        public MyShowHideHandler(MicSeatRecyclerView view) {
            mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_MORE:
                    if (mView != null && mView.get() != null) {
                        mView.get().startShowMore();
                    }

                    break;

                case HIDE_MORE:
                    if (mView != null && mView.get() != null) {
                        mView.get().startHideMore();
                    }
                    break;

                case DO_MEASURE:
                    if (mView != null && mView.get() != null) {
                        mView.get().doMeasure();
                    }
                    break;
            }
        }
    }

    /**
     * This constructor has no attributes, so initialize runs without them and no max height is set.
     */
    public MicSeatRecyclerView(final Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * 读取最大高度属性并初始化显示/隐藏处理器
     */
    private void initialize(Context context, AttributeSet attrs) {
        setClipChildren(false);
        // A null attrs set is accepted, and index 0 of the styleable is read with the current
        // value 0 as default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
        mShowHideHandler = new MyShowHideHandler(this);
        // Posted rather than run inline so sampling happens in a later looper turn; with no
        // children by then the heights stay 0.
        mShowHideHandler.sendEmptyMessage(DO_MEASURE);

    }

    /**
     * Child 0 supplies the first row height and child 4 the second; with four or fewer children
     * secRowHeight keeps its old value.
     */
    private void doMeasure() {
        if (getChildCount() > 0) {
            rowHeight = getChildAt(0).getHeight();
        }
        if (getChildCount() > 4) {
            secRowHeight = getChildAt(4).getHeight();
        }
    }

    /**
     * 是否复合，当前条件为 是否处于 LayoutManager 的 0 角标
     */
    private boolean isOnTop() {
        boolean ret = false;
        final LayoutManager lm = getLayoutManager();
        if (lm instanceof FixGridLayoutManager) {
            ret = ((FixGridLayoutManager) lm).findFirstVisibleItemPosition() == 0;
        }
        return ret;
    }

    private int getFirstRowHeight() {

        MLog.info(TAG, "First row height :%s", rowHeight);
        if (rowHeight > 0) {
            return rowHeight;
        }
        //115dp
        return ResolutionUtils.dip2px(getContext(), 115);
    }

    private int getSecRowHeight() {
        MLog.info(TAG, "SecRowHeight row height :%s", secRowHeight);
        // Without a second-row sample the second row is assumed as tall as the first, so two rows
        // become twice the first row.
        if (secRowHeight > 0) {
            return secRowHeight;
        }
        return getFirstRowHeight();
    }

    /**
     * 隐藏多余麦序
     */
    private void startHideMore() {
        doMeasure();
        if (!isViewAvailable) {
            return;
        }
        // No equality check here, so it animates even when already at one row.
        ValueAnimator animator = ValueAnimator.ofInt(getMeasuredHeight(), getFirstRowHeight());
        animator.setDuration(500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MLog.info(TAG, "hideMoreMicSeat onAnimationUpdate curValue = %d", animation.getAnimatedValue());
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Writing a fixed height each frame and calling setLayoutParams requests a new
                // layout, so the view really resizes during the animation.
                lp.height = (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });

        startAnimator(animator);
    }

    private void startShowMore() {
        doMeasure();
        if (!isViewAvailable) {
            return;
        }
        // Example: rows of 120 and 110 px make the target 230; a view already 230 tall returns
        // without animating.
        if (getHeight() == twoRowHeight()) {
            MLog.info(TAG, "showMoreMicSeat curHeight is already = %d", getHeight());
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(getMeasuredHeight(), twoRowHeight());
        animator.setDuration(500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MLog.info(TAG, "showMoreMicSeat onAnimationUpdate curValue = %d", animation.getAnimatedValue());
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });

        startAnimator(animator);
    }

    private int twoRowHeight() {
        return getFirstRowHeight() + getSecRowHeight();
    }

    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners come off before startAnimator(null) ends the animator, so the jump to its end
        // value does not write layout params on a detached view.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
        }
        startAnimator(null);
        isViewAvailable = false;
        mShowHideHandler.removeMessages(SHOW_MORE);
        mShowHideHandler.removeMessages(HIDE_MORE);
        clearAnimation();
    }

    /**
     * end() jumps the previous animator to its final value while its listener is still attached,
     * so its target height is applied before the new one starts; null only stops the old one.
     */
    private void startAnimator(ValueAnimator valueAnimator) {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
            mAnimator.removeAllUpdateListeners();
        }
        if (valueAnimator != null) {
            valueAnimator.start();
            mAnimator = valueAnimator;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queued show and hide messages were dropped on detach, so refreshHeight must be called
        // again to resize after reattaching.
        isViewAvailable = true;
    }

    public int getMicLine() {
        return mMicSeatLine;
    }

    public void setMicLine(int micLine) {
        mMicSeatLine = micLine;
    }

    /**
     * Removing both pending kinds first makes the latest request win: show then hide in one looper
     * turn runs only the hide.
     */
    public void hideMoreMicSeat() {
        mShowHideHandler.removeMessages(HIDE_MORE);
        mShowHideHandler.removeMessages(SHOW_MORE);
        mShowHideHandler.sendEmptyMessage(HIDE_MORE);
    }

    public void showMoreMicSeat() {
        mShowHideHandler.removeMessages(HIDE_MORE);
        mShowHideHandler.removeMessages(SHOW_MORE);
        mShowHideHandler.sendEmptyMessage(SHOW_MORE);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Only narrows specs larger than the cap, turning them into AT_MOST: with a 300 px cap, an
        // exact 500 spec becomes at-most 300, while a 200 spec passes unchanged.
        if (mMaxHeight > 0) {
            int hSpecSize = MeasureSpec.getSize(heightSpec);
            if (hSpecSize > mMaxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 刷新 recyclerview 高度
     */
    public void refreshHeight() {
        if (mMicSeatLine == 1) {
            hideMoreMicSeat();
        } else if (mMicSeatLine == 2) {
            showMoreMicSeat();
        }
    }

    public MicSeatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MicSeatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }
}
