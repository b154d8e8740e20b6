/*
 * Serializable data holder for a PK channel: sid and ssid identify it, status holds one of the
 * PK_STATUS_* codes below, and countDown plus the display strings default to 0 and empty.
 */
package com.garvato.business.gamevoice.api

import com.yy.mobile.util.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class PkChannelInfo(val sid:Long,
                         val ssid:Long,
                         var status:Int,
                         var countDown:Long=0,
                         var channelId:String="",
                         var channelName:String="",
                         var channelLogo:String = "",
                         var levelIcon:String =""):Serializable{
    companion object{
        const val PK_STATUS_IDLE = 1
        const val PK_STATUS_OFFLINE = 2
        const val PK_STATUS_ING = 3
        const val PK_STATUS_INVITING = 4
    }
}
