package com.yy.mobile.ui.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-down-to-refresh container around one scrolling child. A pull that starts while the child is
 * at its top moves the child down by half the finger's travel; letting go past the trigger
 * distance starts a refresh, which lasts until setRefreshing(false).
 */
public class CustomSwipeRefreshLayout extends FrameLayout {

    /**
     * Follows a pull: whether it would refresh if let go now, how far it has gone, and the refresh.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    private final int touchSlop;
    private final int triggerDistance;
    private OnPullRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private int distance;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            moveTarget(0);
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTarget((int) Math.max(0, (ev.getY() - downY) / 2));
                if (listener != null) {
                    listener.onPullDistance(distance);
                    listener.onPullEnable(distance >= triggerDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance;
                moveTarget(0);
                if (trigger) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTarget(int distance) {
        this.distance = distance;
        View target = target();
        if (target != null) {
            target.setTranslationY(distance);
        }
    }
}
