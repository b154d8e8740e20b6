/*
 * A singleton no-argument action whose invoke performs no work.
 */
package tv.athena.util.file

internal object YYFileUtilsRenameAction : Function0<Unit> {

    override fun invoke() {
    }
}
