/*
 * Builds the animation for a single sent gift: an inflated layout whose image grows while rising,
 * then either flies to a target seat and shrinks away, or drifts higher and fades when no seat is
 * given. createAnimator reads the window's visible frame and, if the seat layout above the view is
 * visible, shortens the rise so the gift stops just above that layout. The rise height lives in a
 * shared companion field, so a height measured in one call carries over to later animators that
 * find no seat layout.
 */
package com.yy.mobile.ui.gift.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.almefen.zhuiyin.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.util.DimenConverter
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.revenue.UsedMessage

class SingleSendGiftAnimatorCreator(context: Context, viewGroup: ViewGroup, private val seatPoint: SeatPoint?) :
    AbsAnimatorCreator(context, viewGroup) {

    companion object {
        /**
         * Peak scale reached at the top of the rise, and the starting scale of the seat leg.
         */
        private const val sale = 1.8f

        val screenHeight by lazy {
            DimenConverter.getPhoneHeight(BasicConfig.getInstance().appContext)
        }

        private val screenWith by lazy {
            ResolutionUtils.getScreenWidth(BasicConfig.getInstance().appContext)
        }

        /**
         * Default rise of 250dp upward, since negative translationY moves up. createAnimator may
         * overwrite it, and the new value stays for all instances.
         */
        private var fireHeight = -DimenConverter.dip2px(BasicConfig.getInstance().appContext, 250f).toFloat()
        private val imageHeight by lazy {
            com.ixnofen.R.dimen.dp_70.toPx()
        }

        private val margin by lazy {
            com.ixnofen.R.dimen.dp_60.toPx()
        }
    }

    override fun getView(message: UsedMessage?): View {
        return View.inflate(BasicConfig.getInstance().appContext, R.layout.layout_channel_room_gift_anim_view, null)
    }

    override fun createAnimator(view: View?, imageView: ImageView?): AnimatorSet {
        val animatorSet = AnimatorSet()

        val parentFrame = Rect()
        // The view must be non-null, or this throws. The frame's bottom edge is the baseline for
        // every vertical offset below.
        view!!.getWindowVisibleDisplayFrame(parentFrame)
        MLog.info("SingleSendGiftAnimatorCreator", "parentFrame.bottom-" + parentFrame.bottom)

        // When the seat area is visible, the gift rises up to just above it
        view.parent?.parent.let {
            if (it != null && it is ViewGroup) {
                val seatView = it.findViewById<FrameLayout>(R.id.seat_layout)
                seatView?.let {
                    val seatRect = Rect()
                    it.getGlobalVisibleRect(seatRect)
                    if (seatRect.bottom > 0) {
                        // For example, a frame bottom of 2000, a seat bottom of 800 and a margin
                        // of 60px give a rise of -(2000 - 800 - 60) = -1140.
                        fireHeight = -(parentFrame.bottom.toFloat() - seatRect.bottom - margin)
                    }
                }
            }
        }

        MLog.info("SingleSendGiftAnimatorCreator", "fireHeight-" + fireHeight)

        val fly = ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, sale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, sale),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, fireHeight)
        )
        fly.interpolator = DecelerateInterpolator()
        fly.duration = 500L

        // Horizontal offset from the screen centre to the seat's centre. Both branches equal
        // centerX - screenX, so a seat centred at 200 on a 1080-wide screen gives -340.
        val axisTranslateAnimator = seatPoint?.let {
            ObjectAnimator().apply {
                target = imageView
                val centerX = it.rect.exactCenterX()
                val screenX = screenWith / 2F
                val translationX = if (centerX > screenX) {
                    centerX - screenX
                } else {
                    -(screenX - centerX)
                }
                setValues(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translationX))
                interpolator = AccelerateInterpolator()
                duration = 700L
            }
        }

        // Shrinks back from the peak scale to 1 while moving from the rise height to the seat.
        // With a frame bottom of 2000, a seat centre y of 500 and an image height of 210, the
        // target is -(2000 - 500 - 105) = -1395.
        val scaleTranslateAnimator = seatPoint?.let {
            ObjectAnimator().apply {
                target = imageView
                setValues(
                    PropertyValuesHolder.ofFloat(View.SCALE_X, sale, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, sale, 1f),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        fireHeight,
                        -(parentFrame.bottom - it.rect.centerY() - imageHeight / 2f)
                    )
                )
                duration = 700L
            }
        }

        animatorSet.play(fly)

        // The final shrink-and-fade runs only when a seat point exists, because both seat
        // animators are built only then.
        if (axisTranslateAnimator != null && scaleTranslateAnimator != null) {
            val end = ObjectAnimator()
            end.apply {
                target = imageView
                setValues(
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                )
                duration = 500L
            }
            // Each leg waits 500ms, the length of the rise. Both 700ms legs then end at 1200ms,
            // where the 500ms exit begins, for 1700ms in total.
            animatorSet.play(axisTranslateAnimator).after(500L)
            animatorSet.play(scaleTranslateAnimator).after(500L)
            animatorSet.play(end).after(1200L)
        } else {
            // With no seat point, the gift holds at its peak for 500ms after the rise. Then it
            // fades while rising another 100dp over 500ms, ending at 1500ms.
            val tail = ObjectAnimator()
            tail.apply {
                target = imageView
                setValues(
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        fireHeight,
                        fireHeight - DimenConverter.dip2px(imageView!!.context, 100F)
                    )
                )
                duration = 500L
            }
            animatorSet.play(tail).after(1000L)
        }

        return animatorSet
    }
}
