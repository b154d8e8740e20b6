/*
 * An empty class that implements the PermissionHandler marker interface.
 */
package tv.athena.util.permission.impl

class PermissionHandlerImpl : PermissionHandler
