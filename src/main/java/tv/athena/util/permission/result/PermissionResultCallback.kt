package tv.athena.util.permission.result

/**
 * The two arrays are parallel: grantResults[i] belongs to permissions[i].
 */
interface PermissionResultCallback {

  /**
   * @param permissions The requested permissions.
   * @param grantResults The grant results for the corresponding permissions.
   */
  fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray)
}
