/*
 * A singleton no-argument action; its invoke returns without doing anything.
 */
package tv.athena.util.file

internal object YYFileUtilsSaveBitmapAction : Function0<Unit> {

    override fun invoke() {
    }
}
