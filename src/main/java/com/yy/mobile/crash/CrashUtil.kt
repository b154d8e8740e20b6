/*
 * Collects one process's ".txt" and ".zip" log files from a directory and sorts them with
 * FileModifiedComparator. A missing directory, a failed listing or no matching files all give an
 * empty array rather than null.
 */
package com.yy.mobile.crash

import tv.athena.klog.file.FileModifiedComparator
import java.io.File
import java.util.ArrayList
import java.util.Arrays

object CrashUtil {
    fun fileLogList(dir: String, processId: String, suffix: String): Array<File> {
        val logDir = File(dir).let { if (it.exists()) it else null }
        return logDir?.listFiles()?.let { tmpFiles ->
            val list: MutableList<File> = ArrayList()
            for (file in tmpFiles) {
                // The part of the name before the first occurrence of suffix must equal processId,
                // so with suffix "_" the file "123_a.txt" matches "123". If suffix is absent, the
                // whole name is compared.
                if (file.name.split(suffix)[0] != processId) continue
                if (file.name.endsWith(".txt") || file.name.endsWith(".zip")) {
                    list.add(file)
                }
            }
            if (list.isNotEmpty()) {
                list.toTypedArray<File>().apply {
                    Arrays.sort(this, FileModifiedComparator())
                }
            } else {
                emptyArray()
            }
        } ?: emptyArray()
    }
}
