/*
 * Screen opened through an ARouter path that shows a titled bar with a back button and hosts a
 * GiftRecordFragment, built from the "from" value, in a container view. The layout has to be set
 * in onCreate before initView, because initView finds the title bar and container by id.
 */
package com.yy.mobile.ui.im.diversion

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.widget.SimpleTitleBar

@Route(path = "/GVJump/Jump/im/gift_record")
class GiftRecordActivity : BaseActivity() {

    /**
     * ARouter-injected route parameter, read only in initView; it is null if the route carries no
     * "from" value.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_record)
        initView()
    }

    private fun initView() {
        findViewById<SimpleTitleBar>(R.id.title_bar)!!.setLeftBtn(R.drawable.icon_nav_back) {
            finish()
        }
        findViewById<SimpleTitleBar>(R.id.title_bar)!!.setTitlte("近七天收礼记录")
        // The fragment replaces whatever is in the container, and commit queues the change rather
        // than running it immediately.
        val fragment = GiftRecordFragment.newInstance(from)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_gift_container, fragment)
            .commit()
    }
}
