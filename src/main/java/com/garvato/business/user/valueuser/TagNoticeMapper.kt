/*
 * Handles tag notice pushes by writing every user-to-tag entry into both LRU caches of the core.
 * The pushed map is returned unchanged.
 */
package com.garvato.business.user.valueuser

import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserTagNotice
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

/**
 * @Description:接受tag更新,保存数据到tagCache和smallTagCache
 * 如果更新的数据包括本人的tag且类型有变化,则更新值
 */
internal class TagNoticeMapper(private val core: ValuedUserCoreImp) :
    Function<PbPush, Map<Long, ValuableTag>> {

    override fun apply(it: PbPush): Map<Long, ValuableTag> {
        val push = it.getPushObject<PbValuableUserTagNotice>()
        push.userValuableTagMapMap.forEach { (key, value) ->
            core.tagCache.put(key, value)
            core.smallTagCache.put(key, value)

            // An already-held tag is replaced only when the type value differs. For example, held
            // type 2 with pushed type 5 replaces it, pushed type 2 keeps the old tag, and a null
            // tag stays null.
            if (key == core.userId) {
                if (core.currentTag != null) {
                    if (core.currentTag!!.valuableTypeValue != value.valuableTypeValue) {
                        core.currentTag = value
                    }
                }
            }
        }
        return push.userValuableTagMapMap
    }

}
