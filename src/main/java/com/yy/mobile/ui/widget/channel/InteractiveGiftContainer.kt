package com.yy.mobile.ui.widget.channel

/**
 * Key under which a received interactive gift is passed.
 */
const val K_RECEIVED_INTERACT_GIFT = "K_RECEIVED_INTERACT_GIFT"
