// Stands in for the views the kotlin-android-extensions plugin generated for layout activity_notify_list
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_notify_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.StatusLayout2

val Activity.msg_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.msg_list)!!

val Activity.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Activity.status_layout: StatusLayout2
    get() = findViewById<StatusLayout2>(R.id.status_layout)!!

val Activity.title_bar: SimpleTitleBar
    get() = findViewById<SimpleTitleBar>(R.id.title_bar)!!

val Activity.tv_new_msg: TextView
    get() = findViewById<TextView>(R.id.tv_new_msg)!!
