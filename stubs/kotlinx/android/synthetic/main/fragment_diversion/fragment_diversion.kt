// Stands in for the views the kotlin-android-extensions plugin generated for layout fragment_diversion
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.fragment_diversion

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.smartRefreshLayout: SmartRefreshLayout
    get() = view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!
