package tv.athena.util.file

import java.io.File
import java.util.regex.Pattern

/**
 * Class to provide file related utility methods
 */
class YYFileUtils : FileUtils() {

  companion object {
    private const val TEMP_DIR_NAME = "temp"
    private const val IMAGE_DIR = "/image"

    private const val ACT_RECOMMEND_FILE = "temp_act_recomm.txt"

    @JvmStatic
    private var AAC_SUFFIX = ".aac"

    @JvmStatic
    private var WAV_SUFFIX = ".wav"

    @JvmStatic
    private var M4A_SUFFIX = ".m4a"

    private const val LARGE_BUFFER_SIZE = 128 * 1024
    private const val SMALL_BUFFER_SIZE = 8 * 1024

    /**
     * Read once at class load, so later changes to the suffix vars are not reflected here.
     */
    private val AUDIO_SUFFIXES = arrayOf(AAC_SUFFIX, WAV_SUFFIX, M4A_SUFFIX, ".rec", ".mp4", ".rec2")

    private const val PNG_SUFFIX = ".png"

    private const val BARCODE_TAG = "YYBarcode"
    private const val TAG = "YYFileUtils"
    private const val MAX_AGE_HOURS = 24
    /**
     * Matches any single character outside ASCII letters and digits, e.g. "_" or "é".
     */
    private val ILLEGAL_CHARS_PATTERN = Pattern.compile("[^A-Za-z0-9]")

    private const val MAX_FILE_SIZE = 1024 * 1024
    private const val PAGE_BUFFER_SIZE = 4 * 1024

    /**
     * Creates the given directory if it does not exist.
     * Return true directory already exists or has successfully created;
     * otherwise, return false.
     *
     * @param path the path to create.
     * @return true if the path already exists or has been created; otherwise, false.
     */
    private fun ensureDirectory(path: String): Boolean {
      val file = File(path)
      // If the path exists as a regular file, this still returns true without checking it is a
      // directory. mkdirs also creates missing parents and returns false if any step fails.
      return if (!file.exists()) file.mkdirs() else true
    }

    fun isFolderWritable(strFolder: String): Boolean {
      // A folder that cannot be created counts as not writable, so canWrite is never reached.
      if (!ensureDirectory(strFolder)) {
        return false
      }
      val folder = File(strFolder)
      // Reports only the file-system write flag for the current process.
      return folder.canWrite()
    }
  }
}
