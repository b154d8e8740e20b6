/*
 * Sets the navigation bar title and fills the root container with a new InChannelListFragment,
 * which supplies the list itself.
 */
package com.yy.mobile.ui.follow.online

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.widget.common.NavigationBar

/**
 * @ClassName UserInChannelListActivity.kt
 * @Description 用户在线列表
 *
 */
@Route(path = "/GVJump/Jump/user/user_in_channel")
class UserInChannelListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_in_channel_list)
        findViewById<NavigationBar>(R.id.navigation_bar)!!.setTitle("在线好友")
        // commitAllowingStateLoss lets the replace go through even after state was saved. On
        // recreation, onCreate runs again and replace swaps out any fragment restored into that
        // container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_root_in_channel, InChannelListFragment(), "InChannelListFragment")
                .commitAllowingStateLoss()
    }

}
