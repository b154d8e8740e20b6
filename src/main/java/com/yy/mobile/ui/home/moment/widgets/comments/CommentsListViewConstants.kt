@file:JvmName("CommentsListViewKt")

package com.yy.mobile.ui.home.moment.widgets.comments

/**
 *折叠
 */
const val SHOW_MORE_STATUS_FOLD = 1
/**
 * 展开
 */
const val SHOW_MORE_STATUS_UNFOLD = 2
/**
 * 不展示
 */
const val SHOW_MORE_STATUS_HIDE = 0
/**
 *更新评论数量
 */
const val K_UPDATE_COMMENT_COUNT = "K_UPDATE_COMMENT_COUNT"
