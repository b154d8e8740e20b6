// Stands in for the views the kotlin-android-extensions plugin generated for layout activity_suggest_guide
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_suggest_guide

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.widget.SimpleTitleBar

val Activity.rv_item: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_item)!!

val Activity.title_bar: SimpleTitleBar
    get() = findViewById<SimpleTitleBar>(R.id.title_bar)!!

val Activity.tv_tips: TextView
    get() = findViewById<TextView>(R.id.tv_tips)!!
