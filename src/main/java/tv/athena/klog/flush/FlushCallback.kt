/*
 * Flush completion callback that ignores success, clears the shared flushing flag and unparks
 * flushThread, so its current or next LockSupport.park returns.
 */
package tv.athena.klog.flush

import tv.athena.klog.api.IKLogFlush
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport

class FlushCallback internal constructor(private val flushing: AtomicBoolean,
                                         private val flushThread: Thread) : IKLogFlush {

    override fun callback(success: Boolean) {
        flushing.compareAndSet(true, false)
        LockSupport.unpark(flushThread)
    }
}
