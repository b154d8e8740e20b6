/*
 * Receives the adapter's row clicks; positions count the "+" row when shown.
 */
package com.yy.mobile.ui.home.moment.post

interface OnHolderClickListener {
    fun onAddImage()
    fun onImageClick(position: Int, url: String)
    fun onCloseImage(position: Int)
}
