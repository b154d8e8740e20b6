/*
 * Sends each message-free request through the PbService core with its default timeout and moves
 * the reply to the Android main thread. getMessageFree and setMessageFree then decode the reply
 * with GetMessageFreeMapper or SetMessageFreeMapper, so subscribers get typed responses on the
 * main thread. canMessageOrNot skips decoding and hands back the raw PbResponse.
 */
package com.garvato.business.message

import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.business.ent.pb.codec.PbResponse
import com.garvato.common.core.CoreClientBase
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe

class MessageFreeApiImpl : CoreClientBase(), MessageFreeApi {

    override fun getMessageFree(uid: Long): Maybe<YypCard.PbYYpGetMessageFreeResp> {
        // The request goes out with the default timeout, and the reply is mapped only after the
        // AndroidSchedulers.mainThread() hop.
        return CoreManager.getCore(PbService::class.java).requestWithDefaultTimeout(PbRequest(YypCard.PbYYpGetMessageFreeReq.newBuilder().setUid(uid).build()))
                .observeOn(AndroidSchedulers.mainThread()).map(GetMessageFreeMapper)
    }

    /**
     * Sends uid together with the MessageFree value in the mf field, and maps after the
     * main-thread hop, as getMessageFree does.
     */
    override fun setMessageFree(uid: Long, msg: YypCard.MessageFree): Maybe<YypCard.PbYYSetMessageFreeResp> {
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(YypCard.PbYYpSetMessageFreeReq.newBuilder().setUid(uid).setMf(msg).build()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(SetMessageFreeMapper)
    }

    /**
     * Both uids go into one request, and no mapper is applied, so the caller decodes the
     * PbResponse.
     */
    override fun canMessageOrNot(uidSend: Long, uidRev: Long): Maybe<PbResponse> {
        return CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(YypCard.PbYYpCanMessageOrNotReq.newBuilder().setUidSend(uidSend).setUidRev(uidRev).build()))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
