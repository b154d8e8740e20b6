/*
 * Implements DiversionApi on top of PbService. Each public request method builds a protobuf
 * request, sends it with the default timeout, decodes the reply with a matching mapper object and
 * returns it as a Single. Each observe method turns one push class into an Observable of typed
 * messages. The only state is the cached anchor-type reply: on login, a one-second timer leads
 * through DelayedAnchorTypeTask and the companion to requestAnchorType, whose reply
 * AnchorTypeConsumer writes back through the companion, and logout clears it.
 */
package com.garvato.business.diversion

import android.annotation.SuppressLint
import com.google.protobuf.GeneratedMessageLite
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.DiversionRecommendUser
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.ReceiveGiftRecord
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypAnchorTypeReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypAnchorTypeResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketOpenReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketOpenResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypChannelRedPacketResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypDiversionRecommendUserReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypReceiveGiftRecordReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypRollTicketReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypRollTicketResp
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupReq
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion.YypSendAllMicToEnterGroupResp
import com.garvato.business.auth.IAuthClient
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreClientBase
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * 支持分流推荐入口
 */
class DiversionImpl : CoreClientBase(), DiversionApi {

    /**
     * Last anchor-type reply for the logged-in user; it is null before the first reply and after
     * logout, and both flag getters then read false.
     */
    private var anchorType: YypAnchorTypeResp? = null

    init {
        // Registers this instance with CoreManager so that its @CoreClientListener methods receive
        // IAuthClient login and logout events; without this step onLoginSucceed and onLogout are
        // not called.
        CoreManager.registerAnnotatedClient(this)
    }

    /**
     * 登录后拉取一次主播是否为支持分流推荐接口
     */
    @SuppressLint("CheckResult")
    @CoreClientListener(coreClientClass = IAuthClient::class)
    fun onLoginSucceed(uid: Long) {
        // Waits one second before requesting the anchor type. The tick goes to
        // DelayedAnchorTypeTask, and IgnoreErrorConsumer discards any timer error.
        MLog.debug(TAG, "onLoginSucceed[]")
        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribe(DelayedAnchorTypeTask(this), IgnoreErrorConsumer)
    }

    @SuppressLint("CheckResult")
    private fun requestAnchorType() {
        // Reads the user id from the auth core at call time, so the request always concerns
        // whoever is logged in when the timer fires.
        val req = YypAnchorTypeReq.newBuilder().setUid(CoreManager.getAuthCore().userId).build() as GeneratedMessageLite<*, *>
        // AnchorTypeMapper decodes the reply, then AnchorTypeConsumer stores it or
        // AnchorTypeErrorConsumer logs the error. Nothing is returned, so callers see the outcome
        // only through the flag getters.
        CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(AnchorTypeMapper)
                .subscribe(AnchorTypeConsumer(this), AnchorTypeErrorConsumer)
    }

    override fun isContract(): Boolean {
        // A null cache yields false instead of reading a field.
        return anchorType?.isContract ?: false
    }

    override fun isDiversionRecommend(): Boolean {
        // Same null rule as isContract, applied to the recommend flag.
        return anchorType?.isDiversionRecommend ?: false
    }


    override fun requestGiftRecords(size: Int,
                                    page: Int,
                                    refresh: Boolean): Single<List<ReceiveGiftRecord>> {
        // Asks for gifts received by the logged-in user. The refresh flag is sent as an integer,
        // so true becomes 1 and false becomes 0, while page and size pass through unchanged.
        val req = YypReceiveGiftRecordReq.newBuilder()
                .setToUid(CoreManager.getAuthCore().userId)
                .setPageSize(size)
                .setPage(page)
                .setRefresh(if (refresh) 1 else 0)
                .build() as GeneratedMessageLite<*, *>
        // GiftRecordListMapper reduces the reply to its record list before it is handed back as a
        // Single.
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(GiftRecordListMapper).toSingle()
    }

