// Stands in for the views the kotlin-android-extensions plugin generated for layout fragment_layout_suggest
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.fragment_layout_suggest

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R

val Fragment.btn_commit: Button
    get() = requireView().findViewById<Button>(R.id.btn_commit)!!

val Fragment.edt_contact: EditText
    get() = requireView().findViewById<EditText>(R.id.edt_contact)!!

val Fragment.edt_suggest: EditText
    get() = requireView().findViewById<EditText>(R.id.edt_suggest)!!

val Fragment.iv_photo: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_photo)!!

val Fragment.rv_item: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_item)!!

val Fragment.tv_date: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_date)!!

val Fragment.tv_num: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_num)!!

val Fragment.tv_time: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_time)!!
