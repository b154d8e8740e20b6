/*
 * Shows a moment's pictures stacked vertically, each stretched to the full screen width with its
 * height kept in proportion. setData keeps a copy of the picture list and reads the screen size.
 * For each picture it either reloads the image into the child already at that index or builds a
 * new ImageView, which gets a size, a click handler that opens the photo pager, and a rounded,
 * cross-faded bitmap load. Children left over past the list's end are then removed. The click
 * handlers read picList and the screen size at click time, so those fields must outlive the call.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.utils.ext.overrideOssPicSize
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.util.ResolutionUtils
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.prop.svga.BigPropProxy
import com.garvato.common.core.CoreManager

class MomentPicListView : LinearLayout {
    /**
     * Built once in setData; the bitmap load for new views dereferences it with !!, so it must be
     * set before that load.
     */
    var crossFactory: DrawableCrossFadeFactory? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * Snapshot of the most recent list; click handlers map it to the URL list passed to the pager.
     */
    var picList: ArrayList<SpfAsyncdynamic.PicInfo>? = null
    /**
     * Both sizes are zero until setData runs, so calculateWH and URL resizing depend on it being
     * called first.
     */
    var screenHeight = 0
    var screenWidth = 0

    /**
     * Width is the full screen width and height scales with the picture's aspect ratio, truncated
     * by integer division, e.g. screenWidth 1080 and an 800x600 picture give 1080x810; a pic_width
     * of 0 throws ArithmeticException.
     */
    fun calculateWH(pic_width: Int, pic_height: Int): Pair<Int, Int> {
        return Pair(screenWidth, screenWidth * pic_height / pic_width)
    }

    /**
     * Builds one image view per picture on first use, only reloads the image into children
     * that already exist at the same index, and removes children beyond the list's size.
     */
    fun setData(dynamicInfo: SpfAsyncdynamic.DynamicInfo) {
        // When the list is null, nothing changes, including the existing children.
        dynamicInfo.picInfosList?.let { picList ->
            if (crossFactory == null) {
                crossFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            }
            this.picList = ArrayList(picList)
            screenHeight = ResolutionUtils.getScreenHeight(GarvaToApp.gContext)
            screenWidth = ResolutionUtils.getScreenWidth(GarvaToApp.gContext)
            picList.forEachIndexed { index, it ->
                // Reuse an existing child if there is one, otherwise add a new image view
                val imgTmp = getChildAt(index)
                // into returns its target, so isSuccess is null exactly when there is no child at
                // this index; the cast holds because setData only ever adds ImageViews.
                val isSuccess = imgTmp?.let { child ->
                    Glide.with(context)
                        .load(it.picUrl.overrideOssPicSize(screenHeight, screenWidth))
                        .centerCrop()
                        .dontAnimate()
                        .into(child as ImageView)
                }
                if (isSuccess == null) {
                    // Reads the same element as it, so the new view is sized from this picture's
                    // own width and height.
                    val wh = calculateWH(
                        dynamicInfo.getPicInfos(index).width,
                        dynamicInfo.getPicInfos(index).height
                    )
                    val imgView = ImageView(context)
                    val params = LayoutParams(wh.first, wh.second)
                    params.let {
                        // Leaves a 2dp gap under each picture.
                        it.bottomMargin = 2f.dp2px()
                    }
                    imgView.layoutParams = params

                    // At click time, every picture URL is resized, the count, uid and dynamic id
                    // are reported, and the pager opens at this picture's index.
                    imgView.setOnClickListener {
                        this.picList?.map {
                            it.picUrl.overrideOssPicSize(
                                screenHeight,
                                screenWidth
                            )
                        }?.let { list ->
                            CoreManager.getStatisticCore().reportMomentPicClick(
                                list.size.toString() + "",
                                dynamicInfo.uid.toString() + "",
                                dynamicInfo.dynamicId.toString() + ""
                            )
                            NavigationUtils.toPhotoViewPagerDisPlay(
                                context,
                                ArrayList(list),
                                index,
                                false
                            )
                        }
                    }
                    // Read for each new view; when true, the bitmap bypasses Glide's memory cache.
                    val skipLargeBitmapMemCacheMoment =
                        BigPropProxy.skipLargeBitmapMemCacheMoment
                    // Center-crops and then rounds the corners with the dp_4 radius, showing a
                    // plain color placeholder until the cross-fade to the loaded bitmap.
                    Glide.with(context).asBitmap().skipMemoryCache(skipLargeBitmapMemCacheMoment)
                        .load(
                            it.picUrl.overrideOssPicSize(
                                screenHeight,
                                screenWidth
                            )
                        ).apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCorners(com.chad.library.R.dimen.dp_4.toPx())
                            )
                        )
                        .placeholder(ContextCompat.getDrawable(context, R.color.me_top_no_bg))
                        .transition(BitmapTransitionOptions.withCrossFade(crossFactory!!))
                        .dontAnimate()
                        .into(imgView)
                    addView(imgView)
                }
            }
            // Drops surplus children, e.g. 5 children and 3 pictures give removeViews(3, 2); when
            // the list grew or stayed the same, childCount equals its size and the count is 0.
            removeViews(picList.size, childCount - picList.size)
        }
    }
}
