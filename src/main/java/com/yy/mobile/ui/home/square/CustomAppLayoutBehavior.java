package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * CustomAppLayoutBehavior is a behavior which is applied to AppBarLayout and the main purpose is to handle nested
 * scroll and fling interaction with the RecyclerView.
 */
public class CustomAppLayoutBehavior extends AppBarLayout.Behavior {


    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public CustomAppLayoutBehavior() {
        super();
    }

    public CustomAppLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final AppBarLayout child,
                                 @NonNull final View target, final float velocityX, final float velocityY, final boolean consumed) {

        float velocityToSend = velocityY;

        //Reverse the velocity when its direction disagrees with the last pre-scroll direction.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityToSend = velocityY * -1;
        }

        boolean targetConsumed = consumed;
        //For an upward fling, mark it consumed once the first visible item is past the threshold.
        if (target instanceof RecyclerView && velocityToSend < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // With no children getChildAt(0) is null and the position is NO_POSITION (-1), so the
            // fling is not marked consumed.
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Consumed only when the first visible item's position is above 3, e.g. 4 or more.
            targetConsumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityToSend, targetConsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final AppBarLayout child,
                                  @NonNull final View target, final int dx, final int dy, @NonNull final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after each pre-scroll for onNestedFling to use.
        isPositive = dy > 0;
    }
}
