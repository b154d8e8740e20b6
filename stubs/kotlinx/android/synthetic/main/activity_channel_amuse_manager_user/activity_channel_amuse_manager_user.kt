// Stands in for the views the kotlin-android-extensions plugin generated for layout
// activity_channel_amuse_manager_user (the plugin does not run with the K2 compiler): one property
// per view id the code uses.
package kotlinx.android.synthetic.main.activity_channel_amuse_manager_user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.smartRefreshLayout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val Activity.tvTips: TextView
    get() = findViewById<TextView>(R.id.tvTips)!!

val Activity.tvHelp: TextView
    get() = findViewById<TextView>(R.id.tvHelp)!!

val Activity.managerUserAdd: View
    get() = findViewById<View>(R.id.managerUserAdd)!!
