/*
 * Serves a two-page fragment pager: page 0 is a moment list and page 1 is a user info fragment for
 * mUid. getItem builds each page on demand. setPrimaryItem records whichever page the pager shows,
 * which getCurrentFragment then returns, or null before the first call.
 */
package com.yy.mobile.ui.home.me

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.yy.mobile.ui.home.moment.MomentListFragment
import com.yy.mobile.ui.profile.user.UserInfoFragment
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.garvato.common.core.CoreManager

class MePageAdapter(fm: FragmentManager, private val mUid: Long, private val mStatus: Int, private val mIsInMainTab: Boolean, var mLoadDataListener: MomentListFragment.LoadDataListener?) : FragmentPagerAdapter(fm) {

    companion object {
        val mTitles = arrayOf("动态", "资料")
    }

    private var currentFragment: PagerFragment? = null

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }

    override fun getItem(position: Int): PagerFragment {
        return if (position == 0) {
            getMomentListFragment()
        } else {
                UserInfoFragment.newInstance(mUid, mStatus, mIsInMainTab)
            }

    }

    private fun getMomentListFragment(): MomentListFragment {
        // In the main tab or for the signed-in user, the list gets only the type argument and no
        // listener. Otherwise it is scoped to mUid and receives mLoadDataListener, which may be
        // null.
        return if(mIsInMainTab || mUid == CoreManager.getAuthCore().userId) {
            MomentListFragment.newInstance(6)
        } else {
            val fra = MomentListFragment.newInstance(-1L, 5, mUid)
            fra.loadDataListener = mLoadDataListener
            fra
        }
    }

    fun getCurrentFragment(): PagerFragment? {
        return currentFragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The cast holds because getItem only ever returns PagerFragment instances.
        currentFragment = `object` as PagerFragment
    }
}
