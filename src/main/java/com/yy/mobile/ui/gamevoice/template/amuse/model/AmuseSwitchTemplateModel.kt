/*
 * Describes one selectable template entry with fixed titles and play mode; only isChecked changes,
 * and mode defaults to PlayType.OLD.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import com.yy.mobile.util.DontProguardClass
import com.yy.mobilevoice.common.proto.YypTemplatePlay

@DontProguardClass
data class AmuseSwitchTemplateModel(
        val title :String,
        val subTitle :String,
        var isChecked:Boolean = false,
        val mode:YypTemplatePlay.PlayType = YypTemplatePlay.PlayType.OLD)
