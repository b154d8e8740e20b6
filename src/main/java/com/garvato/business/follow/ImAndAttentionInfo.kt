/*
 * Exposes IM friends' channel information, a friend-aware display nickname, and readiness.
 * Readiness comes both as a polled flag and as reactive streams for the ready event and
 * channel-info updates.
 */
package com.garvato.business.follow

import com.garvato.common.core.CoreService

interface ImAndAttentionInfo : CoreService {

    //拿到所有的
    fun getAllChannelInfos(): List<UserInChannelInfo>?

    /**
     * 优先使用好友备注，过长时截断
     */
    fun getDisplayNick(uid: Long, nickName: String): String

    /**
     * 就绪时推送 true
     */
    fun observeAttendRequest(): io.reactivex.Flowable<Boolean>

    /**
     * 好友所在频道信息更新时触发
     */
    fun observeChannelInfoUpdate(): io.reactivex.Flowable<Int>

    fun getTopChannelInfos(): List<UserInChannelInfo>?

    /**
     * 好友频道信息是否就绪
     */
    fun isAttendReady(): Boolean

    companion object InstanceHolder // 单例
}
