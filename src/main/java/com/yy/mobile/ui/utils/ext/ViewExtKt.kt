/*
 * Animates views and sets their backgrounds and margins. The two shuttle functions read the global
 * visible rects of the source, the target and the container, shift them into the container's
 * coordinates, and move shuttleView's X and Y from one AnimatorSet, with the view-target version
 * also animating its layout size. The collapse and expand helpers drive layout width through a
 * ValueAnimator and change visibility only in their end callback.
 */
package com.yy.mobile.ui.utils.ext

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** -------------------------- 视图相关 -------------------------- */
fun View.animTranx(tranXDest: Float, duration: Long, interpolator: Interpolator?, listener: AnimatorListener?) {
    // animate() returns the view's single ViewPropertyAnimator, so when listener is null, a
    // listener set on it by an earlier call stays attached and fires again.
    animate().apply {
        translationX(tranXDest)
        setDuration(duration)
        setInterpolator(interpolator)
        if (listener != null) {
            setListener(listener)
        }
        start()
    }
}

/**
 * 将 shuttleView 从当前 View 的位置和大小动画过渡到 toView 的位置和大小
 * @param parentView 动画播放的容器
 * @param shuttleView 执行动画的 View
 * @param toView 目标 View
 */
fun View.animateViewToAnotherView(
    parentView: ViewGroup,
    shuttleView: View,
    toView: View,
    duration: Long,
    animationDelay: Long,
    interpolator: Interpolator?,
    animatorListener: AnimatorListener?
) {
    val rect1 = Rect()
    val rect2 = Rect()
    val rect3 = Rect()
    val rect4 = Rect()
    // These are global visible rects, so a source or target clipped by scrolling or by the screen
    // edge reports only its visible part, which shifts the start size and position.
    getGlobalVisibleRect(rect2)//起始位置
    toView.getGlobalVisibleRect(rect4)
    parentView.getGlobalVisibleRect(rect1)//父布局的位置信息
    shuttleView.getGlobalVisibleRect(rect3)
    // Scale is reset to 1 so that the layout width and height animated below are also the size
    // drawn on screen.
    shuttleView.scaleX = 1f
    shuttleView.scaleY = 1f

    // The start is this view's visible width, but the end is toView's full width, not its visible
    // rect; height follows the same rule.
    val widthEvaluator = ValueAnimator.ofInt(rect2.width(), toView.getWidth())
    widthEvaluator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.getAnimatedValue() as Int
        val layoutParams = shuttleView.getLayoutParams()
        layoutParams.width = value
        shuttleView.setLayoutParams(layoutParams)
    }

    val heightEvaluator = ValueAnimator.ofInt(rect2.height(), toView.getHeight())
    heightEvaluator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.getAnimatedValue() as Int
        val layoutParams = shuttleView.getLayoutParams()
        layoutParams.height = value
        shuttleView.setLayoutParams(layoutParams)
    }

    // X is the global left minus parentView's global left, in the same coordinates as Y below.
    val xEvaluator = ObjectAnimator.ofFloat(
        shuttleView,
        "X",
        (rect2.left - rect1.left).toFloat(),
        (rect4.left - rect1.left).toFloat()
    )

    // Example: with parentView at global top 100, this view at 400 and toView at 900, Y runs from
    // 300 to 800. X and Y are relative to shuttleView's own parent, so the values match only when
    // that parent shares parentView's origin.
    val yEvaluator = ObjectAnimator.ofFloat(
        shuttleView,
        "Y",
        (rect2.top - rect1.top).toFloat(),
        (rect4.top - rect1.top).toFloat()
    )

    val animatorSet = AnimatorSet()
    animatorSet.let {
        if (interpolator != null) {
            it.interpolator = interpolator
        }
        // The duration and interpolator set on the AnimatorSet are applied to all four child
        // animators, replacing their own.
        it.duration = duration
        it.startDelay = animationDelay
        it.playTogether(widthEvaluator, heightEvaluator, xEvaluator, yEvaluator)
        if (animatorListener != null) {
            it.addListener(animatorListener)
        }
        it.start()
    }
}


/**
 * 宽度缩小到 0 后设置为 finishState
 */
private fun scaleToInvisible(
    view: View,
    originWidth: Int = 500,
    duration: Long = 300,
    interpolator: Interpolator? = null,
    animatorListener: AnimatorListener? = null,
    finishState: Int = View.GONE
) {
    // Width shrinks from originWidth, not from the view's current width, so a view of another
    // width first jumps to originWidth.
    val widthEvaluator = ValueAnimator.ofInt(originWidth, 0)
    widthEvaluator.apply {
        setDuration(duration)
        setInterpolator(interpolator)
        addUpdateListener { valueAnimator ->
            val value = valueAnimator.getAnimatedValue() as Int
            val layoutParams = view.getLayoutParams()
            layoutParams.width = value
            view.setLayoutParams(layoutParams)
        }

        addListener(object : AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                animatorListener?.onAnimationStart(p0)
            }

            override fun onAnimationEnd(p0: Animator) {
                animatorListener?.onAnimationEnd(p0)
                // Visibility is set after the caller's onAnimationEnd. Because cancel() also ends
                // with onAnimationEnd, a cancelled collapse still ends in finishState, with the
                // width left at its last frame value.
                view.visibility = finishState
            }

            override fun onAnimationCancel(p0: Animator) {
                animatorListener?.onAnimationCancel(p0)
            }

            override fun onAnimationRepeat(p0: Animator) {
                animatorListener?.onAnimationRepeat(p0)
            }

        })
        start()
    }
}

