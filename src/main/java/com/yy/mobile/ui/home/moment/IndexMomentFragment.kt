package com.yy.mobile.ui.home.moment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.yy.mobile.ui.home.MainActivity
import com.yy.mobile.ui.widget.pager.PagerFragment

/**
 * The moment tab of the main screen: the square feed (child tab 0) and the followed feed (child
 * tab 1). MainActivity.TARGET_CHILD_TAB_KEY in the arguments picks the child tab to show.
 */
class IndexMomentFragment : PagerFragment() {

    private var mViewPager: ViewPager? = null
    private val mTabs = ArrayList<TextView>()
    private val mPages = arrayOfNulls<MomentListFragment>(2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabBar = LinearLayout(context)
        tabBar.orientation = LinearLayout.HORIZONTAL
        mTabs.clear()
        TITLES.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.textSize = 16f
            tab.setPadding(0, 24, 0, 24)
            tab.setOnClickListener { mViewPager?.currentItem = index }
            tabBar.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            mTabs.add(tab)
        }
        root.addView(tabBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val pager = ViewPager(context)
        pager.id = View.generateViewId()
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = TITLES.size

            override fun getItem(position: Int): Fragment {
                val page = MomentListFragment.newInstance(
                    if (position == CHILD_TAB_FOLLOW) MomentListFragment.TYPE_FOLLOW else MomentListFragment.TYPE_SQUARE
                )
                mPages[position] = page
                return page
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        mViewPager = pager
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = arguments?.getInt(MainActivity.TARGET_CHILD_TAB_KEY, CHILD_TAB_SQUARE) ?: CHILD_TAB_SQUARE
        mViewPager?.currentItem = if (target == CHILD_TAB_FOLLOW) CHILD_TAB_FOLLOW else CHILD_TAB_SQUARE
        updateTabs(mViewPager?.currentItem ?: CHILD_TAB_SQUARE)
        CoreManager.getCore(StatisticReport::class.java).reportMomentTabClick()
    }

    private fun updateTabs(selected: Int) {
        mTabs.forEachIndexed { index, tab ->
            tab.setTextColor(if (index == selected) Color.BLACK else Color.GRAY)
        }
    }

    /** Whether the followed feed is the page shown. */
    fun isShowFollowFragment(): Boolean = mViewPager?.currentItem == CHILD_TAB_FOLLOW

    /** A second tap on the tab reloads the page shown. */
    fun onDoubleSelected() {
        val current = mViewPager?.currentItem ?: return
        mPages[current]?.refresh()
    }

    companion object {
        const val CHILD_TAB_SQUARE = 0
        const val CHILD_TAB_FOLLOW = 1
        private val TITLES = arrayOf("广场", "关注")
    }
}
