/*
 * Holds one mutable log entry and recycles entries through a linked free list. obtain pops a
 * pooled record or creates a new one. reset clears the fields and pushes the record back while
 * fewer than 50 are pooled. The next field links pooled records, and every pool change locks on
 * the LogRecord class.
 */
package tv.athena.klog.file

import tv.athena.klog.api.IKLogFlush

class LogRecord {

    var pid = 0
    var threadId = 0
    var lineNumber = 0
    var level = 0
    var timestamp = 0L
    var elapsedTime = 0L
    var flushed = false
    var sequence = 0
    var flusher: IKLogFlush? = null

    /**
     * Links records only while they sit in the pool; obtain sets it back to null.
     */
    var next: LogRecord? = null

    private val minPoolSize = 1
    private val maxPoolSize = 50

    var tag = ""
    var className = ""
    var methodName = ""
    var fileName = ""
    var message = ""
    var tagPrefix = ""
    var suffix = ""
    var stackTrace = ""

    var sourceFile = ""
    var args: Array<out Any?> = arrayOf("")

    /**
     * Clears the record and returns it to the shared pool while the pool has room.
     */
    fun reset() {
        // pid is not cleared here, so a reused record keeps its old pid until a caller sets it.
        threadId = 0
        tag = ""
        className = ""
        methodName = ""
        fileName = ""
        lineNumber = 0
        level = 0
        timestamp = 0L
        elapsedTime = 0L
        flushed = false
        sequence = 0
        message = ""
        tagPrefix = ""
        suffix = ""
        stackTrace = ""
        flusher = null
        sourceFile = ""
        args = arrayOf("")

        // This uses the same lock as obtain, so the head and the count change together.
        synchronized(LogRecord::class.java) {
            if (poolSize < maxPoolSize) {
                next = poolHead
                poolHead = this
                poolSize++
            }
        }
    }

    companion object Pool {
        private var poolHead: LogRecord? = null
        private var poolSize = 0

        fun obtain(): LogRecord {
            synchronized(LogRecord::class.java) {
                if (poolHead != null) {
                    val logRecord = poolHead!!
                    poolHead = logRecord.next
                    // Detaches the record so it no longer points into the pool's chain.
                    logRecord.next = null
                    poolSize--
                    return logRecord
                }
            }

            // With an empty pool, a new record is allocated outside the lock.
            return LogRecord()
        }
    }
}
