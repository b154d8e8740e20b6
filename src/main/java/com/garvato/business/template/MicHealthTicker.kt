/*
 * On each Long tick it receives, it first checks that the user is still in a channel. It then
 * reports ornaments for the uids on occupied mic seats and sends a mic heartbeat for the logged-in
 * user. It reads seats and stops itself through the outer TemplateCoreImpl, and it stores the
 * heartbeat subscription there. The interval ref is read only for logging.
 */
package com.garvato.business.template

import com.yy.mobile.util.log.MLog
import com.garvato.business.user.ornament.AvatarOrnamentCore
import com.garvato.common.core.CoreManager
import app.retry.RetryObserver
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class MicHealthTicker(private val _outer: TemplateCoreImpl, private val interval: Ref.LongRef) : Consumer<Long> {
    override fun accept(t: Long) {
        val currentTopSid = CoreManager.getGameVoiceCore().currentTopSid
        // Leaving the channel, or never joining one, stops the ticker instead of sending
        // heartbeats.
        if (currentTopSid <= 0) {
            _outer.stopMicHealth()
            MLog.info("TemplateCoreImpl", "startMicHealth currentTopSid is " + CoreManager.getGameVoiceCore().currentTopSid)
            return
        }
        // Seats with uid 0 or less are empty; for example, seat uids [5, 0, 9] give [5, 9].
        val uids = _outer.getAllMics().map { it.uid }.filter { it > 0 }
        CoreManager.getCore(AvatarOrnamentCore::class.java).reportOrnaments(uids).subscribe(RetryObserver.empty())
        MLog.info("TemplateCoreImpl", "reportOrnament uid $uids")
        MLog.info("TemplateCoreImpl", "startMicHealth interval....${interval.element}")
        val uid = CoreManager.getAuthCore().userId
        // Each tick overwrites micHealthRetryDisposable, so it holds only the latest heartbeat
        // subscription.
        val disposable = _outer.sendMicHeart(uid).subscribe(MicHeartAckConsumer, MicHeartErrorConsumer)
        _outer.micHealthRetryDisposable = disposable
    }
}
