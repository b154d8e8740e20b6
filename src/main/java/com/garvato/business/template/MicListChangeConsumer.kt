/*
 * Consumer for mic-list broadcasts that only writes a debug log and does not read the broadcast's
 * contents.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicListBC
import io.reactivex.functions.Consumer

/**
 * 麦位列表变更处理器
 *
 */
internal object MicListChangeConsumer : Consumer<YypMicListBC> {
    override fun accept(t: YypMicListBC) {
        MLog.debug("TemplateCoreImpl", "observableMicListChangeBc[] update")
    }
}
