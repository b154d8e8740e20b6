/*
 * Carries a mic operation result, with target uid, hug-or-kick flag, mic data and source tag, for
 * posting on an event bus.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import com.yy.mobile.util.DontProguardClass
import com.yy.mobilevoice.common.proto.YypTemplateMic

@DontProguardClass
data class MicPlayReportEvent(var toUserid: Long, // 64位的uid
                              var optMicType: Boolean, var mic: YypTemplateMic.Mic, var from: String)
