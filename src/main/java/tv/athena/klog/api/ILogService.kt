package tv.athena.klog.api

import java.io.File

/**
 * The log service: its settings, flushing the buffered entries to file, and the log files.
 */
interface ILogService {

    fun config(): ILogConfig

    fun flush()

    fun flush(callback: IKLogFlush)

    /** The log files, newest first. */
    fun fileLogList(): Array<File>

    /** The folder the log files are written to. */
    fun catalog(): String

    interface ILogConfig {
        fun logLevel(level: Int): ILogConfig
        fun singleLogMaxSize(maxSize: Int): ILogConfig
        fun logCacheMaxSiz(maxSize: Long): ILogConfig
        /** Names this process's log files, so processes sharing a folder keep apart. */
        fun processTag(tag: String): ILogConfig
        /** The folder the log files go to. */
        fun logPath(path: String): ILogConfig
        /** The key for encrypting the log files; "" for plain files. */
        fun publicKey(key: String): ILogConfig
        fun apply()
    }
}
