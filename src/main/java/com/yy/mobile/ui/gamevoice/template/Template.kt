/*
 * Per-user lookups that TemplateLoader answers from its current fragment; with no fragment loaded
 * it returns null, and true for isShowGameType.
 */
package com.yy.mobile.ui.gamevoice.template

import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint

interface Template {

    fun getInteractView(uid:Long): SVGAImageView?

    fun isShowGameType(gameType: TitleModel.GameType): Boolean

    fun getUserSeatPoint(uid:Long): SeatPoint?
}
