/*
 * Draws a circular countdown or count-up timer and reports the end of each run to a listener.
 * start() clamps the limit to at least one second, aborts any earlier run and starts a
 * zero-distance Scroller lasting limit × 1000 ms, used only as a clock. computeScroll() turns
 * elapsed time into whole-second progress plus a millisecond drawProcess and invalidates, which
 * leads back into computeScroll() until the Scroller finishes. cancel() then clears running, tells
 * onTerminate whether the limit was hit and redraws. onDraw() paints a filled disc, a full ring,
 * an arc for the time and the current second.
 */
package com.yy.mobile.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller
import com.yy.mobile.framework.R
import com.yy.mobile.util.log.MLog

class RingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        const val TAG = "RingProgressView"

        /**
         * Lower bound for the limit given to start() and the floor used when reporting progress;
         * onDraw also skips drawing when the limit is at or below it.
         */
        const val MIN_VALUE = 1
    }

    interface OnProgressListener {
        fun onUpdate(curr: Int, duration: Int)

        /**
         * timeOutCancel is true when the clock ran out and false after cancelNow(); reachedLimit
         * and timePast are worked out in cancel().
         */
        fun onTerminate(timeOutCancel: Boolean, reachedLimit: Boolean, timePast: Int, duration: Int)
    }

    /**
     * Used only as a timer: startScroll moves nothing and only its elapsed time is read.
     */
    private var mScroller: Scroller? = null

    /**
     * True counts down from the limit toward zero, false counts up from zero.
     */
    private var reverse = false

    // 0 至 max
    private var progress = 0

    // 默认为 最大时间
    private var maxProgress = 0

    // 绘制区域宽度，取 view 宽度减 10
    private var maxWidth = 0

    // 默认画笔
    private lateinit var paint: Paint
    private var ringStrokeWidth = 10 // 进度条宽度

    // 进度条颜色 与 中心填充色
    private var ringProgressColor: Int = Color.GRAY
    private var ringSolidColor: Int = Color.WHITE

    /**
     * Color of the time arc, drawn over the full ring painted in ringProgressColor.
     */
    private var ringColor: Int = Color.RED
    private var ringTextColor: Int = Color.BLACK
    // draw 时间
    private var drawProcess = 0
    private lateinit var rect: Rect

    /**
     * Set by start() and cleared by cancel(); it stops computeScroll ticking and keeps cancel()
     * from reporting twice.
     */
    private var running = false

    // 终止时是否超时
    private var timeOutCancel = true

    var onProgressListener: OnProgressListener? = null

    /**
     * Only read in cancel(), where true forces a final redraw even when progress has left the
     * 1..limit range.
     */
    private var dismissOnTerminate = false

    init {
        initView(context, attrs)
    }

    /**
     * When attrs is null the field initializers stand, and their progress and ring colors are
     * swapped relative to the defaults used below.
     */
    private fun handleTypedArray(context: Context, attrs: AttributeSet?) {
        if (null == attrs) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView)
        ringStrokeWidth = array.getDimensionPixelSize(R.styleable.RingProgressView_ringStrokeWidth, 10)

        ringProgressColor = array.getColor(R.styleable.RingProgressView_ringProgressColor, Color.RED)
        ringSolidColor = array.getColor(R.styleable.RingProgressView_ringSolidColor, Color.WHITE)
        ringColor = array.getColor(R.styleable.RingProgressView_ringColor, Color.GRAY)
        ringTextColor = array.getColor(R.styleable.RingProgressView_ringTextColor, Color.BLACK)


        reverse = array.getBoolean(R.styleable.RingProgressView_ringReverse, false)

        array.recycle()
    }

    /**
     * start 0 - max allseconds
     */
    @JvmOverloads
    fun start(max: Int, reverse: Boolean = false) {
        // Limits below 1 become 1, so the Scroller always gets at least 1000 ms.
        this.maxProgress = if (max < MIN_VALUE) MIN_VALUE else max

        this.reverse = reverse
        // Counting down starts at the given max and counting up at 1; the first computeScroll tick
        // overwrites this with a value from elapsed time.
        this.progress = if (reverse) max else MIN_VALUE

        // reset

        release()
        invalidate()
        timeOutCancel = true
        running = true

        runNow()
    }

    // 用于手动停止
    fun cancelNow() {
        // A manual stop before start() or after the run ended is only logged, so onTerminate fires
        // at most once per run.
        if (!running) {
            MLog.info(TAG, "cancelNow RingProgressView was canceled ")
            return
        }
        // Marks the stop as manual, so onTerminate reports timeOutCancel as false.
        timeOutCancel = false

        cancel()
    }

    // 软停止
    private fun cancel() {
        // Reached from cancelNow() or from computeScroll() when the Scroller is done; the running
        // check makes the second caller a no-op.
        if (!running) {
            MLog.info(TAG, "RingProgressView was canceled ")
            return
        }
        running = false

        MLog.info(TAG, "cancel timeOutCancel=$timeOutCancel")

        // Counting down from 10: stopping at 0 reports reachedLimit true and timePast 1; stopping
        // at 4 reports false and 4.
        if (reverse) {
            onProgressListener?.onTerminate(
                timeOutCancel,
                progress <= MIN_VALUE,
                if (progress <= MIN_VALUE) MIN_VALUE else progress,
                maxProgress
            )
        } else {
            // Counting up with limit 10: progress 10 or more reports true and 10; progress 6
            // reports false and 6.
            onProgressListener?.onTerminate(
                timeOutCancel,
                if (progress >= maxProgress) true else false,
                if (progress >= maxProgress) maxProgress else progress,
                maxProgress
            )
        }

        if ((progress >= MIN_VALUE && progress <= maxProgress) || dismissOnTerminate) {
            invalidate()
        }
        // 重置
        release()
    }

    // 读取属性并初始化画笔,准备开始动画
    private fun initView(context: Context, attrs: AttributeSet?) {
        handleTypedArray(context, attrs)
        paint = Paint()
        paint.setAntiAlias(true) // 消除锯齿
        rect = Rect()

        mScroller = Scroller(context)
    }

    private fun release() {
        mScroller?.abortAnimation() // 通知停止
    }

    private fun runNow() {
        if (maxProgress < MIN_VALUE) {
            cancel()
            return
        }
        // 通知
        onProgressListener?.onUpdate(progress, maxProgress)
        // 开始
        mScroller?.startScroll(0, 0, 0, 0, maxProgress * 1000)
        invalidate()
    }

    // 根据 scroller 已过时间更新进度
    override fun computeScroll() {
        super.computeScroll()
        // Stops further ticks once cancel() has cleared running.
        if (!running) {
            return
        }
        mScroller?.also {
            if (it.computeScrollOffset()) {
                if (reverse) {
                    // With limit 10 after 3400 ms: counting down gives progress 10 - 3 = 7;
                    // counting up gives 3.
                    progress = maxProgress - (it.timePassed() / 1000)
                    // Milliseconds left when counting down, milliseconds elapsed when counting up;
                    // onDraw turns this into the arc sweep, e.g. 6600 or 3400 for the example
                    // above.
                    drawProcess = maxProgress * 1000 - it.timePassed()
                } else {
                    progress = it.timePassed() / 1000
                    drawProcess = it.timePassed()
                }
                // Invalidating schedules a draw, which calls computeScroll again and keeps the
                // clock ticking.
                invalidate()
            } else {
                MLog.info(TAG, "end")
                // The Scroller has finished or was aborted, so the run ends with timeOutCancel
                // still as last set.
                cancel()
            }
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn for a limit of 1 or while progress is outside 1..limit, e.g. during the
        // first second of counting up, when progress is 0.
        if (maxProgress <= MIN_VALUE || progress < MIN_VALUE || progress > maxProgress) {
            return
        }

        // center solid circle
        paint.setStyle(Paint.Style.FILL); // 实心
        paint.setStrokeWidth(0f)
        paint.setColor(ringSolidColor)
        // The disc center is (maxWidth - stroke/2)/2, a little off the ring center maxWidth/2;
        // maxWidth 200 and stroke 10 give 97.5 against 100.
        var cent = (maxWidth - ringStrokeWidth / 2).toFloat() / 2

        canvas.drawCircle(
            cent,
            cent,
            (maxWidth - ringStrokeWidth) / 2f,
            paint
        )

        paint.setStyle(Paint.Style.STROKE); // 空心

        // default ring
        paint.setStrokeWidth(ringStrokeWidth.toFloat());
        paint.setColor(ringProgressColor);

        canvas.drawCircle(
            (maxWidth / 2f),
            (maxWidth / 2f),
            (maxWidth - ringStrokeWidth) / 2f,
            paint
        )

        // draw bg progress
        var left = ringStrokeWidth / 2f
        // Inset by half the stroke on each side so the arc's stroke stays inside 0..maxWidth.
        var right = (maxWidth - ringStrokeWidth / 2).toFloat()
        var rectF = RectF(
            left, left,
            right,
            right
        );

        paint.setColor(ringColor);
        var duration = maxProgress * 1000

        // The -200 ms and +100 ms offsets shift the arc slightly ahead of the clock in each
        // direction before clamping to 0..duration.
        var currFlag = if (reverse) {
            drawProcess - 200
        } else {
            drawProcess + 100
        }

        // 避免 <0，或者误差导致结尾多绘制一部分
        currFlag = if (currFlag < 0) {
            0
        } else {
            if (currFlag > duration) {
                duration
            } else {
                currFlag
            }
        }

        // Limit 10, counting up at 2400 ms: currFlag 2500 gives 90°, then 270° is drawn, so the
        // arc shrinks over time; counting down with 7600 ms left gives 7400 and 266.4°. The arc
        // starts at 0°, the 3 o'clock position.
        var sweepAngel = currFlag / duration.toFloat() * 360f
        if (!reverse) {
            sweepAngel = 360f - sweepAngel
        }
        canvas.drawArc(
            rectF,
            0f,
            sweepAngel,
            false, paint
        )

        // draw text
        val str = "$progress"
        paint.setStrokeWidth(0f)
        val rect = Rect()
        paint.setTextSize(90f)
        paint.getTextBounds(str, 0, str.length, rect)
        paint.setColor(ringTextColor)
        val x = (maxWidth - rect.width() - ringStrokeWidth / 2) / 2f
        // drawText takes the baseline, so the text height is added to center the glyphs
        // vertically.
        val y = (maxWidth + rect.height() + ringStrokeWidth / 2) / 2f
        canvas.drawText(str, x, y, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The drawing side is the measured width minus 10 px; height is not used, so the view
        // draws as a square of this side.
        maxWidth = measuredWidth - 10
        // A view narrower than the stroke falls back to a 1 px stroke.
        if (maxWidth < ringStrokeWidth) {
            ringStrokeWidth = 1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the Scroller clock when the view leaves the window.
        release()
    }

}
