package com.yy.mobile.ui.gamevoice.template.amuse

import com.garvato.common.core.CoreManager
import com.yy.hiidostatis.api.HiidoSDK

/**
 * Statistics events of the amuse room.
 */
object HiidoAmuseHelper {

    /** A click on the gift list button above the amuse room's seats. */
    @JvmStatic
    fun giftRecord() {
        HiidoSDK.instance().reportEvent(CoreManager.getAuthCore().userId, "AmuseGiftRecord", "click")
    }
}
