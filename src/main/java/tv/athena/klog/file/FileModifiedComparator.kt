/*
 * Sorts files newest first by last-modified time, so a file changed more recently compares as
 * smaller.
 */
package tv.athena.klog.file

import java.io.File
import java.util.Comparator
import java.util.regex.Pattern

internal class FileModifiedComparator : Comparator<File> {

    private val timestampPattern = Pattern.compile("(19|20)\\d{2}_[0-1][0-9]_[0-9]{2}_[0-9]{2}_[0-9]{2}")

    override fun compare(f1: File?, f2: File?): Int {
        var result = 0

        // If either file is null the pair counts as equal (0); for example, f1 modified at 200 and
        // f2 at 100 gives -1, so f1 sorts first.
        if (f1 != null && f2 != null) {
            if (f2.lastModified() < f1.lastModified()) {
                result = -1
            } else if (f2.lastModified() == f1.lastModified()) {
                result = 0
            } else {
                result = 1
            }
            return result
        }

        return result
    }
}
