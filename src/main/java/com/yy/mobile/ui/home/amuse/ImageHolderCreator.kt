/*
 * Creates banner pages as stretched ImageViews that load the given image and report the tapped
 * page's position to listener.
 */
package com.yy.mobile.ui.home.amuse

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.to.aboomy.banner.HolderCreator
import com.yy.mobile.image.ImageManager

class ImageHolderCreator(val listener: (Int) -> Unit) : HolderCreator {

    override fun createView(context: Context?, position: Int, url: Any?): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The item must be a non-null String, or the cast throws.
        ImageManager.instance().loadImage(context, url as String, imageView)
        imageView.setOnClickListener({
            listener(position)
        })
        return imageView
    }


}
