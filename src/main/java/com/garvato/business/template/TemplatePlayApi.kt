/*
 * Declares the mic-seat, channel-ban, play-type, kick and heartbeat operations of a channel
 * template. Request calls return a Maybe of the matching server response, which emits at most one
 * value. Broadcasts pushed by the server are exposed as Flowable streams for callers to observe.
 */
package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.OptMicType
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypGetChannelMicListResp
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicListBC
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicBC
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.PlayType
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusBC
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayResp
import io.reactivex.Flowable
import io.reactivex.Maybe

interface TemplatePlayApi {
    /**麦位相关**/
    //续麦/抢麦(上麦)
    fun optMic(fromUid: Long, toUid: Long, mid: Int, optMicType: OptMicType): Maybe<YypOptMicResp>

    //观察麦位状态改变回调
    fun observableMicListChange(): Flowable<YypMicListBC>

    //观察操作麦位(续麦/抢麦)的回调
    fun observableOptMicBc(): Flowable<YypOptMicBC>

    /**
     * Requests the channel's mic seat list on behalf of uid.
     */
    fun getChannelMicList(uid: Long): Maybe<YypGetChannelMicListResp>

    /**频道相关**/
    fun reqChannelBannedText(uid: Long): Maybe<YypChannelBannedStatusResp>

    /**
     * Stream of ban-status broadcasts, separate from the one-shot reqChannelBannedText reply.
     */
    fun observableChannelBannedStatus(): Flowable<YypChannelBannedStatusBC>

    /**
     * Sets the channel's ban flag as uid; the Maybe carries the server's reply.
     */
    fun setChannelBanned(uid: Long, banned: Boolean): Maybe<YypChannelBannedResp>

    /**
     * Synchronous read of the ban state, unlike the request calls around it.
     */
    fun getIsChannelBanned(): Boolean

    /**
     * Asks the server to switch the channel to playType.
     */
    fun switchPlay(uid: Long, playType: PlayType): Maybe<YypSwitchPlayResp>

    /**频道用户相关**/
    //踢出频道
    fun kickFromChannel(fromUid: Long, toUid: Long, kickMinutes: Int): Maybe<YypKickFromChannelResp>

    /**
     * Stops the user heartbeat that startSendChannelUserHeartInterval runs while in a channel.
     */
    fun stopSendChannelUserHeartInterval()

    fun syncMicSeats()

    /**
     * Counterpart of stopSendChannelUserHeartInterval; neither call returns a result, so the
     * heartbeat runs as a side effect.
     */
    fun startSendChannelUserHeartInterval()
}
