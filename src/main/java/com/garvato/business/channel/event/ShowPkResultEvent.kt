/*
 * Holds one PK result: the winner, svgaUrl, both sides' sid/ssid pairs and pkType. toString quotes
 * the string fields so that empty values stay visible.
 */
package com.garvato.business.channel.event

data class ShowPkResultEvent(val winner: Int, val svgaUrl: String,
                             val sid: String, val ssid: String,
                             val targetSid: String, val targetSsid: String,
                             val pkType: Int) {

    companion object {}

    override fun toString(): String {
        return "ShowPkResultEvent(winner=$winner, svgaUrl='$svgaUrl', sid='$sid', ssid='$ssid', targetSid='$targetSid', targetSsid='$targetSsid', pkType=$pkType)"
    }
}
