/*
 * Long-press handler for seat items. When the pressed item is an AmuseEntity whose seated user
 * isn't the signed-in user, it pushes an at-message event for that user on "K_SEND_AT_MESSAGE".
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseEntity
import com.yy.mobile.util.RxUtils
import com.garvato.business.channel.event.SendAtMsgEvent
import com.garvato.common.core.CoreManager

internal object SeatAtMessageLongClickListener : BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(
            adapter: BaseQuickAdapter<Any?, BaseViewHolder>?,
            view: View?,
            position: Int): Boolean {
        // A null adapter, or an item that isn't an AmuseEntity, skips the push.
        val item = adapter?.getItem(position)
        if (item is AmuseEntity) {
            if (item.amuseSeatModel.userId != CoreManager.getAuthCore().userId) {
                RxUtils.instance().push(
                        "K_SEND_AT_MESSAGE",
                        SendAtMsgEvent(
                                item.amuseSeatModel.convertToChannelUserInfo(),
                                2))
            }
        }
        // Returns true in every case, so the long press counts as consumed.
        return true
    }
}
