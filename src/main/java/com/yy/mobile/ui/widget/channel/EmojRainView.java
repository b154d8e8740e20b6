/*
 * Plays one shower of a single bitmap falling from above the view to past its bottom. start checks
 * the Conf, stops any earlier run, shows the view and posts a MyRunnable. That runnable's
 * startAnim builds every falling item from the view's size and marks the run active. Each onDraw
 * then moves and draws the items that are due and asks for another frame until none is drawn, when
 * stop hides the view and, if autoRecycleBitmap is set, recycles the bitmap.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojRainView extends View {
	public static final String K_EMOJ_RAIN_EVENT = "EmojRainView";
	
    /**
     * Settings for one run, created only through Builder, whose build() turns a width or height of
     * zero or less into DEFAULT_EMOTICON_VIEW_SIZE_PIXEL.
     */
    public static class Conf {
        private int emoticonHeightPixel;

        private int emoticonWidthPixel;
        private Bitmap bitmap;
        private boolean autoRecycleBitmap;

        private Conf(Builder builder) {
            bitmap = builder.bitmaps;
            emoticonHeightPixel = builder.emoticonHeightPixel;
            emoticonWidthPixel = builder.emoticonWidthPixel;
            autoRecycleBitmap = builder.autoRecycleBitmap;
        }

        public static final class Builder {
            private Bitmap bitmaps;
            private int emoticonHeightPixel;
            private int emoticonWidthPixel;
            private boolean autoRecycleBitmap = true; // 默认自动回收当前传入bitmap资源

            public Builder bitmap(Bitmap bitmap) {
                this.bitmaps = bitmap;
                return this;
            }

            public Conf build() {
                if (emoticonHeightPixel <= 0) {
                    emoticonHeightPixel = DEFAULT_EMOTICON_VIEW_SIZE_PIXEL;
                }

                if (emoticonWidthPixel <= 0) {
                    emoticonWidthPixel = DEFAULT_EMOTICON_VIEW_SIZE_PIXEL;
                }
                return new Conf(this);
            }

            public Builder emoticonHeightPixel(int emoticonHeightPixel) {
                this.emoticonHeightPixel = emoticonHeightPixel;
                return this;
            }

            public Builder emoticonWidthPixel(int emoticonWidthPixel) {
                this.emoticonWidthPixel = emoticonWidthPixel;
                return this;
            }

            public Builder setAutoRecycled(boolean autoRecycled) {
                this.autoRecycleBitmap = autoRecycled;
                return this;
            }
        }
    }

    /**
     * Milliseconds: items appear during the first 2000 ms, spaced 0 to 249 ms apart, and each
     * falls for 2000 to 2500 ms.
     */
    private static final int DEFAULT_APPEAR_DURATION = 2000;
    private static final int DEFAULT_APPEAR_INTERVAL_MAX_TIME = 250;
    private static final int DEFAULT_RAIN_MAX_DURATION = 2500;

    private static final int DEFAULT_RAIN_MIN_DURATION = 2000;

    private static final int DEFAULT_SCALE_MIN_PERCENT = 80;
    private static final int DEFAULT_SCALE_MAX_PERCENT = 100;
    private static final int DEFAULT_START_X_PADDING_DP_VALUE = 15;

    private static final int DEFAULT_EMOTICON_VIEW_SIZE_PIXEL = 100; // 100x100

    private final List<ItemEmoj> mItemEmojList = new ArrayList<>();

    private Bitmap mEmojBitmap;

    private Paint mPaint;
    private Matrix matrix;
    private Random mRandom;
    private int mXStartPadding;
    private float mItemEmojWidth;

    private float mItemEmojHeight;
    private boolean isRaining;
    private long mStartTimestamp;

    private boolean autoRecycleBitmap = true;

    public EmojRainView(Context context) {
        super(context);
        init();
    }

    public EmojRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Picks a random left edge inside the padded width. With a 1080 px view, a 100 px item at
     * scale 1.0 and 45 px padding, width is 1080 - 100 - 90 = 890 and x falls in 45..934. The
     * floor of 1 keeps nextInt's bound positive on a too-narrow view, where x is then always the
     * padding.
     */
    private int getXLocation(float scale) {

        int space = (int) (mItemEmojWidth * scale);
        int width = getWidth() - space - (mXStartPadding * 2);
        if (width <= 0) {
            width = 1;
        }

        return mRandom.nextInt(width) + mXStartPadding;
    }

    /**
     * setWillNotDraw(false) makes sure onDraw runs for this plain View; it stays hidden until
     * start.
     */
    private void init() {
        setVisibility(GONE);
        setWillNotDraw(false);
        initValue();
        initPaint();
    }

    /**
     * Builds all items of a run up front, each with a random scale of 0.8..1.0, x, fall speed,
     * sideways drift and an appear offset in milliseconds from mStartTimestamp. Offsets start at 0
     * and grow by 0..249 ms until they reach 2000, so the count varies and offsets can repeat.
     * Positions and speeds come from getWidth and getHeight, so the view needs its size by now.
     */
    private void initAndResetData(Conf conf) {
        if (conf == null) {
            return;
        }

        mItemEmojHeight = conf.emoticonHeightPixel;
        mItemEmojWidth = conf.emoticonWidthPixel;
        mStartTimestamp = System.currentTimeMillis();

        this.autoRecycleBitmap = conf.autoRecycleBitmap;
        this.mEmojBitmap = conf.bitmap;

        int space_xy = DEFAULT_APPEAR_INTERVAL_MAX_TIME;
        mItemEmojList.clear();
        float max_space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, getResources()
                .getDisplayMetrics());
        int length = DEFAULT_APPEAR_DURATION;
        int i = 0;
        while (i < length) {

            ItemEmoj.Builder builder = new ItemEmoj.Builder();
            builder.bitmap(mEmojBitmap);

            // 开始大小范围
            float scaleValue = (mRandom.nextInt(DEFAULT_SCALE_MAX_PERCENT - DEFAULT_SCALE_MIN_PERCENT + 1))
                    + DEFAULT_SCALE_MIN_PERCENT;
            float scale = scaleValue * 1.0f / 100;
            builder.scale(scale);

            // 开始位置X
            int startX = getXLocation(scale);
            builder.x(startX);

            int startY = (int) -Math.ceil(mItemEmojHeight * scale);
            builder.y(startY);

            // 整个生命生期平均每帧移动的Y轴像素点
            int totalDuration = DEFAULT_RAIN_MIN_DURATION + mRandom.nextInt(DEFAULT_RAIN_MAX_DURATION
                    - DEFAULT_RAIN_MIN_DURATION + 1);
            int totalVelocityY = getHeight() + -startY;
            // Pixels per frame, assuming about 16 ms frames. A 1000 px view, item height 100 and
            // scale 0.8 give startY -80 and a distance of 1080; over 2000 ms that is 1080 * 16 /
            // 2000 = 8.64, truncated to 8.
            int velocityY = (int) ((totalVelocityY * 16.0F) / totalDuration);
            // At least 1 so every item keeps falling and can leave the bottom, which the run needs
            // in order to end.
            if (velocityY == 0) {
                velocityY = 1;
            }
            builder.velocityY(velocityY);

            // X轴每帧移动范围最大1.5dp
            int velocityX = Math.round(mRandom.nextFloat() * max_space - max_space / 2);
            // Drift is centred on zero: at density 3 max_space is 4.5 px, giving -2..2 px per
            // frame.
            builder.velocityX(velocityX);

            builder.appearTimestamp(i);

            mItemEmojList.add(builder.build());
            i += mRandom.nextInt(space_xy);
        }
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        matrix = new Matrix();
    }

    private void initValue() {
        mRandom = new Random();

        mXStartPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_START_X_PADDING_DP_VALUE,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Tests the top edge, so an item counts as gone only after it has fully passed the bottom.
     */
    private boolean isOutOfBottomBound(int index) {
        ItemEmoj item = mItemEmojList.get(index);
        return item.getY() > getHeight();
    }

    private void recycledBitmap() {
        if (mEmojBitmap != null && !mEmojBitmap.isRecycled()) {
            mEmojBitmap.recycle();
        }
    }

    private void startAnim(Conf conf) {
        initAndResetData(conf);
        isRaining = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here may recycle the bitmap, and it is then recycled again only when
        // autoRecycleBitmap is on.
        stop();
        if (autoRecycleBitmap) {
            recycledBitmap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isRaining) {
            return;
        }

        long currentTimestamp = System.currentTimeMillis() - mStartTimestamp;
        boolean isStillAnim = false;
        int size = mItemEmojList.size();
        if (size > 0) {
            // 循环需要画所有Tab
            for (int i = 0; i < mItemEmojList.size(); i++) {
                ItemEmoj emoji = mItemEmojList.get(i);

                Bitmap bitmap = emoji.getBitmap();
                // Items with a recycled bitmap are skipped and do not keep the run alive.
                if (bitmap.isRecycled()) {
                    continue;
                }

                // 超过了底边，不需要再绘制
                if (isOutOfBottomBound(i)) {
                    continue;
                }

                // 没到生成时间时，跳过
                if (currentTimestamp < emoji.getAppearTimestamp()) {
                    continue;
                }

                // 到这里表示, 还有Tab需要绘制
                isStillAnim = true;
                matrix.reset();
                // Scales to the configured size times the item scale, whatever the bitmap's pixel
                // size: a 200 px wide bitmap with width 100 and scale 0.9 draws 200 * 0.5 * 0.9 =
                // 90 px wide.
                float scaleY = mItemEmojHeight / bitmap.getHeight();
                float scaleX = mItemEmojWidth / bitmap.getWidth();

                matrix.setScale(scaleX * emoji.getScale(), scaleY * emoji.getScale());

                // Moves a fixed step per drawn frame, not by elapsed time, so speed on screen
                // follows the frame rate.
                emoji.setX(emoji.getX() + emoji.getVelocityX());
                emoji.setY(emoji.getY() + emoji.getVelocityY());

                matrix.postTranslate(emoji.getX(), emoji.getY());

                canvas.drawBitmap(bitmap, matrix, mPaint);
            }
        }

        // The run ends on the first frame that draws nothing.
        if (!isStillAnim) {
            stop();
        } else {
            postInvalidate();
        }
    }

    /**
     * Throws if conf or its bitmap is null. The stop call ends any current run, recycling its
     * bitmap under autoRecycleBitmap, before the new one is posted.
     */
    public void start(Conf conf) {
        if (conf == null || conf.bitmap == null) {
            throw new RuntimeException("ItemEmojRainView conf is error!");
        }

        stop();

        setVisibility(VISIBLE);
        post(new MyRunnable(this, conf));
    }

    /**
     * With autoRecycleBitmap set the bitmap is recycled here, so a caller that reuses it after the
     * run should build the Conf with setAutoRecycled(false).
     */
    public void stop() {
    	isRaining = false;
    	setVisibility(GONE);
    	if (autoRecycleBitmap) {
    		if (mEmojBitmap != null && !mEmojBitmap.isRecycled()) {
    			mEmojBitmap.recycle();
    		}
		}
    }

    /**
     * Holds the view weakly so the pending post does not keep it reachable; once it is collected,
     * run does nothing.
     */
    static class MyRunnable implements Runnable {
        WeakReference<EmojRainView> mView;
        Conf mConf;

        MyRunnable(EmojRainView view, Conf conf) {
            mView = new WeakReference<>(view);
            mConf = conf;
        }

        @Override
        public void run() {
            if (mView.get() != null) {
                mView.get().startAnim(mConf);
            }
        }
    }
}
