package com.yy.mobile.ui.widget.viewpager.stackpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yy.mobile.ui.widget.viewpager.stackpager.transformer.IPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards stacked on top of each other, the adapter's first item in front. The front card can be
 * swiped sideways: past a third of the width it leaves and the listener hears onSwiped, or
 * onDismissed when it was the last card; otherwise it springs back. Page transformers place the
 * cards behind the front one.
 */
public class StackPagerLayout extends FrameLayout {

    public interface OnSwipedListener {
        void onDismissed();

        void onSwiped(View view, int position, boolean isClear, int direction);
    }

    public static final int DIRECTION_LEFT = -1;
    public static final int DIRECTION_RIGHT = 1;

    private BaseStackPagerAdapter<BaseStackPagerAdapter.ViewHolder> mAdapter;
    private final List<IPageTransformer> mTransformers = new ArrayList<>();
    private OnSwipedListener mListener;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    public StackPagerLayout(Context context) {
        this(context, null);
    }

    public StackPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseStackPagerAdapter<? extends BaseStackPagerAdapter.ViewHolder> adapter) {
        mAdapter = (BaseStackPagerAdapter<BaseStackPagerAdapter.ViewHolder>) adapter;
        if (mAdapter != null) {
            mAdapter.attach(this);
        }
        rebuild();
    }

    public void addPageTransformer(IPageTransformer transformer) {
        mTransformers.add(transformer);
        rebuild();
    }

    public void setOnSwipeListener(OnSwipedListener listener) {
        mListener = listener;
    }

    /** Makes the cards again from the adapter: the first item in front. */
    void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int position = count - 1; position >= 0; position--) {
            BaseStackPagerAdapter.ViewHolder holder =
                    mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(position));
            mAdapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
            for (IPageTransformer transformer : mTransformers) {
                transformer.transformPage(holder.itemView, position, false);
            }
        }
    }

    private View frontCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = frontCard();
        if (front == null) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                front.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (Math.abs(dx) > getWidth() / 3f) {
                    swipeOut(front, dx > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT);
                } else {
                    front.animate().translationX(0).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void swipeOut(final View front, final int direction) {
        final boolean last = mAdapter == null || mAdapter.getItemCount() <= 1;
        front.animate().translationX(direction * getWidth()).withEndAction(() -> {
            if (mListener == null) {
                return;
            }
            if (last) {
                mListener.onDismissed();
            } else {
                mListener.onSwiped(front, 0, false, direction);
            }
        }).start();
    }
}
