/*
 * A widget model with type RVBANNER_TYPE that carries at most one hot-rank entry for a banner
 * view.
 */
package com.yy.mobile.ui.home.amuse.model

import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.mobilevoice.common.proto.rank.YypRank

class RVBannerModel: BaseWidgetModel() {

    init {
        type = RVBANNER_TYPE
    }

    var banner: YypRank.PbHotRankItem? = null

    companion object{
        const val RVBANNER_TYPE = "RVBANNER_TYPE"
    }
}
