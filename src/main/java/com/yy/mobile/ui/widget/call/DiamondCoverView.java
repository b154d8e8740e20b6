package com.yy.mobile.ui.widget.call;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bubble of the call diamond reward: its children are drawn under a cover that grows with
 * percent (0 to 100), the share of the waiting time that has passed. CallDiamondRewardView drives
 * percent with an ObjectAnimator.
 */
public class DiamondCoverView extends FrameLayout {
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public DiamondCoverView(Context context) {
        this(context, null);
    }

    public DiamondCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamondCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverPaint.setColor(0x66000000);
        setWillNotDraw(false);
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (percent <= 0) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawArc(bounds, -90, 360 * percent / 100, true, coverPaint);
    }
}
