/*
 * Wraps a ValuableTag captured at construction as a Maybe source: each subscription logs it and
 * emits that same tag, without any lookup.
 */
package com.garvato.business.user.valueuser

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

internal class ValuableTagCacheSubscriber(private val tag: ValuableTag) : MaybeOnSubscribe<ValuableTag> {

    override fun subscribe(it: MaybeEmitter<ValuableTag>) {
        MLog.info("ValuedUserCoreImp", "getCurrentUserValueTag() from cache, tag is $tag")
        it.onSuccess(tag)
        it.onComplete()
    }

}
