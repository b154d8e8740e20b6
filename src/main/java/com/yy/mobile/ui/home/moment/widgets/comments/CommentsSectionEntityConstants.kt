/*
 * Item type codes that CommentsListAdapter maps to row layouts.
 */
@file:JvmName("CommentsSectionEntityKt")

package com.yy.mobile.ui.home.moment.widgets.comments

const val EMPTY_COMMENT_ITEM = 0
const val CHILD_COMMENTS_ITEM = 1
const val LOAD_MORE_ITEM = 2
