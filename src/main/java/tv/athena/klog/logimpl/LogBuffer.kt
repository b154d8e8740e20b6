package tv.athena.klog.logimpl

import tv.athena.klog.api.LogLevel
import tv.athena.klog.file.LogRecord
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds the current log level and the entries written since the last flush.
 */
class LogBuffer private constructor() {

    companion object {
        val instance = LogBuffer()
    }

    @Volatile
    private var level = LogLevel.releaseLevel()

    private val records = ConcurrentLinkedQueue<LogRecord>()

    fun logLevel(): Int = level

    fun logLevel(level: Int) {
        this.level = level
    }

    fun add(record: LogRecord): Int {
        records.add(record)
        return records.size
    }

    /** Takes every buffered entry out, oldest first. */
    fun drain(): List<LogRecord> {
        val out = ArrayList<LogRecord>()
        while (true) {
            out.add(records.poll() ?: break)
        }
        return out
    }
}
