@file:JvmName("CheckChannelConfigKt")

package com.yy.mobile.lifecycle

/**
 * Stored preference key that records whether the channel request still needs to run.
 */
val KEY = "req_and_show_jump_channel"
