package com.yy.mobile.ui.home.square

const val KEY_SQUARE_ENTRY_TAB_NAME = "key_square_entry_tab_name"

/**
 * These string constants are status keys whose values equal their names.
 */
const val V_STATUS_LOAD_FINISHED = "V_STATUS_LOAD_FINISHED"
const val V_STATUS_NETWORK_ERROR = "V_STATUS_NETWORK_ERROR"
