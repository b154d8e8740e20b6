/*
 * A queue task that shows one main broadcast, with priority 0. start adds a MainBroadcastView to
 * the row container, and the view's finish callback ends the task and empties the container. The
 * container is held only weakly, so a queued task does not keep it alive. If the container has
 * been collected by start time, nothing is added.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks

import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.mobile.ui.gamevoice.channelmsg.view.MainBroadcastView
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay
import com.garvato.business.prop.FullAnimatorTask
import java.lang.ref.WeakReference

/**
 * 主播报任务
 */
class MainBroadcastTask(private val pb: YypRoomPlay.PbYypSyTopBC, container: ViewGroup,
                        private val clickListener: ((url: String) -> Unit)? = null) : FullAnimatorTask() {
    override fun getPriority(): Int {
        return 0
    }

    private val containerWeakReference: WeakReference<ViewGroup> = WeakReference(container)

    override fun finish() {
        super.finish()
        // This empties the whole row container, not only the view this task added.
        containerWeakReference.get()?.removeAllViews()
    }

    override fun start() {
        containerWeakReference.get()?.let { container ->
            val mainBroadcastView = MainBroadcastView(container.context)
            container.addView(mainBroadcastView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            mainBroadcastView.initModel(pb, clickListener)
            // The task ends only when the view reports it is done; start itself never calls
            // finish.
            mainBroadcastView.addFinishCallBack(Runnable { finish() })
        }
    }

}
