// Stands in for the views the kotlin-android-extensions plugin generated for layout view_shout_list
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.view_shout_list.view

import android.view.View
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.channelview.ChannelShoutBtn

val View.allChannelShoutBtn: ChannelShoutBtn
    get() = findViewById<ChannelShoutBtn>(R.id.allChannelShoutBtn)!!

val View.pkShoutBtn: ChannelShoutBtn
    get() = findViewById<ChannelShoutBtn>(R.id.pkShoutBtn)!!

val View.sendShoutMsg: View
    get() = findViewById<View>(R.id.sendShoutMsg)!!

val View.channelShoutBtn: ChannelShoutBtn
    get() = findViewById<ChannelShoutBtn>(R.id.channelShoutBtn)!!
