/*
 * Holds one row of the reply list: a comment, a section header or an expand/collapse row for a
 * section, with the row kind stored as an item type from CommentsSectionEntityKt.
 */
package com.yy.mobile.ui.home.moment.widgets.comments

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.yy.spf.proto.SpfAsyncdynamic

/**
 * Description :二级评论列表实体
 */
class CommentsSectionEntity : SectionMultiEntity<SpfAsyncdynamic.CommentShowInfo>,MultiItemEntity {

    var comment : SpfAsyncdynamic.CommentShowInfo? = null

    private var isExpanded = false

    private var itemType:Int = 0

    private var sectionIndex = -1

    constructor(itemType:Int,comment: SpfAsyncdynamic.CommentShowInfo?):super(comment) {
        this.comment = comment
        this.itemType = itemType
    }

    /**
     * The boolean goes to the base class's header flag, and itemType stays 0, which equals
     * EMPTY_COMMENT_ITEM.
     */
    constructor(isLoadMore:Boolean,head: String,comment: SpfAsyncdynamic.CommentShowInfo?):super(isLoadMore,head) {
        this.comment = comment
    }

    /**
     * Builds a row with no comment that carries an expand flag and a section index; the
     * LOAD_MORE_ITEM binding reads that flag through getExpandStatus.
     */
    constructor(itemType: Int,isExpanded:Boolean,sectionIndex:Int) : super(null) {
        this.isExpanded = isExpanded
        this.itemType = itemType
        this.sectionIndex = sectionIndex
    }

    override fun getItemType(): Int {
        return itemType
    }

    /**
     * Equality and hashCode use the same four fields, so two rows that differ only in header data
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CommentsSectionEntity::class.java != other?.javaClass) return false
        other as CommentsSectionEntity
        if (comment != other.comment) return false
        if (itemType != other.itemType)return false
        if (isExpanded != other.isExpanded)return false
        if (sectionIndex != other.sectionIndex)return false
        return true
    }

    override fun hashCode(): Int {
        var result = comment?.hashCode() ?: 0
        result = 31 * result + itemType
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + sectionIndex
        return result
    }

    fun setIsExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    fun getExpandStatus() : Boolean {
        return isExpanded
    }

    fun getSection() : Int {
        return sectionIndex
    }
}
