/*
 * Declares an open event type built from an Event value, so subclasses can extend it.
 */
package com.yy.mobile.ui.home.drawer

open class DrawerEvent(event: Event)
