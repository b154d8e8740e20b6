/*
 * A singleton no-argument action; invoking it does nothing at all.
 */
package tv.athena.util.file

internal object BasicFileUtilsRenameAction : Function0<Unit> {

    override fun invoke() {
    }
}
