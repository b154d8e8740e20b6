package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yy.magerpage.model.modelenum.ScaleType
import com.yy.magerpage.model.widget.base.ImageWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic

/** An image widget: loads imgSrc, or shows imgRes when there is no URL. */
class MagicImage(context: Context) : AbstractMagic<ImageWidgetModel, ImageView>(context) {
    override fun getContentView(): ImageView? {
        val image = ImageView(context)
        image.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        return image
    }

    override fun analysisDetailData(model: ImageWidgetModel) {
        val image = mContentView ?: return
        image.scaleType = when (model.scaleType) {
            ScaleType.CROP -> ImageView.ScaleType.CENTER_CROP
            ScaleType.FIT -> ImageView.ScaleType.FIT_XY
            ScaleType.INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        }
        val src = model.imgSrc
        if (!src.isNullOrEmpty()) {
            Glide.with(image).load(src).into(image)
        } else if (model.imgRes != 0) {
            image.setImageResource(model.imgRes)
        }
    }
}
