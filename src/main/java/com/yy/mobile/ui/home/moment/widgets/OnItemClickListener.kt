/*
 * Callback that receives a single string for a selected item.
 */
package com.yy.mobile.ui.home.moment.widgets

interface OnItemClickListener {
    fun onSelect(str: String)
}
