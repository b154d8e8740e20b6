package com.yy.mobile.ui.gift.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint
import com.yy.mobile.util.DimenConverter

/**
 * The gift sent to every mic seat of the amuse template: the gift image rises and grows like the
 * single-seat gift, then one copy of it flies from there to each seat and shrinks away on it.
 * The seat rects are screen coordinates. The animators come back with their start delays set,
 * for one playTogether.
 */
class AmuseMultiSendGiftAnimatorCreator(private val seatPoints: List<SeatPoint>) {

    companion object {
        private const val sale = 1.8f

        val screenHeight by lazy {
            DimenConverter.getPhoneHeight(BasicConfig.getInstance().appContext)
        }

        /**
         * Negative because translationY grows downward.
         */
        private val fireHeight by lazy {
            -DimenConverter.dip2px(BasicConfig.getInstance().appContext, 150f).toFloat()
        }
    }

    fun createAnimator(view: View, imageView: ImageView): MutableList<Animator> {
        val animators = ArrayList<Animator>()

        val fly = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, sale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, sale),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, fireHeight)
        )
        fly.interpolator = DecelerateInterpolator()
        // The timing below assumes this 500ms rise.
        fly.duration = 500L
        animators.add(fly)

        // The risen image goes out as its copies leave for the seats.
        val hide = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f)
        hide.startDelay = 500L
        hide.duration = 200L
        animators.add(hide)

        val parent = view as? ViewGroup ?: return animators
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        val imageLocation = IntArray(2)
        imageView.getLocationOnScreen(imageLocation)
        val width = imageView.width
        val height = imageView.height
        // Where the risen image stands, relative to the parent.
        val startX = (imageLocation[0] - parentLocation[0]).toFloat()
        val startY = imageLocation[1] - parentLocation[1] + fireHeight

        for (seat in seatPoints) {
            val copy = ImageView(parent.context)
            copy.setImageDrawable(imageView.drawable)
            copy.scaleType = imageView.scaleType
            // Hidden until its flight starts.
            copy.alpha = 0f
            parent.addView(copy, ViewGroup.LayoutParams(
                if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT))

            val endX = seat.rect.exactCenterX() - parentLocation[0] - width / 2f
            val endY = seat.rect.exactCenterY() - parentLocation[1] - height / 2f
            val toSeat = ObjectAnimator.ofPropertyValuesHolder(
                copy,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY),
                PropertyValuesHolder.ofFloat(View.SCALE_X, sale, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, sale, 1f)
            )
            toSeat.interpolator = AccelerateInterpolator()
            toSeat.startDelay = 500L
            toSeat.duration = 700L
            animators.add(toSeat)

            // On the seat the copy shrinks and fades, from 1200ms to 1700ms.
            val end = ObjectAnimator.ofPropertyValuesHolder(
                copy,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
            end.startDelay = 1200L
            end.duration = 500L
            animators.add(end)
        }
        return animators
    }
}
