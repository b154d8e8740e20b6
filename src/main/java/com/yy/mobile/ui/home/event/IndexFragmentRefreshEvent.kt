/*
 * A marker event with no fields, so receivers act on its type alone.
 */
package com.yy.mobile.ui.home.event

class IndexFragmentRefreshEvent
