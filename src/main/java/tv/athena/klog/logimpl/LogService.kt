package tv.athena.klog.logimpl

import tv.athena.klog.api.IKLogFlush
import tv.athena.klog.api.ILogService
import tv.athena.klog.file.FlushTask
import tv.athena.klog.flush.FlushCallback
import tv.athena.klog.hide.writer.LogWriter
import tv.athena.util.AppContext
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport

/**
 * The log service the axis registry hands out for ILogService. The log files go to the app's
 * files folder, under "logs".
 */
class LogService : ILogService {

    private val writer = LogWriter.instance

    init {
        writer.logDir = File(AppContext.getContext().filesDir, "logs")
    }

    override fun config(): ILogService.ILogConfig = Config()

    /** Writes the buffered entries and waits until they are in the file. */
    override fun flush() {
        val flushing = AtomicBoolean(true)
        flush(FlushCallback(flushing, Thread.currentThread()))
        while (flushing.get()) {
            LockSupport.parkNanos(this, TimeUnit.MILLISECONDS.toNanos(100))
        }
    }

    override fun flush(callback: IKLogFlush) {
        writer.executor.execute {
            var success = true
            try {
                FlushTask.run()
            } catch (e: Exception) {
                success = false
            }
            callback.callback(success)
        }
    }

    override fun fileLogList(): Array<File> = writer.files()

    override fun catalog(): String = writer.logDir!!.absolutePath

    private inner class Config : ILogService.ILogConfig {
        private var level = LogBuffer.instance.logLevel()
        private var singleMax = writer.singleLogMaxSize
        private var cacheMax = writer.logCacheMaxSize
        private var tag = writer.processTag
        private var path = writer.logDir

        override fun logLevel(level: Int): ILogService.ILogConfig = apply { this.level = level }

        override fun singleLogMaxSize(maxSize: Int): ILogService.ILogConfig = apply { singleMax = maxSize }

        override fun logCacheMaxSiz(maxSize: Long): ILogService.ILogConfig = apply { cacheMax = maxSize }

        override fun processTag(tag: String): ILogService.ILogConfig = apply { this.tag = tag }

        override fun logPath(path: String): ILogService.ILogConfig = apply { this.path = File(path) }

        // This writer writes plain files only, so the key is not used.
        override fun publicKey(key: String): ILogService.ILogConfig = this

        override fun apply() {
            LogBuffer.instance.logLevel(level)
            writer.singleLogMaxSize = singleMax
            writer.logCacheMaxSize = cacheMax
            writer.processTag = tag
            writer.logDir = path
        }
    }
}
