package com.yy.mobile.ui.gamevoice.template.amuse

/**
 * Constant keys shared by this package for arguments and flags.
 */
const val SHOW_ACTION_SHEET = "SHOW_ACTION_SHEET"
const val ARG_TEMPLATE_ID = "ARG_TEMPLATE_ID"
