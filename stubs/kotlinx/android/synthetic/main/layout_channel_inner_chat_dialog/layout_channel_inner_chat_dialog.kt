// Stands in for the views the kotlin-android-extensions plugin generated for layout
// layout_channel_inner_chat_dialog (the plugin does not run with the K2 compiler): one property per
// view id the code uses.
package kotlinx.android.synthetic.main.layout_channel_inner_chat_dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R

val Fragment.iv_close: View
    get() = view!!.findViewById<View>(R.id.iv_close)!!

val Fragment.iv_hello_back: View
    get() = view!!.findViewById<View>(R.id.iv_hello_back)!!

val Fragment.tv_chat_title: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_chat_title)!!

val Fragment.rv_chat_user_list: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.rv_chat_user_list)!!

val Fragment.riv_user_medal: ImageView
    get() = view!!.findViewById<ImageView>(R.id.riv_user_medal)!!

val Fragment.ll_no_data_container: View
    get() = view!!.findViewById<View>(R.id.ll_no_data_container)!!
