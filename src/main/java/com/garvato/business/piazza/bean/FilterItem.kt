/*
 * One filter entry, holding a description and a code that defaults to an empty string.
 */
package com.garvato.business.piazza.bean

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class FilterItem(
        val desc: String,
        val code: String = ""
)
