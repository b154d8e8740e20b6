/*
 * A callback with one hook, onComplete, that takes no arguments.
 */
package tv.athena.util.permission.callback

interface PermissionGrantCallback {
  fun onComplete()
}
