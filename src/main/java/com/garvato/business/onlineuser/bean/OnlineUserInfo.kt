/*
 * Holds one online user's profile and presence flags as mutable properties with defaults.
 */
package com.garvato.business.onlineuser.bean

import com.yy.mobile.util.DontProguardClass

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@DontProguardClass
data class  OnlineUserInfo (
        var uid:Long = 0,
        var avatarLogo:String="",
        var sex:Int = 1,
        var nickname:String ="",
        var expression:String="",
        var isInChannel:Boolean = false,
        var isOnIm:Boolean = false,
        var isOnLine:Boolean = false,
        var sid:Long = 0,
        var ssid:Long = 0
) {
    /**
     * Replaces the generated toString, listing the same fields with string values in single
     * quotes.
     */
    override fun toString(): String {
        return "OnlineUserInfo(uid=$uid, avatarLogo='$avatarLogo', sex=$sex, nickname='$nickname', expression='$expression', isInChannel=$isInChannel, isOnIm=$isOnIm, isOnLine=$isOnLine, sid=$sid, ssid=$ssid)"
    }
}
