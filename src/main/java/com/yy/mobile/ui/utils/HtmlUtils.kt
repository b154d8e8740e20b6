/*
 * Parses HTML into a Spanned and passes it, with the source and index, to getUrl, returning null
 * when parsing gives null.
 */
package com.yy.mobile.ui.utils

import android.text.Html
import android.text.Spanned
import com.yy.mobile.ui.utils.ext.getUrl

object HtmlUtils {
    fun getHtmlUrl(source: String, seeIndex: Int): String? {
        val spanned: Spanned? = Html.fromHtml(source)
        spanned ?: return null
        return spanned.getUrl(source, seeIndex)
    }
}
