/*
 * Resizes the target ImageView after Glide delivers a bitmap, keeping the bitmap's aspect ratio
 * within the given width and height limits.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class MomentImageViewTarget(view:ImageView ,var maxWith:Int ,var minWith:Int,var minHeight: Int,var maxHeight: Int) :BitmapImageViewTarget(view){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        var params = view.layoutParams
        //宽不小于高时优先展示宽型图片
        if(resource.width >= resource.height){
            // Wide or square: first fit the width to maxWith. If the height falls below minHeight,
            // widen to reach minHeight, and if that passes maxWith, return to maxWith. E.g.
            // maxWith 270, minHeight 50, bitmap 1000×100 gives 270×27, then 500×50, then 270×27.
            var scale = maxWith.toFloat() /resource.width
            params.width = maxWith
            params.height = (resource.height * scale).toInt()
            if(params.height<minHeight){
                scale = minHeight.toFloat() /resource.height
                params.height = minHeight
                params.width = (resource.width * scale).toInt()
            }
            if(params.width>maxWith){
                scale = maxWith.toFloat() /resource.width
                params.width = maxWith
                params.height = (resource.height * scale).toInt()
            }
        }else{  //优先展示高型图片
            // This checks the bitmap's width before scaling up to minWith.
            if(resource.width<minWith){
                //如果小于最小宽需要放大
                val scale = minWith.toFloat() /resource.width
                params.width = minWith
                params.height = (resource.height * scale).toInt()
            }else{
                // Within the limits, the bitmap's own pixel size is used.
                params.width = resource.width
                params.height = resource.height
            }
            // Rescales from the original bitmap, so the width can end below minWith. E.g. minWith
            // 180, maxHeight 320, bitmap 100×400 gives 180×720, then 80×320.
            if(params.height>maxHeight){
                //大于最大高需要缩小
                val scale = maxHeight.toFloat() /resource.height
                params.width = (resource.width * scale).toInt()
                params.height = maxHeight
            }
            view.layoutParams = params
        }

    }
}
