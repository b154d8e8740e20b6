/*
 * Holds the SVGA asset path that bindSpeakerView plays behind an occupied seat.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

const val SVGA_CHANNEL_SEAT_SPEAKING_BG = "svga/channel_seat_speak_bg.svga"
