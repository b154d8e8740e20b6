/*
 * Declares the single callback through which a recommended channel theme is applied.
 */
package com.yy.mobile.ui.gamevoice.template

import com.garvato.business.channel.info.ChannelRecTheme

interface ThemeListener {

    fun setTheme(theme: ChannelRecTheme)

}
