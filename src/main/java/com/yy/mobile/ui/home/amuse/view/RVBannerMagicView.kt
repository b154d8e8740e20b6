/*
 * Draws a single hot-rank entry from an RVBannerModel as a card with an image, a name, a tinted
 * arrow and up to three top-user avatars. getContentView supplies the inflated layout.
 * analysisDetailData looks up the child views, starts the shimmer background and prepares the
 * arrow drawable. It then posts setBanner to the content view's queue, so setBanner runs later on
 * the UI thread. setBanner loads the images, applies the entry's text color and attaches the click
 * handler that reports statistics and navigates.
 */
package com.yy.mobile.ui.home.amuse.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.almefen.zhuiyin.R
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.home.amuse.model.RVBannerModel
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ShimmerUtil
import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.rank.YypRank
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.view.facehelper.FaceHelper

class RVBannerMagicView(context: Context): AbstractMagic<RVBannerModel, View>(context) {

    companion object{
        const val TAG = "HotChatBannerHolder"
    }

    var imageView: ImageView? = null

    private var mBannerName: TextView? = null
    private var mArrow: ImageView? = null
    private var avatar1: CircleImageView? = null
    private var avatar2: CircleImageView? = null
    private var avatar3: CircleImageView? = null
    private var mVectorDrawable: Drawable? = null
    private var shimmerLayout: ShimmerLayout? = null


    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_hot_chat_banner, null)
    }

    /**
     * shimmerLayout stays null until analysisDetailData has run, so before that this restarts
     * nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerLayout?.startShimmerAnimation()
    }

    override fun analysisDetailData(model: RVBannerModel) {
        mContentView?.let {
            imageView = it.findViewById(R.id.banner_img)
            mArrow = it.findViewById(R.id.iv_arrow)
            avatar1 = it.findViewById(R.id.iv_1)
            avatar2 = it.findViewById(R.id.iv_2)
            avatar3 = it.findViewById(R.id.iv_3)
            mBannerName = it.findViewById(R.id.tv_name)

            shimmerLayout = it.findViewById(R.id.shimmer_bg)
            ShimmerUtil.settingShimmer(shimmerLayout)
            shimmerLayout?.startShimmerAnimation()

            mVectorDrawable = AppCompatResources.getDrawable(it.context, R.drawable.ic_enter_vector)
            // mutate gives this view its own drawable state, so the tint applied later does not
            // carry over to other users of ic_enter_vector.
            mVectorDrawable?.let { draw -> mVectorDrawable = draw.mutate() }
            // The block runs only if the model has a banner entry. With none, the views keep their
            // layout defaults.
            mContentView?.post {
                model.banner?.let {
                    setBanner(it)
                }
            }
        }
    }

    private fun setBanner(item: YypRank.PbHotRankItem) {
        ImageManager.instance().loadImage(context, item.imageUrl, imageView, R.drawable.banner_placeholder)
        // White is the fallback color. If textColor does not parse, the exception is caught,
        // logged, and white is used for both the arrow and the name.
        var intColor = Color.parseColor("#ffffff")
        try {
            intColor = Color.parseColor(item.textColor)
        } catch (e: Exception) {
            MLog.info(TAG, "parse color error")
        }
        // These non-null assertions depend on analysisDetailData having found the views, because
        // setBanner is only called from its posted block.
        mVectorDrawable!!.setTint(intColor)//为drawable着色
        mArrow!!.background = mVectorDrawable
        mBannerName?.setTextColor(intColor)
        mBannerName?.text = item.name
        // topsCount sets how many avatars get filled. For example, with a count of 2, avatar1
        // loads through ImageManager and avatar2 through FaceHelper, while avatar3 is left as it
        // was.
        if (item.topsList != null && item.topsCount > 0) {
            if (item.topsCount >= 1) {
                ImageManager.instance().loadImage(avatar1!!.context, item.getTops(0).url, avatar1)
            }
            if (item.topsCount >= 2) {
                FaceHelper.loadFaceWithOption(item.getTops(1).url, 0, FaceHelper.FaceType.FriendFace, avatar2, true)
            }
            if (item.topsCount >= 3) {
                FaceHelper.loadFaceWithOption(item.getTops(2).url, 0, FaceHelper.FaceType.FriendFace, avatar3, true)
            }
        }
        // Each click sends the same two statistics events as the rank banner list item, then opens
        // the entry's linkUrl.
        imageView!!.setOnClickListener {
            CoreManager.getCore(StatisticReport::class.java).reportRankBannerClick(item.name, "-1")
            CoreManager.getStatisticCore().reportHotRankClick(item.name)
            NavigationUtils.navTo(imageView!!.context, item.linkUrl)
        }
    }

}
