/*
 * A data class event with gameType, region and segment strings, each defaulting to empty, compared
 * by value.
 */
package com.yy.mobile.ui.home.event

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class SquareUpdateListEvent(val gameType:String = "", val region:String = "",val segment:String = "") {

}
