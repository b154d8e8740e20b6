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

/**
 * Requests return single results, while the observable methods stream server broadcasts.
 */
interface TemplatePlayApi {
    /**麦位相关**/
    //续麦/抢麦(上麦)
    fun optMic(sid: Long, topSid: Long, micIndex: Int, optType: OptMicType): Maybe<YypOptMicResp>

    //观察麦位状态改变回调
    fun observableMicListChange(): Flowable<YypMicListBC>

    //观察操作麦位(续麦/抢麦)的回调
    fun observableOptMicBc(): Flowable<YypOptMicBC>

    fun getChannelMicList(sid: Long): Maybe<YypGetChannelMicListResp>

    /**频道相关**/
    fun reqChannelBannedText(sid: Long): Maybe<YypChannelBannedStatusResp>

    fun observableChannelBannedStatus(): Flowable<YypChannelBannedStatusBC>

    /**
     * The resulting state is read back through getIsChannelBanned.
     */
    fun setChannelBanned(sid: Long, isBanned: Boolean): Maybe<YypChannelBannedResp>

    fun getIsChannelBanned(): Boolean

    fun switchPlay(sid: Long, newPlayType: PlayType): Maybe<YypSwitchPlayResp>

    /**频道用户相关**/
    //踢出频道
    fun kickFromChannel(sid: Long, uid: Long, kickType: Int): Maybe<YypKickFromChannelResp>

    /**
     * Stops the user heartbeat that startSendChannelUserHeartInterval runs while in a channel.
     */
    fun stopSendChannelUserHeartInterval()

    fun syncMicSeats()

    fun startSendChannelUserHeartInterval()
}
