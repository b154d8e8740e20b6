/*
 * Holds handlers registered before initialization finishes and hands them to the network monitor
 * once notifyImInitFinish runs. After that, addHandler forwards each handler straight through.
 * Both methods lock the pending list, so a handler added while the finish call is running is
 * either flushed with the queue or forwarded directly, never dropped.
 */
package app.sdk

import app.dispatch.ImNetworkMonitor
import app.im.handler.ImBaseHandler
import com.yy.mobile.util.log.MLog
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ImCoreWrapper {
    //Im初始化完成前要缓存的Handler
    private val pendingHandlers = ArrayList<ImBaseHandler>()
    /**
     * Flips to true once; getAndSet makes repeated finish calls skip the flush.
     */
    private val initFinished = AtomicBoolean(false)

    @JvmStatic
    fun addHandler(imHandler: ImBaseHandler) {
        synchronized(pendingHandlers) {
            if (!initFinished.get()) {
                pendingHandlers.add(imHandler)
                MLog.info("ImCoreWrapper", "cacheHandler:" + imHandler)
            } else {
                ImNetworkMonitor.addHandler(imHandler)
                MLog.info("ImCoreWrapper", "addHandler:" + imHandler)
            }
        }
    }

    @JvmStatic
    fun notifyImInitFinish(){
        synchronized(pendingHandlers) {
            if (!initFinished.getAndSet(true)){
                for (handler in pendingHandlers) {
                    ImNetworkMonitor.addHandler(handler)
                }
                // Later additions bypass this list because the flag is already set.
                pendingHandlers.clear()
            }
        }
        // Logged on every call, including repeats that flush nothing.
        MLog.info("ImCoreWrapper", "notifyImInitFinish")
    }
}
