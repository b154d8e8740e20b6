/*
 * Holds the outcome of starting a team: success flag, group id, message.
 */
package com.yy.mobile.ui.widget.square

class StartTeamResult(val success: Boolean, val groupId: String, val msg: String = "")
