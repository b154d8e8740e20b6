/*
 * Shows top-of-screen animations in rows stacked inside one vertical LinearLayout, and gives each
 * row its own FullAnimatorQueue so that items in the same row go through that row's queue. Each
 * add method first gets or creates the row container with getRowContainer, then adds a task to the
 * matching queue, and the task draws into that container. Main broadcasts and background ads use
 * row 0, and SVGA broadcasts use the row carried in the message. If no usable container was set up
 * in the constructor, every add method does nothing.
 */
package com.yy.mobile.ui.gamevoice.channelmsg

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.ui.gamevoice.channelmsg.model.TopAdModel
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.MainBroadcastTask
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.OldTopAdTask
import com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks.SvgaAnimatorTask
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay
import com.garvato.business.prop.FullAnimatorQueue
import com.garvato.business.prop.svga.BigPropProxy

/**
 * 屏幕顶部动画管理器
 */
class TopSvgaAnimatorManager(container: ViewGroup?,
                             private val needCreateSonContainer: Boolean = true) {
    /**
     * Holds one queue per row number. Queues are created on first use by getAnimatorQueue and are
     * never removed, not even by clean or cleanAllSvga.
     */
    private val queueMapping = SparseArray<FullAnimatorQueue>()
    /**
     * Parent of the row containers. It stays null when the constructor gets null, or when
     * needCreateSonContainer is false and the given container is not a LinearLayout.
     */
    private var container: LinearLayout? = null

    init {
        createLinearLayout(
            container
        )
    }

    private fun createLinearLayout(container: ViewGroup?) {
        if (container != null) {
            if (needCreateSonContainer) {
                val linearLayout = LinearLayout(
                    container.context
                )
                linearLayout.orientation = (LinearLayout.VERTICAL)
                linearLayout.gravity = (Gravity.CENTER_HORIZONTAL)
                container.addView(
                    linearLayout, ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT
                )
                // This is a translation of 44dp downward, not a layout margin, so the child is
                // still measured as MATCH_PARENT from the parent's top.
                linearLayout.y = (ResolutionUtils.dip2px(container.context, 44F).toFloat())
                this.container = linearLayout
            } else {
                // When no child container is created, only a LinearLayout is accepted; any other
                // ViewGroup leaves container null.
                if (container is LinearLayout) {
                    this.container = container
                }
            }
        }
    }

    private fun createRowContainer(row: Int, context: Context): ViewGroup {
        val linearLayout = LinearLayout(
            context
        )
        linearLayout.gravity = Gravity.CENTER
        linearLayout.orientation = LinearLayout.VERTICAL
        // The Int tag is the row key that getRowContainer matches on and sorts by.
        linearLayout.tag = row
        return linearLayout
    }

    /**
     * Creates the queue for a row the first time that row is asked for. For example, row 3 gets
     * its own queue, separate from the queue for row 0.
     */
    internal fun getAnimatorQueue(row: Int): FullAnimatorQueue {
        var queue = queueMapping.get(row)
        if (queue == null) {
            queue = FullAnimatorQueue()
            // SparseArray.append works for any key, including one smaller than the existing keys;
            // in that case it falls back to an ordinary put.
            queueMapping.append(row, queue)
        }
        return queue
    }

    internal fun getRowContainer(row: Int): ViewGroup? {
        container?.let { container ->
            val childCount = container.childCount
            // Keeps rows in ascending tag order as long as only this method adds them. With tags
            // [0, 2], row 1 is inserted at index 1 to give [0, 1, 2]. Row 2 returns the existing
            // child. Row 5 matches nothing and is appended at the end.
            for (i in 0 until childCount) {
                val child = container.getChildAt(i)
                val tag = child.tag
                if (tag is Int) {
                    // The greater-than check runs before the equality check, so a new row is
                    // inserted in front of the first larger tag before any later child is
                    // examined.
                    if (tag > row) {
                        val rowContainer = createRowContainer(
                            row,
                            container.context
                        )
                        container.addView(
                            rowContainer,
                            i,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        return rowContainer
                    }
                }

                // A child whose tag equals the row but which is not a ViewGroup is skipped, and
                // the scan continues.
                if (child.tag == row) {
                    if (child is ViewGroup) {
                        return child
                    }
                }
            }
            val rowContainer = createRowContainer(
                row,
                container.context
            )
            container.addView(
                rowContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return rowContainer
        }
        // Returned only when container is null; callers then add no task.
        return null
    }

    /**
     * 添加主播报
     */
    fun addMainBC(pb: YypRoomPlay.PbYypSyTopBC, clickListener: ((url: String) -> Unit)? = null) {
        // Main broadcasts always use row 0, so they share a queue with background ads.
        getRowContainer(0)?.let { group ->
            getAnimatorQueue(0).addTask(MainBroadcastTask(pb, group, clickListener))
        }
    }

    /**
     * 添加后台广播
     */
    fun addOldTopAd(model: TopAdModel, back: ChannelMsgViewModel.ChannelBCClickCallBack?) {
        // The enqueue step is wrapped in a lambda so the same code runs either at once or after
        // the SVGA has loaded.
        val addTask: (() -> Unit) = {
            getRowContainer(0)?.let { group ->
                getAnimatorQueue(0).addTask(OldTopAdTask(model, group, back))
            }
        }
        when {
            // mediaType 1 is queued immediately. mediaType 2 is queued only once its SVGA loads,
            // and a failed load drops the ad. Any other mediaType is ignored.
            model.mediaType == 1 ->
                addTask.invoke()
            model.mediaType == 2 ->
                BigPropProxy.loadModelProp(model.svga, object : RequestListener<SVGAVideoEntity> {
                    override fun onResourceReady(resource: SVGAVideoEntity?, model: Any?, target: Target<SVGAVideoEntity>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        addTask.invoke()
                        // Returning false means this listener has not consumed the event, so
                        // normal Glide target handling still takes place.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<SVGAVideoEntity>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                }, false)
        }
    }

    /**
     * 添加广播svga动画
     */
    fun addTopSvga(pb: YypSyRoomplay.PbYypSvgaAnimationBC) {
        // The row comes from the message, so any Int row gets its own container and queue.
        getRowContainer(pb.row)?.let { group ->
            getAnimatorQueue(pb.row).addTask(SvgaAnimatorTask(pb, group))
        }
    }

    fun clean() {
        // Clears the pending tasks in each queue but keeps the queues and the row views.
        for (i in 0 until queueMapping.size()) {
            queueMapping.valueAt(i).clearTasks()
        }
    }

    fun cleanAllSvga() {
        // Removes every row container along with whatever is drawn in it. The queues remain, and
        // getRowContainer creates fresh rows on the next add.
        container?.removeAllViews()
    }
}
