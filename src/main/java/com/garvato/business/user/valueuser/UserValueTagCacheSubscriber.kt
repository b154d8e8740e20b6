/*
 * Emits a ValuableTag already known for a user as a Maybe source, logging the cache hit; the uid
 * only appears in the log.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

internal class UserValueTagCacheSubscriber(private val tag: ValuableTag, private val uid: Long) : MaybeOnSubscribe<ValuableTag> {

    override fun subscribe(it: MaybeEmitter<ValuableTag>) {
        MLog.info("ValuedUserCoreImp", "getUserValueTag() from cache, uid: $uid, tag: $tag")
        it.onSuccess(tag)
        it.onComplete()
    }

}