    override fun requestRecommendUsers(size: Int,
                                       cursor: Long): Single<List<DiversionRecommendUser>> {
        // The anchor is always the logged-in user, and the cursor argument goes straight into the
        // last-record-time field.
        val req = YypDiversionRecommendUserReq.newBuilder()
                .setAnchorUid(CoreManager.getAuthCore().userId)
                .setPageSize(size)
                .setLastRecordTime(cursor)
                .build() as GeneratedMessageLite<*, *>
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(RecommendUserListMapper).toSingle()
    }

    override fun requestRollTicket(anchor: Long): Single<YypRollTicketResp> {
        // Unlike the gift and recommend requests, the uid here is the anchor argument rather than
        // the logged-in user.
        val req = YypRollTicketReq.newBuilder().setUid(anchor).build() as GeneratedMessageLite<*, *>
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(RollTicketMapper).toSingle()
    }

    override fun requestRedPacket(): Single<YypChannelRedPacketResp> {
        // Sends an empty request with no fields set, and RedPacketMapper decodes the reply.
        val req = YypChannelRedPacketReq.newBuilder().build() as GeneratedMessageLite<*, *>
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(RedPacketMapper).toSingle()
    }

    override fun requestRedPacketOpen(anchor: Long,
                                      diversionId: Int): Single<YypChannelRedPacketOpenResp> {
        // Both anchor and diversionId are sent exactly as given, with no check.
        val req = YypChannelRedPacketOpenReq.newBuilder()
                .setUid(anchor)
                .setDiversionId(diversionId)
                .build() as GeneratedMessageLite<*, *>
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(RedPacketOpenMapper).toSingle()
    }

    override fun requestSendAllMicToEnterGroup(): Single<YypSendAllMicToEnterGroupResp> {
        // Sends an empty request, and SendAllMicGroupMapper decodes the reply.
        val req = YypSendAllMicToEnterGroupReq.newBuilder().build() as GeneratedMessageLite<*, *>
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .map(SendAllMicGroupMapper).toSingle()
    }

    override fun observeRedPacketBc(): Observable<YypChannelRedPacketBC> {
        // Each call builds a new stream from PbService, filtered by the push class and decoded by
        // RedPacketBcMapper.
        return CoreManager.getCore(PbService::class.java)
                .observe(YypChannelRedPacketBC::class.java)
                .map(RedPacketBcMapper).toObservable()
    }

    override fun observeSendAllMicBc(): Observable<YypSendAllMicToEnterGroupBC> {
        // Same pattern as observeRedPacketBc, using the send-all-mic push class and
        // SendAllMicBcMapper.
        return CoreManager.getCore(PbService::class.java)
                .observe(YypSendAllMicToEnterGroupBC::class.java)
                .map(SendAllMicBcMapper).toObservable()
    }

    override fun observeSendAllMicQrCodeBc(): Observable<YypSendAllMicToEnterGroupQRCodeBC> {
        // Same pattern again, using the QR-code push class and SendAllMicQrCodeBcMapper.
        return CoreManager.getCore(PbService::class.java)
                .observe(YypSendAllMicToEnterGroupQRCodeBC::class.java)
                .map(SendAllMicQrCodeBcMapper).toObservable()
    }

    @CoreClientListener(coreClientClass = IAuthClient::class)
    fun onLogout() {
        // Once cleared, both flags read false until the next login's delayed request succeeds.
        anchorType = null
    }

    companion object {
        /**
         * Log tag shared by the anchor-type consumers in this package.
         */
        internal const val TAG = "DiversionImpl"

        /**
         * Gives package classes such as DelayedAnchorTypeTask a way to reach the private
         * requestAnchorType.
         */
        fun reloadAnchorType(diversionImpl: DiversionImpl) {
            diversionImpl.requestAnchorType()
        }

        fun setAnchorType(diversionImpl: DiversionImpl,
                          anchorType: YypAnchorTypeResp) {
            // Writes the private anchorType on behalf of AnchorTypeConsumer.
            diversionImpl.anchorType = anchorType
        }
    }
}
