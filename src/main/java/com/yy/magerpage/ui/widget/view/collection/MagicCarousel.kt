package com.yy.magerpage.ui.widget.view.collection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.model.widget.collection.CarouselWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

/**
 * Pages shown one at a time; when autoplaying it turns a page every duration ms while started
 * (startAnimator / stopAnimator). updateModel replaces the pages.
 */
class MagicCarousel(context: Context) : AbstractMagic<CarouselWidgetModel, ViewPager>(context) {
    private var pages: List<BaseWidgetModel> = emptyList()
    private var duration = 3000L
    private var autoPlay = false
    private var running = false

    private val turn = object : Runnable {
        override fun run() {
            val pager = mContentView ?: return
            val count = pager.adapter?.count ?: 0
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            if (running) postDelayed(this, duration)
        }
    }

    override fun getContentView(): ViewPager? {
        val pager = ViewPager(context)
        pager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return pager
    }

    override fun analysisDetailData(model: CarouselWidgetModel) {
        val pager = mContentView ?: return
        pages = ArrayList(model.items)
        duration = model.duration.toLong()
        autoPlay = model.isAutoPlay
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = MagicChildren.create(container, pages[position],
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        if (autoPlay) startAnimator()
    }

    fun updateModel(model: CarouselWidgetModel) {
        stopAnimator()
        analysis(model)
    }

    fun startAnimator() {
        if (!autoPlay || running) return
        running = true
        postDelayed(turn, duration)
    }

    fun stopAnimator() {
        running = false
        removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }
}
