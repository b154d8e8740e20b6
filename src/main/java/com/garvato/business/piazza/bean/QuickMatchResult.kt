/*
 * Value-compared quick match outcome: a match flag, the uid, sid and ssid numbers and a unique
 * string.
 */
package com.garvato.business.piazza.bean

data class QuickMatchResult(
        val isMatch: Boolean,
        val uid: Long,
        val sid: Long,
        val ssid: Long,
        val unique: String
)
