/*
 * Holds the SVGA asset path BossSeatBiding plays on an empty, unlocked boss seat.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

const val BOSS_SEAT_EMPTY_SVGA = "svga/bg_amuse_boss_seat_empty.svga"
