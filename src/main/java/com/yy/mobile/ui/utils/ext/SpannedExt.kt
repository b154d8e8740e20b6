/*
 * Collects the URLSpans over the first source.length characters and returns the URL of the span at
 * index i. It returns null when there are no spans or i is past the end.
 */
package com.yy.mobile.ui.utils.ext

import android.text.Spanned
import android.text.style.URLSpan

/**
 * Spanned 获取url
 */
fun Spanned.getUrl(source: String, i: Int): String? {
    val spans = getSpans(0, source.length, URLSpan::class.java)
    if (spans.isNullOrEmpty()) {
        return null
    }
    return if (spans.size <= i) {
        null
    } else {
        (spans[i] ?: return null)?.url?.toString()
    }
}
