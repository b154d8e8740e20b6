/*
 * While a channel is joined, this switches between the main screen and the channel screen every 3
 * seconds. On the main screen it clicks the channel bar's iv_cycle view, and on the channel screen
 * it presses back.
 */
package com.test

import android.widget.FrameLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity
import com.yy.mobile.ui.home.MainActivity
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.ui.widget.channel.ChannelRoomBar
import com.garvato.business.MainThreadDispatcher
import com.garvato.common.core.CoreManager

class ChannelRoomAutoClickRunnable : Runnable {

    override fun run() {
        val channelManager = CoreManager.getGameVoiceCore()
        // A topSid of 0 means there is no current channel. The toast is shown and the loop stops
        // without rescheduling.
        if (channelManager.getCurrentChannelInfo().topSid == 0L) {
            this.toast("未加入频道")
            return
        }
        var activity = GarvaToApp.getCurrentVisibleActivity()
        if (activity is MainActivity) {
            val barLayout = activity.findViewById<FrameLayout>(R.id.fl_bar)!!
            val channelBar = barLayout.getChildAt(0) as ChannelRoomBar
            channelBar.onClick(channelBar.findViewById(R.id.iv_cycle)!!)
        } else if (activity is GameVoiceChannelActivity) {
            activity.onBackPressed()
        }
        MainThreadDispatcher.postDelayed(this, 3000)
    }


}
