/*
 * A data class event that holds one sex string defaulting to "0", and equal values compare equal.
 */
package com.yy.mobile.ui.home.event

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class OnlineUserUpdateListEvent(val sex:String = "0") {

}
