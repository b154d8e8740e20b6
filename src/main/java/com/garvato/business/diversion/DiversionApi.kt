/*
 * Declares the diversion service contract on top of CoreService. The one-shot request methods
 * return a Single that carries a decoded reply or list. The push methods return an Observable of
 * one push message type. Two flags report the current user's anchor type.
 */
package com.garvato.business.diversion

import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.DiversionRecommendUser
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.ReceiveGiftRecord
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketOpenResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypRollTicketResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupResp
import com.garvato.common.core.CoreService
import io.reactivex.Observable
import io.reactivex.Single

interface DiversionApi : CoreService {

    /**
     * 拉取收礼记录
     */
    fun requestGiftRecords(size: Int,
                           page: Int,
                           refresh: Boolean): Single<List<ReceiveGiftRecord>>

    /**
     * 拉取分流推荐用户列表
     */
    fun requestRecommendUsers(size: Int,
                              cursor: Long): Single<List<DiversionRecommendUser>>

    /**
     * 拉取抽签信息
     */
    fun requestRollTicket(anchor: Long): Single<YypRollTicketResp>

    /**
     * 拉取红包信息
     */
    fun requestRedPacket(): Single<YypChannelRedPacketResp>

    /**
     * 打开红包
     */
    fun requestRedPacketOpen(anchor: Long,
                             diversionId: Int): Single<YypChannelRedPacketOpenResp>

    /**
     * 用户可以申请邀约观众进群
     */
    fun requestSendAllMicToEnterGroup(): Single<YypSendAllMicToEnterGroupResp>

    /**
     * 分流频道红包
     */
    fun observeRedPacketBc(): Observable<YypChannelRedPacketBC>

    /**
     * 推送当前频道开麦进群
     */
    fun observeSendAllMicBc(): Observable<YypSendAllMicToEnterGroupBC>

    /**
     * 推送当前频道开麦进群二维码
     */
    fun observeSendAllMicQrCodeBc(): Observable<YypSendAllMicToEnterGroupQRCodeBC>

    /**
     * In DiversionImpl this reads the cached anchor-type reply, so it is false until that reply
     * arrives after login, and false again after logout.
     */
    fun isDiversionRecommend(): Boolean

    /**
     * Follows the same rule as isDiversionRecommend but reads the contract flag, so it also
     * returns false whenever no anchor-type reply is cached.
     */
    fun isContract(): Boolean
}
