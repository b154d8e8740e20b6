/*
 * A marker interface with no members, implemented by the handler classes.
 */
package tv.athena.util.permission.impl

interface PermissionHandler
