/*
 * Shows a detail screen whose only content is a RecentGameFriendsView placed in the base
 * activity's detail container under a fixed title, with no presenter, no layout resource and no
 * data binding.
 */
package com.yy.mobile.ui.home.partner

import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.home.RecentGameFriendsView
import com.yy.mobile.ui.widget.SimpleTitleBar

class RecentGamePartnerActivity: BaseDetailActivity<IBasePresenter>() {
    override fun initViews(rootView: View?, binding: ViewDataBinding?) {
        val container: FrameLayout? = detailContainer
        // When detailContainer is null, nothing is added and the screen body stays empty.
        container?.addView(RecentGameFriendsView(this))
    }

    override fun createPresenter(): IBasePresenter? {
        return null
    }

    override fun initTitleBar(titleBar: SimpleTitleBar?) {
        titleBar?.setTitlte("最近开黑好友")
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }
}
