/*
 * An event that carries an index and a flag; the flag defaults to false, so callers may pass just
 * the index.
 */
package com.yy.mobile.ui.home.event

class AmuseFragmentRefreshEvent(val index: Int, val isFollowFragment: Boolean = false)
