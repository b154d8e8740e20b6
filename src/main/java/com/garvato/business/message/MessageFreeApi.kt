/*
 * Declares the calls that read and write a user's MessageFree setting and ask whether uidSend may
 * message uidRev.
 */
package com.garvato.business.message

import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.ent.pb.codec.PbResponse
import com.garvato.common.core.CoreService
import io.reactivex.Maybe

interface MessageFreeApi : CoreService {

    fun getMessageFree(uid: Long): Maybe<YypCard.PbYYpGetMessageFreeResp>

    fun setMessageFree(uid: Long, msg: YypCard.MessageFree): Maybe<YypCard.PbYYSetMessageFreeResp>

    /**
     * Returns the undecoded PbResponse, so callers read its payload themselves.
     */
    fun canMessageOrNot(uidSend: Long, uidRev: Long): Maybe<PbResponse>
}
