/*
 * Sends the mic play statistic once the target user is loaded. The report combines the seat id, a
 * source code taken from the privileges and the user's role, the event's origin, and a choice of
 * report call set by optMicType.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.task.ViewUserCallback
import com.garvato.common.core.CoreManager

class ReportMicUserCallback internal constructor(
        private val reportCallback: ReportMicPrivilegeConsumer,
        private val privileges: YypTemplateUser.ChannelUserPrivileges?,
        view: View?,
        l: Long) : ViewUserCallback(view, l) {

    override fun onGetUser(user: ChannelUserInfo?) {
        // A null user sends no report.
        user?.let {
            val micId = reportCallback.event.mic.mid.toString()
            // "1": admin, "2": no admin rights but role of at least 200, "3": everyone else
            val source = if (privileges!!.ableAdmin) "1" else if (privileges.ableAdmin || it.role < 200) "3" else "2"
            val requestType = reportCallback.event.from
            val operate = (reportCallback.event.optMicType)
            // Both report calls get the same four arguments; only the method differs.
            if (operate) {
                CoreManager.getStatisticCore().reportOptMicPlay(micId, source, requestType, "2")
            } else {
                CoreManager.getStatisticCore().reportNonOptMicPlay(micId, source, requestType, "2")
            }
        }
    }
}
