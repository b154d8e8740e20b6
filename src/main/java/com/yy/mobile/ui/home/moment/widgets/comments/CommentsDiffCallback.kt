/*
 * Tells DiffUtil how to match comment rows: two rows are the same item when their comment ids and
 * item types match, and they are unchanged when the entities are equal.
 */
package com.yy.mobile.ui.home.moment.widgets.comments

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class CommentsDiffCallback(private var listCopy: List<CommentsSectionEntity>,list:List<CommentsSectionEntity>) : BaseQuickDiffCallback<CommentsSectionEntity>(list) {
    override fun areContentsTheSame(oldItem: CommentsSectionEntity, newItem: CommentsSectionEntity    ): Boolean {
        return oldItem == newItem
    }
    override fun areItemsTheSame(oldItem: CommentsSectionEntity, newItem: CommentsSectionEntity    ): Boolean {
        // Rows that have no comment compare null to null, so such rows match each other when their
        // item type is the same.
        return (
                (oldItem.comment?.commentInfo?.commentId == newItem.comment?.commentInfo?.commentId) &&
                        oldItem.itemType == newItem.itemType
                )
    }

}
