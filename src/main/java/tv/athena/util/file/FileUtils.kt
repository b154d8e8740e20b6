package tv.athena.util.file

/**
 * Base of the athena file helpers; the helpers themselves live in the subclasses' companions.
 */
open class FileUtils
