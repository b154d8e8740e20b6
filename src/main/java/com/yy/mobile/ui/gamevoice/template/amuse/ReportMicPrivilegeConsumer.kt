/*
 * Once channel privileges arrive, registers a ReportMicUserCallback with the channel user manager
 * to load the event's target user. The mic play report is sent from that callback when the user
 * info comes back.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.gamevoice.template.amuse.model.MicPlayReportEvent
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

internal class ReportMicPrivilegeConsumer internal constructor(
        internal val fragment: ChannelAmuseSeatFragment,
        internal val event: MicPlayReportEvent)
    : Consumer<YypTemplateUser.ChannelUserPrivileges> {

	override fun accept(privilege: YypTemplateUser.ChannelUserPrivileges?) {
		CoreManager.getCore(IChannelUserManager::class.java).addUserListener(
                ReportMicUserCallback(this, privilege, fragment.view, event.toUserid))
	}
}
