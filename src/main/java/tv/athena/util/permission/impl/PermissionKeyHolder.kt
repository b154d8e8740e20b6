/*
 * Implements PermissionHandler and holds only one private constant key string.
 */
package tv.athena.util.permission.impl

class PermissionKeyHolder : PermissionHandler {

  private val permissionKey = "permissions_AddVoicemailTest"
}
