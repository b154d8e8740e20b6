/*
 * Screen opened through an ARouter path that shows a title bar with a back button and hosts a
 * DiversionFragment, built from the "from" value, in a container view. onCreate must set the
 * layout before initView runs, because initView looks up the title bar and container by id.
 */
package com.yy.mobile.ui.im.diversion

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.widget.SimpleTitleBar

@Route(path = "/GVJump/Jump/im/diversion")
class DiversionActivity : BaseActivity() {

    @Autowired(name = "from")
    @JvmField
    var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diversion)
        initView()
    }

    private fun initView() {
        findViewById<SimpleTitleBar>(R.id.title_bar)!!.setLeftBtn(R.drawable.icon_nav_back) {
            finish()
        }
        findViewById<SimpleTitleBar>(R.id.title_bar)!!.setTitlte("官方推荐用户")
        val fragment = DiversionFragment.newInstance(from)
        // replace removes any fragment already in the container, and commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_diversion_container, fragment)
            .commit()
    }

}
