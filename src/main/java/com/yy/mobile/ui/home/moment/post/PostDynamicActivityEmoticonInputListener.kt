/*
 * Reports each emoticon text typed from the emoticons view to the statistics core, and does
 * nothing else with it.
 */
package com.yy.mobile.ui.home.moment.post

import com.yy.mobile.ui.widget.emoticons.EmoticonsView
import com.garvato.common.core.CoreManager

internal object PostDynamicActivityEmoticonInputListener : EmoticonsView.OnEmoticonInputListener {
    override fun input(emoticonText: String?) {
        CoreManager.getStatisticCore().reportEmoticonInput(emoticonText)
    }
}
