/*
 * Turns a list of TopTagInfo into a carousel model that plays on its own. Each entry becomes a
 * frame holding one rounded image. Tapping an image reports the click to two statistics cores,
 * then navigates to the entry when an activity is available.
 */
package com.yy.mobile.ui.home.square.data

import android.app.Activity
import android.content.Context

import com.yy.magerpage.model.modelenum.ScaleType
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.model.widget.Margin
import com.yy.magerpage.model.widget.MagicAction
import com.yy.magerpage.model.widget.base.ImageWidgetModel
import com.yy.magerpage.model.widget.collection.CarouselWidgetModel
import com.yy.magerpage.model.widget.collection.FrameWidgetModel
import com.yy.mobile.ui.home.NavToManager
import com.garvato.business.amuse.bean.TopTagInfo
import com.garvato.business.statistic.BusinessStatisticCore
import com.garvato.common.core.CoreManager

class HomeBannerData {
    companion object {
        /**
         * The carousel is 375 wide. Each image starts at x = 12 and is 351 wide, leaving 12 free
         * on each side (12 + 351 + 12 = 375). The image is 70 tall inside the 80-tall carousel.
         */
        fun createData(bannerVoList: List<TopTagInfo>): CarouselWidgetModel {
            val model = CarouselWidgetModel().also {
                it.width = 375.0
                it.height = 80.0
                it.duration = 5000
                it.isAutoPlay = true
                it.dots = true
                it.dotSpace = 4
                it.dotWidth = 4
                it.margin = Margin(0, 12, 0, 0)
                it.dotSelectedColor = "#ffffff"
            }

            // One slide per list entry, in list order. An empty list gives a carousel with no
            // items.
            bannerVoList.forEach {bannerVo ->
                val root = FrameWidgetModel().also {
                    it.width = -1.0
                    it.height =  -1.0
                }

                val imageModel = ImageWidgetModel().also {
                    it.x = 12.0
                    it.width = 351.0
                    it.height = 70.0
                    it.imgSrc = bannerVo.tagUrl
                    it.scaleType = ScaleType.CROP
                    it.corner = 8.0
                    it.actionBlock= object :MagicAction{
                        override fun invoke(context: Context, activity: Activity?, model: BaseWidgetModel) {
                            bannerVo.run {
                                val tagName = this.tagName ?: ""
                                val subTagName = this.subName ?: ""
                                val url = this.url?:""
                                // This report gets the raw tagName, which may be null, plus weight
                                // as a string. The next report gets the null-defaulted strings
                                // instead.
                                CoreManager.getCore(BusinessStatisticCore::class.java).onBannerClick(this.tagName, this.weight.toString())
                                CoreManager.getStatisticCore().reportBannerClick(tagName,subTagName,url)

                            }

                            // Navigation is skipped when no activity is passed, but both click
                            // reports above are still sent.
                            activity?.run {
                                NavToManager(activity).navTo(bannerVo)
                            }
                        }
                    }
                }

                root.items.add(imageModel)
                model.items.add(root)
            }
            return model
        }
    }
}
