package tv.athena.klog.hide.writer

import android.os.Process
import tv.athena.klog.api.LogLevel
import tv.athena.klog.file.FileModifiedComparator
import tv.athena.klog.file.FlushTask
import tv.athena.klog.file.LogCompressor
import tv.athena.klog.file.LogRecord
import tv.athena.klog.logimpl.LogBuffer
import tv.athena.util.format.formatCompat
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Puts log entries into the buffer and writes buffered entries to the log files: one file is
 * written until it passes the single file limit, then it is zipped and a new one begun; the
 * oldest files go once all of them pass the cache limit.
 */
class LogWriter private constructor() {

    companion object {
        val instance = LogWriter()

        /** Buffered entries that start a flush on their own. */
        private const val FLUSH_COUNT = 64
    }

    /** A new folder (or file name tag) starts a new file. */
    @Volatile
    var logDir: File? = null
        set(value) {
            field = value
            currentFile = null
        }

    @Volatile
    var singleLogMaxSize: Int = 2 * 1024 * 1024

    @Volatile
    var logCacheMaxSize: Long = 50L * 1024 * 1024

    /** Starts the log file names, so that processes writing to one folder keep apart. */
    @Volatile
    var processTag: String = "klog"
        set(value) {
            field = value
            currentFile = null
        }

    /** One thread writes the files, so entries keep their order. */
    val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var currentFile: File? = null

    private val fileNameFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun verbose(tag: String, className: String, methodName: String, line: Int, threadId: Long, format: String, vararg args: Any?) =
        put(LogLevel.levelVerbose(), tag, className, methodName, line, threadId, format, args)

    fun debug(tag: String, className: String, methodName: String, line: Int, threadId: Long, format: String, vararg args: Any?) =
        put(LogLevel.levelDebug(), tag, className, methodName, line, threadId, format, args)

    fun info(tag: String, className: String, methodName: String, line: Int, threadId: Long, format: String, vararg args: Any?) =
        put(LogLevel.levelInfo(), tag, className, methodName, line, threadId, format, args)

    fun warn(tag: String, className: String, methodName: String, line: Int, threadId: Long, format: String, vararg args: Any?) =
        put(LogLevel.levelWarn(), tag, className, methodName, line, threadId, format, args)

    fun error(tag: String, className: String, methodName: String, line: Int, threadId: Long, format: String, vararg args: Any?) =
        put(LogLevel.levelError(), tag, className, methodName, line, threadId, format, args)

    private fun put(level: Int, tag: String, className: String, methodName: String, line: Int, threadId: Long,
                    format: String, args: Array<out Any?>) {
        val record = LogRecord.obtain()
        record.level = level
        record.tag = tag
        record.className = className
        record.methodName = methodName
        record.lineNumber = line
        record.threadId = threadId.toInt()
        record.pid = Process.myPid()
        record.timestamp = System.currentTimeMillis()
        record.message = format
        record.args = args
        if (LogBuffer.instance.add(record) >= FLUSH_COUNT) {
            executor.execute(FlushTask)
        }
    }

    /** Writes the records to the current log file and returns them to the pool. */
    @Synchronized
    fun write(records: List<LogRecord>) {
        if (records.isEmpty()) return
        val dir = logDir
        if (dir == null) {
            records.forEach { it.reset() }
            return
        }
        if (!dir.exists()) dir.mkdirs()
        val file = currentFile ?: File(dir, processTag + "_" + fileNameFormat.format(Date()) + ".txt").also { currentFile = it }
        try {
            FileWriter(file, true).use { writer ->
                for (r in records) {
                    writer.write(timeFormat.format(Date(r.timestamp)))
                    writer.write(" " + levelName(r.level) + " " + r.pid + " " + r.threadId + " " + r.tag + ": ")
                    writer.write(r.message.formatCompat(*r.args))
                    writer.write("\n")
                }
            }
        } finally {
            records.forEach { it.reset() }
        }
        if (file.length() > singleLogMaxSize) {
            currentFile = null
            LogCompressor.compress(file)
            file.delete()
            trim(dir)
        }
    }

    /** The log files (text and zipped), newest first. */
    fun files(): Array<File> {
        val files = logDir?.listFiles { f -> f.isFile && f.name.startsWith(processTag + "_") } ?: return arrayOf()
        java.util.Arrays.sort(files, FileModifiedComparator())
        return files
    }

    private fun trim(dir: File) {
        var total = 0L
        for (f in files()) {
            total += f.length()
            if (total > logCacheMaxSize && f != currentFile) {
                f.delete()
            }
        }
    }

    private fun levelName(level: Int): String = when (level) {
        LogLevel.levelVerbose() -> "V"
        LogLevel.levelDebug() -> "D"
        LogLevel.levelInfo() -> "I"
        LogLevel.levelWarn() -> "W"
        else -> "E"
    }
}
