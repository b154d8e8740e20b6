/*
 * Applies mic list broadcasts to the template core only when their timestamp exceeds the stored
 * one, in the same order as the mic list response mapper.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicListBC
import com.garvato.business.ent.pb.codec.PbPush
import io.reactivex.functions.Function

private class MicListBCMapper(private val core: TemplateCoreImpl) : Function<PbPush, YypMicListBC> {

    override fun apply(it: PbPush): YypMicListBC {
        val bc = it.getPushObject<YypMicListBC>()
        //如果当前数据的timestamp大于指定的lastUpdateTime 那么就更新
        if(bc.timestamp > core.micListRequestId){
            // The comparison is strict: with 100 stored, a broadcast stamped 100 is only logged,
            // while one stamped 101 is stored and applied.
            core.micListRequestId = bc.timestamp
            val micList = bc.micList
            core.applyMicList(micList)
            core.checkMicHealth()
            core.syncMicSeats()
            MLog.debug("TemplateCoreImpl", "YypMicListBC update")
        }else{
            MLog.info("TemplateCoreImpl",
                    "YypMicListBC time is no right lastUpdateTime:${core.micListRequestId} timestamp:${bc.timestamp}")
        }
        return bc
    }

}
