/*
 * Lists the drawer actions an event can name; TOGGLE is the only one.
 */
package com.yy.mobile.ui.home.drawer

enum class Event {
    TOGGLE
}
