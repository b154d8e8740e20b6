/*
 * Row entry of a type constant and a path; equality compares both fields.
 */
package com.yy.mobile.ui.home.moment.post

data class PhotoInfo(
        var type: Int,
        var path: String
)
