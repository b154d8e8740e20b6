/*
 * Zips a log file, or a directory tree, into an archive beside it. compress writes the archive to
 * a .tmp file first, then renames it over any existing .zip with the same base name. compressFile
 * opens the zip stream, or reuses the one given, and closes it when done. addToZip recurses
 * through directories and copies each file into its own entry in 1 KB chunks.
 */
package tv.athena.klog.file

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import tv.athena.klog.api.KLog

/**
 * Compressor of the file
 */
object LogCompressor {

    /**
     * Compress a file
     * @param srcFile the source file which will be compressed
     */
    fun compress(srcFile: File) {
        val name = srcFile.name
        val src = srcFile.parent
        // The base name is everything before the first dot, so app.2020.log yields app.tmp and
        // later app.zip; the name must contain a dot.
        val destTmp = src + File.separator + name.substring(0, name.indexOf(".")) + ".tmp"
        compressFile(null, srcFile, destTmp)

        val tmpFile = File(destTmp)
        replaceFile(tmpFile, File(src + File.separator + name.substring(0, name.indexOf(".")) + ".zip"))
    }

    private fun compressFile(zipOs: ZipOutputStream?, src: File, dest: String) {
        val logFile = File(dest)
        // A stream passed in is also closed in the finally block, so the caller cannot write to it
        // afterwards.
        val zipOutputStream = zipOs ?: ZipOutputStream(FileOutputStream(logFile))
        try {
            addToZip(src, zipOutputStream, src.name)
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so compress still renames whatever .tmp was
            // written.
            KLog.e("LogCompress", "compressFile", e)
        } finally {
            zipOutputStream.flush()
            zipOutputStream.close()
        }
    }

    private fun addToZip(file: File, zos: ZipOutputStream, baseFolder: String) {
        if (file.isFile) {
            zos.putNextEntry(ZipEntry(baseFolder))
            val bis = BufferedInputStream(FileInputStream(file))
            val buf = ByteArray(1024)
            var read: Int
            while (true) {
                read = bis.read(buf, 0, buf.size)
                if (-1 == read) {
                    break
                }
                zos.write(buf, 0, read)
            }
            bis.close()
            zos.closeEntry()
        } else {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (f in files) {
                    addToZip(f, zos, baseFolder + File.separator + f.name)
                }
            } else {
                // An empty or unlistable directory is kept as an entry whose name ends with the
                // separator.
                zos.putNextEntry(ZipEntry(baseFolder + File.separator))
                zos.closeEntry()
            }
        }
    }

    /**
     * Does nothing when no temporary file exists; otherwise any old archive is deleted before the
     * rename.
     */
    private fun replaceFile(src: File, dest: File) {
        if (src.exists()) {
            if (dest.exists()) {
                dest.delete()
            }
            src.renameTo(dest)
        }
    }
}
