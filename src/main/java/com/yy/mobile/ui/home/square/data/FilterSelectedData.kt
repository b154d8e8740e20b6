/*
 * Holds the four chosen filter values, each starting as FilterItem(""). Its clone is a shallow
 * Object.clone copy, so the copy shares the same FilterItem objects.
 */
package com.yy.mobile.ui.home.square.data

import com.yy.mobile.util.DontProguardClass
import com.garvato.business.piazza.bean.FilterItem

//筛选条件已选类型
@DontProguardClass
data class FilterSelectedData(
    var gameType: FilterItem = FilterItem(""),
    var region: FilterItem = FilterItem(""),
    var segment: FilterItem = FilterItem(""),
    var sex: FilterItem = FilterItem("")
) : Cloneable {
    public override fun clone(): FilterSelectedData {
        return super.clone() as FilterSelectedData
    }
}
