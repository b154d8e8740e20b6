/*
 * Wraps one seat's AmuseSeatModel with a list view type, so a multi-type adapter can pick a layout
 * per seat. The companion maps seat indexes to types: index 0 is CHAIR, index 8 is BOSS, and 1 to
 * 7 are AUDIENCE. getEmptyModel builds those nine entries with blank seat models.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSeatModel
import com.yy.mobilevoice.common.proto.YypTemplateMic

/**
 *  Data Bing ViewType
 */
const val CHAIR = 1
const val AUDIENCE = 2
const val BOSS = 3

/**
 *  Data seat
 */
const val ROLE_ID_CHAIR = 0
const val ROLE_ID_BOSS = 8
const val ROLE_ID_AUDIENCE = 1
const val SEAT_START = 0
const val SEAT_END = 8

class AmuseEntity(private val type: Int, val amuseSeatModel: AmuseSeatModel) : MultiItemEntity {

    override fun getItemType(): Int = type


    /**
     * A userId of zero or below counts as no one seated.
     */
    fun isEmptySeat(): Boolean = amuseSeatModel.userId <= 0

    fun isLocked(): Boolean {
        return amuseSeatModel.micStatus == YypTemplateMic.MicStatus.LOCKED
    }

    override fun toString(): String {
        return "AmuseEntity(itemType=$type, amuseSeatModel=$amuseSeatModel)"
    }

    companion object {
        fun getItemType(seatIndex: Int): Int {
            return when (seatIndex) {
                ROLE_ID_CHAIR -> CHAIR
                SEAT_END -> BOSS
                else -> AUDIENCE
            }
        }

        fun getEmptyModel(): List<AmuseEntity> {
            val list = arrayListOf<AmuseEntity>()
            // The range is inclusive, so SEAT_START..SEAT_END gives nine seats, indexes 0 through
            // 8.
            for (i in SEAT_START..SEAT_END) {
                val amuseEntity = AmuseEntity(getItemType(i), AmuseSeatModel())
                list.add(amuseEntity)
            }
            return list
        }
    }
}
