/*
 * Describes one filter group with a code and nullable lists of partition and segment items.
 */
package com.garvato.business.piazza.bean

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class FilterInfo (
        val desc: String,
        val gamePartitions: MutableList<FilterItem>? = ArrayList(),
        val segments: MutableList<FilterItem>? = ArrayList(),
        val code: String = ""
)
