/*
 * Works out how a video of a given size is scaled and shifted inside a view for each
 * ImageView.ScaleType. Each applyScaleType call resets every field and recomputes it in one pass,
 * and the getters return that last result. Callers must call it again whenever the view size,
 * video size or scale type changes. Translations are in view pixels, scaleX and scaleY are
 * multipliers, and scaledByWidth tells which axis set the uniform scale.
 */
package com.opensource.svgaplayer.scale

import android.widget.ImageView

class ScaleTypeCalculator {
    private var translateX: Float = 0f
    private var translateY: Float = 0f
    private var scaledByWidth: Boolean = false
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f
    private var scale: Float = 1f

    /**
     * 根据scaleType计算会视频的位置和缩放比
     * @param viewWidth 控件宽
     * @param viewHeight 控件高
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     * @param scaleType 缩放类型
     */
    fun applyScaleType(
        viewWidth: Float,
        viewHeight: Float,
        videoWidth: Float,
        videoHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        when {
            // Any zero size returns before reset, so the getters keep the previous result and
            // nothing is divided by zero.
            viewWidth == 0f || viewHeight == 0f || videoWidth == 0f || videoHeight == 0f -> return
        }

        reset()

        // A videoRatio above viewRatio means the video is wider in shape than the view. hScale and
        // vScale are the factors that make the width or the height match exactly.
        val videoRatio = videoWidth / videoHeight
        val viewRatio = viewWidth / viewHeight
        val vScale = viewHeight / videoHeight
        val hScale = viewWidth / videoWidth
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                // Cropping uses the larger factor so the video covers the view, then centers the
                // overflow. Example: view 100x100 and video 200x100 give vScale 1, a scaled width
                // of 200 and translateX (100-200)/2 = -50.
                if (videoRatio > viewRatio) {
                    scale = vScale
                    scaledByWidth = false
                    scaleX = vScale
                    scaleY = vScale
                    translateX = (viewWidth - videoWidth * vScale) / 2
                } else {
                    scale = hScale
                    scaledByWidth = true
                    scaleX = hScale
                    scaleY = hScale
                    translateY = (viewHeight - videoHeight * hScale) / 2
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                // Fitting uses the smaller factor so the whole video shows. With the same sizes,
                // hScale is 0.5, the scaled height is 50 and translateY is (100-50)/2 = 25.
                if (videoRatio > viewRatio) {
                    scale = hScale
                    scaledByWidth = true
                    scaleX = hScale
                    scaleY = hScale
                    translateY = (viewHeight - videoHeight * hScale) / 2
                } else {
                    scale = vScale
                    scaledByWidth = false
                    scaleX = vScale
                    scaleY = vScale
                    translateX = (viewWidth - videoWidth * vScale) / 2
                }
            }
            ImageView.ScaleType.FIT_START -> {
                // Uses the same scale as FIT_CENTER but no translation, so the video sits at the
                // top-left.
                if (videoRatio > viewRatio) {
                    scale = hScale
                    scaledByWidth = true
                    scaleX = hScale
                    scaleY = hScale
                } else {
                    scale = vScale
                    scaledByWidth = false
                    scaleX = vScale
                    scaleY = vScale
                }
            }
            ImageView.ScaleType.FIT_END -> {
                // Puts all the spare space before the video, which aligns it to the bottom or
                // right edge. In the example, translateY is 100-50 = 50.
                if (videoRatio > viewRatio) {
                    scale = hScale
                    scaledByWidth = true
                    scaleX = hScale
                    scaleY = hScale
                    translateY = viewHeight - videoHeight * hScale
                } else {
                    scale = vScale
                    scaledByWidth = false
                    scaleX = vScale
                    scaleY = vScale
                    translateX = viewWidth - videoWidth * vScale
                }
            }
            ImageView.ScaleType.FIT_XY -> {
                // scale and scaledByWidth report the larger factor, even though each axis is
                // stretched on its own.
                scale = Math.max(hScale, vScale)
                scaledByWidth = hScale > vScale
                scaleX = hScale//非等比拉伸，如果不用FIT_XY就不会
                scaleY = vScale//非等比拉伸，如果不用FIT_XY就不会
            }
            ImageView.ScaleType.CENTER -> {
                translateX = (viewWidth - videoWidth) / 2
                translateY = (viewHeight - videoHeight) / 2
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                // A video stays unscaled only if it is smaller than the view on both axes. If
                // either side touches or exceeds the view, fit-center scaling is used.
                if (videoWidth < viewWidth && videoHeight < viewHeight) {
                    //等同于ImageView.ScaleType.CENTER
                    translateX = (viewWidth - videoWidth) / 2
                    translateY = (viewHeight - videoHeight) / 2
                } else {
                    if (videoRatio > viewRatio) {
                        scale = hScale
                        scaledByWidth = true
                        scaleX = hScale
                        scaleY = hScale
                        translateY = (viewHeight - videoHeight * hScale) / 2
                    } else {
                        //等同于 ImageView.ScaleType.FIT_CENTER
                        scale = vScale
                        scaledByWidth = false
                        scaleX = vScale
                        scaleY = vScale
                        translateX = (viewWidth - videoWidth * vScale) / 2
                    }
                }
            }
            else -> {
                // Any other type, such as MATRIX, scales by width only and applies no translation.
                scale = hScale
                scaledByWidth = true
                scaleX = hScale
                scaleY = hScale
            }
        }
    }

    /**
     * Restores identity values, so each branch only sets what differs from no scaling and no
     * shift.
     */
    private fun reset() {
        translateX = 0f
        translateY = 0f
        scaledByWidth = false
        scaleX = 1f
        scaleY = 1f
        scale = 1f
    }

    fun getTranslateX(): Float {
        return translateX
    }

    fun getTranslateY(): Float {
        return translateY
    }

    fun getScaleX(): Float {
        return scaleX
    }

    fun getScaleY(): Float {
        return scaleY
    }

    fun isScaledByWidth(): Boolean {
        return scaledByWidth
    }

}