/**
 * 宽度从 0 展开到 originWidth 后设置为可见
 */
private fun scaleToVisible(
    view: View,
    originWidth: Int = 500,
    duration: Long = 300,
    interpolator: Interpolator? = null,
    animatorListener: AnimatorListener? = null
) {
    // Width grows from 0 while visibility changes only at the end, so the growth is seen only if
    // the view is already visible.
    val widthEvaluator = ValueAnimator.ofInt(0, originWidth)
    widthEvaluator.apply {
        setDuration(duration)
        setInterpolator(interpolator)
        addUpdateListener { valueAnimator ->
            val value = valueAnimator.getAnimatedValue() as Int
            val layoutParams = view.getLayoutParams()
            layoutParams.width = value
            view.setLayoutParams(layoutParams)
        }

        addListener(object : AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                animatorListener?.onAnimationStart(p0)
            }

            override fun onAnimationEnd(p0: Animator) {
                animatorListener?.onAnimationEnd(p0)
                view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(p0: Animator) {
                animatorListener?.onAnimationCancel(p0)
            }

            override fun onAnimationRepeat(p0: Animator) {
                animatorListener?.onAnimationRepeat(p0)
            }
        })
        start()
    }
}


/**
 * 背景设置，资源 id 或 context 为 null 时不设置
 */
fun View.setBackgroundSafe(@DrawableRes intId: Int?) {
    // A null id returns at once and leaves the current background unchanged.
    if (intId == null) {
        return
    }
    run {
        context?.run {
            // From API 16 the drawable is resolved with ContextCompat and assigned; older versions
            // pass the id to setBackgroundResource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this@setBackgroundSafe.background = ContextCompat.getDrawable(this, intId)
            } else {
                this@setBackgroundSafe.setBackgroundResource(intId)
            }
        }
    }
}


public fun View.setBottomMargin(bottomMargin: Int) {
    val layoutParams = this.layoutParams
    // Params of any other type, or no params, leave the view unchanged. The margin is written in
    // place without calling setLayoutParams, so it shows on the view's next layout pass.
    if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = bottomMargin
    }
}


public fun View.setTopMargin(topMargin: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = topMargin
    }
}


/**
 * 将 shuttleView 从当前 View 的位置动画移动到 toViewRect 的位置
 * @param parentView 动画播放的容器
 * @param shuttleView 执行动画的 View
 * @param toViewRect 目标位置（全局坐标）
 */
fun View.animateViewToAnotherView(
    parentView: ViewGroup,
    shuttleView: View,
    toViewRect: Rect,
    duration: Long,
    animationDelay: Long,
    interpolator: Interpolator?,
    animatorListener: AnimatorListener?
) {
    val absolutionVisibleRectParent = Rect()
    val absolutionVisibleRectChild = Rect()
    val absolutionVisibleRect = Rect()
    // toViewRect must be in global screen coordinates, the same space as the rects read here,
    // because both are shifted by parentView's global left and top.
    this.getGlobalVisibleRect(absolutionVisibleRect)//起始位置
    parentView.getGlobalVisibleRect(absolutionVisibleRectParent)//获取父布局的位置信息
    shuttleView.getGlobalVisibleRect(absolutionVisibleRectChild)//获取子布局的位置信息
    shuttleView.scaleX = 1f
    shuttleView.scaleY = 1f

    // 宽高动画只创建，不参与播放
    val widthEvaluator = ValueAnimator.ofInt(absolutionVisibleRect.width(), toViewRect.width())
    widthEvaluator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.getAnimatedValue() as Int
        val layoutParams = shuttleView.getLayoutParams()
        layoutParams.width = value
        shuttleView.setLayoutParams(layoutParams)
    }

    val heightEvaluator = ValueAnimator.ofInt(absolutionVisibleRect.height(), toViewRect.height())
    heightEvaluator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.getAnimatedValue() as Int
        val layoutParams = shuttleView.getLayoutParams()
        layoutParams.height = value
        shuttleView.setLayoutParams(layoutParams)
    }

    // 以左上角为参照物，目标位置换算为相对父布局的坐标
    val xEvaluator = ObjectAnimator.ofFloat(shuttleView, "X",
        (absolutionVisibleRect.left - absolutionVisibleRectParent.left).toFloat(),
        (toViewRect.left - absolutionVisibleRectParent.left).toFloat()
    )
    // The start value is this view's global top converted to parentView coordinates.
    val yEvaluator = ObjectAnimator.ofFloat(shuttleView, "Y",
        (absolutionVisibleRect.top - absolutionVisibleRectParent.top).toFloat(),
        (toViewRect.top - absolutionVisibleRectParent.top).toFloat()
    )
    val animatorSet = AnimatorSet()

    animatorSet.let {
        if (interpolator != null) {
            it.interpolator = interpolator
        }
        it.duration = duration
        it.startDelay = animationDelay
        // Only the position is animated, so shuttleView keeps its current size throughout.
        it.playTogether(xEvaluator, yEvaluator)
        if (animatorListener != null) {
            it.addListener(animatorListener)
        }
        it.start()
    }
}
