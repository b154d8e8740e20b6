/*
 * A pager-style layout manager for call cards: the item nearest the center is enlarged, and items
 * fade as their offset grows. It supplies the hooks of ViewPagerLayoutManager: item spacing from
 * setInterval, per-item scale and alpha from setItemViewProperty, and finger-to-scroll ratio from
 * getDistanceRatio. Builder holds the defaults: horizontal, center scale 1.2, speed 1, both alphas
 * 1.0, no reverse. Setters that change spacing or scale remove all views so the next layout
 * rebuilds them, the alpha setters request a layout, and the speed setter does neither.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.content.Context;
import android.view.View;

import com.yy.mobile.ui.layoutmanager.ViewPagerLayoutManager;

public class CallCardLayoutManager extends ViewPagerLayoutManager {



    /**
     * item 之间的间距
     * */
    private int itemSpace;

    /**
     * 中间item的缩放比
     * */
    private float centerScale;

    /**
     * 其他item的透明度
     * */
    private float maxAlpha;
    /**
     * Alpha reached at an offset of one interval or more; maxAlpha applies at offset zero. Nothing
     * checks that min is below max.
     */
    private float minAlpha;

    /**
     * 手指滑动屏幕和页面响应的速度比例
     * */
    private float moveSpeed;



    public CallCardLayoutManager(Context context, int itemSpace) {
        this(new Builder(context ,itemSpace));
    }

    public CallCardLayoutManager(Context context, int itemSpace, int orientation) {
        this(new Builder(context ,itemSpace).setOrientation(orientation));
    }

    public CallCardLayoutManager(Context context, int itemSpace, int orientation, boolean reverseLayout) {
        this(new Builder(context ,itemSpace)
                .setOrientation(orientation)
                .setReverseLayout(reverseLayout));
    }

    /**
     * Forwards every builder field; shrinkSpace, distanceToBottom and maxVisibleItemCount go to
     * inherited setters, the rest are stored here.
     */
    public CallCardLayoutManager(Builder builder){
        this(builder.context,builder.itemSpace /* item的间隔*/
                , builder.centerScale
                , builder.maxAlpha,builder.minAlpha
                , builder.orientation /* 是否为垂直模式 */
                , builder.moveSpeed /* 移动倍速 */
                , builder.maxVisibleItemCount
                , builder.distanceToBottom
                , builder.shrinkSpace /* 缩小item的间隔*/
                , builder.reverseLayout /* 将布局反转 */);
    }


    private CallCardLayoutManager(Context context, int itemSpace, float centerScale, float maxAlpha, float minAlpha, int orientation, float moveSpeed, int maxVisibleCount, int distanceToBottom, int shrinSpace, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setShrinkSpace(shrinSpace);
        setDistanceToBottom(distanceToBottom);
        setMaxVisibleItemCount(maxVisibleCount);
        this.itemSpace = itemSpace;
        this.centerScale = centerScale;
        this.moveSpeed = moveSpeed;
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public float getCenterScale() {
        return centerScale;
    }

    public float getMaxAlpha() {
        return maxAlpha;
    }

    public float getMinAlpha(){
        return minAlpha;
    }

    public float getMoveSpeed() {
        return moveSpeed;
    }

    @Override
    public int getOrientation() {
        return super.getOrientation();
    }

    public void setCenterScale(float centerScale) {
        // RecyclerView's assertion throws if this is called during a layout or scroll pass.
        assertNotInLayoutOrScroll(null);
        if (this.centerScale == centerScale)
            return;
        this.centerScale = centerScale;
        // Dropping the laid-out children forces the next layout to reposition them with the new
        // interval and scale.
        removeAllViews();
    }

    @Override
    protected float setInterval() {
        // Spacing is the measured size plus half of the extra center scale, plus itemSpace, so an
        // enlarged center item does not overlap its neighbours. Example: size 200, scale 1.2,
        // space 10 gives 200 × 1.1 + 10 = 230.
        return mDecoratedMeasurement * ((centerScale - 1) / 2 + 1) + itemSpace;
    }


    public void setItemSpace(int itemSpace) {
        assertNotInLayoutOrScroll(null);
        if (this.itemSpace == itemSpace)
            return;
        this.itemSpace = itemSpace;
        removeAllViews();
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {

        // Scale uses the absolute position mSpaceMain + targetOffset, while alpha uses the offset
        // alone.
        float scaleRate = calculateScale(mSpaceMain + targetOffset);
        itemView.setScaleX(scaleRate);
        itemView.setScaleY(scaleRate);
        itemView.setAlpha(calAlpha(targetOffset));
    }

    public void setMaxAlpha(float maxAlpha){
        assertNotInLayoutOrScroll(null);
        // Clamps only from above; a negative value is kept.
        maxAlpha = maxAlpha > 1.0f ? 1.0f :maxAlpha;
        if (this.maxAlpha == maxAlpha)
            return;
        this.maxAlpha = maxAlpha;

        // Only alpha changes, so a relayout is enough and views need not be removed.
        requestLayout();
    }

    public void setMinAlpha(float minAlpha){
        assertNotInLayoutOrScroll(null);
        // Clamps only from below; values above 1 are kept.
        minAlpha = minAlpha < 0.0f ? 0.0f : minAlpha;
        if (this.minAlpha == minAlpha)
            return;
        this.minAlpha = minAlpha;

        requestLayout();
    }

    public void  setMoveSpeed(float moveSpeed) {
        assertNotInLayoutOrScroll(null);
        if (this.moveSpeed == moveSpeed)
            return;
        // No relayout; the new speed affects only later scrolls through getDistanceRatio.
        this.moveSpeed = moveSpeed;
    }



    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    /**
     * Linear fade from maxAlpha at offset 0 to minAlpha at one interval, held at minAlpha beyond.
     * Example: max 1.0, min 0.4, interval 230, offset 115 gives 1.0 − 0.6/230 × 115 = 0.7. With
     * the builder defaults the span is 0, so alpha stays 1.
     */
    private float calAlpha(float targetOffset){
        float cTargetOffset = Math.abs(targetOffset);
        float cAlpha = maxAlpha;
        float span = minAlpha - maxAlpha;
        if (cTargetOffset >= mInterval) {
            cAlpha = minAlpha;
        }else {
            cAlpha = cAlpha + (span / mInterval) * cTargetOffset;
        }
        return cAlpha;
    }

    /**
     * The center point is the start coordinate that centres an item, (totalSpace − size) / 2.
     * Scale falls linearly from centerScale there to 1 at one item size away, and stays 1 beyond.
     * Example: total 1080, size 200, so the center is 440; x = 540 gives distance 100, so scale =
     * 0.5 × 0.2 + 1 = 1.1.
     */
    private float calculateScale(float x) {
        float deltaX = Math.abs(x - (mOrientationHelper.getTotalSpace() - mDecoratedMeasurement) / 2f);
        float scale = 0;
        if (mDecoratedMeasurement - deltaX > 0) {
            scale = mDecoratedMeasurement - deltaX;
        }
        return (scale / mDecoratedMeasurement) * (centerScale - 1) + 1;
    }

    /**
     * 滑动距离与页面移动距离的比例，为移动倍速的倒数，移动倍速为0时页面不随滑动移动
     */
    @Override
    protected float getDistanceRatio() {
        // Returns Float.MAX_VALUE instead of dividing by zero; for example, speed 2 gives 0.5.
        if (moveSpeed == 0) {
            return Float.MAX_VALUE;
        }
        return 1 / moveSpeed;
    }

    public static class Builder {

        private Context context;
        private int itemSpace;
        private float centerScale;
        private float maxAlpha;
        private float minAlpha;
        private float moveSpeed;
        private int orientation;
        private int distanceToBottom;
        private int shrinkSpace;
        private boolean reverseLayout;
        private int maxVisibleItemCount;

        private static final float SCALE_RATE = 1.2f;
        /**
         * Both defaults are 1.0, so cards do not fade unless setMinAlpha or setMaxAlpha is called.
         */
        private static float MAX_ALPHA = 1.0f;
        private static float MIN_ALPHA = 1.0f;

        private static final float DEFAULT_SPEED = 1f;

        public Builder(Context context, int itemSpace) {
            this.itemSpace = itemSpace;
            this.context = context;
            //默认0，水平
            this.orientation = ViewPagerLayoutManager.HORIZONTAL;
            //默认为中间item 缩放 1.2
            this.centerScale = SCALE_RATE;
            //默认移动倍速为 1
            this.moveSpeed = DEFAULT_SPEED;
            //默认透明度为 1.0
            this.maxAlpha = MAX_ALPHA;
            this.minAlpha = MIN_ALPHA;
            //默认不支持倒叙
            this.reverseLayout = false;
            this.distanceToBottom = Integer.MAX_VALUE;
            this.maxVisibleItemCount = -1;
        }

        public CallCardLayoutManager build() {
            return new CallCardLayoutManager(this);
        }

        public Builder setCenterScale(float centerScale) {
            this.centerScale = centerScale;
            return this;
        }

        public Builder setMaxAlpha(float maxAlpha) {
            // Same one-sided clamps as the manager's own alpha setters, applied before build.
            this.maxAlpha = maxAlpha > 1.0f ? 1.0f : maxAlpha;
            return this;
        }

        public Builder setMaxVisibleItemCount(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            this.minAlpha = minAlpha < 0.0f ? 0.0f : minAlpha;
            return this;
        }

        public Builder setMoveSpeed(float moveSpeed) {
            this.moveSpeed = moveSpeed;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setDistanceToBottom(int distanceToBottom) {
            this.distanceToBottom = distanceToBottom;
            return this;
        }

        public Builder setShrinkSpace(int shrinkSpace) {
            this.shrinkSpace = shrinkSpace;
            return this;
        }
    }
}
