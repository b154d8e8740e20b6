/*
 * Shared integer codes: SHOW_* page states, LOAD_STATUS_* paging states, the page size, the
 * NO_MORE next-id sentinel and the log tag.
 */
package com.yy.mobile.ui.home.moment.detail

const val SHOW_EMPTY = 0
const val SHOW_SUCCESS = 1
const val SHOW_ERROR = 2
const val SHOW_LOADING = 3
const val SHOW_DELETED = 4

const val DEFAULT_PAGE_SIZE = 50
const val LOAD_STATUS_FINISH_REFRESH = 1
const val LOAD_STATUS_NO_MORE = 2
const val LOAD_STATUS_FINISH_LOAD_MORE = 3
const val LOAD_STATUS_LOADING_MORE = 4
const val LOAD_STATUS_REFRESHING = 5

const val NO_MORE = -1L

const val TAG = "MomentsDetailViewModel"
