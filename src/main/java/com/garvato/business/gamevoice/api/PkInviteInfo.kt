/*
 * Immutable pair of an invite type code and its countDown.
 */
package com.garvato.business.gamevoice.api

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class PkInviteInfo(val type:Int,val countDown:Long)
