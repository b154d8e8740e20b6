@file:JvmName("AmuseChannelGiftChooseAdapterKt")

package com.yy.mobile.ui.gift

/**
 * Partial-update payload for AmuseChannelGiftChooseAdapter telling it to redraw only the chosen
 * state.
 */
const val PAYLOAD_CHOOSE_USER = 1
