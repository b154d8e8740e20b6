/*
 * Running it passes whatever the shared log buffer's drain returns to the shared log writer.
 */
package tv.athena.klog.file

import tv.athena.klog.hide.writer.LogWriter
import tv.athena.klog.logimpl.LogBuffer

internal object FlushTask : Runnable {

    override fun run() {
        LogWriter.instance.write(LogBuffer.instance.drain())
    }
}
