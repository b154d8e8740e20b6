/*
 * A queue task with priority 0 that shows a background ad as a TopAdView in its row container and
 * empties that container on finish. Both the container and the click callback are held weakly. If
 * the container is gone when start runs, the task finishes at once so the queue can move on.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks

import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel
import com.yy.mobile.ui.gamevoice.channelmsg.model.TopAdModel
import com.yy.mobile.ui.gamevoice.channelmsg.view.TopAdView
import com.garvato.business.prop.FullAnimatorTask
import java.lang.ref.WeakReference

class OldTopAdTask(private val model: TopAdModel, container: ViewGroup, back: ChannelMsgViewModel.ChannelBCClickCallBack?) : FullAnimatorTask() {

    override fun getPriority(): Int {
        return 0
    }

    private val containerWeakReference: WeakReference<ViewGroup> = WeakReference(container)
    /**
     * If the callback has been collected before start, the ad is still shown but without a click
     * callback.
     */
    private val callBackWeakReference: WeakReference<ChannelMsgViewModel.ChannelBCClickCallBack?> = WeakReference(back)

    override fun finish() {
        super.finish()
        containerWeakReference.get()?.removeAllViews()
    }

    override fun start() {
        if (containerWeakReference.get() != null) {
            containerWeakReference.get()?.let { container ->
                val mainBroadcastView = TopAdView(container.context)
                container.addView(mainBroadcastView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                callBackWeakReference.get()?.let { mainBroadcastView.setClickCallBack(it) }

                mainBroadcastView.addAdModel(model)
                mainBroadcastView.addFinishCallBack(Runnable { finish() })
            }
        } else {
            // Finishing here stops an ad with no container from holding up the row's queue.
            finish()
        }
    }

}
