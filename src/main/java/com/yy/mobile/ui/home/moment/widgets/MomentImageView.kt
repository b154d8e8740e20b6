/*
 * Shows the first four or fewer picture URLs of a dynamic post as a grid inside a RecyclerView
 * with nested scrolling turned off, using one, two or three columns based on how many pictures
 * there are. setData fills the list, then installs a new grid layout manager, spacing decoration
 * and ImageAdapter, with the cell width worked out from the screen width. A single picture is
 * sized to its own aspect ratio by MomentImageViewTarget. Several pictures get square,
 * center-cropped cells. Size limits live in the companion object. maxWith is rewritten whenever
 * setData produces one column, and every instance shares it.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.home.moment.IMomentItemClickListener
import com.yy.mobile.ui.utils.ext.overrideCropOssPicSize
import com.yy.mobile.ui.utils.ext.overrideOssPicSize
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.widget.square.TeamTagAdapter
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic
import com.ixnofen.R

class MomentImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {


    private var mSpaceItemDecoration: ItemDecoration? = null
    /**
     * Built on the first bind, then reused for every image cross-fade in this view.
     */
    var crossFactory: DrawableCrossFadeFactory? = null

    var mItemClickListener: IMomentItemClickListener? = null

    init {
        init(context)
    }

    private var mImageCount = 0

    private var mImageList: MutableList<String>? = null

    private fun init(context: Context) {
        isNestedScrollingEnabled = false
    }

    fun setData(showInfo: SpfAsyncdynamic.DynamicShowInfo?, itemClickListener: IMomentItemClickListener?) {
        mItemClickListener = itemClickListener
        // With no picture list nothing is reset, so the view keeps the previous post's layout
        // manager and adapter.
        if (showInfo?.dynamicInfo?.picInfosList != null) {
            val picInfosList = showInfo.dynamicInfo?.picInfosList?.take(4)
            mImageCount = picInfosList?.size!!
            mImageList = ArrayList<String>(picInfosList.size).apply {
                picInfosList.forEach {
                    add(it.picUrl)
                }
            }
            val columns = getColumns()
            layoutManager = GridLayoutManager(context, columns)
            drawSpanWith(columns)
            adapter = ImageAdapter(context, getImageWith(), mImageList)
        }
    }

    /**
     * Removes the old spacing decoration before adding a new one, so repeated setData calls do not
     * stack gaps.
     */
    private fun drawSpanWith(spanCount: Int) {
        mSpaceItemDecoration?.let {
            removeItemDecoration(it)
        }
        // A one-column grid gets no spacing decoration.
        if (spanCount > 1) {
            mSpaceItemDecoration = TeamTagAdapter.GridSpacingItemDecoration(spanCount, defaultSpanWith, false)
            addItemDecoration(mSpaceItemDecoration!!)
        }
    }

    /**
     * Maps picture count to columns: 1→1; 2 and 4→2, so four pictures form a 2×2 grid; 3→3; 0
     * falls through to 1.
     */
    private fun getColumns(): Int = when (mImageCount) {
        1 -> 1
        2, 4 -> 2
        3 -> 3
        else -> 1
    }


    /**
     * Usable width is the full screen width minus the content left margin and a 12dp dimension,
     * not this view's measured width.
     */
    private fun getContentWith() = screenWith - com.almefen.zhuiyin.R.dimen.moment_content_margin_left.toPx() - R.dimen.dp_12.toPx()

    private fun getImageWith(): Int {
        val contentWidth: Int = getContentWith()
        val columns: Int = getColumns()
        // With one column, the full content width also becomes the shared maxWith, which the
        // single-image target uses as its widest size.
        if (columns == 1) {    //只有一张图片的时候放大
            maxWith = contentWidth
            return contentWidth
        }
        val minusWith: Int = when (columns) {
            2 -> 1 * defaultSpanWith
            3 -> 2 * defaultSpanWith
            4 -> 1 * defaultSpanWith
            else -> 0
        }
        // Each gap between columns costs defaultSpanWith. For example, contentWidth 1000 px,
        // spacing 9 px and 3 columns give (1000 − 18) / 3 = 327 px per cell.
        return (contentWidth - minusWith) / columns
    }

    /**
     * Copies the given URLs into its own list, so later changes to the outer list do not reach the
     * adapter.
     */
    inner class ImageAdapter(private val mContext: Context, width: Int, list: List<String>?) : Adapter<ImageAdapter.ImageViewHolder>() {

        private var imageList: ArrayList<String>? = arrayListOf()
        private var mWith: Int = width

        init {
            imageList?.clear()
            list?.forEach {
                imageList?.add(it)
            }
            // A non-positive width, as when the margins are wider than the screen, falls back to
            // minWith.
            if (mWith <= 0) {
                mWith = minWith
            }
        }

        override fun getItemCount(): Int = imageList?.size ?: 0

        override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
            var params: ViewGroup.LayoutParams = viewHolder.image.layoutParams
            if(crossFactory == null){
                crossFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            }
            imageList?.apply {
                // An out-of-range position returns early, which also skips setting the click
                // listener.
                if (position < 0 || size <= position) return
                // Single picture: the cell starts at maxWith × maxHeight with a placeholder
                // colour, and MomentImageViewTarget resizes it once the bitmap arrives.
                if (imageList!!.size == 1) {
//                单张图片优化
                    params.apply {
                        width = maxWith
                        height = maxHeight
                    }
                    viewHolder.image.layoutParams = params
                    viewHolder.image.setImageDrawable(ContextCompat.getDrawable(context, com.almefen.zhuiyin.R.color.me_top_no_bg))
                    Glide.with(context).asBitmap().load(this[position].overrideOssPicSize(maxHeight, maxWith))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transition(BitmapTransitionOptions.withCrossFade(crossFactory!!))
                            .apply(RequestOptions().transforms(RoundedCorners(imageCorner)))
                            .placeholder(ContextCompat.getDrawable(context, com.almefen.zhuiyin.R.color.me_top_no_bg))
                            .into(MomentImageViewTarget(viewHolder.image, maxWith, minWith, minHeight, maxHeight))
                } else {
                    MLog.debug(TAG, "overrideOssPicSize(mWith, mWith):${this[position].overrideCropOssPicSize(mWith, mWith)}")
                    // Several pictures: each cell is an mWith square, and Glide is asked for
                    // exactly that size, center-cropped then rounded, so the tiles line up.
                    params.apply {
                        width = mWith
                        height = mWith
                    }
                    viewHolder.image.layoutParams = params
                    Glide.with(context).asBitmap()
                            .transition(BitmapTransitionOptions.withCrossFade(crossFactory!!))
                            .load(this[position].overrideCropOssPicSize(mWith, mWith))
                            .override(mWith, mWith)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .apply(RequestOptions().transforms(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(imageCorner)))
                            .placeholder(ContextCompat.getDrawable(context, com.almefen.zhuiyin.R.color.me_top_no_bg))
                            .into(viewHolder.image)
                }
                // Sends this cell's URL to itemClick; a tap does nothing while itemClick is null.
                viewHolder.image.setOnClickListener {
                    itemClick?.imageClick(this[position])
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(context).inflate(com.almefen.zhuiyin.R.layout.item_moment_image_sub_view, parent, false)
            return ImageViewHolder(view)
        }


        private fun safeImageLength(length: Int): Int {
            if (length != 0) return length
            return Target.SIZE_ORIGINAL
        }

        inner class ImageViewHolder(itemView: View) : ViewHolder(itemView) {
            var image: ImageView = itemView.findViewById(com.almefen.zhuiyin.R.id.moment_image_view)!!
        }
    }

    /**
     * Receives image taps; it is separate from the listener passed to setData.
     */
    var itemClick: ItemClick? = null

    public interface ItemClick {
        fun imageClick(url: String)
    }

    companion object {
        const val TAG = "MomentImageView"

        /**
         * Read once when the class loads, from the application context.
         */
        val screenWith = ResolutionUtils.getScreenWidth(GarvaToApp.gContext)

        val defaultSpanWith = R.dimen.dp_3.toPx()

        val minWith = R.dimen.dp_180.toPx()

        val minHeight = R.dimen.dp_50.toPx()

        val maxHeight = R.dimen.dp_320.toPx()

        /**
         * Mutable and shared by all instances; getImageWith overwrites it for single-picture
         * posts.
         */
        var maxWith = R.dimen.dp_270.toPx()

        var imageCorner = R.dimen.dp_5.toPx()

    }

}
