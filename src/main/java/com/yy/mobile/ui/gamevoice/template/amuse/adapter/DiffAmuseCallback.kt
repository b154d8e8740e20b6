/*
 * Compares old and new seat lists for BaseQuickDiffCallback. Seats are matched by mid, and a
 * matched seat counts as unchanged only when every field listed below is equal.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class DiffAmuseCallback(oldData: List<AmuseEntity>): BaseQuickDiffCallback<AmuseEntity>(oldData) {

    override fun areItemsTheSame(oldItem: AmuseEntity, newItem: AmuseEntity): Boolean {
        // Identity is mid alone, so a seat whose mid differs is treated as a removal plus an
        // insertion rather than as an update.
        return oldItem.amuseSeatModel.mid == newItem.amuseSeatModel.mid
    }

    override fun areContentsTheSame(oldItem: AmuseEntity, newItem: AmuseEntity): Boolean {

        return oldItem.amuseSeatModel.let {
            it.roleId == newItem.amuseSeatModel.roleId
                    && it.mid == newItem.amuseSeatModel.mid
                    && it.userName == newItem.amuseSeatModel.userName
                    && it.userOrnamentUrl == newItem.amuseSeatModel.userOrnamentUrl
                    && it.userDynamicOrnamentSVGAUrl == newItem.amuseSeatModel.userDynamicOrnamentSVGAUrl
                    && it.isMale == newItem.amuseSeatModel.isMale
                    && it.userIconUrl == newItem.amuseSeatModel.userIconUrl
                    && it.userId == newItem.amuseSeatModel.userId
                    && it.micStatus == newItem.amuseSeatModel.micStatus
                    && it.isBanned == newItem.amuseSeatModel.isBanned
                    && it.micRole == newItem.amuseSeatModel.micRole
        }
    }

    override fun getChangePayload(oldItem: AmuseEntity, newItem: AmuseEntity): Any? {
        // Returning null gives changed seats no partial payload, so the adapter rebinds the whole
        // item.
        return null
    }
}
