/*
 * Joins and leaves one voice channel over and over. run either opens the channel from the main
 * screen or leaves it from the channel screen, then reschedules itself on the main thread every 4
 * seconds. The joined flag, set by the two annotated channel callbacks, decides which step runs
 * next.
 */
package com.test

import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment
import com.yy.mobile.ui.home.MainActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.MainThreadDispatcher
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

class ChannelJoinLeaveRunnable(channelId: Long) : Runnable{

    private var channelId = 0L
    private var joined = false
    init {
        this.channelId = channelId
        // Registers this instance with CoreManager, and the @CoreClientListener methods below are
        // declared to listen for IGameVoiceClient events.
        CoreManager.registerAnnotatedClient(this)
    }

    companion object

    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    fun onJoinChannel(uTopSid: Long, uSubSid: Long){
        MLog.debug("InOutChannelRunnableReal", "onJoinChannel")
        joined = true
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    fun onLeaveChannel(){
        MLog.debug("InOutChannelRunnableReal", "onLeaveChannel")
        joined = false
    }

    override fun run() {
        var activity = GarvaToApp.getCurrentVisibleActivity()
        if (activity is MainActivity && !joined) {
            NavigationUtils.toGameVoiceChannel(activity, channelId)
            MainThreadDispatcher.postDelayed(this, 4000)
        } else if (activity is GameVoiceChannelActivity && joined) {
            val supportFragmentManager = activity.supportFragmentManager
            val find = supportFragmentManager.findFragmentByTag("gamevoice_fragment_tag")
            if (find is VoiceChannelFragment) {
                find.leaveChannel()
                MainThreadDispatcher.postDelayed(this, 4000)
            }
        } else {
            MLog.info("InOutChannelRunnableReal", "activity == null")
        }
    }
}
