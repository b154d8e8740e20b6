/*
 * Installs process-wide SmartRefreshLayout defaults: each layout gets a new CustomerHeader, which
 * plays an SVGA animation, and a library ClassicsFooter. setDefaultStyle has to run before the
 * layouts that should use these creators are built. The header ignores drag and movement callbacks
 * and switches its animation only in onStateChanged, based on the new refresh state.
 */
package com.yy.mobile.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils

object RefreshHeaderFooterHelper {

    private const val TAG = "RefreshHeaderFooterHelp"

    const val SVGA_PATH = "file:///android_asset/svga/refresh_loading.svga"

    fun setDefaultStyle(){
        // The context and layout arguments are only used to construct a new instance per layout,
        // so headers are never shared between layouts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            CustomerHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }
    }

    /**
     * A header view whose only child is the inflated refresh layout; most RefreshHeader callbacks
     * are intentionally empty.
     */
    @SuppressLint("RestrictedApi")
    class CustomerHeader: LinearLayout, RefreshHeader {

        constructor(context: Context) : super(context)

        /**
         * The view is inflated without attaching and then added explicitly, and mSvgaView is
         * assigned before initSvga reads it.
         */
        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this, false).also {
                // Throws if the inflated layout lacks refresh_loading_svga.
                mSvgaView = it.findViewById<SVGAImageView>(R.id.refresh_loading_svga)!!
                initSvga()
                addView(it)
            }
        }

        private lateinit var mSvgaView: SVGAImageView

        private fun initSvga(){
            // Only the first frame is shown until a refresh actually starts.
            SvgaImageViewUtils.loadSVGAFirstFrame(context, mSvgaView, SVGA_PATH)
        }

        override fun getView(): View {
            return this
        }

        override fun getSpinnerStyle(): SpinnerStyle {
            return SpinnerStyle.Translate
        }

        override fun setPrimaryColors(vararg colors: Int) {

        }

        override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

        }

        override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

        }

        override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

        }

        override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

        }

        /**
         * The returned 500 is the delay the layout waits after finishing before collapsing the
         * header.
         */
        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            return 500
        }

        override fun isSupportHorizontalDrag(): Boolean {
            return false
        }

        override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

        }

        /**
         * None and PullDownToRefresh park the animation on frame 0, and Refreshing plays it from
         * frame 0. Every other state leaves the view unchanged, so the animation keeps running
         * through the finish until the state returns to None.
         */
        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            when(newState){
                RefreshState.None, RefreshState.PullDownToRefresh ->{
                    mSvgaView.stepToFrame(0, false)
                }
                RefreshState.Refreshing ->{
                    mSvgaView.stepToFrame(0, true)
                }
                else ->{

                }
            }
        }
    }
}
