/*
 * Draws a run of text as a tag: a filled, rounded rectangle with the text inside it and padding
 * around it. getSize reserves the text width plus left and right padding. draw paints the box and
 * the text in that space and then restores the paint's color.
 */
package com.garvato.business.channel.chat.miniitem

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class TagBackgroundSpan(
        private val backgroundColor: Int = defaultBgColor,
        private val textColor: Int = defaultTextColor,
        private val radius: Int = defaultRadius,
        private val leftPadding: Int = defaultLeftPadding,
        private val topPadding: Int = defaultTopPadding,
        private val rightPadding: Int = defaultLeftPadding,
        private val bottomPadding: Int = defaultTopPadding
) : ReplacementSpan() {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val priColor = paint.color
        paint.color = backgroundColor
        // Vertical padding pushes the box above top and below bottom. For example, with top 0,
        // bottom 40 and paddings of 2, the box spans from -2 to 42.
        val rect = RectF(
                x,
                (top - topPadding).toFloat(),
                x + (paint.measureText(text, start, end).toInt() + leftPadding + rightPadding),
                (bottom + bottomPadding).toFloat()
        )
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + leftPadding, y.toFloat(), paint)
        paint.color = priColor
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt() + leftPadding + rightPadding
    }
}
