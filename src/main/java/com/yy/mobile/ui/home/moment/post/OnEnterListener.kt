/*
 * Two no-argument callbacks, onEnter and onCancel, for a caller to implement.
 */
package com.yy.mobile.ui.home.moment.post

interface OnEnterListener {
    fun onEnter()
    fun onCancel()
}
