/*
 * Holds one gift event: image, sender, target and optional SVGA URL.
 */
package com.yy.mobile.ui.widget.channel

data class ReceivedInteractiveGiftEvent(
    val giftUrl: String,
    val isCombo: Boolean,
    val targetUid: Long,
    val senderUid: Long,
    val interactSvga: String?
)
